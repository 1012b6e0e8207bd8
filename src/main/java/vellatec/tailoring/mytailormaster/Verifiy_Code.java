/*
 * Checks a typed verification code against the one carried in this screen's launching intent. On a
 * match it opens Reset_Password and passes along the phone number and email. The resend button
 * makes a new random code and writes it into that same intent, so the next check uses it. It then
 * mails the code on a background thread.
 */
package vellatec.tailoring.mytailormaster;

import developer.app.mtm.*;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.util.Random;

public class Verifiy_Code extends AppCompatActivity {
    EditText verifiyCode;
    Button ok , resendCode;
    int generatedCode , vCodeIntent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verifiy__code);
        verifiyCode = (EditText) findViewById(R.id.phone);
        ok = (Button) findViewById(R.id.update_status);
        resendCode = (Button) findViewById(R.id.resend_code);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userInputCode = verifiyCode.getText().toString();
                // Read on every tap, so a code stored by sendEmail is picked up; a missing extra
                // gives 0.
                vCodeIntent = getIntent().getIntExtra("vCode" , 0);
                if(userInputCode.equals("")){
                    Toast.makeText(getApplicationContext(), "Please Enter Verification Code", Toast.LENGTH_SHORT).show();
                }else if(!userInputCode.matches("\\d{1,9}") || Integer.parseInt(userInputCode) != vCodeIntent){
                    Toast.makeText(getApplicationContext(), "Wrong Verification Code", Toast.LENGTH_SHORT).show();
                }else{
                    // Phone and email are forwarded unchanged from this screen's intent.
                    Intent resetPassword = new Intent(Verifiy_Code.this, Reset_Password.class);
                    resetPassword.putExtra("userLoginPhoneNumber", getIntent().getStringExtra("userLoginPhoneNumber"));
                    resetPassword.putExtra("userEmail", getIntent().getStringExtra("userEmail"));
                    startActivity(resetPassword);
                }
            }
        });

        resendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEmail();
            }
        });

    }
    private void sendEmail(){
        Random generator = new SecureRandom();
        // nextInt(100000) gives a value from 0 to 99999.
        generatedCode = generator.nextInt(100000);
        // the resent code replaces the one checked by the OK button
        getIntent().putExtra("vCode", generatedCode);
        // Pads the code to six digits for the mail body, so 4217 becomes "004217".
        final DecimalFormat decimalFormat = new DecimalFormat("000000");

        // Sending runs off the UI thread; any failure is only printed, so the user sees no error.
        Thread sender = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String userInputEmail = getIntent().getStringExtra("userEmail");
                    SendEmail sender = new SendEmail("sender@mail.example", "PASSWORD_PLACEHOLDER");
                    sender.sendMail("Verification Code",
                            decimalFormat.format(generatedCode) +"  This is your verification code", "sender@mail.example", userInputEmail);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        sender.start();
    }
    @Override
    public void onBackPressed(){
        // super is not called, so this screen is not finished; a new Forgot_Password screen is
        // started on top of it.
        Intent forgot_password = new Intent(Verifiy_Code.this , Forgot_Password.class);
        startActivity(forgot_password);
    }
}
