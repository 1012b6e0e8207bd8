/*
 * Shared base for the app's Robolectric tests. Once per test class it starts a Backend on the
 * database at Config.DB_URL and a GreenMail SMTP server. Before each test it points Config at
 * both, clears the app's static screen state, reloads the schema script and empties the mailboxes.
 * Subclasses drive screens with type, click and yes, and move between screens with next. They wait
 * for background work with await, which keeps running the main looper so posted callbacks and
 * toasts appear. update and query open their own JDBC connection on every call, so a test can seed
 * rows or check what the app stored.
 */
package developer.app.mtm;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import backend.Backend;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.mail.internet.MimeMessage;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app against the backend stand-in on MariaDB and a GreenMail SMTP server, with the
 * database loaded afresh from src/main/sql for each test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {
    static Backend backend;
    /**
     * Receives the app's mail; its port is chosen at start, so freshState copies it into Config
     * before each test.
     */
    static GreenMail mail;

    @BeforeClass
    public static void startStandIns() throws Exception {
        // Uses the same JDBC URL and credential strings as freshState, update and query, so all of
        // them reach one database.
        backend = new Backend(Config.DB_URL, "DB_USER", "DB_PASSWORD");
        backend.start();
        // dynamicPort picks a free port instead of the fixed test port, and disabled
        // authentication lets the app send without logging in.
        mail = new GreenMail(ServerSetupTest.SMTP.dynamicPort())
                .withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());
        mail.start();
    }

    @AfterClass
    public static void stopStandIns() {
        backend.stop();
        mail.stop();
    }

    @Before
    public void freshState() throws Exception {
        // Config's static fields are read by the app, so they are set again for every test; one
        // test, for example, points Config.URL at an unreachable port.
        Config.URL = backend.url();
        Config.SMTP_PORT = mail.getSmtp().getPort();
        // These static fields carry the user and the chosen photos between screens; zeroing them
        // keeps one test's user or photo out of the next test.
        User_Type.userType = 0;
        User_Type.intCode = 0;
        SignIn.userIntCode = 0;
        Stitching_Size.image = "";
        Stitching_Size.stitchType = 0;
        Brand_Product_Code.image = "";
        // Running the whole script before each test recreates the tables and seed rows, so every
        // test starts from the same data.
        String schema = new String(Files.readAllBytes(Paths.get("src/main/sql/mtm_db.sql")), "UTF-8");
        try (Connection db = DriverManager.getConnection(Config.DB_URL, "DB_USER", "DB_PASSWORD");
             Statement statement = db.createStatement()) {
            // Line comments are stripped first so a semicolon inside a comment cannot split a
            // statement; each piece between semicolons then runs on its own, which requires that
            // no statement holds a semicolon inside a string.
            for (String sql : schema.replaceAll("--[^\n]*", "").split(";")) {
                // Whitespace-only pieces, such as the text after the last semicolon, are skipped
                // so no empty statement is sent.
                if (!sql.trim().isEmpty()) {
                    statement.execute(sql);
                }
            }
        }
        // After the purge, mail(1) refers to the first mail sent during the current test.
        mail.purgeEmailFromAllMailboxes();
    }

    /** Runs the main looper until the condition holds, for at most 20 seconds. */
    static void await(BooleanSupplier condition) {
        // The deadline is wall-clock time. The condition is checked before each idle, so one that
        // already holds returns at once, and one still false after 20000 ms fails the test.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Idling runs main-thread work that the app's background requests have posted, such as
            // filling boxes or showing toasts; the 20 ms sleep gives those threads time to finish.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the screen that the given one starts, and starts it. */
    static <T extends Activity> T next(final Activity from, final Class<T> screen) {
        // peek leaves the intent queued, so the get on the next line removes exactly the intent
        // that was waited for.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class name also serves as the failure message, so a wrong screen is named in the
        // report.
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(screen.getName()));
        // The new screen receives the intent the app sent, extras included, and setup takes it
        // through create, start and resume.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The view with this id must be an EditText, or the cast throws ClassCastException.
     */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static void click(Activity screen, int id) {
        // performClick runs the listener at once; any work the listener starts on another thread
        // needs await afterwards.
        screen.findViewById(id).performClick();
    }

    /** Whether the toast was shown since the last check. */
    static boolean toasted(String text) {
        // Idling first lets pending toasts appear, and the reset afterwards means the next call
        // sees only toasts shown after this one.
        shadowOf(Looper.getMainLooper()).idle();
        boolean shown = ShadowToast.showedToast(text);
        ShadowToast.reset();
        return shown;
    }

    static String toast() {
        // Unlike toasted, nothing is reset here, so an older toast is returned if no newer one was
        // shown.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    static void awaitToast(String text) {
        // Polls until the newest toast matches, for toasts that appear only after a network reply.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the n-th mail (counting from 1) and returns it. */
    static MimeMessage mail(int n) {
        // Waits up to 10 seconds for n mails in total; the array is zero-based, so mail 1 is at
        // index 0.
        assertTrue("mail " + n + " arrives", mail.waitForIncomingEmail(10000, n));
        return mail.getReceivedMessages()[n - 1];
    }

    static String body(MimeMessage message) {
        // Trimmed so trailing line breaks in the MIME body do not affect comparisons.
        return GreenMailUtil.getBody(message).trim();
    }

    /** Answers YES (the positive button) in the latest confirmation dialog. */
    static void yes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Taps the photo button, picks "Take Image", and hands back a camera photo. */
    static void takePhoto(Activity screen, int button) throws Exception {
        // The granted camera permission keeps the app from asking for it, and an activity
        // registered for ACTION_IMAGE_CAPTURE in the default category lets the app's capture
        // intent resolve.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowPackageManager packages = shadowOf(screen.getPackageManager());
        ComponentName camera = new ComponentName("camera.app", "camera.app.Camera");
        packages.addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(camera, capture);
        click(screen, button);
        // Item 0 of the chooser dialog is the take-image entry.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The app's capture request is taken so the result can be delivered against that request.
        Intent photoRequest = shadowOf(screen).getNextStartedActivity();
        // A 32 by 24 red bitmap is returned under the extra key data, where a thumbnail camera
        // result carries its picture.
        Bitmap photo = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        shadowOf(screen).receiveResult(photoRequest, Activity.RESULT_OK, new Intent().putExtra("data", photo));
    }

    /**
     * Values bind to the ? placeholders in order, starting at JDBC index 1; the return value is
     * the count of rows changed.
     */
    static int update(String sql, Object... values) throws Exception {
        try (Connection db = DriverManager.getConnection(Config.DB_URL, "DB_USER", "DB_PASSWORD");
             PreparedStatement statement = db.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                statement.setObject(i + 1, values[i]);
            }
            return statement.executeUpdate();
        }
    }

    /** The rows of a query on the app's database, each column as text (NULL as null). */
    static List<String[]> query(String sql, Object... values) throws Exception {
        List<String[]> rows = new ArrayList<>();
        try (Connection db = DriverManager.getConnection(Config.DB_URL, "DB_USER", "DB_PASSWORD");
             PreparedStatement statement = db.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                statement.setObject(i + 1, values[i]);
            }
            ResultSet rs = statement.executeQuery();
            while (rs.next()) {
                // The column count comes from the result metadata, so each array matches the
                // SELECT list; getString turns numbers and comparisons into text, so a true
                // comparison reads as 1.
                String[] row = new String[rs.getMetaData().getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    row[i] = rs.getString(i + 1);
                }
                rows.add(row);
            }
        }
        // An empty list means no row matched, so get(0) on it throws.
        return rows;
    }
}
