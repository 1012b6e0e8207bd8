/*
 * Collects an order number from the user, checks that it is a positive number of at most nine
 * digits, stores it in the static orderid and opens Order_Receipt, which reads that static value
 * rather than an intent extra. The user type and code arrive in the launching intent and can be
 * refreshed by onActivityResult. They are handed back with an OK result whenever the screen
 * returns to Home.
 */
package vellatec.tailoring.mytailormaster;

import developer.app.mtm.*;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class Order_ID extends AppCompatActivity {


    EditText orderID;
    Button orderIDbtn;
    /**
     * Static so Order_Receipt can read the last accepted ID after this screen starts it; it stays
     * 0 until a valid ID is entered.
     */
    static int orderid=0;
    int userType;
    int intCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.order__id);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        orderID = (EditText)findViewById(R.id.product_code);
        orderIDbtn=(Button)findViewById(R.id.order_id_bt);
        userType=getIntent().getIntExtra("User_Type",0);
        intCode=getIntent().getIntExtra("userIntCode",0);
        orderIDbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Zero doubles as the rejection marker, so input that fails the pattern ends in
                // the same toast as an entered 0.
                int userInputorderid=0;

                // The nine-digit limit keeps parseInt from overflowing, since 999999999 is below
                // Integer.MAX_VALUE; "0042" passes and parses to 42, while "", "12a" or a
                // ten-digit number fall through to 0.
                if(!orderID.getText().toString().matches("\\d{1,9}"))
                {
                    userInputorderid=0;
                }
                else
                {
                    userInputorderid=Integer.parseInt(orderID.getText().toString());
                }

                if(userInputorderid <= 0){
                    Toast.makeText(getApplicationContext(),"Please Enter Order ID",Toast.LENGTH_SHORT).show();
                }
                else{
                    orderid=userInputorderid;
                    Intent orderReceipt = new Intent (Order_ID.this,Order_Receipt.class);
                    // These extras come from the static fields of User_Type, not from this
                    // activity's userType and intCode.
                    orderReceipt.putExtra("userIntCode",User_Type.intCode);
                    orderReceipt.putExtra("User_Type",User_Type.userType);
                    startActivity(orderReceipt);

                }

            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only an OK result replaces the user type and code; any other result code leaves the
        // current values.
        if(resultCode==RESULT_OK){
            intCode=data.getIntExtra("userIntCode",0);
            userType=data.getIntExtra("User_Type",0);
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.order_id, menu);
        return super.onCreateOptionsMenu(menu);

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The custom home item opens Home while this activity stays on the back stack; the up
        // arrow below finishes it instead.
        if(item.getItemId()== R.id.home9) {
            Intent home = new Intent(Order_ID.this,Home.class);
            home.putExtra("User_Type",userType);
            home.putExtra("userIntCode",intCode);
            setResult(RESULT_OK,home);
            startActivity(home);
        }
        else if(item.getItemId() == android.R.id.home){

            Intent home = new Intent(Order_ID.this,Home.class);
            home.putExtra("User_Type",userType);
            home.putExtra("userIntCode",intCode);
            setResult(RESULT_OK,home);
            finish();

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Intent home = new Intent(Order_ID.this,Home.class);
        home.putExtra("User_Type",userType);
        home.putExtra("userIntCode",intCode);
        setResult(RESULT_OK,home);
        finish();
    }
}
