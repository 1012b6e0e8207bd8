/*
 * Lets the user pick one of three stitching speeds before booking an order. Each of the three
 * buttons opens Order_Booking with the same extras copied from the intent that started this
 * screen: phone number, brand and product choices, and every top, shalwar and trouser measurement.
 * It also adds a stitchingType integer read from the pressed button's content description. The
 * user-type and user-code values live in two fields that are set from the incoming intent in
 * onCreate, may be replaced by onActivityResult, and are passed on with every navigation. Back and
 * the up arrow return those two values as the result and finish, while the home6 menu item starts
 * Home.
 */
package developer.app.mtm;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class Stitching_Type extends AppCompatActivity {
    Button standard, express,urgent;
    TextView days7, days3, days1;
    /**
     * intCode and userType start as the incoming extras and may later be overwritten by
     * onActivityResult, so every outgoing intent and result uses whatever they hold at the moment
     * of the click.
     */
    int intCode, userType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView adds content, because Android
        // throws if it is requested afterwards; that is why this call comes before the layout is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_FULLSCREEN is passed as both the value and the mask, so only that one flag is
        // turned on and the other window flags are left as they are.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.stitching__type);
        // The up arrow enabled here reaches onOptionsItemSelected as android.R.id.home and is
        // handled the same way as the back key.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //Assigning views
        standard = (Button) findViewById(R.id.stand);
        express = (Button) findViewById(R.id.express);
        // The urgent button is found under the existing_size id, so the content description of
        // that view is what supplies the urgent stitchingType.
        urgent= (Button) findViewById(R.id.existing_size);
        days7 = (TextView) findViewById(R.id.day7);
        days3 = (TextView) findViewById(R.id.day3);
        days1 = (TextView) findViewById(R.id.day1);
        // Both user values fall back to 0 when the launching intent lacks the extra.
        userType = getIntent().getIntExtra("User_Type", 0);
        intCode = getIntent().getIntExtra("userIntCode", 0);
        // Rather than storing the order details, this handler re-reads each one from this screen's
        // launching intent on every click. A missing string extra comes back as null and is put as
        // null, and a missing stitchingOption or selectBrand is sent as 0.
        standard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent order_booking = new Intent(Stitching_Type.this, Order_Booking.class);
                //order booking information
                order_booking.putExtra("userloginPhoneNumber", getIntent().getStringExtra("userloginPhoneNumber"));
                // stitchingOption and selectBrand are read with the int getter to match the type
                // they arrive with, and are forwarded as ints under the same keys.
                order_booking.putExtra("stitchingOption", getIntent().getIntExtra("stitchingOption",0));
                order_booking.putExtra("selectBrand",getIntent().getIntExtra("selectBrand",0));
                order_booking.putExtra("productCode", getIntent().getStringExtra("productCode"));
                order_booking.putExtra("anyAdditionalInfo", getIntent().getStringExtra("anyAdditionalInfo"));
                // Measurements pass through as the strings received, with no parsing or checking
                // here, under key names Order_Booking reads unchanged.
                order_booking.putExtra("topSizeLength", getIntent().getStringExtra("topSizeLength"));
                order_booking.putExtra("topSizeShoulder", getIntent().getStringExtra("topSizeShoulder"));
                order_booking.putExtra("topSizeChest", getIntent().getStringExtra("topSizeChest"));
                order_booking.putExtra("topSizeWaist", getIntent().getStringExtra("topSizeWaist"));
                order_booking.putExtra("topSizeHip", getIntent().getStringExtra("topSizeHip"));
                order_booking.putExtra("topSizeSweep", getIntent().getStringExtra("topSizeSweep"));
                order_booking.putExtra("topSizeSleeveLength", getIntent().getStringExtra("topSizeSleeveLength"));
                order_booking.putExtra("topSizeUpperArm", getIntent().getStringExtra("topSizeUpperArm"));
                order_booking.putExtra("topSizeCuffOpening", getIntent().getStringExtra("topSizeCuffOpening"));
                order_booking.putExtra("topSizeAcrossFront", getIntent().getStringExtra("topSizeAcrossFront"));
                order_booking.putExtra("topSizeAcrossBack", getIntent().getStringExtra("topSizeAcrossBack"));
                order_booking.putExtra("topSizeNeckWidth", getIntent().getStringExtra("topSizeNeckWidth"));
                order_booking.putExtra("topSizeBackNeckDrop", getIntent().getStringExtra("topSizeBackNeckDrop"));
                order_booking.putExtra("topSizeFrontNeckDrop", getIntent().getStringExtra("topSizeFrontNeckDrop"));
                // All shalwar and trouser keys are copied with no condition on which garment was
                // measured, so any that were never set reach Order_Booking as null.
                order_booking.putExtra("simpleShalwarLength",getIntent().getStringExtra("simpleShalwarLength"));
                order_booking.putExtra("simpleShalwarWidth",getIntent().getStringExtra("simpleShalwarWidth"));
                order_booking.putExtra("simpleShalwarBottom",getIntent().getStringExtra("simpleShalwarBottom"));
                order_booking.putExtra("beltShalwarLength",getIntent().getStringExtra("beltShalwarLength"));
                order_booking.putExtra("beltShalwarWidth",getIntent().getStringExtra("beltShalwarWidth"));
                order_booking.putExtra("beltShalwarBottom",getIntent().getStringExtra("beltShalwarBottom"));
                order_booking.putExtra("trouserLength",getIntent().getStringExtra("trouserLength"));
                order_booking.putExtra("trouserInseam",getIntent().getStringExtra("trouserInseam"));
                order_booking.putExtra("trouserWaistRelax",getIntent().getStringExtra("trouserWaistRelax"));
                order_booking.putExtra("trouserWaistExtended",getIntent().getStringExtra("trouserWaistExtended"));
                order_booking.putExtra("trouserHip",getIntent().getStringExtra("trouserHip"));
                order_booking.putExtra("trouserThigh",getIntent().getStringExtra("trouserThigh"));
                order_booking.putExtra("trouserKnee",getIntent().getStringExtra("trouserKnee"));
                order_booking.putExtra("trouserBottom",getIntent().getStringExtra("trouserBottom"));
                order_booking.putExtra("trouserWaistHeight",getIntent().getStringExtra("trouserWaistHeight"));
                order_booking.putExtra("trouserBottomHeight",getIntent().getStringExtra("trouserBottomHeight"));
                order_booking.putExtra("trouserFrontRise",getIntent().getStringExtra("trouserFrontRise"));
                order_booking.putExtra("trouserBackRise",getIntent().getStringExtra("trouserBackRise"));
                //---------------order stitching type----------------//
                order_booking.putExtra("stitchingType",Integer.parseInt(standard.getContentDescription().toString()));
                // The fields are forwarded, so a value updated by onActivityResult is used here.
                order_booking.putExtra("userIntCode", intCode);
                order_booking.putExtra("User_Type", userType);
                // startActivity does not finish this screen, so it stays on the back stack behind
                // Order_Booking.
                startActivity(order_booking);
            }

        });
        // Apart from which button's content description becomes stitchingType, this handler
        // matches the standard one. Any change to the forwarded keys has to be repeated in all
        // three handlers so the booking screen sees the same data whichever speed is chosen.
        express.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        // Like the standard handler, this one sends the userIntCode and User_Type fields.
        Intent order_booking = new Intent(Stitching_Type.this, Order_Booking.class);
        //order booking information
        order_booking.putExtra("userloginPhoneNumber", getIntent().getStringExtra("userloginPhoneNumber"));
        order_booking.putExtra("stitchingOption", getIntent().getIntExtra("stitchingOption",0));
        order_booking.putExtra("selectBrand",getIntent().getIntExtra("selectBrand",0));
        order_booking.putExtra("productCode", getIntent().getStringExtra("productCode"));
        order_booking.putExtra("anyAdditionalInfo", getIntent().getStringExtra("anyAdditionalInfo"));
        order_booking.putExtra("topSizeLength", getIntent().getStringExtra("topSizeLength"));
        order_booking.putExtra("topSizeShoulder", getIntent().getStringExtra("topSizeShoulder"));
        order_booking.putExtra("topSizeChest", getIntent().getStringExtra("topSizeChest"));
        order_booking.putExtra("topSizeWaist", getIntent().getStringExtra("topSizeWaist"));
        order_booking.putExtra("topSizeHip", getIntent().getStringExtra("topSizeHip"));
        order_booking.putExtra("topSizeSweep", getIntent().getStringExtra("topSizeSweep"));
        order_booking.putExtra("topSizeSleeveLength", getIntent().getStringExtra("topSizeSleeveLength"));
        order_booking.putExtra("topSizeUpperArm", getIntent().getStringExtra("topSizeUpperArm"));
        order_booking.putExtra("topSizeCuffOpening", getIntent().getStringExtra("topSizeCuffOpening"));
        order_booking.putExtra("topSizeAcrossFront", getIntent().getStringExtra("topSizeAcrossFront"));
        order_booking.putExtra("topSizeAcrossBack", getIntent().getStringExtra("topSizeAcrossBack"));
        order_booking.putExtra("topSizeNeckWidth", getIntent().getStringExtra("topSizeNeckWidth"));
        order_booking.putExtra("topSizeBackNeckDrop", getIntent().getStringExtra("topSizeBackNeckDrop"));
        order_booking.putExtra("topSizeFrontNeckDrop", getIntent().getStringExtra("topSizeFrontNeckDrop"));
        order_booking.putExtra("simpleShalwarLength",getIntent().getStringExtra("simpleShalwarLength"));
        order_booking.putExtra("simpleShalwarWidth",getIntent().getStringExtra("simpleShalwarWidth"));
        order_booking.putExtra("simpleShalwarBottom",getIntent().getStringExtra("simpleShalwarBottom"));
        order_booking.putExtra("beltShalwarLength",getIntent().getStringExtra("beltShalwarLength"));
        order_booking.putExtra("beltShalwarWidth",getIntent().getStringExtra("beltShalwarWidth"));
        order_booking.putExtra("beltShalwarBottom",getIntent().getStringExtra("beltShalwarBottom"));
        order_booking.putExtra("trouserLength",getIntent().getStringExtra("trouserLength"));
        order_booking.putExtra("trouserInseam",getIntent().getStringExtra("trouserInseam"));
        order_booking.putExtra("trouserWaistRelax",getIntent().getStringExtra("trouserWaistRelax"));
        order_booking.putExtra("trouserWaistExtended",getIntent().getStringExtra("trouserWaistExtended"));
        order_booking.putExtra("trouserHip",getIntent().getStringExtra("trouserHip"));
        order_booking.putExtra("trouserThigh",getIntent().getStringExtra("trouserThigh"));
        order_booking.putExtra("trouserKnee",getIntent().getStringExtra("trouserKnee"));
        order_booking.putExtra("trouserBottom",getIntent().getStringExtra("trouserBottom"));
        order_booking.putExtra("trouserWaistHeight",getIntent().getStringExtra("trouserWaistHeight"));
        order_booking.putExtra("trouserBottomHeight",getIntent().getStringExtra("trouserBottomHeight"));
        order_booking.putExtra("trouserFrontRise",getIntent().getStringExtra("trouserFrontRise"));
        order_booking.putExtra("trouserBackRise",getIntent().getStringExtra("trouserBackRise"));
        //---------------order stitching type----------------//
        order_booking.putExtra("stitchingType",Integer.parseInt(express.getContentDescription().toString()));

        //------------------user info-------------------//
        order_booking.putExtra("userIntCode", intCode);
        order_booking.putExtra("User_Type", userType);


        startActivity(order_booking);
    }

});
        // stitchingType is Integer.parseInt of the button's content description, so each button
        // must carry an integer string there. For example, a description of "3" sends 3, while a
        // blank or non-numeric description throws NumberFormatException when the button is
        // clicked.
        urgent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the express handler, this sends the userIntCode and User_Type fields.
                Intent order_booking = new Intent(Stitching_Type.this, Order_Booking.class);
                //order booking information
                order_booking.putExtra("userloginPhoneNumber", getIntent().getStringExtra("userloginPhoneNumber"));
                order_booking.putExtra("stitchingOption", getIntent().getIntExtra("stitchingOption",0));
                order_booking.putExtra("selectBrand",getIntent().getIntExtra("selectBrand",0));
                order_booking.putExtra("productCode", getIntent().getStringExtra("productCode"));
                order_booking.putExtra("anyAdditionalInfo", getIntent().getStringExtra("anyAdditionalInfo"));
                order_booking.putExtra("topSizeLength", getIntent().getStringExtra("topSizeLength"));
                order_booking.putExtra("topSizeShoulder", getIntent().getStringExtra("topSizeShoulder"));
                order_booking.putExtra("topSizeChest", getIntent().getStringExtra("topSizeChest"));
                order_booking.putExtra("topSizeWaist", getIntent().getStringExtra("topSizeWaist"));
                order_booking.putExtra("topSizeHip", getIntent().getStringExtra("topSizeHip"));
                order_booking.putExtra("topSizeSweep", getIntent().getStringExtra("topSizeSweep"));
                order_booking.putExtra("topSizeSleeveLength", getIntent().getStringExtra("topSizeSleeveLength"));
                order_booking.putExtra("topSizeUpperArm", getIntent().getStringExtra("topSizeUpperArm"));
                order_booking.putExtra("topSizeCuffOpening", getIntent().getStringExtra("topSizeCuffOpening"));
                order_booking.putExtra("topSizeAcrossFront", getIntent().getStringExtra("topSizeAcrossFront"));
                order_booking.putExtra("topSizeAcrossBack", getIntent().getStringExtra("topSizeAcrossBack"));
                order_booking.putExtra("topSizeNeckWidth", getIntent().getStringExtra("topSizeNeckWidth"));
                order_booking.putExtra("topSizeBackNeckDrop", getIntent().getStringExtra("topSizeBackNeckDrop"));
                order_booking.putExtra("topSizeFrontNeckDrop", getIntent().getStringExtra("topSizeFrontNeckDrop"));
                order_booking.putExtra("simpleShalwarLength",getIntent().getStringExtra("simpleShalwarLength"));
                order_booking.putExtra("simpleShalwarWidth",getIntent().getStringExtra("simpleShalwarWidth"));
                order_booking.putExtra("simpleShalwarBottom",getIntent().getStringExtra("simpleShalwarBottom"));
                order_booking.putExtra("beltShalwarLength",getIntent().getStringExtra("beltShalwarLength"));
                order_booking.putExtra("beltShalwarWidth",getIntent().getStringExtra("beltShalwarWidth"));
                order_booking.putExtra("beltShalwarBottom",getIntent().getStringExtra("beltShalwarBottom"));
                order_booking.putExtra("trouserLength",getIntent().getStringExtra("trouserLength"));
                order_booking.putExtra("trouserInseam",getIntent().getStringExtra("trouserInseam"));
                order_booking.putExtra("trouserWaistRelax",getIntent().getStringExtra("trouserWaistRelax"));
                order_booking.putExtra("trouserWaistExtended",getIntent().getStringExtra("trouserWaistExtended"));
                order_booking.putExtra("trouserHip",getIntent().getStringExtra("trouserHip"));
                order_booking.putExtra("trouserThigh",getIntent().getStringExtra("trouserThigh"));
                order_booking.putExtra("trouserKnee",getIntent().getStringExtra("trouserKnee"));
                order_booking.putExtra("trouserBottom",getIntent().getStringExtra("trouserBottom"));
                order_booking.putExtra("trouserWaistHeight",getIntent().getStringExtra("trouserWaistHeight"));
                order_booking.putExtra("trouserBottomHeight",getIntent().getStringExtra("trouserBottomHeight"));
                order_booking.putExtra("trouserFrontRise",getIntent().getStringExtra("trouserFrontRise"));
                order_booking.putExtra("trouserBackRise",getIntent().getStringExtra("trouserBackRise"));
                //---------------order stitching type----------------//
                order_booking.putExtra("stitchingType",Integer.parseInt(urgent.getContentDescription().toString()));
                //------------------user info-------------------//
                order_booking.putExtra("userIntCode", intCode);
                order_booking.putExtra("User_Type", userType);


                // This screen is not finished here either, so returning from Order_Booking lands
                // back on the stitching choice with the same fields.
                startActivity(order_booking);
            }

        });
    }
    // on activity result
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result replaces the two fields; any other result code keeps the current
        // values. With RESULT_OK, keys absent from data set both fields to 0, and data is read
        // without a null check, so an OK result needs an intent attached.
        if(resultCode== RESULT_OK){
            userType =  data.getIntExtra("User_Type",0);
            intCode = data.getIntExtra("userIntCode",0);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.stitching_type, menu);
        // The inflated menu provides the home6 item tested in onOptionsItemSelected; the
        // superclass result is returned unchanged.
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home6 item starts Home with both user values and also sets them as this screen's
        // result. This screen is not finished, however, so it remains on the back stack under
        // Home.
        if (item.getItemId() == R.id.home6 ){
            Intent home = new Intent(this,Home.class);
            home.putExtra("User_Type",userType);
            home.putExtra("userIntCode",intCode);
            setResult(RESULT_OK, home);
            startActivity(home);
        } else if (item.getItemId() == android.R.id.home) {
            // The Stitching_Size target of this intent is never started, because the intent only
            // serves as result data carrying the two user values back to the caller before finish
            // closes this screen.
            Intent stitching_size = new Intent(this,Stitching_Size.class);
            stitching_size.putExtra("User_Type",userType);
            stitching_size.putExtra("userIntCode",intCode);
            setResult(RESULT_OK, stitching_size);
            finish();
        }
        // Both branches, and any other item, still fall through to the superclass handler, and its
        // return value is what this method reports.
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        // Back builds the same result as the up arrow and finishes without calling
        // super.onBackPressed, so the default back handling is replaced. The caller gets RESULT_OK
        // with the current userType and intCode.
        Intent stitching_size = new Intent(this,Stitching_Size.class);
        stitching_size.putExtra("User_Type",userType);
        stitching_size.putExtra("userIntCode",intCode);
        setResult(RESULT_OK, stitching_size);
        finish();
    }

}
