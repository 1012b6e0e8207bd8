/*
 * Tests sign-in and password reset through SignIn, Home, Forgot_Password, Verifiy_Code,
 * Reset_Password and Reset_Sucess. submit fills in SignIn and presses it. signIn expects Home to
 * start and is reused by BookingTest, while refusedSignIn waits for the failure toast and checks
 * that no screen starts. The reset test reads six-digit codes from the received mails, and it ends
 * by checking that the old password fails and the new one works.
 */
package developer.app.mtm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Signing in, and resetting a forgotten password by a mailed code. */
public class SignInTest extends AppTestBase {

    static SignIn submit(String phone, String password) {
        SignIn signIn = Robolectric.buildActivity(SignIn.class).setup().get();
        type(signIn, R.id.phone, phone);
        type(signIn, R.id.password, password);
        click(signIn, R.id.sign_in);
        return signIn;
    }

    static Home signIn(String phone, String password) {
        // next waits until Home starts, so a refused sign-in fails here with a timeout.
        return next(submit(phone, password), Home.class);
    }

    static void refusedSignIn(String phone, String password) {
        SignIn signIn = submit(phone, password);
        // awaitToast is used because the refusal appears only after the backend replies.
        awaitToast("Wrong Mobile Number Or Password");
        assertNull(shadowOf(signIn).getNextStartedActivity());
    }

    @Test
    public void customerSignsInToHomeWithTheCustomersButtons() {
        Home home = signIn("03001234567", "customer123");
        assertEquals(View.VISIBLE, home.findViewById(R.id.book_order).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.incoming_orders).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.update_stitching_status).getVisibility());
        // Sign-in stores the customer's code, 1, and leaves the user type at 0.
        assertEquals(1, SignIn.userIntCode);
        assertEquals(0, User_Type.userType);
    }

    @Test
    public void adminSeesTheAdminsButtonsToo() {
        Home home = signIn("03007654321", "admin123");
        assertEquals(View.VISIBLE, home.findViewById(R.id.incoming_orders).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.update_stitching_status).getVisibility());
        // The admin gets user type 1 and intCode 2.
        assertEquals(1, User_Type.userType);
        assertEquals(2, User_Type.intCode);
    }

    @Test
    public void wrongPasswordAndEmptyBoxesAreRefused() {
        refusedSignIn("03001234567", "wrong");
        SignIn signIn = submit("", "");
        // An empty phone is refused before the password is checked.
        assertEquals("Please Enter Mobile Number", toast());
        type(signIn, R.id.phone, "03001234567");
        click(signIn, R.id.sign_in);
        assertEquals("Please Enter Password", toast());
        assertNull(shadowOf(signIn).getNextStartedActivity());
    }

    static String code(int n) {
        // The body must start with six digits, two spaces and the fixed text; a body in any other
        // form makes group throw IllegalStateException.
        Matcher m = Pattern.compile("^(\\d{6})  This is your verification code").matcher(body(mail(n)));
        m.find();
        return m.group(1);
    }

    @Test
    public void forgottenPasswordIsResetWithTheMailedCode() throws Exception {
        SignIn signIn = Robolectric.buildActivity(SignIn.class).setup().get();
        click(signIn, R.id.forgot_password);
        Forgot_Password forgot = next(signIn, Forgot_Password.class);
        type(forgot, R.id.email, "customer@mail.example");
        click(forgot, R.id.send_code);
        Verifiy_Code verify = next(forgot, Verifiy_Code.class);
        assertEquals("customer@mail.example", mail(1).getAllRecipients()[0].toString());
        String first = code(1);

        // This code always differs from the mailed one: 000002 when the mailed code is 000001, and
        // 000001 otherwise.
        type(verify, R.id.phone, first.equals("000001") ? "000002" : "000001");
        click(verify, R.id.update_status);
        assertEquals("Wrong Verification Code", toast());
        // On Verifiy_Code the phone id is the code box; an 11-digit entry is refused as well.
        type(verify, R.id.phone, "12345678901");
        click(verify, R.id.update_status);
        assertEquals("Wrong Verification Code", toast());

        // Resending mails a new code as mail 2, which must differ from the first.
        click(verify, R.id.resend_code);
        String second = code(2);
        assertNotEquals(first, second);
        type(verify, R.id.phone, second);
        click(verify, R.id.update_status);
        Reset_Password reset = next(verify, Reset_Password.class);

        type(reset, R.id.new_pass, "newpass1");
        // Two different passwords are refused before anything is sent.
        type(reset, R.id.confirm_pass, "newpass2");
        click(reset, R.id.update_status);
        assertEquals("Password Does Not Match", toast());
        type(reset, R.id.confirm_pass, "newpass1");
        click(reset, R.id.update_status);
        Reset_Sucess done = next(reset, Reset_Sucess.class);
        // The progress dialog must be closed once the reset succeeds.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(done, R.id.sign_in);
        next(done, SignIn.class);

        // The old password no longer works, and the new one signs in.
        refusedSignIn("03001234567", "customer123");
        signIn("03001234567", "newpass1");
    }

    @Test
    public void resetForAnUnknownMailSaysSoAndClosesItsDialog() {
        // Started directly with an address that no user has, so the backend reports failure.
        Reset_Password reset = Robolectric.buildActivity(Reset_Password.class,
                new Intent().putExtra("userEmail", "nobody@mail.example")).setup().get();
        type(reset, R.id.new_pass, "newpass1");
        type(reset, R.id.confirm_pass, "newpass1");
        click(reset, R.id.update_status);
        awaitToast("Something Wrong");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(reset).getNextStartedActivity());
    }
}
