/*
 * Tests for the order-tracking and receipt screens, driven in Robolectric. Each test writes an
 * order row straight into tbl_book_order and signs in as either the customer account or the admin
 * account. It then opens the screen from Home and submits the order id. Results arrive
 * asynchronously, so each check first awaits a visible change (a view's visibility, a text or a
 * toast) and only then asserts. Stages are checked through the paired REACHED and NOT_REACHED id
 * arrays.
 */
package developer.app.mtm;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Tracking an order's stitching stage and showing its receipt, for a customer and for the admin. */
public class TrackReceiptTest extends AppTestBase {
    /**
     * REACHED and NOT_REACHED are parallel arrays: index i holds the two images of stage i + 1.
     * assertStage and the await in the stage loop both index them this way, so their order must
     * follow the stages.
     */
    static final int[] REACHED = {R.id.collected_for_cutting_img, R.id.wait_for_stitch_img, R.id.moved_for_quality_check_img,
            R.id.ready_to_deliver_img, R.id.deliverd_img};
    static final int[] NOT_REACHED = {R.id.not_collected, R.id.not_waiting, R.id.not_moved_quality_check,
            R.id.not_ready_to_delivery, R.id.not_deliverd};

    /** Stores an order of the customer (user 1) at the given stage and returns its id. */
    static String order(int stage) throws Exception {
        // The stage is bound to the one placeholder, intOrderTrackId, and every other value is
        // fixed. receiptShowsTheOrdersFields compares against these fixed values.
        update("INSERT INTO tbl_book_order (intUserId, intBrandId, intStitchingOptionId, intStitchingTypeId, strProductCode,"
                + " strContactName, strPhone, strAddress, strImg, strSampleSuit, strAdditionalInfo, dtDate, intOrderTrackId)"
                + " VALUES (1, 3, 1, 2, 'MB-7', 'Ayesha Khan', '03001234567', 'House 12, Street 4, Model Town, Lahore',"
                + " '', '', '', '2026-12-01', ?)", stage);
        // The highest id is taken to be the row just inserted. This holds only while ids grow and
        // nothing else inserts in between.
        return query("SELECT MAX(intId) FROM tbl_book_order").get(0)[0];
    }

    /**
     * Returns as soon as update_status is clicked, without waiting for an answer, so callers must
     * await the result themselves.
     */
    static Track_Order track(String user, String password, String orderID) {
        Home home = SignInTest.signIn(user, password);
        click(home, R.id.track_order);
        Track_Order track = next(home, Track_Order.class);
        type(track, R.id.product_code, orderID);
        click(track, R.id.update_status);
        return track;
    }

    /** Checks that the stages up to the given one show as reached and the rest as not reached. */
    static void assertStage(android.app.Activity screen, int stage) {
        // A stage s marks stages 1 to s as reached. For example, with stage 2, indexes 0 and 1
        // show the reached image, and indexes 2 to 4 show the not-reached image. Stage 0 shows
        // nothing as reached.
        for (int i = 0; i < 5; i++) {
            assertEquals("reached " + (i + 1), i < stage ? View.VISIBLE : View.INVISIBLE, screen.findViewById(REACHED[i]).getVisibility());
            assertEquals("not reached " + (i + 1), i < stage ? View.INVISIBLE : View.VISIBLE,
                    screen.findViewById(NOT_REACHED[i]).getVisibility());
        }
    }

    @Test
    public void customerTracksTheStagesOfAnOrder() throws Exception {
        String orderID = order(2);
        Track_Order track = track("03001234567", "customer123", orderID);
        // The line view turning visible is the sign that a tracking answer has been shown.
        await(() -> track.findViewById(R.id.line).getVisibility() == View.VISIBLE);
        assertStage(track, 2);
        for (int stage = 3; stage <= 5; stage++) {
            // There is no WHERE clause, so every row in tbl_book_order, this order among them,
            // moves to the new stage before the same screen is refreshed.
            update("UPDATE tbl_book_order SET intOrderTrackId = ?", stage);
            click(track, R.id.update_status);
            final int expected = stage;
            // Waits for the new stage's not-reached image, which was visible before, to hide. For
            // stage 3 this is NOT_REACHED[2], not_moved_quality_check.
            await(() -> track.findViewById(NOT_REACHED[expected - 1]).getVisibility() == View.INVISIBLE);
            assertStage(track, stage);
        }
        // A second order at stage 1 is tracked on the same screen. not_waiting was hidden at stage
        // 5, so its showing again proves the screen moved back.
        type(track, R.id.product_code, order(1));
        click(track, R.id.update_status);
        await(() -> track.findViewById(R.id.not_waiting).getVisibility() == View.VISIBLE);
        assertStage(track, 1);
    }

    @Test
    public void trackingRefusesAnEmptyUnknownOrOtherCustomersId() throws Exception {
        String orderID = order(1);
        // Giving the order to user 2 makes it another customer's order for the signed-in customer.
        update("UPDATE tbl_book_order SET intUserId = 2");
        Track_Order track = track("03001234567", "customer123", orderID);
        awaitToast("Wrong Order ID");
        assertEquals(View.INVISIBLE, track.findViewById(R.id.line).getVisibility());
        // An empty id and an 11-digit id both give the same prompt. The toast is read right after
        // the click, with no await.
        type(track, R.id.product_code, "");
        click(track, R.id.update_status);
        assertEquals("Please Enter Order ID", toast());
        type(track, R.id.product_code, "12345678901");
        click(track, R.id.update_status);
        assertEquals("Please Enter Order ID", toast());

        // The admin still sees the order at stage 1 after its owner has changed.
        Track_Order admin = track("03007654321", "admin123", orderID);
        await(() -> admin.findViewById(R.id.line).getVisibility() == View.VISIBLE);
        assertStage(admin, 1);
        // 999 is an id no inserted order has.
        type(admin, R.id.product_code, "999");
        click(admin, R.id.update_status);
        awaitToast("Wrong Order ID");
        assertEquals(View.INVISIBLE, admin.findViewById(R.id.line).getVisibility());
    }

    /**
     * A receipt is reached through the Order_ID screen; next returns the Order_Receipt it starts.
     */
    static Order_Receipt receipt(String user, String password, String orderID) {
        Home home = SignInTest.signIn(user, password);
        click(home, R.id.order_receipt);
        Order_ID id = next(home, Order_ID.class);
        type(id, R.id.product_code, orderID);
        click(id, R.id.order_id_bt);
        return next(id, Order_Receipt.class);
    }

    /**
     * Casts the view to TextView, so it throws a ClassCastException for an id of any other kind of
     * view.
     */
    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void receiptShowsTheOrdersFields() throws Exception {
        String orderID = order(0);
        Order_Receipt receipt = receipt("03001234567", "customer123", orderID);
        // The order id appearing in orderid_number marks the receipt as loaded.
        await(() -> text(receipt, R.id.orderid_number).equals(orderID));
        // The row stores only ids (brand 3, option 1, type 2), yet the receipt shows names, days
        // and prices resolved from those ids. The address is split across customer_address and
        // customer_address1.
        assertEquals("2026-12-01|Ayesha Khan|03001234567|House 12, Street 4, Model| Town, Lahore|1|Ladies Shalwar Kameez|Maria B"
                        + "|Express|3|2500|2500",
                String.join("|", text(receipt, R.id.order_current_date), text(receipt, R.id.customer_name),
                        text(receipt, R.id.customer_phone), text(receipt, R.id.customer_address),
                        text(receipt, R.id.customer_address1), text(receipt, R.id.customer_serial),
                        text(receipt, R.id.customer_suit_type), text(receipt, R.id.customer_suit_brand),
                        text(receipt, R.id.customer_stitch_tpe), text(receipt, R.id.delivery_days1),
                        text(receipt, R.id.customer_amount), text(receipt, R.id.total_amount__)));
    }

    @Test
    public void receiptOfAnotherCustomersOrderIsForTheAdminOnly() throws Exception {
        String orderID = order(0);
        update("UPDATE tbl_book_order SET intUserId = 2");
        // The receipt screen still opens when the order is refused; its id field stays empty.
        Order_Receipt receipt = receipt("03001234567", "customer123", orderID);
        awaitToast("Wrong Order ID");
        assertEquals("", text(receipt, R.id.orderid_number));

        Order_Receipt admin = receipt("03007654321", "admin123", orderID);
        await(() -> text(admin, R.id.orderid_number).equals(orderID));

        // Order_ID is built directly, with no sign-in, to check that clicking with the id field
        // left empty is refused.
        Order_ID id = Robolectric.buildActivity(Order_ID.class).setup().get();
        click(id, R.id.order_id_bt);
        assertEquals("Please Enter Order ID", toast());
        type(id, R.id.product_code, "12345678901");
        click(id, R.id.order_id_bt);
        assertEquals("Please Enter Order ID", toast());
    }
}
