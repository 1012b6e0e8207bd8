/*
 * Shows six brand images; tapping one records its brand number and opens Brand_Product_Code. That
 * screen gets the brand, the stitching option and phone number received from the caller, and the
 * current user type and code. Results from child screens refresh the user type and code. They are
 * passed back to Stitching_Option when this screen is left by the up arrow or the back key.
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
import android.widget.ImageView;

public class Select_Brand extends AppCompatActivity {

    int userType;
    int intCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.select__brand);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        userType=getIntent().getIntExtra("User_Type",0);
        intCode=getIntent().getIntExtra("userIntCode",0);


        // Order here does not matter, since each image carries its own brand number in its content
        // description.
        int[] images ={R.id.breeze2,R.id.gulahmed2,R.id.mariab2,R.id.nishatlinen2,R.id.sanasafinaz2,R.id.other2};

        for (int i = 0; i<images.length;i++){


            // Declared final inside the loop so each listener captures its own image rather than
            // the last one.
            final ImageView imageNum=(ImageView)findViewById(images[i]);
            imageNum.setOnClickListener (new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The brand number is stored in the image's content description
                    Data.selectBrand =Integer.parseInt(imageNum.getContentDescription().toString());

                    Intent brandProductCode= new Intent (Select_Brand.this,Brand_Product_Code.class);
                    // Phone number and stitching option are forwarded unchanged from this screen's
                    // own launching intent, read at tap time.
                    brandProductCode.putExtra("userloginPhoneNumber",getIntent().getStringExtra("userloginPhoneNumber"));
                    // Defaults to 0 when the caller supplied no stitching option.
                    brandProductCode.putExtra("stitchingOption",getIntent().getIntExtra("stitchingOption",0));
                    brandProductCode.putExtra("selectBrand",Integer.parseInt(imageNum.getContentDescription().toString()));
                    brandProductCode.putExtra("userIntCode",intCode);
                    brandProductCode.putExtra("User_Type",userType);
                    startActivity(brandProductCode);


                }
            });
        }


    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only an OK result replaces the user type and code; other result codes leave them as they
        // were.
        if(resultCode==RESULT_OK){
            userType=data.getIntExtra("User_Type",0);
            intCode=data.getIntExtra("userIntCode",0);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.brand_selection, menu);
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The custom home item starts Home and leaves this screen on the stack, while the up arrow
        // below returns to Stitching_Option by finishing.
        if(item.getItemId()== R.id.home2) {
            Intent home = new Intent(Select_Brand.this,Home.class);
            home.putExtra("User_Type",userType);
            home.putExtra("userIntCode",intCode);
            setResult(RESULT_OK,home);
            startActivity(home);
        }
        else if(item.getItemId() == android.R.id.home){

            Intent stitching_option = new Intent(Select_Brand.this,Stitching_Option.class);
            stitching_option.putExtra("User_Type",userType);
            stitching_option.putExtra("userIntCode",intCode);
            setResult(RESULT_OK,stitching_option);
            finish();

        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        // Same result as the up arrow, so both exits hand Stitching_Option identical values.
        Intent stitching_option = new Intent(Select_Brand.this,Stitching_Option.class);
        stitching_option.putExtra("User_Type",userType);
        stitching_option.putExtra("userIntCode",intCode);
        setResult(RESULT_OK,stitching_option);
        finish();
    }
}
