/*
 * Tests Existing_Size, which fills its size boxes from a customer's earlier order and lets them be
 * edited and booked as a new order. orderWithSizes seeds an order with 32 detail rows, and open
 * starts the screen with the extras the booking screens pass, then waits for the boxes to fill.
 * The tests then read the boxes or the rows of the new order.
 */
package developer.app.mtm;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import vellatec.tailoring.mytailormaster.Existing_Size;
import vellatec.tailoring.mytailormaster.Order_Booking;
import vellatec.tailoring.mytailormaster.Rate_App;
import vellatec.tailoring.mytailormaster.Stitching_Type;

/** The customer's saved measurements load from MySQL into Existing_Size and book again. */
public class ExistingSizeTest extends AppTestBase {

    /** Stores an order of the customer whose 32 measurements are first, first + 1, ... */
    static String orderWithSizes(int first) throws Exception {
        // The base order comes from TrackReceiptTest; its detail rows get measurement ids 1 to 32
        // with values from first to first + 31, so first 20 gives 20 to 51.
        String orderID = TrackReceiptTest.order(0);
        for (int i = 0; i < 32; i++) {
            update("INSERT INTO tbl_book_order_detail (intBookOrderId, intUserId, intMeasurementId, fltMValue)"
                    + " VALUES (?, 1, ?, ?)", orderID, i + 1, first + i);
        }
        return orderID;
    }

    /** Opens Existing_Size as the booking screens start it, and waits for its boxes to fill. */
    static Existing_Size open() {
        // These extras come back in the new order row: user 1, stitching option 1, brand 4 and
        // product code NL-3.
        Existing_Size sizes = Robolectric.buildActivity(Existing_Size.class, new Intent()
                .putExtra("userIntCode", 1).putExtra("userloginPhoneNumber", "03001234567").putExtra("stitchingOption", 1)
                .putExtra("selectBrand", 4).putExtra("productCode", "NL-3")).setup().get();
        // A filled length box shows that the backend reply has arrived.
        await(() -> ((EditText) sizes.findViewById(R.id.length_ex)).getText().length() > 0);
        return sizes;
    }

    static String box(Existing_Size sizes, int id) {
        return ((EditText) sizes.findViewById(id)).getText().toString();
    }

    @Test
    public void savedSizesLoadAndBookANewOrder() throws Exception {
        orderWithSizes(20);
        Existing_Size sizes = open();
        // With first 20, measurement 1 (length) shows 20, 14 (front neck drop) 33, 15 34 and 32
        // 51; the floats show one decimal place.
        assertEquals("20.0 33.0 34.0 51.0", String.join(" ", box(sizes, R.id.length_ex), box(sizes, R.id.front_neck_drop_ex),
                box(sizes, R.id.length_simple_shalwar_ex), box(sizes, R.id.backrise_trouser_shalwar_ex)));

        // An emptied length box is refused before anything is booked.
        type(sizes, R.id.length_ex, "");
        click(sizes, R.id.update_and_save);
        assertEquals("Enter Top Size Length Value", toast());
        type(sizes, R.id.length_ex, "21.5");
        // Simple shalwar is chosen as the bottom type before saving.
        click(sizes, R.id.simple_shalwar_ex);
        click(sizes, R.id.update_and_save);
        yes();
        Stitching_Type stitchingType = next(sizes, Stitching_Type.class);
        click(stitchingType, R.id.stand);
        Order_Booking booking = next(stitchingType, Order_Booking.class);
        type(booking, R.id.name, "Ayesha Khan");
        type(booking, R.id.phone, "03001234567");
        type(booking, R.id.address, "House 12, Street 4, Model Town, Lahore");
        click(booking, R.id.order_now);
        yes();
        Rate_App rate = next(booking, Rate_App.class);
        // The new order's id comes from Rate_App's intent extra.
        String orderID = Integer.toString(rate.getIntent().getIntExtra("orderID", -1));

        assertEquals("1 4 1 NL-3", String.join(" ", query("SELECT intUserId, intBrandId, intStitchingTypeId, strProductCode"
                + " FROM tbl_book_order WHERE intId = ?", orderID).get(0)));
        List<String[]> stored = query("SELECT fltMValue FROM tbl_book_order_detail WHERE intBookOrderId = ? ORDER BY intId", orderID);
        assertEquals(32, stored.size());
        // The edited length 21.5 is stored, while the second size stays 21 and the last 51, so
        // unedited boxes are stored as they loaded.
        assertEquals("21.5 21 51", stored.get(0)[0] + " " + stored.get(1)[0] + " " + stored.get(31)[0]);
    }

    @Test
    public void sizesLoadForACustomerWithTwoOrders() throws Exception {
        orderWithSizes(20);
        // A second order holds sizes 60 to 91, yet the boxes still show 20 and 51, the first
        // order's values.
        orderWithSizes(60);
        Existing_Size sizes = open();
        assertEquals("20.0 51.0", box(sizes, R.id.length_ex) + " " + box(sizes, R.id.backrise_trouser_shalwar_ex));
    }
}
