/*
 * Opens a confirmation dialog showing the booked order ID as soon as the screen opens, over name,
 * phone and address fields prefilled from the launching intent. The dialog's only button sets the
 * static isFinish flag and opens Home with the user type and code.
 */
package vellatec.tailoring.mytailormaster;

import developer.app.mtm.*;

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

    EditText userName;
    EditText userPhone;
    EditText userMailingAddress;
    int userType;
    int intCode;
    int orderID;
    /**
     * Public static so other screens can see that a booking was finished; this class sets it to 1
     * and never resets it.
     */
    public static int isFinish=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window features have to be requested before content is set, so this runs ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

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
        // Defaults to -1 when the caller supplies no ID, and the dialog then shows -1.
        orderID=getIntent().getIntExtra("orderID",-1);

        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        // setCancelable(false) ignores back presses and outside taps, so FINISH is the only way
        // out of the dialog.
        builder1.setMessage("Order has been booked\nNote: your order ID is  "+orderID).setCancelable(false).setPositiveButton("FINISH", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

                isFinish=1;

                Intent home = new Intent(Rate_App.this,Home.class);
                home.putExtra("userIntCode",intCode);
                home.putExtra("User_Type",userType);
                setResult(RESULT_OK,home);
                startActivity(home);

            }
        });

        AlertDialog alert = builder1.create();
        alert.setTitle(null);
        alert.show();
        // The dialog's button exists only after show(), so its colour is set afterwards.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(android.R.color.holo_blue_dark));


    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.rate_app, menu);
        return super.onCreateOptionsMenu(menu);
    }

}
