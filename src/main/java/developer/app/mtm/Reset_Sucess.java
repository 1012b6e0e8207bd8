/*
 * Confirms a finished password reset and returns to SignIn. FLAG_ACTIVITY_CLEAR_TOP brings an
 * existing SignIn forward by closing the screens above it in the task, and finish removes this
 * screen as well.
 */
package developer.app.mtm;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class Reset_Sucess extends AppCompatActivity {
    Button signIn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset__sucess);
        signIn = (Button) findViewById(R.id.sign_in);
        signIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent signIn = new Intent(Reset_Sucess.this, SignIn.class);
                signIn.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(signIn);
                finish();
            }
        });
    }
}
