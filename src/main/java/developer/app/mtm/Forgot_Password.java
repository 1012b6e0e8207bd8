/*
 * Sends a verification code to the entered email and moves straight on to Verifiy_Code. A tap with
 * a non-empty trimmed address calls sendEmail, which stores the code in generatedCode before
 * starting the mailing thread. The vCode extra set right after therefore holds the code being
 * mailed. The email and the phone number from the sign-in screen are forwarded too. The screen
 * changes without waiting for the mail, and a send failure only prints a stack trace.
 */
package developer.app.mtm;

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

public class Forgot_Password extends AppCompatActivity {
    EditText email;
    Button sendCode;
    int generatedCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgot__password);
        email = (EditText) findViewById(R.id.email);
        sendCode = (Button) findViewById(R.id.send_code);
        sendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String userInputEmail = email.getText().toString().trim();
                if (userInputEmail.equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Email", Toast.LENGTH_SHORT).show();
                } else {
                    sendEmail(userInputEmail);
                    Intent verifiyCode = new Intent(Forgot_Password.this, Verifiy_Code.class);
                    verifiyCode.putExtra("vCode", generatedCode);
                    verifiyCode.putExtra("userEmail", userInputEmail);
                    verifiyCode.putExtra("userLoginPhoneNumber", getIntent().getStringExtra("userLoginPhoneNumber"));
                    startActivity(verifiyCode);
                }
            }
        });
    }

    private void sendEmail(final String userInputEmail) {
        Random generator = new SecureRandom();
        // Draws 0 to 99999; the format pads it to six digits, so 4217 is mailed as 004217 while
        // the extra holds the int 4217.
        generatedCode = generator.nextInt(100000);
        final DecimalFormat decimalFormat = new DecimalFormat("000000");

        // Start new thread for sending verification code to user email
        Thread sender = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    SendEmail sender = new SendEmail("sender@mail.example", "YOUR_EMAIL_PASSWORD");
                    sender.sendMail("Verification Code",
                            decimalFormat.format(generatedCode) + "  This is your verification code",
                            "sender@mail.example", userInputEmail);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // SendEmail blocks on the network, which Android does not allow on the main thread.
        sender.start();
    }
}
