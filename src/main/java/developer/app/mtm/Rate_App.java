/*
 * Confirms a booked order by showing the order ID from the launching intent in a dialog that
 * cannot be dismissed. It also prefills the name, phone and address fields from the intent's
 * extras. Pressing FINISH sets the static isFinish flag, sends a notification email with the order
 * ID and Order_Booking.mobileNumber on a background thread, and starts Home with the user type and
 * code.
 */
package developer.app.mtm;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

public class Rate_App extends AppCompatActivity {
    int userType,intCode,orderID;
    EditText userName,userPhone,userMailingAddress;
    /**
     * Public and static so other screens can see that the confirmation was finished; this class
     * only ever sets it to 1.
     */
    public static int isFinish=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rate__app);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        userType=getIntent().getIntExtra("User_Type",0);
        intCode=getIntent().getIntExtra("userIntCode",0);
        userName=(EditText)findViewById(R.id.name);
        userPhone=(EditText)findViewById(R.id.phone);
        userMailingAddress=(EditText)findViewById(R.id.address);
        userName.setText(getIntent().getStringExtra("userName"));
        userPhone.setText(getIntent().getStringExtra("userPhone"));
        userMailingAddress.setText(getIntent().getStringExtra("userMailingAddress"));
        // Defaults to -1 when the extra is absent, and that value then appears in the message.
        orderID=getIntent().getIntExtra("orderID",-1);
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setMessage("Order has been booked" + "\nNote: your order ID is  "+orderID);
        // Not cancelable, so FINISH is the only way out of the dialog.
        builder1.setCancelable(false);
        builder1.setPositiveButton(
                "FINISH",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        isFinish=1;
                        sendEmail();
                        Intent home=new Intent(Rate_App.this, Home.class);
                        home.putExtra("userIntCode",intCode);
                        home.putExtra("User_Type",userType);
                        setResult(RESULT_OK,home);
                        startActivity(home);

                    }
                });
        AlertDialog alert11 = builder1.create();
        alert11.setTitle(null);
        alert11.show();
        // getButton returns the button only once the dialog is shown, so this must follow show().
        alert11.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(android.R.color.holo_blue_dark));
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.rate_app, menu);
        return super.onCreateOptionsMenu(menu);
    }
    public void sendEmail() {
        // Sending runs on its own thread so the dialog callback returns at once; any exception is
        // only printed, and the user gets no notice of a failed send.
        Thread sender = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String receipient = "orders@mail.example";
                    SendEmail sender = new SendEmail("orders@mail.example", "YOUR_MAIL_PASSWORD");
                    sender.sendMail("You Have New Order","Order ID: "+" "+orderID + "\n\nMobile Number: "+" "+Order_Booking.mobileNumber,
                            "orders@mail.example", receipient);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        sender.start();
    }
}
