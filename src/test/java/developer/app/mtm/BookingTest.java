/*
 * End-to-end tests of ordering a suit. A signed-in customer goes through Stitching_Option,
 * Select_Brand, Brand_Product_Code and Stitching_Size, then either enters sizes in Input_Size or
 * photographs a sample suit. After picking a stitching type, the customer books in Order_Booking,
 * Rate_App shows the order id, and a notice is mailed. toStitchingSize, book and finish each take
 * the screen the step before returns, and the tests then check the rows in tbl_book_order and
 * tbl_book_order_detail. The other tests build single screens directly to check how they refuse
 * incomplete input.
 */
package developer.app.mtm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Booking an order from Home through Rate_App, by measurements and by sample suit. */
public class BookingTest extends AppTestBase {
    /**
     * The 14 top-size boxes in the order of their stored rows: the box at index i is expected
     * under measurement id i + 1.
     */
    static final int[] TOP = {R.id.length, R.id.shoulder, R.id.chest, R.id.waist, R.id.hip, R.id.sweep, R.id.sleev_length,
            R.id.upper_arm, R.id.cuff_opening, R.id.across_front, R.id.across_back, R.id.neck_width, R.id.back_neck_drop,
            R.id.front_neck_drop};

    /** Signs the customer in and goes through the suit type, brand 2 and its product code and photo. */
    static Stitching_Size toStitchingSize() throws Exception {
        // This customer is stored as user 1, as the stored intUserId later confirms.
        Home home = SignInTest.signIn("03001234567", "customer123");
        click(home, R.id.book_order);
        Stitching_Option option = next(home, Stitching_Option.class);
        click(option, R.id.ladies_suit);
        Select_Brand brand = next(option, Select_Brand.class);
        // The second brand button, stored later as intBrandId 2.
        click(brand, R.id.gulahmed2);
        Brand_Product_Code code = next(brand, Brand_Product_Code.class);
        type(code, R.id.product_code, "GA-101");
        // This photo is stored as strImg, which is later checked to be longer than 100 characters.
        takePhoto(code, R.id.suit_photo);
        click(code, R.id.next);
        return next(code, Stitching_Size.class);
    }

    /** Waits for Order_Booking's boxes to be filled from the backend, adds the address and books. */
    static Rate_App book(Order_Booking booking) {
        // Order_Booking fills the name and phone from the backend by itself; a non-empty phone box
        // shows that the reply has arrived.
        await(() -> ((EditText) booking.findViewById(R.id.phone)).getText().length() > 0);
        assertEquals("Ayesha Khan", ((EditText) booking.findViewById(R.id.name)).getText().toString());
        type(booking, R.id.address, "House 12, Street 4, Model Town, Lahore");
        click(booking, R.id.order_now);
        // Confirming the dialog stores the order, and only then does Rate_App start.
        yes();
        return next(booking, Rate_App.class);
    }

    /** Checks Rate_App's order id against the stored order, finishes, and checks the mail and Home. */
    static String finish(Rate_App rate) throws Exception {
        // MAX(intId) gives the newest order, which is this booking as long as ids grow with each
        // insert.
        String orderID = query("SELECT MAX(intId) FROM tbl_book_order").get(0)[0];
        // The intent extra must equal the stored id; -1 would mean the extra was not set.
        assertEquals(orderID, Integer.toString(rate.getIntent().getIntExtra("orderID", -1)));
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The two spaces before the id match the dialog text exactly.
        assertTrue(message.getText().toString().endsWith("your order ID is  " + orderID));
        yes();
        next(rate, Home.class);
        assertEquals("You Have New Order", mail(1).getSubject());
        // Carriage returns are removed because mail lines end in CRLF, which leaves plain line
        // breaks to compare.
        assertEquals("Order ID:  " + orderID + "\n\nMobile Number:  03001234567", body(mail(1)).replace("\r", ""));
        return orderID;
    }

    /** Books an order of the customer by measurements and returns its id. */
    static String bookByMeasurements() throws Exception {
        Stitching_Size size = toStitchingSize();
        type(size, R.id.additional_info, "Long sleeves");
        click(size, R.id.provide_input_size);
        Input_Size input = next(size, Input_Size.class);
        for (int i = 0; i < TOP.length; i++) {
            // Box i gets 11 + i, so length is 11 and front neck drop is 24, and each stored value
            // can be traced back to its box.
            type(input, TOP[i], Integer.toString(11 + i));
        }
        // Simple shalwar is chosen as the bottom type; its width of 20.5 checks that a fractional
        // size is kept.
        click(input, R.id.simple_shalwar);
        type(input, R.id.length_simple_shalwar, "40");
        type(input, R.id.width_simple_shalwar, "20.5");
        type(input, R.id.bottom_simple_shalwar, "14");
        click(input, R.id.order_now);
        yes();
        Stitching_Type stitchingType = next(input, Stitching_Type.class);
        // Stand is stored as stitching type 1; the sample-suit test uses express, stored as 2.
        click(stitchingType, R.id.stand);
        return finish(book(next(stitchingType, Order_Booking.class)));
    }

    @Test
    public void bookingByMeasurementsStoresTheOrderAndItsSizes() throws Exception {
        String orderID = bookByMeasurements();
        // SQL comparisons come back as 1 or 0: the LENGTH test checks that a photo was stored, and
        // the date test checks that today's date was set.
        String[] order = query("SELECT intUserId, intBrandId, intStitchingOptionId, intStitchingTypeId, strProductCode,"
                + " strContactName, strPhone, strAddress, strAdditionalInfo, LENGTH(strImg) > 100, strSampleSuit,"
                + " dtDate = CURDATE() FROM tbl_book_order WHERE intId = ?", orderID).get(0);
        // strSampleSuit is empty for an order by sizes, which gives the two spaces before the
        // final 1.
        assertEquals("1 2 1 1 GA-101 Ayesha Khan 03001234567 House 12, Street 4, Model Town, Lahore Long sleeves 1  1",
                String.join(" ", order));
        List<String[]> sizes = query("SELECT intMeasurementId, fltMValue FROM tbl_book_order_detail"
                + " WHERE intBookOrderId = ? AND intUserId = 1 ORDER BY intId", orderID);
        // Each order has 32 detail rows: 14 top sizes, three simple-shalwar sizes at indexes 14 to
        // 16, and 15 more left NULL.
        assertEquals(32, sizes.size());
        for (int i = 0; i < 14; i++) {
            // Row 0, for example, has measurement id 1 and value 11, the length typed above.
            assertEquals(Integer.toString(i + 1), sizes.get(i)[0]);
            assertEquals(Integer.toString(11 + i), sizes.get(i)[1]);
        }
        assertEquals("40 20.5 14", sizes.get(14)[1] + " " + sizes.get(15)[1] + " " + sizes.get(16)[1]);
        for (int i = 17; i < 32; i++) {
            assertNull(sizes.get(i)[1]);
        }
    }

    @Test
    public void bookingBySampleSuitStoresItsPhotoAndBlankSizes() throws Exception {
        Stitching_Size size = toStitchingSize();
        // The sample suit is photographed instead of entering sizes.
        takePhoto(size, R.id.sample_suit);
        click(size, R.id.ok);
        Stitching_Type stitchingType = next(size, Stitching_Type.class);
        click(stitchingType, R.id.express);
        String orderID = finish(book(next(stitchingType, Order_Booking.class)));
        String[] order = query("SELECT intStitchingTypeId, LENGTH(strSampleSuit) > 100, strImg = strSampleSuit"
                + " FROM tbl_book_order WHERE intId = ?", orderID).get(0);
        // Express is type 2, a sample photo is stored, and strImg equals the sample photo.
        assertEquals("2 1 1", String.join(" ", order));
        // All 32 rows are still stored, but COUNT(fltMValue) counts only non-NULL values, so 0
        // means every size is blank.
        assertEquals("32 0", String.join(" ", query("SELECT COUNT(*), COUNT(fltMValue) FROM tbl_book_order_detail"
                + " WHERE intBookOrderId = ?", orderID).get(0)));
        // A second pass reaches Stitching_Size without a sample photo, and OK is refused.
        click(toStitchingSize(), R.id.ok);
        assertEquals("Please Select Suit Image", toast());
    }

    @Test
    public void unservedSuitTypeOpensUnderConstructionWhoseButtonReturns() {
        // Built directly, so no sign-in is needed.
        Stitching_Option option = Robolectric.buildActivity(Stitching_Option.class).setup().get();
        click(option, R.id.gents_suit);
        Page_UnderConstruction page = next(option, Page_UnderConstruction.class);
        click(page, R.id.backtohome);
        // The button finishes the page with RESULT_OK and a result intent that names
        // Stitching_Option.
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(Stitching_Option.class.getName(), shadowOf(page).getResultIntent().getComponent().getClassName());
    }

    @Test
    public void inputSizeRefusesEmptyAndZeroSizesAndAMissingBottomType() {
        Input_Size input = Robolectric.buildActivity(Input_Size.class).setup().get();
        click(input, R.id.order_now);
        // toasted resets after each check, so each later check sees only the newest refusal.
        assertTrue(toasted("Please Enter Top Size"));
        type(input, R.id.length, "0");
        click(input, R.id.order_now);
        // A zero length has its own message, separate from the message for empty boxes.
        assertTrue(toasted("Top Size Should Not Be 0"));
        for (int i = 0; i < TOP.length; i++) {
            type(input, TOP[i], "30");
        }
        // Every top box is now valid except cuff opening, so the message names that box.
        type(input, R.id.cuff_opening, "0");
        click(input, R.id.order_now);
        assertTrue(toasted("Top Size Cuff Opening Should Not Be 0"));
        type(input, R.id.cuff_opening, "5");
        click(input, R.id.order_now);
        // All top sizes are valid now, but no bottom type is chosen yet.
        assertEquals("Please Select Your Bottom Size", toast());
        click(input, R.id.trouser);
        click(input, R.id.order_now);
        // Choosing trouser makes the screen ask for the trouser sizes next.
        assertEquals("Please Enter Trouser Shalwar", toast());
        assertNull(shadowOf(input).getNextStartedActivity());
    }

    @Test
    public void orderBookingRefusesEmptyBoxesAndAShortPhoneNumber() {
        // Nothing listens on port 1, so the screen's request to fill its boxes cannot succeed and
        // the boxes stay empty for the checks.
        Config.URL = "http://127.0.0.1:1/";
        Order_Booking booking = Robolectric.buildActivity(Order_Booking.class,
                new Intent().putExtra("anyAdditionalInfo", "")).setup().get();
        // Waits for the loading dialog to close after the request fails.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(booking, R.id.order_now);
        assertEquals("Please Enter Name", toast());
        type(booking, R.id.name, "Ayesha Khan");
        click(booking, R.id.order_now);
        assertEquals("Please Enter Mobile Number", toast());
        // A seven-digit number is refused; the 11-digit number below is accepted.
        type(booking, R.id.phone, "0300123");
        click(booking, R.id.order_now);
        assertEquals("Mobile Number Is Invalid", toast());
        type(booking, R.id.phone, "03001234567");
        click(booking, R.id.order_now);
        assertEquals("Please Enter Mailing Address", toast());
    }

    @Test
    public void photoScreensWantTheirPhotoAndCode() {
        // OK without a suit image is refused, and no screen starts.
        Stitching_Size size = Robolectric.buildActivity(Stitching_Size.class).setup().get();
        click(size, R.id.ok);
        assertEquals("Please Select Suit Image", toast());
        assertNull(shadowOf(size).getNextStartedActivity());

        Brand_Product_Code code = Robolectric.buildActivity(Brand_Product_Code.class).setup().get();
        click(code, R.id.next);
        assertEquals("Please Enter Product Code", toast());
        // Once a product code is typed, Next still needs the photo.
        type(code, R.id.product_code, "GA-101");
        click(code, R.id.next);
        assertEquals("Please Select Suit Image", toast());
        assertNull(shadowOf(code).getNextStartedActivity());
    }
}
