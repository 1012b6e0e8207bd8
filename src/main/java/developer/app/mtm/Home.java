/*
 * Main menu that forwards the signed-in user's type, id and phone number to each screen it opens.
 * open builds one listener per button for its target class. Every target is started for a result
 * with request code 1. onActivityResult takes back the type and id from any screen that returns
 * RESULT_OK, so later taps forward the updated values.
 */
package developer.app.mtm;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * The main menu after sign in; the admin also gets incoming orders and the stitching status.
 */
public class Home extends AppCompatActivity {
    int userType, intCode;
    Button bookOrder, trackOrder, orderReceipt, incomingOrders, updateStitchingStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        userType = getIntent().getIntExtra("User_Type", 0);
        intCode = getIntent().getIntExtra("userIntCode", 0);
        bookOrder = (Button) findViewById(R.id.book_order);
        trackOrder = (Button) findViewById(R.id.track_order);
        orderReceipt = (Button) findViewById(R.id.order_receipt);
        incomingOrders = (Button) findViewById(R.id.incoming_orders);
        updateStitchingStatus = (Button) findViewById(R.id.update_stitching_status);
        // Only type 1 makes the two admin buttons visible; other values leave them as the layout
        // declares them.
        if (userType == 1) {   //admin
            incomingOrders.setVisibility(View.VISIBLE);
            updateStitchingStatus.setVisibility(View.VISIBLE);
        }
        bookOrder.setOnClickListener(open(Stitching_Option.class));
        trackOrder.setOnClickListener(open(Track_Order.class));
        orderReceipt.setOnClickListener(open(Order_ID.class));
        incomingOrders.setOnClickListener(open(Incoming_Order_List.class));
        updateStitchingStatus.setOnClickListener(open(Update_Stitching_Status.class));
    }

    private View.OnClickListener open(final Class<?> screen) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent next = new Intent(Home.this, screen);
                next.putExtra("User_Type", userType);
                next.putExtra("userIntCode", intCode);
                // Read from this screen's own intent on each tap, since the phone number is not
                // kept in a field; the key uses a lower-case l.
                next.putExtra("userloginPhoneNumber", getIntent().getStringExtra("userloginPhoneNumber"));
                startActivityForResult(next, 1);
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            userType = data.getIntExtra("User_Type", 0);
            intCode = data.getIntExtra("userIntCode", 0);
        }
    }
}
