/*
 * Placeholder screen that keeps the user type and code it was launched with. Pressing its button
 * or the back key finishes it with an OK result carrying them for Stitching_Option.
 */
package vellatec.tailoring.mytailormaster;

import developer.app.mtm.*;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class Page_UnderConstruction extends AppCompatActivity {

    Button back;
    int userType;
    int intCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page__under_construction);

        back = (Button) findViewById(R.id.backtohome);
        userType=getIntent().getIntExtra("User_Type",0);
        intCode=getIntent().getIntExtra("userIntCode",0);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent only serves as result data for the caller and is never started, so
                // the screen simply closes.
                Intent stitching_option = new Intent(getApplicationContext(),Stitching_Option.class);
                stitching_option.putExtra("User_Type",userType);
                stitching_option.putExtra("userIntCode",intCode);
                setResult(RESULT_OK,stitching_option);
                finish();
            }
        });
    }
    @Override
    public void onBackPressed() {
        // Same result as the button, so both exits return identical values.
        Intent stitching_option = new Intent(Page_UnderConstruction.this,Stitching_Option.class);
        stitching_option.putExtra("User_Type",userType);
        stitching_option.putExtra("userIntCode",intCode);
        setResult(RESULT_OK,stitching_option);
        finish();
    }
}
