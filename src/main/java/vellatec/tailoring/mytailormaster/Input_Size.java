/*
 * Collects a customer's top-size measurements plus one of three bottom-size sets and, once
 * confirmed, passes them all to the Stitching_Type screen. The save listener validates the top
 * fields first, then only the group for the bottom option that is checked, and records the outcome
 * in boolean fields. A confirmation dialog appears only when the top flag and the checked option's
 * flag are both true. Its YES button copies every measurement and several incoming extras into a
 * new intent and finishes this screen. The three option listeners keep one option highlighted,
 * show its fields, and hide and empty the other two groups.
 */
package vellatec.tailoring.mytailormaster;

import developer.app.mtm.*;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

/**
 * Screen for entering measurements, validated on save and forwarded with the extras this screen
 * was started with. userType and intCode travel with every navigation it makes: forward, home, up
 * and back.
 */
public class Input_Size extends AppCompatActivity {

    /**
     * Top-size inputs. On save, all fourteen must be non-empty and must not read exactly "0"
     * before any bottom group is checked.
     */
    EditText length;
    EditText shoulder;
    EditText chest;
    EditText waist;
    EditText hip;
    EditText sweep;
    EditText sleeve_length;
    EditText uppper_arm;
    EditText cuff_opening;
    EditText across_front;
    EditText across_back;
    EditText neck_width;
    EditText back_neck_drop;
    EditText front_neck_drop;

    /**
     * Trouser bottom inputs. They are shown by the trouser option's listener and hidden and
     * emptied by the other two options' listeners.
     */
    EditText length_trouser_shalwar;
    EditText inseam_trouser_shalwar;
    EditText waist_relax_trouser_shalwar;
    EditText waist_extended_trouser_shalwar;
    EditText hip_trouser_shalwar;
    EditText thigh_trouser_shalwar;
    EditText knee_trouser_shalwar;
    EditText bottom_trouser_shalwar;
    EditText waist_height_trouser_shalwar;
    EditText bottom_height_trouser_shalwar;
    EditText front_rise_trouser_shalwar;
    EditText back_rise_trouser_shalwar;

    /**
     * Bottom-size choices. Each one's click listener unchecks the others, and the save handler
     * reads isChecked() to decide which field group to validate.
     */
    RadioButton simple_shalwar;
    RadioButton belt_shalwar;

    /**
     * Simple bottom inputs. They are visible only after the simple option is clicked and are
     * cleared when another option is clicked.
     */
    EditText length_simple_shalwar;
    EditText width_simple_shalwar;
    EditText bottom_simple_shalwar;

    /**
     * Belt bottom inputs. They follow the same show, hide and clear rules as the simple group.
     */
    EditText length_belt_shalwar;
    EditText width_belt_shalwar;
    EditText bottom_belt_shalwar;

    /**
     * Bound to the view with id order_now. Its listener runs the whole validate-then-confirm
     * sequence.
     */
    Button save;

    /**
     * Despite their names, true means every field in that group passed, and false means a toast
     * was shown for the first failing field. These are fields, so values from an earlier click
     * remain until the same branch runs again.
     */
    boolean isTopSizeEmpty;
    boolean isSimpleShalwarEmpty;
    boolean isBeltShalwarEmpty;
    boolean isTrouserShalwarEmpty;

    /**
     * Read from the starting intent, replaced by onActivityResult on RESULT_OK, and attached to
     * every intent this screen builds.
     */
    int userType;
    String shalwarType;
    /**
     * Handled like userType: intent value first, possibly updated by a returning result, then
     * forwarded under "userIntCode".
     */
    int intCode;
    /**
     * Third bottom option. It is declared apart from the other two but is handled by the same
     * listeners and checks.
     */
    RadioButton trouser_shalwar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, which is why these
        // calls come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.input_size);
        // Shows the up arrow, whose taps arrive in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // findViewById can only find these views after setContentView has inflated the layout, so
        // every binding must stay below that call.
        length = findViewById(R.id.length);
        shoulder = findViewById(R.id.shoulder);
        chest = findViewById(R.id.chest);
        waist = findViewById(R.id.waist);
        hip = findViewById(R.id.hip);
        sweep = findViewById(R.id.sweep);
        sleeve_length = findViewById(R.id.sleev_length);
        uppper_arm = findViewById(R.id.upper_arm);
        cuff_opening = findViewById(R.id.cuff_opening);
        across_front = findViewById(R.id.across_front);
        across_back = findViewById(R.id.across_back);
        neck_width = findViewById(R.id.neck_width);
        back_neck_drop = findViewById(R.id.back_neck_drop);
        front_neck_drop = findViewById(R.id.front_neck_drop);

        length_trouser_shalwar = findViewById(R.id.length_trouser_shalwarr);
        inseam_trouser_shalwar = findViewById(R.id.inseam_trouser_shalwar);
        waist_relax_trouser_shalwar = findViewById(R.id.waistrelax_trouser_shalwar);
        waist_extended_trouser_shalwar = findViewById(R.id.waistextend_trouser_shalwar);
        hip_trouser_shalwar = findViewById(R.id.hip_trouser_shalwar);
        thigh_trouser_shalwar = findViewById(R.id.thigh_trouser_shalwar);
        knee_trouser_shalwar = findViewById(R.id.knee_trouser_shalwar);
        bottom_trouser_shalwar = findViewById(R.id.bottom_trouser_shalwar);
        waist_height_trouser_shalwar = findViewById(R.id.waistheight_trouser_shalwar);
        bottom_height_trouser_shalwar = findViewById(R.id.bottomheight_trouser_shalwar);
        front_rise_trouser_shalwar = findViewById(R.id.frontrise_trouser_shalwar);
        back_rise_trouser_shalwar = findViewById(R.id.backrise_trouser_shalwar);

        simple_shalwar = findViewById(R.id.simple_shalwar);
        belt_shalwar = findViewById(R.id.belt_shalwar);
        trouser_shalwar = findViewById(R.id.trouser);

        length_simple_shalwar = findViewById(R.id.length_simple_shalwar);
        width_simple_shalwar = findViewById(R.id.width_simple_shalwar);
        bottom_simple_shalwar = findViewById(R.id.bottom_simple_shalwar);

        length_belt_shalwar = findViewById(R.id.length_belt_shalwar);
        width_belt_shalwar = findViewById(R.id.width_belt_shalwar);
        bottom_belt_shalwar = findViewById(R.id.bottom_belt_shalwar);

        save = findViewById(R.id.order_now);

        // getIntExtra returns the default 0 when the caller did not supply the key.
        userType = getIntent().getIntExtra("User_Type", 0);
        intCode = getIntent().getIntExtra("userIntCode", 0);

        // On each tap, the handler validates the top fields, then the checked bottom group, then
        // either opens the confirmation dialog or, when no option is checked, asks for one.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // All fourteen top values are read as strings up front. No number parsing happens
                // anywhere, so checks compare text only.
                String userInputlength = length.getText().toString();
                String userInputshoulder = shoulder.getText().toString();
                String userInputchest = chest.getText().toString();
                String userInputwaist = waist.getText().toString();
                String userInputhip = hip.getText().toString();
                String userInputsweep = sweep.getText().toString();
                String userInputsleeveLength = sleeve_length.getText().toString();
                String userInputuppperArm = uppper_arm.getText().toString();
                String userInputCuffOpening = cuff_opening.getText().toString();
                String userInputacrossFront = across_front.getText().toString();
                String userInputacrossBack = across_back.getText().toString();
                String userInputneckWidth = neck_width.getText().toString();
                String userInputbackNeckDrop = back_neck_drop.getText().toString();
                String userInputfrontNeckDrop = front_neck_drop.getText().toString();


                // The else-if chain stops at the first failing field, so each tap shows at most
                // one top-size toast. For example, with length "38" and shoulder "" the shoulder
                // message appears and later fields are not looked at. Only the exact strings ""
                // and "0" are rejected, so "0.0", "00" or " " pass.
                if (userInputlength.equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Top Size", Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty = false;
                } else if (userInputlength.equals("0")) {
                    Toast.makeText(getApplicationContext(), "Top Size Should Not Be 0", Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty = false;
                } else if (userInputshoulder.equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Top Size Shoulder", Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty = false;
                } else if (userInputshoulder.equals("0")) {
                    Toast.makeText(getApplicationContext(), "Top Size Shoulder Should Not Be 0", Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty = false;
                } else if (userInputchest.equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Top Size Chest", Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty = false;
                } else if (userInputchest.equals("0")) {
                    Toast.makeText(getApplicationContext(), "Top Size Chest Should Not Be 0", Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty = false;
                } else if (userInputwaist.equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Top Size Waist", Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty = false;
                } else if (userInputwaist.equals("0")) {
                    Toast.makeText(getApplicationContext(), "Top Size Waist Should Not Be 0", Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty = false;
                } else if (userInputhip.equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Top Size Hip", Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty = false;
                } else if (userInputhip.equals("0")) {
                    Toast.makeText(getApplicationContext(), "Top Size Hip Should Not Be 0", Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty = false;
                } else if (userInputsweep.equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Top Size Sweep", Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty = false;
                } else if (userInputsweep.equals("0")) {
                    Toast.makeText(getApplicationContext(), "Top Size Sweep Should Not Be 0", Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty = false;
                } else if (userInputsleeveLength.equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Top Size Sleeve", Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty = false;
                } else if (userInputsleeveLength.equals("0")) {
                    Toast.makeText(getApplicationContext(), "Top Size Sleeve Should Not Be 0", Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty = false;
                } else if (userInputuppperArm.equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Top Size Upper Arm", Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty = false;
                } else if (userInputuppperArm.equals("0")) {
                    Toast.makeText(getApplicationContext(), "Top Size Upper Arm Should Not Be 0", Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty = false;
                } else if (userInputCuffOpening.equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Rnter Top Size Cuff Opening", Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty = false;
                } else if (userInputCuffOpening.equals("0")) {
                    Toast.makeText(getApplicationContext(), "Top Size Cuff Opening Should Not Be 0", Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty = false;
                } else if (userInputacrossFront.equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Top Size Across Front", Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty = false;
                } else if (userInputacrossFront.equals("0")) {
                    Toast.makeText(getApplicationContext(), "Top Size Across Front Should Not Be 0", Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty = false;
                } else if (userInputacrossBack.equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Top Size Across Back", Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty = false;
                } else if (userInputacrossBack.equals("0")) {
                    Toast.makeText(getApplicationContext(), "Top Size Across Back Should Not Be 0", Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty = false;
                } else if (userInputneckWidth.equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Top Size Neck Width", Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty = false;
                } else if (userInputneckWidth.equals("0")) {
                    Toast.makeText(getApplicationContext(), "Top Size Neck Width Should Not Be 0", Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty = false;
                } else if (userInputfrontNeckDrop.equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Top Size Front Neck Drop", Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty = false;
                } else if (userInputfrontNeckDrop.equals("0")) {
                    Toast.makeText(getApplicationContext(), "Top Size Front Neck Drop Should Not Be 0", Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty = false;
                } else if (userInputbackNeckDrop.equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Top Size Back Neck Drop", Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty = false;
                } else if (userInputbackNeckDrop.equals("0")) {
                    Toast.makeText(getApplicationContext(), "Top Size Back Neck Drop Should Not Be 0", Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty = false;
                } else {
                    // The bottom group is checked only after every top field has passed. A top
                    // failure therefore leaves all three bottom flags as they were on an earlier
                    // tap.
                    isTopSizeEmpty = true;

                    // The branches test simple, then belt, then trouser. The listeners keep only
                    // one checked, so at most one group is validated. When none is checked, no
                    // bottom flag changes.
                    if (simple_shalwar.isChecked()) {
                        String userInputLengthSimpleShalwar = length_simple_shalwar.getText().toString();
                        String userInputWidthSimpleShalwar = width_simple_shalwar.getText().toString();
                        String userInputBottomSimpleShalwar = bottom_simple_shalwar.getText().toString();

                        // Same pattern as the top chain: length, then width, then bottom, with
                        // each value rejected when it is "" or exactly "0".
                        if (userInputLengthSimpleShalwar.equals("")) {
                            Toast.makeText(getApplicationContext(), "Please Enter Simple Shalwar", Toast.LENGTH_SHORT).show();
                            isSimpleShalwarEmpty = false;
                        } else if (userInputLengthSimpleShalwar.equals("0")) {
                            Toast.makeText(getApplicationContext(), "Simple Shalwar Should Not Be 0", Toast.LENGTH_SHORT).show();
                            isSimpleShalwarEmpty = false;
                        }
                        else if (userInputWidthSimpleShalwar.equals("")) {
                            Toast.makeText(getApplicationContext(), "Please Enter Simple Shalwar Width", Toast.LENGTH_SHORT).show();
                            isSimpleShalwarEmpty = false;
                        } else if (userInputWidthSimpleShalwar.equals("0")) {
                            Toast.makeText(getApplicationContext(), "Simple Shalwar Width Should Not Be 0", Toast.LENGTH_SHORT).show();
                            isSimpleShalwarEmpty = false;
                        } else if (userInputBottomSimpleShalwar.equals("")) {
                            Toast.makeText(getApplicationContext(), "Please Enter Simple Shalwar Bottom", Toast.LENGTH_SHORT).show();
                            isSimpleShalwarEmpty = false;
                        } else if (userInputBottomSimpleShalwar.equals("0")) {
                            Toast.makeText(getApplicationContext(), "Simple Shalwar Bottom Should Not Be 0", Toast.LENGTH_SHORT).show();
                            isSimpleShalwarEmpty = false;
                        } else {
                            // All three simple fields passed. The condition below pairs this flag
                            // with simple_shalwar.isChecked().
                            isSimpleShalwarEmpty = true;
                        }


                    } else if (belt_shalwar.isChecked()) {
                        // Values are read only when this option is checked, so hidden belt fields
                        // are never tested for another option.
                        String userInputLengthBeltShalwar = length_belt_shalwar.getText().toString();
                        String userInputWidthBeltShalwar = width_belt_shalwar.getText().toString();
                        String userInputBottomBeltShalwar = bottom_belt_shalwar.getText().toString();

                        if (userInputLengthBeltShalwar.equals("")) {
                            Toast.makeText(getApplicationContext(), "Please Enter Belt Shalwar", Toast.LENGTH_SHORT).show();
                            isBeltShalwarEmpty = false;
                        } else if (userInputLengthBeltShalwar.equals("0")) {
                            Toast.makeText(getApplicationContext(), "Belt Shalwar Should Not Be 0", Toast.LENGTH_SHORT).show();
                            isBeltShalwarEmpty = false;
                        } else if (userInputWidthBeltShalwar.equals("")) {
                            Toast.makeText(getApplicationContext(), "Please Enter Belt Shalwar Width", Toast.LENGTH_SHORT).show();
                            isBeltShalwarEmpty = false;
                        } else if (userInputWidthBeltShalwar.equals("0")) {
                            Toast.makeText(getApplicationContext(), "Belt Shalwar Width Should Not Be 0", Toast.LENGTH_SHORT).show();
                            isBeltShalwarEmpty = false;
                        } else if (userInputBottomBeltShalwar.equals("")) {
                            Toast.makeText(getApplicationContext(), "Please Enter Belt Shalwar Bottom", Toast.LENGTH_SHORT).show();
                            isBeltShalwarEmpty = false;
                        } else if (userInputBottomBeltShalwar.equals("0")) {
                            Toast.makeText(getApplicationContext(), "Belt Shalwar Bottom Should Not Be 0", Toast.LENGTH_SHORT).show();
                            isBeltShalwarEmpty = false;
                        } else {
                            // All three belt fields passed.
                            isBeltShalwarEmpty = true;
                        }


                    } else if (trouser_shalwar.isChecked()) {
                        // Eleven trouser values are read for checking. The relaxed-waist field is
                        // not among them, so it may still be empty when the order is forwarded.
                        String userInputLengthTrouserShalwar = length_trouser_shalwar.getText().toString();
                        String userInputInseamTrouserShalwar = inseam_trouser_shalwar.getText().toString();
                        String userInputWaistExtendedTrouserShalwar = waist_extended_trouser_shalwar.getText().toString();
                        String userInputHipTrouserShalwar = hip_trouser_shalwar.getText().toString();
                        String userInputThighTrouserShalwar = thigh_trouser_shalwar.getText().toString();
                        String userInputKneeTrouserShalwar = knee_trouser_shalwar.getText().toString();
                        String userInputBottomTrouserShalwar = bottom_trouser_shalwar.getText().toString();
                        String userInputWaistHeightTrouserShalwar = waist_height_trouser_shalwar.getText().toString();
                        String userInputBottomHeightTrouserShalwar = bottom_height_trouser_shalwar.getText().toString();
                        String userInputFrontRiseTrouserShalwar = front_rise_trouser_shalwar.getText().toString();
                        String userInputBackRiseTrouserShalwar = back_rise_trouser_shalwar.getText().toString();


                        // Checked in this order: length, inseam, extended waist, hip, thigh, knee,
                        // bottom, waist height, bottom height, front rise, back rise. The first ""
                        // or "0" decides the toast.
                        if (userInputLengthTrouserShalwar.equals("")) {
                            Toast.makeText(getApplicationContext(), "Please Enter Trouser Shalwar", Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty = false;
                        } else if (userInputLengthTrouserShalwar.equals("0")) {
                            Toast.makeText(getApplicationContext(), "Trouser Shalwar Should Not Be 0", Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty = false;
                        } else if (userInputInseamTrouserShalwar.equals("")) {
                            Toast.makeText(getApplicationContext(), "Please Enter Trouser Shalwar Inseame", Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty = false;
                        } else if (userInputInseamTrouserShalwar.equals("0")) {
                            Toast.makeText(getApplicationContext(), "Trouser Shalwar Inseame Should Not Be 0", Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty = false;
                        } else if (userInputWaistExtendedTrouserShalwar.equals("")) {
                            Toast.makeText(getApplicationContext(), "Please Enter Trouser Shalwar Waist Extended", Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty = false;
                        } else if (userInputWaistExtendedTrouserShalwar.equals("0")) {
                            Toast.makeText(getApplicationContext(), "Trouser Shalwar Waist Extended Should Not Be 0", Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty = false;
                        } else if (userInputHipTrouserShalwar.equals("")) {
                            Toast.makeText(getApplicationContext(), "Please Enter Trouser Shalwar Hip", Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty = false;
                        } else if (userInputHipTrouserShalwar.equals("0")) {
                            Toast.makeText(getApplicationContext(), "Trouser Shalwar Hip Should Not Be 0", Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty = false;
                        } else if (userInputThighTrouserShalwar.equals("")) {
                            Toast.makeText(getApplicationContext(), "Please Enter Trouser Shalwar Thigh", Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty = false;
                        } else if (userInputThighTrouserShalwar.equals("0")) {
                            Toast.makeText(getApplicationContext(), "Trouser Shalwar Thigh Should Not Be 0", Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty = false;
                        } else if (userInputKneeTrouserShalwar.equals("")) {
                            Toast.makeText(getApplicationContext(), "Please Enter Trouser Shalwar Knee", Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty = false;
                        } else if (userInputKneeTrouserShalwar.equals("0")) {
                            Toast.makeText(getApplicationContext(), "Trouser Shalwar Knee Should Not Be 0", Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty = false;
                        } else if (userInputBottomTrouserShalwar.equals("")) {
                            Toast.makeText(getApplicationContext(), "Please Enter Trouser Shalwar Bottom", Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty = false;
                        } else if (userInputBottomTrouserShalwar.equals("0")) {
                            Toast.makeText(getApplicationContext(), "Trouser Shalwar Bottom Should Not Be 0", Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty = false;
                        } else if (userInputWaistHeightTrouserShalwar.equals("")) {
                            Toast.makeText(getApplicationContext(), "Please Enter Trouser Shalwar Waist Height", Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty = false;
                        } else if (userInputWaistHeightTrouserShalwar.equals("0")) {
                            Toast.makeText(getApplicationContext(), "Trouser Shalwar Waist Should Not Be 0", Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty = false;
                        } else if (userInputBottomHeightTrouserShalwar.equals("")) {
                            Toast.makeText(getApplicationContext(), "Please Enter Trouser Shalwar Bottom Height", Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty = false;
                        } else if (userInputBottomHeightTrouserShalwar.equals("0")) {
                            Toast.makeText(getApplicationContext(), "Trouser Shalwar Bottom Height Should Not Be 0", Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty = false;
                        } else if (userInputFrontRiseTrouserShalwar.equals("")) {
                            Toast.makeText(getApplicationContext(), "Please Enter Trouser Shalwar Front Rise", Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty = false;
                        } else if (userInputFrontRiseTrouserShalwar.equals("0")) {
                            Toast.makeText(getApplicationContext(), "Trouser Shalwar Front Rise Should Not Be 0", Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty = false;
                        } else if (userInputBackRiseTrouserShalwar.equals("")) {
                            Toast.makeText(getApplicationContext(), "Please Enter Trouser Shalwar Back Rise", Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty = false;
                        } else if (userInputBackRiseTrouserShalwar.equals("0")) {
                            Toast.makeText(getApplicationContext(), "Trouser Shalwar Back Rise Should Not Be 0", Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty = false;
                        } else {
                            // All eleven checked trouser fields passed.
                            isTrouserShalwarEmpty = true;
                        }
                    }
                }
                // Each flag counts only together with its own option being checked. A stale true
                // left from an option the user has since switched away from cannot open the
                // dialog. For example, a passed simple group followed by a switch to trouser needs
                // the trouser flag to be true.
                if (isTopSizeEmpty && ((simple_shalwar.isChecked() && isSimpleShalwarEmpty) || (belt_shalwar.isChecked() && isBeltShalwarEmpty) || (trouser_shalwar.isChecked() && isTrouserShalwarEmpty))) {

                    // The dialog is built only after validation succeeds, so YES always forwards
                    // values that passed the checks at this tap.
                    AlertDialog.Builder builder = new AlertDialog.Builder(Input_Size.this);
                    // With no message and setCancelable(false), back presses and outside taps do
                    // not dismiss the dialog. The user must pick YES or NO.
                    builder.setMessage(null).setCancelable(false).setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // finish() only schedules this activity's removal, so building and
                            // starting the next intent afterwards still works. The result is that
                            // back from Stitching_Type does not return to this screen.
                            finish();
                            // Everything the next screen needs is sent as extras: incoming values
                            // passed through, then measurements, then the two ids.
                            Intent stitchingType = new Intent(Input_Size.this, Stitching_Type.class);

                            // These values come unchanged from the intent that opened this screen.
                            // A missing string key gives null, and a missing int key gives 0.
                            stitchingType.putExtra("userloginPhoneNumber", getIntent().getStringExtra("userloginPhoneNumber"));
                            stitchingType.putExtra("stitchingOption", getIntent().getIntExtra("stitchingOption",0));
                            stitchingType.putExtra("selectBrand", getIntent().getIntExtra("selectBrand",0));
                            stitchingType.putExtra("productCode", getIntent().getStringExtra("productCode"));
                            stitchingType.putExtra("suitImage", getIntent().getStringExtra("suitImage"));
                            // Text is read again at YES time rather than reused from the
                            // validation locals. The non-cancelable dialog blocks editing in
                            // between, so the values match what was checked.
                            stitchingType.putExtra("topSizeLength", length.getText().toString());
                            stitchingType.putExtra("topSizeShoulder", shoulder.getText().toString());
                            stitchingType.putExtra("topSizeChest", chest.getText().toString());
                            stitchingType.putExtra("topSizeWaist", waist.getText().toString());
                            stitchingType.putExtra("topSizeHip", hip.getText().toString());
                            stitchingType.putExtra("topSizeSweep", sweep.getText().toString());
                            stitchingType.putExtra("topSizeSleeveLength", sleeve_length.getText().toString());
                            stitchingType.putExtra("topSizeUpperArm", uppper_arm.getText().toString());
                            stitchingType.putExtra("topSizeCuffOpening", cuff_opening.getText().toString());
                            stitchingType.putExtra("topSizeAcrossFront", across_front.getText().toString());
                            stitchingType.putExtra("topSizeAcrossBack", across_back.getText().toString());
                            stitchingType.putExtra("topSizeNeckWidth", neck_width.getText().toString());
                            stitchingType.putExtra("topSizeBackNeckDrop", back_neck_drop.getText().toString());
                            stitchingType.putExtra("topSizeFrontNeckDrop", front_neck_drop.getText().toString());
                            // All three bottom groups are sent whatever option is chosen. After
                            // any option click, the two other groups have been emptied, so their
                            // extras arrive as empty strings.
                            stitchingType.putExtra("simpleShalwarLength", length_simple_shalwar.getText().toString());
                            stitchingType.putExtra("simpleShalwarWidth", width_simple_shalwar.getText().toString());
                            stitchingType.putExtra("simpleShalwarBottom", bottom_simple_shalwar.getText().toString());
                            stitchingType.putExtra("beltShalwarLength", length_belt_shalwar.getText().toString());
                            stitchingType.putExtra("beltShalwarWidth", width_belt_shalwar.getText().toString());
                            stitchingType.putExtra("beltShalwarBottom", bottom_belt_shalwar.getText().toString());
                            stitchingType.putExtra("trouserLength", length_trouser_shalwar.getText().toString());
                            stitchingType.putExtra("trouserInseam", inseam_trouser_shalwar.getText().toString());
                            // Sent even though validation never looked at it, so the receiver can
                            // get an empty string here.
                            stitchingType.putExtra("trouserWaistRelax", waist_relax_trouser_shalwar.getText().toString());
                            stitchingType.putExtra("trouserWaistExtended", waist_extended_trouser_shalwar.getText().toString());
                            stitchingType.putExtra("trouserHip", hip_trouser_shalwar.getText().toString());
                            stitchingType.putExtra("trouserThigh", thigh_trouser_shalwar.getText().toString());
                            stitchingType.putExtra("trouserKnee", knee_trouser_shalwar.getText().toString());
                            stitchingType.putExtra("trouserBottom", bottom_trouser_shalwar.getText().toString());
                            stitchingType.putExtra("trouserWaistHeight", waist_height_trouser_shalwar.getText().toString());
                            stitchingType.putExtra("trouserBottomHeight", bottom_height_trouser_shalwar.getText().toString());
                            stitchingType.putExtra("trouserFrontRise", front_rise_trouser_shalwar.getText().toString());
                            stitchingType.putExtra("trouserBackRise", back_rise_trouser_shalwar.getText().toString());
                            // The ids use the current field values, which onActivityResult may
                            // have replaced since onCreate.
                            stitchingType.putExtra("userIntCode", intCode);
                            stitchingType.putExtra("User_Type", userType);
                            stitchingType.putExtra("stitchingSizeType",getIntent().getIntExtra("stitchingSizeType",0));
                            stitchingType.putExtra("ShalwarType", shalwarType);


                            startActivity(stitchingType);
                        }
                    }).setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancelling keeps every entered value, so the user can edit and tap
                            // save again, which re-runs all the checks.
                            dialog.cancel();
                        }
                    });
                    AlertDialog alert = builder.create();
                    // The title is the dialog's only text, because the message was set to null.
                    alert.setTitle("Please Save ?");
                    alert.show();
                    // The buttons can be fetched only after show(), so the recolouring must stay
                    // after that call.
                    Button pbutton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                    pbutton.setTextColor(getResources().getColor(android.R.color.holo_blue_dark));

                    // Like the positive button, this is only available after show(), so it stays
                    // below that call.
                    Button nbutton = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
                    nbutton.setTextColor(getResources().getColor(android.R.color.holo_red_light));

                } else if (!simple_shalwar.isChecked() && !belt_shalwar.isChecked() && !trouser_shalwar.isChecked() ) {
                    // Reached only when no option is checked. If a top field also failed on this
                    // tap, this toast is queued after the top-size one.
                    Toast.makeText(getApplicationContext(), "Please Select Your Bottom Size", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Selecting simple: uncheck and un-highlight the other two options, highlight this one,
        // show its three fields, and hide and clear every trouser and belt field.
        simple_shalwar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three buttons are unchecked by hand here, and a click on a RadioButton never
                // unchecks it. So after any of the three listeners runs, exactly one option is
                // checked.
                belt_shalwar.setChecked(false);
                trouser_shalwar.setChecked(false);

                // Unselected options go back to black text at normal weight. The chosen one gets
                // the "#4682B4" colour in bold.
                belt_shalwar.setTypeface(null, Typeface.NORMAL);
                belt_shalwar.setTextColor(Color.parseColor("#000000"));

                trouser_shalwar.setTypeface(null, Typeface.NORMAL);
                trouser_shalwar.setTextColor(Color.parseColor("#000000"));

                simple_shalwar.setTextColor(Color.parseColor("#4682B4"));
                simple_shalwar.setTypeface(null, Typeface.BOLD);

                length_simple_shalwar.setVisibility(View.VISIBLE);
                width_simple_shalwar.setVisibility(View.VISIBLE);
                bottom_simple_shalwar.setVisibility(View.VISIBLE);

                // GONE removes the hidden fields from the layout entirely, so they take up no
                // space.
                length_belt_shalwar.setVisibility(View.GONE);
                width_belt_shalwar.setVisibility(View.GONE);
                bottom_belt_shalwar.setVisibility(View.GONE);

                length_trouser_shalwar.setVisibility(View.GONE);
                inseam_trouser_shalwar.setVisibility(View.GONE);
                waist_relax_trouser_shalwar.setVisibility(View.GONE);
                waist_extended_trouser_shalwar.setVisibility(View.GONE);
                hip_trouser_shalwar.setVisibility(View.GONE);
                thigh_trouser_shalwar.setVisibility(View.GONE);
                knee_trouser_shalwar.setVisibility(View.GONE);
                bottom_trouser_shalwar.setVisibility(View.GONE);
                waist_height_trouser_shalwar.setVisibility(View.GONE);
                bottom_height_trouser_shalwar.setVisibility(View.GONE);
                front_rise_trouser_shalwar.setVisibility(View.GONE);
                back_rise_trouser_shalwar.setVisibility(View.GONE);

                // Clearing the hidden groups means the YES handler forwards empty strings for
                // them. The simple fields are not cleared, so clicking simple again keeps what was
                // typed.
                length_belt_shalwar.setText("");
                width_belt_shalwar.setText("");
                bottom_belt_shalwar.setText("");

                length_trouser_shalwar.setText("");
                inseam_trouser_shalwar.setText("");
                waist_relax_trouser_shalwar.setText("");
                waist_extended_trouser_shalwar.setText("");
                hip_trouser_shalwar.setText("");
                thigh_trouser_shalwar.setText("");
                knee_trouser_shalwar.setText("");
                bottom_trouser_shalwar.setText("");
                waist_height_trouser_shalwar.setText("");
                bottom_height_trouser_shalwar.setText("");
                front_rise_trouser_shalwar.setText("");
                back_rise_trouser_shalwar.setText("");

            }
        });
        // Selecting belt mirrors the simple listener: the belt fields are shown and kept, and the
        // simple and trouser fields are hidden and emptied.
        belt_shalwar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                simple_shalwar.setChecked(false);
                trouser_shalwar.setChecked(false);

                simple_shalwar.setTextColor(Color.parseColor("#000000"));
                simple_shalwar.setTypeface(null, Typeface.NORMAL);

                trouser_shalwar.setTextColor(Color.parseColor("#000000"));
                trouser_shalwar.setTypeface(null, Typeface.NORMAL);

                belt_shalwar.setTextColor(Color.parseColor("#4682B4"));
                belt_shalwar.setTypeface(null, Typeface.BOLD);

                length_belt_shalwar.setVisibility(View.VISIBLE);
                width_belt_shalwar.setVisibility(View.VISIBLE);
                bottom_belt_shalwar.setVisibility(View.VISIBLE);

                length_simple_shalwar.setVisibility(View.GONE);
                width_simple_shalwar.setVisibility(View.GONE);
                bottom_simple_shalwar.setVisibility(View.GONE);

                length_trouser_shalwar.setVisibility(View.GONE);
                inseam_trouser_shalwar.setVisibility(View.GONE);
                waist_relax_trouser_shalwar.setVisibility(View.GONE);
                waist_extended_trouser_shalwar.setVisibility(View.GONE);
                hip_trouser_shalwar.setVisibility(View.GONE);
                thigh_trouser_shalwar.setVisibility(View.GONE);
                knee_trouser_shalwar.setVisibility(View.GONE);
                bottom_trouser_shalwar.setVisibility(View.GONE);
                waist_height_trouser_shalwar.setVisibility(View.GONE);
                bottom_height_trouser_shalwar.setVisibility(View.GONE);
                front_rise_trouser_shalwar.setVisibility(View.GONE);
                back_rise_trouser_shalwar.setVisibility(View.GONE);

                // Clearing here drops any simple values typed before switching, so switching back
                // to simple starts with empty fields.
                length_simple_shalwar.setText("");
                width_simple_shalwar.setText("");
                bottom_simple_shalwar.setText("");

                length_trouser_shalwar.setText("");
                inseam_trouser_shalwar.setText("");
                waist_relax_trouser_shalwar.setText("");
                waist_extended_trouser_shalwar.setText("");
                hip_trouser_shalwar.setText("");
                thigh_trouser_shalwar.setText("");
                knee_trouser_shalwar.setText("");
                bottom_trouser_shalwar.setText("");
                waist_height_trouser_shalwar.setText("");
                bottom_height_trouser_shalwar.setText("");
                front_rise_trouser_shalwar.setText("");
                back_rise_trouser_shalwar.setText("");
            }
        });

        // Selecting trouser shows all twelve trouser fields, including relaxed waist, and hides
        // and empties the simple and belt groups. The trouser text itself is left as typed.
        trouser_shalwar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                simple_shalwar.setChecked(false);
                belt_shalwar.setChecked(false);

                simple_shalwar.setTypeface(null, Typeface.NORMAL);
                simple_shalwar.setTextColor(Color.parseColor("#000000"));

                belt_shalwar.setTextColor(Color.parseColor("#000000"));
                belt_shalwar.setTypeface(null, Typeface.NORMAL);

                trouser_shalwar.setTextColor(Color.parseColor("#4682B4"));
                trouser_shalwar.setTypeface(null, Typeface.BOLD);

                length_trouser_shalwar.setVisibility(View.VISIBLE);
                inseam_trouser_shalwar.setVisibility(View.VISIBLE);
                waist_relax_trouser_shalwar.setVisibility(View.VISIBLE);
                waist_extended_trouser_shalwar.setVisibility(View.VISIBLE);
                hip_trouser_shalwar.setVisibility(View.VISIBLE);
                thigh_trouser_shalwar.setVisibility(View.VISIBLE);
                knee_trouser_shalwar.setVisibility(View.VISIBLE);
                bottom_trouser_shalwar.setVisibility(View.VISIBLE);
                waist_height_trouser_shalwar.setVisibility(View.VISIBLE);
                bottom_height_trouser_shalwar.setVisibility(View.VISIBLE);
                front_rise_trouser_shalwar.setVisibility(View.VISIBLE);
                back_rise_trouser_shalwar.setVisibility(View.VISIBLE);


                length_simple_shalwar.setVisibility(View.GONE);
                width_simple_shalwar.setVisibility(View.GONE);
                bottom_simple_shalwar.setVisibility(View.GONE);

                length_belt_shalwar.setVisibility(View.GONE);
                width_belt_shalwar.setVisibility(View.GONE);
                bottom_belt_shalwar.setVisibility(View.GONE);

                // Once emptied, the simple and belt fields would fail their "" checks if their
                // option were chosen again, so values must be re-entered.
                length_simple_shalwar.setText("");
                width_simple_shalwar.setText("");
                bottom_simple_shalwar.setText("");

                length_belt_shalwar.setText("");
                width_belt_shalwar.setText("");
                bottom_belt_shalwar.setText("");
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Both keys default to 0 when the returned intent lacks them, which overwrites any
            // earlier non-zero value.
            userType = data.getIntExtra("User_Type", 0);
            intCode = data.getIntExtra("userIntCode", 0);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.input_size, menu);

        // The superclass result decides whether the menu is shown.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // setResult only takes effect if this activity later finishes. Because startActivity does
        // not finish it, this screen stays in the back stack beneath Home.
        if (item.getItemId() == R.id.home5) {
            Intent home = new Intent(Input_Size.this, Home.class);
            home.putExtra("User_Type", userType);
            home.putExtra("userIntCode", intCode);
            setResult(RESULT_OK, home);
            startActivity(home);
        } else if (item.getItemId() == android.R.id.home) {
            // This intent is never started. It serves only as result data carrying the two ids to
            // whichever activity opened this screen.
            Intent stitching_size = new Intent(Input_Size.this, Stitching_Size.class);
            stitching_size.putExtra("User_Type", userType);
            stitching_size.putExtra("userIntCode", intCode);

            setResult(RESULT_OK, stitching_size);
            // finish() delivers the result set just above. The caller sees RESULT_OK with
            // "User_Type" and "userIntCode".
            finish();
        }

        // Reached for both handled items and for any other item, so the superclass still gets
        // every selection.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        Intent stitching_size = new Intent(Input_Size.this, Stitching_Size.class);
        stitching_size.putExtra("User_Type", userType);
        stitching_size.putExtra("userIntCode", intCode);
        setResult(RESULT_OK, stitching_size);
        // super.onBackPressed() is not called. This finish() is what closes the screen, after
        // setResult has attached the ids.
        finish();

    }
}
