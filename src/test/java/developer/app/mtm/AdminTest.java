/*
 * Robolectric tests of the admin screens, run against the backend and database the tests set up.
 * They book orders through BookingTest and TrackReceiptTest and sign in as the admin through
 * SignInTest. They then drive the list, detail and status screens by clicks, typing and waits.
 * Each test checks what the screens show, the toasts, the written PDF or the order rows in
 * tbl_book_order.
 */
package developer.app.mtm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The admin's incoming orders, an order's detail with its PDF, and moving an order to its next stage. */
public class AdminTest extends AppTestBase {

    /**
     * Starts Order_Detail for one id and returns only once the id view shows that id, that is,
     * once the load has finished.
     */
    static Order_Detail detail(String orderID) {
        Order_Detail detail = Robolectric.buildActivity(Order_Detail.class,
                new Intent().putExtra("customerOrderID", orderID)).setup().get();
        await(() -> orderID.equals(TrackReceiptTest.text(detail, R.id.customer_order_id)));
        return detail;
    }

    @Test
    public void incomingOrderOpensItsDetail() throws Exception {
        String orderID = BookingTest.bookByMeasurements();
        // A 1600 by 1200 JPEG, written as Base64 into strImg of every row; the detail screen later
        // shows it 400 wide.
        Bitmap photo = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
        update("UPDATE tbl_book_order SET strImg = ?", Base64.encodeToString(jpeg.toByteArray(), Base64.DEFAULT));
        Home home = SignInTest.signIn("03007654321", "admin123");
        click(home, R.id.incoming_orders);
        Incoming_Order_List list = next(home, Incoming_Order_List.class);
        ListView orders = list.findViewById(R.id.order_list);
        // The list fills asynchronously, so the test waits for the single booked order before it
        // reads row 0.
        await(() -> orders.getAdapter().getCount() == 1);
        // Only the prefix is compared, since the row ends with the booking date.
        assertTrue(orders.getAdapter().getItem(0).toString().startsWith("Order " + orderID + "  Ayesha Khan  "));
        orders.performItemClick(orders.getAdapter().getView(0, null, orders), 0, 0);
        Order_Detail detail = next(list, Order_Detail.class);
        await(() -> orderID.equals(TrackReceiptTest.text(detail, R.id.customer_order_id)));
        // The views' values are joined with |, so the expected text lists each view in order; the
        // address is spread over two views, and the final empty field is the trouser length.
        assertEquals("Ayesha Khan|03001234567|House 12, Street| 4, Model Town, Lahore|Ladies Shalwar Kameez|Gul Ahmed|GA-101"
                        + "|Standard|7|1500|Long sleeves|11|24|20.5|",
                String.join("|", TrackReceiptTest.text(detail, R.id.customer_name), TrackReceiptTest.text(detail, R.id.customer_mobile),
                        TrackReceiptTest.text(detail, R.id.customer_mailing_address),
                        TrackReceiptTest.text(detail, R.id.customer_mailing_address1),
                        TrackReceiptTest.text(detail, R.id.customer_suit_type), TrackReceiptTest.text(detail, R.id.customer_suit_brand),
                        TrackReceiptTest.text(detail, R.id.customer_product_code),
                        TrackReceiptTest.text(detail, R.id.customer_stitching_type),
                        TrackReceiptTest.text(detail, R.id.customer_delivery_days), TrackReceiptTest.text(detail, R.id.customer_amount),
                        TrackReceiptTest.text(detail, R.id.any_additional_info_des),
                        TrackReceiptTest.text(detail, R.id.customer_top_size_length),
                        TrackReceiptTest.text(detail, R.id.customer_top_size_front_neck_drop),
                        TrackReceiptTest.text(detail, R.id.customer_simple_shalwar_width),
                        TrackReceiptTest.text(detail, R.id.customer_trouser_length)));
        // The 1600-wide photo is shown 400 wide, and because the order has no sample photo the
        // sample view's drawable holds a null bitmap.
        assertEquals(400, ((BitmapDrawable) ((ImageView) detail.findViewById(R.id.suit_image)).getDrawable()).getBitmap().getWidth());
        assertNull(((BitmapDrawable) ((ImageView) detail.findViewById(R.id.sample_suit_image)).getDrawable()).getBitmap());
    }

    @Test
    public void pdfIsWrittenForAnOrderWithoutSamplePhoto() throws Exception {
        String orderID = BookingTest.bookByMeasurements();
        Order_Detail detail = detail(orderID);
        // The send_email menu item writes the PDF; its toast is read right after the click, so the
        // file exists by the time the click returns.
        shadowOf(detail).clickMenuItem(R.id.send_email);
        assertEquals("File Created", toast());
        File pdf = new File(Environment.getExternalStorageDirectory(), "My Tailor Master/orderDetail_" + orderID + ".pdf");
        PdfReader reader = new PdfReader(pdf.getAbsolutePath());
        StringBuilder text = new StringBuilder();
        // PdfReader numbers pages from 1; afterwards, runs of spaces are collapsed so layout
        // padding does not affect the text checks.
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            text.append(PdfTextExtractor.getTextFromPage(reader, page)).append('\n');
        }
        reader.close();
        String all = text.toString().replaceAll(" +", " ");
        assertTrue(all, all.contains("Name: Ayesha Khan"));
        assertTrue(all, all.contains("Order ID: " + orderID));
        assertTrue(all, all.contains("Width: 20.5"));
        assertTrue(all, all.contains("Any Additional Info\nLong sleeves"));
    }

    @Test
    public void exportWhileTheOrderCannotLoadDoesNotStopTheScreen() {
        // Port 1 makes the order load fail, yet the export still reports File Created.
        Config.URL = "http://127.0.0.1:1/";
        Order_Detail detail = Robolectric.buildActivity(Order_Detail.class,
                new Intent().putExtra("customerOrderID", "1")).setup().get();
        shadowOf(detail).clickMenuItem(R.id.send_email);
        assertEquals("File Created", toast());
    }

    @Test
    public void unknownOrderDoesNotExist() {
        Order_Detail detail = Robolectric.buildActivity(Order_Detail.class,
                new Intent().putExtra("customerOrderID", "999")).setup().get();
        awaitToast("Order Does Not Exist");
        // The id view stays empty for an id the server does not know.
        assertEquals("", TrackReceiptTest.text(detail, R.id.customer_order_id));
    }

    @Test
    public void adminMovesAnOrderToItsNextStage() throws Exception {
        String orderID = TrackReceiptTest.order(1);
        Home home = SignInTest.signIn("03007654321", "admin123");
        click(home, R.id.update_stitching_status);
        Update_Stitching_Status status = next(home, Update_Stitching_Status.class);
        type(status, R.id.product_code, orderID);
        click(status, R.id.update_status);
        // Waits for the line view to show, which marks the lookup as done before the stage is
        // checked.
        await(() -> status.findViewById(R.id.line).getVisibility() == View.VISIBLE);
        TrackReceiptTest.assertStage(status, 1);

        click(status, R.id.waiting);
        // Confirms the dialog that the waiting button opens; the order's row then holds stage 2.
        yes();
        awaitToast("Status Updated Sucessfully");
        assertEquals("2", query("SELECT intOrderTrackId FROM tbl_book_order WHERE intId = ?", orderID).get(0)[0]);
        await(() -> status.findViewById(R.id.not_waiting).getVisibility() == View.INVISIBLE);
        TrackReceiptTest.assertStage(status, 2);

        // Looking up a second order at stage 1 redraws the screen, making not_waiting visible and
        // waiting clickable again.
        String second = TrackReceiptTest.order(1);
        type(status, R.id.product_code, second);
        click(status, R.id.update_status);
        await(() -> status.findViewById(R.id.not_waiting).getVisibility() == View.VISIBLE);
        TrackReceiptTest.assertStage(status, 1);
        assertTrue(status.findViewById(R.id.waiting).isClickable());
        // An 11-digit input is refused with a toast that is read straight after the click, before
        // any request is made.
        type(status, R.id.product_code, "12345678901");
        click(status, R.id.update_status);
        assertEquals("Please Enter Order ID", toast());

        // The customer's tracking screen shows the new stage as well.
        Track_Order track = TrackReceiptTest.track("03001234567", "customer123", orderID);
        await(() -> track.findViewById(R.id.line).getVisibility() == View.VISIBLE);
        TrackReceiptTest.assertStage(track, 2);
    }
}
