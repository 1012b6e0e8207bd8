/*
 * Screen that lets the user pick one of three stitching types and then opens Order_Booking with
 * the order data it was given. Each of the three buttons builds the same Intent from scratch. It
 * copies the phone number, stitching option, brand, product code and every top, shalwar and
 * trouser measurement extra from the launching Intent. It then adds a stitchingType read from that
 * button's own content description. The userType and intCode fields start from the launching
 * Intent and can be replaced by a RESULT_OK result. Both are forwarded on every exit path: the
 * button clicks, the home menu item, the up arrow and back.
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
import android.widget.TextView;

public class Stitching_Type extends AppCompatActivity {

    /**
     * Each button's content description, not its label, supplies the numeric stitchingType, so
     * those descriptions must hold integer text.
     */
    Button standard, express,urgent;
    /**
     * Kept in fields rather than reread from getIntent() so that onActivityResult can replace
     * them; every outgoing Intent sends the current field values.
     */
    int userType, intCode;
    TextView Days7,Days3,Days1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView; calling it after the content is
        // set makes Android throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.stitching__type);
        // The up arrow enabled here reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        standard = (Button) findViewById(R.id.stand);
        express = (Button) findViewById(R.id.express);
        urgent = (Button)findViewById(R.id.existing_size);
        Days7=(TextView)findViewById(R.id.day7);
        Days3=(TextView)findViewById(R.id.day3);
        Days1=(TextView)findViewById(R.id.day1);


        // Both fall back to 0 when the launching Intent does not carry the extra.
        userType = getIntent().getIntExtra("User_Type", 0);
        intCode = getIntent().getIntExtra("userIntCode", 0);

        // Every extra is read from getIntent() at click time. A missing string extra comes back as
        // null and is forwarded as null, so Order_Booking sees the same gaps the sender left.
        standard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent order_booking = new Intent(Stitching_Type.this, Order_Booking.class);
                order_booking.putExtra("userloginPhoneNumber", getIntent().getStringExtra("userloginPhoneNumber"));

                // stitchingOption and selectBrand are int extras and default to 0 when absent;
                // productCode is a string.
                order_booking.putExtra("stitchingOption", getIntent().getIntExtra("stitchingOption",0));

                order_booking.putExtra("selectBrand", getIntent().getIntExtra("selectBrand", 0));
                order_booking.putExtra("productCode", getIntent().getStringExtra("productCode"));

                // Fourteen top measurements, passed as strings under the same keys they arrived
                // with, with no parsing or checking here.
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


                // Three simple shalwar measurements, followed by three belt shalwar ones under
                // parallel key names.
                order_booking.putExtra("simpleShalwarLength", getIntent().getStringExtra("simpleShalwarLength"));
                order_booking.putExtra("simpleShalwarWidth", getIntent().getStringExtra("simpleShalwarWidth"));
                order_booking.putExtra("simpleShalwarBottom", getIntent().getStringExtra("simpleShalwarBottom"));

                order_booking.putExtra("beltShalwarLength", getIntent().getStringExtra("beltShalwarLength"));
                order_booking.putExtra("beltShalwarWidth", getIntent().getStringExtra("beltShalwarWidth"));
                order_booking.putExtra("beltShalwarBottom", getIntent().getStringExtra("beltShalwarBottom"));

                // Twelve trouser measurements. Key names must match exactly what the sender used,
                // or the value arrives here as null.
                order_booking.putExtra("trouserLength", getIntent().getStringExtra("trouserLength"));
                order_booking.putExtra("trouserInseam", getIntent().getStringExtra("trouserInseam"));
                order_booking.putExtra("trouserWaistRelax", getIntent().getStringExtra("trouserWaistRelax"));
                order_booking.putExtra("trouserWaistExtended", getIntent().getStringExtra("trouserWaistExtended"));
                order_booking.putExtra("trouserHip", getIntent().getStringExtra("trouserHip"));
                order_booking.putExtra("trouserThigh", getIntent().getStringExtra("trouserThigh"));
                order_booking.putExtra("trouserKnee", getIntent().getStringExtra("trouserKnee"));
                order_booking.putExtra("trouserBottom", getIntent().getStringExtra("trouserBottom"));
                order_booking.putExtra("trouserWaistHeight", getIntent().getStringExtra("trouserWaistHeight"));
                order_booking.putExtra("trouserBottomHeight", getIntent().getStringExtra("trouserBottomHeight"));
                order_booking.putExtra("trouserFrontRise", getIntent().getStringExtra("trouserFrontRise"));
                order_booking.putExtra("trouserBackRise", getIntent().getStringExtra("trouserBackRise"));

                // The stitching type comes from the clicked button's content description. For
                // example, a description of "2" sends the int 2. A description that is not integer
                // text makes Integer.parseInt throw NumberFormatException on the click, and a null
                // description throws on toString().
                order_booking.putExtra("stitchingType",Integer.parseInt(standard.getContentDescription().toString()));
                // Sends the field values, which may differ from the launching Intent if
                // onActivityResult has run since.
                order_booking.putExtra("userIntCode", intCode);
                order_booking.putExtra("User_Type", userType);
                // Started with startActivity rather than for a result, so this screen stays
                // underneath on the back stack.
                startActivity(order_booking);
            }
        });
        // Copies the same product and measurement extras as the standard button. Only the
        // stitchingType source differs.
        express.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent order_booking = new Intent(Stitching_Type.this, Order_Booking.class);

                order_booking.putExtra("userloginPhoneNumber", getIntent().getStringExtra("userloginPhoneNumber"));

                order_booking.putExtra("stitchingOption", getIntent().getIntExtra("stitchingOption",0));
                order_booking.putExtra("selectBrand", getIntent().getIntExtra("selectBrand", 0));
                order_booking.putExtra("productCode", getIntent().getStringExtra("productCode"));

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

                order_booking.putExtra("simpleShalwarLength", getIntent().getStringExtra("simpleShalwarLength"));
                order_booking.putExtra("simpleShalwarWidth", getIntent().getStringExtra("simpleShalwarWidth"));
                order_booking.putExtra("simpleShalwarBottom", getIntent().getStringExtra("simpleShalwarBottom"));

                order_booking.putExtra("beltShalwarLength", getIntent().getStringExtra("beltShalwarLength"));
                order_booking.putExtra("beltShalwarWidth", getIntent().getStringExtra("beltShalwarWidth"));
                order_booking.putExtra("beltShalwarBottom", getIntent().getStringExtra("beltShalwarBottom"));

                order_booking.putExtra("trouserLength", getIntent().getStringExtra("trouserLength"));
                order_booking.putExtra("trouserInseam", getIntent().getStringExtra("trouserInseam"));
                order_booking.putExtra("trouserWaistRelax", getIntent().getStringExtra("trouserWaistRelax"));
                order_booking.putExtra("trouserWaistExtended", getIntent().getStringExtra("trouserWaistExtended"));
                order_booking.putExtra("trouserHip", getIntent().getStringExtra("trouserHip"));
                order_booking.putExtra("trouserThigh", getIntent().getStringExtra("trouserThigh"));
                order_booking.putExtra("trouserKnee", getIntent().getStringExtra("trouserKnee"));
                order_booking.putExtra("trouserBottom", getIntent().getStringExtra("trouserBottom"));
                order_booking.putExtra("trouserWaistHeight", getIntent().getStringExtra("trouserWaistHeight"));
                order_booking.putExtra("trouserBottomHeight", getIntent().getStringExtra("trouserBottomHeight"));
                order_booking.putExtra("trouserFrontRise", getIntent().getStringExtra("trouserFrontRise"));
                order_booking.putExtra("trouserBackRise", getIntent().getStringExtra("trouserBackRise"));

                // Same parsing rule as the standard button, but reading the express button's
                // description.
                order_booking.putExtra("stitchingType",Integer.parseInt(express.getContentDescription().toString()));
                order_booking.putExtra("userIntCode", intCode);
                order_booking.putExtra("User_Type", userType);
                startActivity(order_booking);
            }
        });
        // Third copy of the forwarding logic. A key added to or renamed in one handler must be
        // changed in all three, or the booking screen gets different data depending on the chosen
        // type.
        urgent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent order_booking = new Intent(Stitching_Type.this, Order_Booking.class);

                order_booking.putExtra("userloginPhoneNumber", getIntent().getStringExtra("userloginPhoneNumber"));

                order_booking.putExtra("stitchingOption", getIntent().getIntExtra("stitchingOption",0));
                order_booking.putExtra("selectBrand", getIntent().getIntExtra("selectBrand", 0));
                order_booking.putExtra("productCode", getIntent().getStringExtra("productCode"));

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

                order_booking.putExtra("simpleShalwarLength", getIntent().getStringExtra("simpleShalwarLength"));
                order_booking.putExtra("simpleShalwarWidth", getIntent().getStringExtra("simpleShalwarWidth"));
                order_booking.putExtra("simpleShalwarBottom", getIntent().getStringExtra("simpleShalwarBottom"));

                order_booking.putExtra("beltShalwarLength", getIntent().getStringExtra("beltShalwarLength"));
                order_booking.putExtra("beltShalwarWidth", getIntent().getStringExtra("beltShalwarWidth"));
                order_booking.putExtra("beltShalwarBottom", getIntent().getStringExtra("beltShalwarBottom"));

                order_booking.putExtra("trouserLength", getIntent().getStringExtra("trouserLength"));
                order_booking.putExtra("trouserInseam", getIntent().getStringExtra("trouserInseam"));
                order_booking.putExtra("trouserWaistRelax", getIntent().getStringExtra("trouserWaistRelax"));
                order_booking.putExtra("trouserWaistExtended", getIntent().getStringExtra("trouserWaistExtended"));
                order_booking.putExtra("trouserHip", getIntent().getStringExtra("trouserHip"));
                order_booking.putExtra("trouserThigh", getIntent().getStringExtra("trouserThigh"));
                order_booking.putExtra("trouserKnee", getIntent().getStringExtra("trouserKnee"));
                order_booking.putExtra("trouserBottom", getIntent().getStringExtra("trouserBottom"));
                order_booking.putExtra("trouserWaistHeight", getIntent().getStringExtra("trouserWaistHeight"));
                order_booking.putExtra("trouserBottomHeight", getIntent().getStringExtra("trouserBottomHeight"));
                order_booking.putExtra("trouserFrontRise", getIntent().getStringExtra("trouserFrontRise"));
                order_booking.putExtra("trouserBackRise", getIntent().getStringExtra("trouserBackRise"));

                // Parsed from the description of the button bound to R.id.existing_size, which is
                // this handler's button.
                order_booking.putExtra("stitchingType",Integer.parseInt(urgent.getContentDescription().toString()));
                order_booking.putExtra("userIntCode", intCode);
                order_booking.putExtra("User_Type", userType);
                startActivity(order_booking);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK result updates the fields. In that case data is dereferenced without a
        // null check.
        if (resultCode == RESULT_OK) {
            // A result with User_Type 2 but no userIntCode sets userType to 2 and intCode to 0,
            // because getIntExtra falls back to its default. Earlier values are overwritten, not
            // kept.
            userType = data.getIntExtra("User_Type", 0);
            intCode = data.getIntExtra("userIntCode", 0);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.stitching_type, menu);
        // The menu resource supplies the home6 item handled in onOptionsItemSelected.
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home6 item sets a result holding both values and also starts Home directly. This
        // activity is not finished, so it stays on the back stack below Home.
        if (item.getItemId() == R.id.home6) {
            Intent home = new Intent(this, Home.class);
            home.putExtra("User_Type", userType);
            home.putExtra("userIntCode", intCode);
            setResult(RESULT_OK, home);
            startActivity(home);
        } else if (item.getItemId() == android.R.id.home) {
            Intent stitching_size = new Intent(this, Stitching_Size.class);
            stitching_size.putExtra("User_Type", userType);
            stitching_size.putExtra("userIntCode", intCode);
            setResult(RESULT_OK, stitching_size);
            finish();
        }
        // Both handled branches still fall through to super, so its return value is what the
        // framework sees.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back does the same as the up arrow: it returns userType and intCode as a RESULT_OK
        // result and closes. It calls finish() directly instead of super.onBackPressed().
        Intent stitching_size = new Intent(this, Stitching_Size.class);
        stitching_size.putExtra("User_Type", userType);
        stitching_size.putExtra("userIntCode", intCode);
        setResult(RESULT_OK, stitching_size);
        finish();
    }

}
