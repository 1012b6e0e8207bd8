/*
 * Opens the next screen for the chosen suit type and forwards the user's type, id and phone
 * number. Each listener from open carries a stitchingOption number from 1 to 3. That number is
 * sent as an extra and also used as the request code. onActivityResult takes back the type and id
 * from any screen that replies RESULT_OK.
 */
package developer.app.mtm;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * The suit types. Ladies shalwar kameez (id 1) is the one the app serves; the others open
 * Page_UnderConstruction.
 */
public class Stitching_Option extends AppCompatActivity {
    int userType, intCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stitching_option);
        userType = getIntent().getIntExtra("User_Type", 0);
        intCode = getIntent().getIntExtra("userIntCode", 0);
        ((Button) findViewById(R.id.ladies_suit)).setOnClickListener(open(Select_Brand.class, 1));
        ((Button) findViewById(R.id.gents_suit)).setOnClickListener(open(Page_UnderConstruction.class, 2));
        ((Button) findViewById(R.id.kids_suit)).setOnClickListener(open(Page_UnderConstruction.class, 3));
    }

    private View.OnClickListener open(final Class<?> screen, final int stitchingOption) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent next = new Intent(Stitching_Option.this, screen);
                next.putExtra("stitchingOption", stitchingOption);
                next.putExtra("userloginPhoneNumber", getIntent().getStringExtra("userloginPhoneNumber"));
                next.putExtra("User_Type", userType);
                next.putExtra("userIntCode", intCode);
                // The request code equals the option, so each button's screen replies under its
                // own code, though onActivityResult does not check it.
                startActivityForResult(next, stitchingOption);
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
