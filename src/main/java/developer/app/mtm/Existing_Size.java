/*
 * Shows a customer's stored tailoring measurements in editable boxes and, once the user confirms,
 * passes them on to Stitching_Type. When the screen is created, an AsyncTask queries the
 * measurement rows for the user code from the Intent and copies each row's id and value into a
 * pair of fields. Its onPostExecute then writes the values into thirty-two text boxes. Three radio
 * buttons choose a bottom style (simple shalwar, belt shalwar or trouser) and show only that
 * style's boxes. The save button checks the fourteen top boxes and the chosen style's boxes and
 * toasts the first empty one; only when both pass does a Save dialog appear, whose YES closes this
 * screen and starts Stitching_Type with the incoming extras plus every box's text. Back and the up
 * arrow open Stitching_Size, and a menu item opens Home.
 */
package developer.app.mtm;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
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

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Activity whose fields are shared by the UI thread and the inner Database task: the *DB fields
 * are written in doInBackground and read in onPostExecute, while the four boolean flags hold
 * validation results from the most recent save click.
 */
public class Existing_Size extends AppCompatActivity {


    /**
     * Fourteen top-size boxes. onPostExecute fills them from the first fourteen measurement
     * values, and the save button requires every one of them to hold text.
     */
    EditText lengthex,shoulderex,chestex,waistex,hipex,sweepex,sleeve_lengthex,uppper_armex,cuff_openingex
            ,across_frontex,across_backex,neck_widthex,back_neck_dropex,front_neck_dropex;


    /**
     * Twelve trouser boxes, visible only after the trouser button is clicked; onPostExecute still
     * fills them while they are hidden.
     */
    EditText length_trouser_shalwarex,inseam_trouser_shalwarex,waist_relax_trouser_shalwarex
            ,waist_extended_trouser_shalwarex,hip_trouser_shalwarex,thigh_trouser_shalwarex,
            knee_trouser_shalwarex, bottom_trouser_shalwarex, waist_height_trouser_shalwarex,
            bottom_height_trouser_shalwarex, front_rise_trouser_shalwarex, back_rise_trouser_shalwarex;

    /**
     * Bottom-style choices. Each click listener unchecks the other two so that at most one is
     * checked, which the save handler's if/else chain depends on.
     */
    RadioButton simple_shalwarex,belt_shalwarex,trouser_shalwarex;


    /**
     * Simple shalwar boxes for length, width and bottom, shown only after the simple button is
     * clicked.
     */
    EditText length_simple_shalwarex,width_simple_shalwarex,bottom_simple_shalwarex;

    /**
     * Belt shalwar boxes for length, width and bottom, shown only after the belt button is
     * clicked.
     */
    EditText length_belt_shalwarex,width_belt_shalwarex,bottom_belt_shalwarex;

    /**
     * Runs validation and, on success, opens the Save confirmation dialog.
     */
    Button updateandsave;

    /**
     * True only when every top box had non-empty text at the last save click; set false as soon as
     * one empty box is found.
     */
    boolean isTopSizeEmpty;
    /**
     * Recomputed only on save clicks while the simple button is checked; on other clicks it keeps
     * its earlier value.
     */
    boolean isSimpleShalwarEmpty;
    /**
     * Recomputed only on save clicks while the belt button is checked; on other clicks it keeps
     * its earlier value.
     */
    boolean isBeltShalwarEmpty;
    /**
     * Recomputed only on save clicks while the trouser button is checked; on other clicks it keeps
     * its earlier value.
     */
    boolean isTrouserShalwarEmpty;

    /**
     * Measurement id and value from result row 1. Like every pair below, both start at 0 and stay
     * 0 when the query returns no rows or fails before reaching that row.
     */
    int customerTopSizeLengthMeasurementIDDB;
    float customerTopSizesLengthDB;

    /**
     * Pair from row 2, shown in the shoulder box.
     */
    int customerTopSizeShoulderMeasurementIDDB;
    float customerTopSizesShoulderDB;

    /**
     * Pair from row 3, shown in the chest box.
     */
    int customerTopSizesChestMeasurementIDDB;
    float customerTopSizesChestDB;


    /**
     * Pair from row 4, shown in the waist box.
     */
    int customerTopSizesWaistMeasurementIDDB;
    float customerTopSizesWaistDB;

    /**
     * Pair from row 5, shown in the hip box.
     */
    int customerTopSizesHipMeasurementIDDB;
    float customerTopSizesHipDB;

    /**
     * Pair from row 6, shown in the sweep box.
     */
    int customerTopSizesSweepMeasurementIDDB;
    float customerTopSizesSweepDB;

    /**
     * Pair from row 7, shown in the sleeve length box.
     */
    int customerTopSizesSleeveLengthMeasurementIDDB;
    float customerTopSizesSleeveLengthDB;

    /**
     * Pair from row 8, shown in the upper arm box.
     */
    int customerTopSizesUpperArmMeasurementIDDB;
    float customerTopSizesUpperArmDB;

    /**
     * Pair from row 9, shown in the cuff opening box.
     */
    int customerTopSizesCuffOpeningMeasurementIDDB;
    float customerTopSizesCuffOpeningDB;


    /**
     * Pair from row 10, shown in the across front box.
     */
    int customerTopSizesAcrossFrontMeasurementIDDB;
    float customerTopSizesAcrossFrontDB;


    /**
     * Pair from row 11, shown in the across back box.
     */
    int customerTopSizesAcrossBackMeasurementIDDB;
    float customerTopSizesAcrossBackDB;


    /**
     * Pair from row 12, shown in the neck width box.
     */
    int customerTopSizesNeckWidthMeasurementIDDB;
    float customerTopSizesNeckWidthDB;


    /**
     * Pair from row 13, shown in the back neck drop box.
     */
    int customerTopSizesBackNeckDropMeasurementIDDB;
    float customerTopSizesBackNeckDropDB;


    /**
     * Pair from row 14, the last top-size value, shown in the front neck drop box.
     */
    int customerTopSizesFrontNeckDropMeasurementIDDB;
    float customerTopSizesFrontNeckDropDB;


    /**
     * Simple shalwar pairs: length from row 15, width from row 16, bottom from row 17.
     */
    int customerSimpleShalwarLengthMeasurementIDDB;
    float customerSimpleShalwarLengthDB;


    int customerSimpleShalwarWidthMeasurementIDDB;
    float customerSimpleShalwarWidthDB;


    int customerSimpleShalwarBottomMeasurementIDDB;
    float customerSimpleShalwarBottomDB;


    /**
     * Belt shalwar pairs: length from row 18, width from row 19, bottom from row 20.
     */
    int customerBeltShalwarLengthMeasurementIDDB;
    float customerBeltShalwarLengthDB;


    int customerBeltShalwarWidthMeasurementIDDB;
    float customerBeltShalwarWidthDB;


    int customerBeltShalwarBottomMeasurementIDDB;
    float customerBeltShalwarBottomDB;


    /**
     * Trouser pairs run from row 21 (length) through row 32 (back rise), in the same order as the
     * trouser boxes are declared.
     */
    int customerTrouserLengthMeasurementIDDB;
    float customerTrouserLengthDB;


    int customerTrouserInseamMeasurementIDDB;
    float customerTrouserInseamDB;

    int customerTrouserWaistRelaxMeasurementIDDB;
    float customerTrouserWaistRelaxDB;


    int customerTrouserWaistExtendedMeasurementIDDB;
    float  customerTrouserWaistExtendedDB;


    int customerTrouserHipMeasurementIDDB;
    float customerTrouserHipDB;


    int customerTrouserThighMeasurementIDDB;
    float customerTrouserThighDB;


    int customerTrouserKneeMeasurementIDDB;
    float customerTrouserKneeDB;


    int customerTrouserBottomMeasurementIDDB;
    float customerTrouserBottomDB;


    int customerTrouserWaistHeightMeasurementIDDB;
    float customerTrouserWaistHeightDB;


    int customerTrouserBottomHeightMeasurementIDDB;
    float customerTrouserBottomHeightDB;


    int customerTrouserFrontRiseMeasurementIDDB;
    float customerTrouserFrontRiseDB;


    int customerTrouserBackRiseMeasurementIDDB;
    float customerTrouserBackRiseDB;



    /**
     * The database read starts before the views are bound. This still works because AsyncTask
     * delivers onPostExecute through the main thread's message queue, which cannot run it until
     * onCreate has returned and every findViewById below has set its field.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The Database constructor reads the user code from getIntent(), which already holds the
        // launching Intent when onCreate runs.
        Database db = new Database();
        // The string argument is ignored; doInBackground uses the query built in the constructor.
        db.execute("");

        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView; calling it after content is
        // added makes Android throw an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hides the status bar so the form uses the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.existing__size);
        // The up arrow reports android.R.id.home, which onOptionsItemSelected sends to
        // Stitching_Size.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The save listener and onPostExecute both use these fields, so each id has to exist in
        // the existing__size layout, or the later setText and setEnabled calls fail on null.
        lengthex = (EditText)findViewById(R.id.length_ex);
        shoulderex = (EditText)findViewById(R.id.shoulder_ex);
        chestex  = (EditText)findViewById(R.id.chest_ex);
        waistex = (EditText)findViewById(R.id.waist_ex);
        hipex = (EditText)findViewById(R.id.hip_ex);
        sweepex = (EditText)findViewById(R.id.sweep_ex);
        sleeve_lengthex = (EditText)findViewById(R.id.sleev_length_ex);
        uppper_armex = (EditText)findViewById(R.id.upper_arm_ex);
        cuff_openingex = (EditText)findViewById(R.id.cuff_opening_ex);
        across_frontex = (EditText)findViewById(R.id.across_front_ex);
        across_backex = (EditText)findViewById(R.id.across_back_ex);
        neck_widthex = (EditText)findViewById(R.id.neck_width_ex);
        back_neck_dropex = (EditText)findViewById(R.id.back_neck_drop_ex);
        front_neck_dropex = (EditText)findViewById(R.id.front_neck_drop_ex);

        length_trouser_shalwarex = (EditText)findViewById(R.id.length_trouser_shalwar_ex);
        inseam_trouser_shalwarex = (EditText)findViewById(R.id.inseam_trouser_shalwar_ex);
        waist_relax_trouser_shalwarex = (EditText)findViewById(R.id.waistrelax_trouser_shalwar_ex);
        waist_extended_trouser_shalwarex = (EditText)findViewById(R.id.waistextend_trouser_shalwar_ex);
        hip_trouser_shalwarex = (EditText)findViewById(R.id.hip_trouser_shalwar_ex);
        thigh_trouser_shalwarex = (EditText)findViewById(R.id.thigh_trouser_shalwar_ex);
        knee_trouser_shalwarex = (EditText)findViewById(R.id.knee_trouser_shalwar_ex);
        bottom_trouser_shalwarex = (EditText)findViewById(R.id.bottom_trouser_shalwar_ex);
        waist_height_trouser_shalwarex = (EditText)findViewById(R.id.waistheight_trouser_shalwar_ex);
        bottom_height_trouser_shalwarex = (EditText)findViewById(R.id.bottomheight_trouser_shalwar_ex);
        front_rise_trouser_shalwarex = (EditText)findViewById(R.id.frontrise_trouser_shalwar_ex);
        back_rise_trouser_shalwarex  = (EditText)findViewById(R.id.backrise_trouser_shalwar_ex);

        // The three style buttons are cleared by hand in their listeners below rather than by a
        // surrounding group.
        simple_shalwarex = (RadioButton)findViewById(R.id.simple_shalwar_ex);
        belt_shalwarex = (RadioButton) findViewById(R.id.belt_shalwar_ex);
        trouser_shalwarex = (RadioButton)findViewById(R.id.trouser_ex);

        length_simple_shalwarex = (EditText)findViewById(R.id.length_simple_shalwar_ex);
        width_simple_shalwarex = (EditText)findViewById(R.id.width_simple_shalwar_ex);
        bottom_simple_shalwarex = (EditText)findViewById(R.id.bottom_simple_shalwar_ex);

        length_belt_shalwarex = (EditText)findViewById(R.id.length_belt_shalwar_ex);
        width_belt_shalwarex = (EditText)findViewById(R.id.width_belt_shalwar_ex);
        bottom_belt_shalwarex = (EditText)findViewById(R.id.bottom_belt_shalwar_ex);





        // Choosing simple shalwar shows its three boxes and hides the belt and trouser boxes with
        // GONE, which also frees their layout space instead of leaving a blank gap as INVISIBLE
        // would.
        simple_shalwarex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The save handler tests simple, then belt, then trouser. If two buttons stayed
                // checked, the earlier one in that order would win, so the other two are cleared
                // here.
                belt_shalwarex.setChecked(false);
                trouser_shalwarex.setChecked(false);

                // Colors this button's label with a fixed ARGB value parsed by Color.parseColor.
                simple_shalwarex.setTextColor(Color.parseColor("#ff99cc00"));
                length_simple_shalwarex.setVisibility(View.VISIBLE);
                width_simple_shalwarex.setVisibility(View.VISIBLE);
                bottom_simple_shalwarex.setVisibility(View.VISIBLE);

                // Hidden boxes keep the text onPostExecute put in them, and the YES handler still
                // sends that text to Stitching_Type.
                length_belt_shalwarex.setVisibility(View.GONE);
                width_belt_shalwarex.setVisibility(View.GONE);
                bottom_belt_shalwarex.setVisibility(View.GONE);

                length_trouser_shalwarex.setVisibility(View.GONE);
                inseam_trouser_shalwarex.setVisibility(View.GONE);
                waist_relax_trouser_shalwarex.setVisibility(View.GONE);
                waist_extended_trouser_shalwarex.setVisibility(View.GONE);
                hip_trouser_shalwarex.setVisibility(View.GONE);
                thigh_trouser_shalwarex.setVisibility(View.GONE);
                knee_trouser_shalwarex.setVisibility(View.GONE);
                bottom_trouser_shalwarex.setVisibility(View.GONE);
                waist_height_trouser_shalwarex.setVisibility(View.GONE);
                bottom_height_trouser_shalwarex.setVisibility(View.GONE);
                front_rise_trouser_shalwarex.setVisibility(View.GONE);
                back_rise_trouser_shalwarex.setVisibility(View.GONE);
            }
        });


        // Mirror of the simple listener for belt shalwar: clears the other two buttons, shows the
        // three belt boxes and hides the rest.
        belt_shalwarex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                simple_shalwarex.setChecked(false);
                trouser_shalwarex.setChecked(false);

                // Same fixed label color as the other style buttons use when chosen.
                belt_shalwarex.setTextColor(Color.parseColor("#ff99cc00"));
                length_belt_shalwarex.setVisibility(View.VISIBLE);
                width_belt_shalwarex.setVisibility(View.VISIBLE);
                bottom_belt_shalwarex.setVisibility(View.VISIBLE);

                length_simple_shalwarex.setVisibility(View.GONE);
                width_simple_shalwarex.setVisibility(View.GONE);
                bottom_simple_shalwarex.setVisibility(View.GONE);

                length_trouser_shalwarex.setVisibility(View.GONE);
                inseam_trouser_shalwarex.setVisibility(View.GONE);
                waist_relax_trouser_shalwarex.setVisibility(View.GONE);
                waist_extended_trouser_shalwarex.setVisibility(View.GONE);
                hip_trouser_shalwarex.setVisibility(View.GONE);
                thigh_trouser_shalwarex.setVisibility(View.GONE);
                knee_trouser_shalwarex.setVisibility(View.GONE);
                bottom_trouser_shalwarex.setVisibility(View.GONE);
                waist_height_trouser_shalwarex.setVisibility(View.GONE);
                bottom_height_trouser_shalwarex.setVisibility(View.GONE);
                front_rise_trouser_shalwarex.setVisibility(View.GONE);
                back_rise_trouser_shalwarex.setVisibility(View.GONE);
            }
        });


        // Choosing trouser clears the other two buttons, shows all twelve trouser boxes and hides
        // the six shalwar boxes.
        trouser_shalwarex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                simple_shalwarex.setChecked(false);
                belt_shalwarex.setChecked(false);

                // Same fixed label color as the other style buttons use when chosen.
                trouser_shalwarex.setTextColor(Color.parseColor("#ff99cc00"));
                length_trouser_shalwarex.setVisibility(View.VISIBLE);
                inseam_trouser_shalwarex.setVisibility(View.VISIBLE);
                waist_relax_trouser_shalwarex.setVisibility(View.VISIBLE);
                waist_extended_trouser_shalwarex.setVisibility(View.VISIBLE);
                hip_trouser_shalwarex.setVisibility(View.VISIBLE);
                thigh_trouser_shalwarex.setVisibility(View.VISIBLE);
                knee_trouser_shalwarex.setVisibility(View.VISIBLE);
                bottom_trouser_shalwarex.setVisibility(View.VISIBLE);
                waist_height_trouser_shalwarex.setVisibility(View.VISIBLE);
                bottom_height_trouser_shalwarex.setVisibility(View.VISIBLE);
                front_rise_trouser_shalwarex.setVisibility(View.VISIBLE);
                back_rise_trouser_shalwarex.setVisibility(View.VISIBLE);

                length_simple_shalwarex.setVisibility(View.GONE);
                width_simple_shalwarex.setVisibility(View.GONE);
                bottom_simple_shalwarex.setVisibility(View.GONE);

                length_belt_shalwarex.setVisibility(View.GONE);
                width_belt_shalwarex.setVisibility(View.GONE);
                bottom_belt_shalwarex.setVisibility(View.GONE);



            }
        });

        // Save flow in order: enable the top boxes, check them, check the boxes of the checked
        // style, then ask for confirmation. This listener writes nothing to the database; the
        // values leave only through the Intent.
        updateandsave = (Button)findViewById(R.id.update_and_save);
        updateandsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Turns on editing for the fourteen top boxes on every press; the shalwar and
                // trouser boxes keep whatever enabled state the layout gave them.
                lengthex.setEnabled(true);
                shoulderex.setEnabled(true);
                chestex.setEnabled(true);
                waistex.setEnabled(true);
                hipex.setEnabled(true);
                sweepex.setEnabled(true);
                sleeve_lengthex.setEnabled(true);
                uppper_armex.setEnabled(true);
                cuff_openingex.setEnabled(true);
                across_frontex.setEnabled(true);
                across_backex.setEnabled(true);
                neck_widthex.setEnabled(true);
                back_neck_dropex.setEnabled(true);
                front_neck_dropex.setEnabled(true);

                // Values are taken as raw text and never parsed as numbers, so they travel to
                // Stitching_Type as strings, and any non-empty text passes the checks.
                String userInputlengthex = lengthex.getText().toString();
                String userInputshoulderex = shoulderex.getText().toString();
                String userInputchestex = chestex.getText().toString();
                String userInputwaistex = waistex.getText().toString();
                String userInputhipex = hipex.getText().toString();
                String userInputsweepex = sweepex.getText().toString();
                String userInputsleeveLengthex = sleeve_lengthex.getText().toString();
                String userInputuppperArmex = uppper_armex.getText().toString();
                String userInputCuffOpeningex = cuff_openingex.getText().toString();
                String userInputacrossFrontex = across_frontex.getText().toString();
                String userInputacrossBackex = across_backex.getText().toString();
                String userInputneckWidthex = neck_widthex.getText().toString();
                String userInputbackNeckDropex = back_neck_dropex.getText().toString();
                String userInputfrontNeckDropex = front_neck_dropex.getText().toString();



                // Else-if chain: only the first empty box in this order gets a toast, and only an
                // exact empty string counts as missing. Example: with shoulder and chest both
                // empty, one toast names shoulder and chest is not reported until the next click.
                // Front neck drop is checked before back neck drop.
                if (userInputlengthex.equals(""))
                {
                    Toast.makeText(getApplicationContext(), "Enter Top Size Length Value", Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty = false;
                }
                else if (userInputshoulderex.equals(""))
                {
                    Toast.makeText(getApplicationContext(), "Enter Top Size Shoulder Value", Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty = false;
                }
                else if (userInputchestex.equals(""))
                {
                    Toast.makeText(getApplicationContext(), "Enter Top Size Chest Value", Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty = false;
                }
                else if (userInputwaistex.equals(""))
                {
                    Toast.makeText(getApplicationContext(), "Enter Top Size Waist Value", Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty = false;
                }
                else if (userInputhipex.equals(""))
                {
                    Toast.makeText(getApplicationContext(), "Enter Top Size Hip Value", Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty = false;
                }
                else if (userInputsweepex.equals(""))
                {
                    Toast.makeText(getApplicationContext(), "Enter Top Size Sweep Value", Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty = false;
                }
                else if (userInputsleeveLengthex.equals(""))
                {
                    Toast.makeText(getApplicationContext(), "Enter Top Size Sleev Length Value", Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty = false;
                }
                else if (userInputuppperArmex.equals(""))
                {
                    Toast.makeText(getApplicationContext(), "Enter Top Size Upper Arm Value", Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty = false;
                }
                else if (userInputCuffOpeningex.equals(""))
                {
                    Toast.makeText(getApplicationContext(), "Enter Top Size Cuff Opening Value", Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty = false;
                }
                else if (userInputacrossFrontex.equals(""))
                {
                    Toast.makeText(getApplicationContext(), "Enter Top Size Across Front Value", Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty = false;
                }
                else if (userInputacrossBackex.equals(""))
                {
                    Toast.makeText(getApplicationContext(), "Enter Top Size Across Back Value", Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty = false;
                }
                else if (userInputneckWidthex.equals(""))
                {
                    Toast.makeText(getApplicationContext(), "Enter Top Size Neck Width Value", Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty = false;
                }
                else if (userInputfrontNeckDropex.equals(""))
                {
                    Toast.makeText(getApplicationContext(), "Enter Top Size Front Neck Drop Value", Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty = false;
                }
                else if (userInputbackNeckDropex.equals(""))
                {
                    Toast.makeText(getApplicationContext(), "Enter Top Size Back Neck Drop Value", Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty = false;
                }
                else
                    {
                     // Reached only when all fourteen boxes are non-empty. After onPostExecute
                     // each box holds at least "0.0", so this passes unless the user has cleared a
                     // box.
                     isTopSizeEmpty = true;
                    }



                    // Runs whether or not the top check passed, so a single click can queue two
                    // toasts, one for a top box and one for a style box.
                    if (simple_shalwarex.isChecked())
                    {
                        // Only the checked style's boxes are read. The other styles' flags keep
                        // stale values, but the dialog branches never use them, because each
                        // branch also tests its own isChecked().
                        String userInputLengthSimpleShalwar = length_simple_shalwarex.getText().toString();
                        String userInputWidthSimpleShalwar = width_simple_shalwarex.getText().toString();
                        String userInputBottomSimpleShalwar = bottom_simple_shalwarex.getText().toString();

                        // First empty box among length, width and bottom gets the toast; the flag
                        // turns true only when all three have text.
                        if (userInputLengthSimpleShalwar.equals(""))
                        {
                            Toast.makeText(getApplicationContext(), "Enter Simple Shalwar Length Value", Toast.LENGTH_SHORT).show();
                            isSimpleShalwarEmpty= false;
                        }
                        else if (userInputWidthSimpleShalwar.equals(""))
                        {
                            Toast.makeText(getApplicationContext(), "Enter Simple Shalwar Width Value", Toast.LENGTH_SHORT).show();
                            isSimpleShalwarEmpty= false;
                        }
                        else if (userInputBottomSimpleShalwar.equals(""))
                        {
                            Toast.makeText(getApplicationContext(), "Enter Simple Shalwar Bottom Value", Toast.LENGTH_SHORT).show();
                            isSimpleShalwarEmpty= false;
                        }
                        else {
                            isSimpleShalwarEmpty= true;
                        }
                    }

                    else if (belt_shalwarex.isChecked())
                    {
                        // Same three-step check as the simple branch, on the belt boxes.
                        String userInputLengthBeltShalwar = length_belt_shalwarex.getText().toString();
                        String userInputWidthBeltShalwar = width_belt_shalwarex.getText().toString();
                        String userInputBottomBeltShalwar = bottom_belt_shalwarex.getText().toString();


                        if (userInputLengthBeltShalwar.equals(""))
                        {
                            Toast.makeText(getApplicationContext(), "Enter Belt Shalwar Length Value", Toast.LENGTH_SHORT).show();
                            isBeltShalwarEmpty = false;
                        }
                        else if (userInputWidthBeltShalwar.equals(""))
                        {
                            Toast.makeText(getApplicationContext(), "Enter Belt Shalwar Width Value", Toast.LENGTH_SHORT).show();
                            isBeltShalwarEmpty = false;
                        }
                        else if (userInputBottomBeltShalwar.equals(""))
                        {
                            Toast.makeText(getApplicationContext(), "Enter Belt Shalwar Bottom Value", Toast.LENGTH_SHORT).show();
                            isBeltShalwarEmpty = false;
                        }
                        else {
                            isBeltShalwarEmpty = true;
                        }
                    }

                    else if (trouser_shalwarex.isChecked())
                    {
                        // Reads eleven trouser boxes; the checks below run in the order length,
                        // inseam, waist extended, hip, thigh, knee, bottom, waist height, bottom
                        // height, front rise, back rise, stopping at the first empty one.
                        String userInputLengthTrouserShalwar = length_trouser_shalwarex.getText().toString();
                        String userInputInseamTrouserShalwar = inseam_trouser_shalwarex.getText().toString();
                        String userInputWaistExtendedTrouserShalwar = waist_extended_trouser_shalwarex.getText().toString();
                        String userInputHipTrouserShalwar = hip_trouser_shalwarex.getText().toString();
                        String userInputThighTrouserShalwar = thigh_trouser_shalwarex.getText().toString();
                        String userInputKneeTrouserShalwar = knee_trouser_shalwarex.getText().toString();
                        String userInputBottomTrouserShalwar = bottom_trouser_shalwarex.getText().toString();
                        String userInputWaistHeightTrouserShalwar = waist_height_trouser_shalwarex.getText().toString();
                        String userInputBottomHeightTrouserShalwar = bottom_height_trouser_shalwarex.getText().toString();
                        String userInputFrontRiseTrouserShalwar =  front_rise_trouser_shalwarex.getText().toString();
                        String userInputBackRiseTrouserShalwar = back_rise_trouser_shalwarex.getText().toString();

                        if (userInputLengthTrouserShalwar.equals(""))
                        {
                            Toast.makeText(getApplicationContext(), "Enter Trouser Shalwar Length Value", Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty = false;
                        }
                        else if (userInputInseamTrouserShalwar.equals(""))
                        {
                            Toast.makeText(getApplicationContext(), "Enter Trouser Shalwar Inseame Value", Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty = false;
                        }
                        else if (userInputWaistExtendedTrouserShalwar.equals(""))
                        {
                            Toast.makeText(getApplicationContext(), "Enter Trouser Shalwar Waist Extended Value", Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty = false;
                        }
                        else if (userInputHipTrouserShalwar.equals(""))
                        {
                            Toast.makeText(getApplicationContext(), "Enter Trouser Shalwar Hip Value", Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty = false;
                        }
                        else if (userInputThighTrouserShalwar.equals(""))
                        {
                            Toast.makeText(getApplicationContext(), "Enter Trouser Shalwar Thigh Value", Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty = false;
                        }
                        else if (userInputKneeTrouserShalwar.equals(""))
                        {
                            Toast.makeText(getApplicationContext(), "Enter Trouser Shalwar Knee Value", Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty = false;
                        }
                        else if (userInputBottomTrouserShalwar.equals(""))
                        {
                            Toast.makeText(getApplicationContext(), "Enter Trouser Shalwar Bottom Value", Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty = false;
                        }
                        else if (userInputWaistHeightTrouserShalwar.equals(""))
                        {
                            Toast.makeText(getApplicationContext(), "Enter Trouser Shalwar Waist Height Value", Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty = false;
                        }
                        else if (userInputBottomHeightTrouserShalwar.equals(""))
                        {
                            Toast.makeText(getApplicationContext(), "Enter Trouser Shalwar Bottom Height Value", Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty = false;
                        }
                        else if(userInputFrontRiseTrouserShalwar.equals(""))
                        {
                            Toast.makeText(getApplicationContext(), "Enter Trouser Shalwar Front Rise Value", Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty = false;
                        }
                        else if (userInputBackRiseTrouserShalwar.equals(""))
                        {
                            Toast.makeText(getApplicationContext(), "Enter Trouser Shalwar Back Rise Value", Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty = false;
                        }
                        else {
                            // Reached only when all eleven checked trouser boxes hold text.
                            isTrouserShalwarEmpty = true;
                        }
                    }

                    // Requires the top flag. Each branch below also needs its style checked and
                    // its own flag true; if no style is checked, no branch matches and the click
                    // ends after any toasts.
                    if(isTopSizeEmpty == true && isTopSizeEmpty == true)
                    {
                        if (simple_shalwarex.isChecked() && isSimpleShalwarEmpty == true)
                        {
                            // Builds the confirmation dialog. setCancelable(false) stops Back and
                            // outside touches from dismissing it, so only YES or NO closes it.
                            AlertDialog.Builder builder = new AlertDialog.Builder(Existing_Size.this);
                            // setMessage(null) leaves the dialog body empty; the title set after
                            // create() is the only text besides the two buttons.
                            builder.setMessage(null).setCancelable(false).setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // finish() only schedules this activity to close; the rest of
                                    // this handler still runs, so getIntent() and the boxes are
                                    // read normally.
                                    finish();
                                    // Carries forward five extras this screen received, then all
                                    // thirty-two measurement texts whatever style is chosen, then
                                    // three more received extras.
                                    Intent stitchingType = new Intent(Existing_Size.this, Stitching_Type.class);

                                    // getStringExtra gives null for a missing key and getIntExtra
                                    // gives the stated default, so missing inputs reach
                                    // Stitching_Type as null or the default value.
                                    stitchingType.putExtra("userloginPhoneNumber", getIntent().getStringExtra("userloginPhoneNumber"));
                                    stitchingType.putExtra("stitchingOption", getIntent().getIntExtra("stitchingOption", 0));
                                    stitchingType.putExtra("selectBrand", getIntent().getIntExtra("selectBrand", 0));
                                    stitchingType.putExtra("productCode", getIntent().getStringExtra("productCode"));
                                    // getByteArrayExtra gives null when the key is absent, and
                                    // that null is forwarded as is.
                                    stitchingType.putExtra("sampleImage", getIntent().getByteArrayExtra("sampleImage"));

                                    // Texts are read when YES is pressed, so they match the boxes
                                    // as the user left them, not the values loaded from the
                                    // database.
                                    stitchingType.putExtra("topSizeLength", lengthex.getText().toString());
                                    stitchingType.putExtra("topSizeShoulder", shoulderex.getText().toString());
                                    stitchingType.putExtra("topSizeChest", chestex.getText().toString());
                                    stitchingType.putExtra("topSizeWaist", waistex.getText().toString());
                                    stitchingType.putExtra("topSizeHip", hipex.getText().toString());
                                    stitchingType.putExtra("topSizeSweep", sweepex.getText().toString());
                                    stitchingType.putExtra("topSizeSleeveLength", sleeve_lengthex.getText().toString());
                                    stitchingType.putExtra("topSizeUpperArm", uppper_armex.getText().toString());
                                    stitchingType.putExtra("topSizeCuffOpening", cuff_openingex.getText().toString());
                                    stitchingType.putExtra("topSizeAcrossFront", across_frontex.getText().toString());
                                    stitchingType.putExtra("topSizeAcrossBack", across_backex.getText().toString());
                                    stitchingType.putExtra("topSizeNeckWidth", neck_widthex.getText().toString());
                                    stitchingType.putExtra("topSizeBackNeckDrop", back_neck_dropex.getText().toString());
                                    stitchingType.putExtra("topSizeFrontNeckDrop", front_neck_dropex.getText().toString());

                                    // Simple and belt texts are sent even when another style is
                                    // chosen; hidden boxes still hold their loaded or last edited
                                    // values.
                                    stitchingType.putExtra("simpleShalwarLength", length_simple_shalwarex.getText().toString());
                                    stitchingType.putExtra("simpleShalwarWidth", width_simple_shalwarex.getText().toString());
                                    stitchingType.putExtra("simpleShalwarBottom", bottom_simple_shalwarex.getText().toString());

                                    stitchingType.putExtra("beltShalwarLength", length_belt_shalwarex.getText().toString());
                                    stitchingType.putExtra("beltShalwarWidth", width_belt_shalwarex.getText().toString());
                                    stitchingType.putExtra("beltShalwarBottom", bottom_belt_shalwarex.getText().toString());

                                    stitchingType.putExtra("trouserLength", length_trouser_shalwarex.getText().toString());
                                    stitchingType.putExtra("trouserInseam", inseam_trouser_shalwarex.getText().toString());
                                    stitchingType.putExtra("trouserWaistRelax", waist_relax_trouser_shalwarex.getText().toString());
                                    stitchingType.putExtra("trouserWaistExtended", waist_extended_trouser_shalwarex.getText().toString());
                                    stitchingType.putExtra("trouserHip", hip_trouser_shalwarex.getText().toString());
                                    stitchingType.putExtra("trouserThigh", thigh_trouser_shalwarex.getText().toString());
                                    stitchingType.putExtra("trouserKnee", knee_trouser_shalwarex.getText().toString());
                                    stitchingType.putExtra("trouserBottom", bottom_trouser_shalwarex.getText().toString());
                                    stitchingType.putExtra("trouserWaistHeight", waist_height_trouser_shalwarex.getText().toString());
                                    stitchingType.putExtra("trouserBottomHeight", bottom_height_trouser_shalwarex.getText().toString());
                                    stitchingType.putExtra("trouserFrontRise", front_rise_trouser_shalwarex.getText().toString());
                                    stitchingType.putExtra("trouserBackRise", back_rise_trouser_shalwarex.getText().toString());

                                    // Defaults to 1 here, while the Database constructor defaults
                                    // the same key to 0.
                                    stitchingType.putExtra("userIntCode", getIntent().getIntExtra("userIntCode", 1));
                                    stitchingType.putExtra("stitchingSizeType", getIntent().getIntExtra("stitchingSizeType", 0));
                                    // The cast selects the putExtra(String, Parcelable) overload
                                    // for the generic result of getParcelableExtra.
                                    stitchingType.putExtra("suitImage", (Parcelable) getIntent().getParcelableExtra("suitImage"));

                                    // Starts Stitching_Type. Because finish() was already called,
                                    // going back from there does not return to this screen.
                                    startActivity(stitchingType);
                                }
                            })
                                    .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                                        // NO only closes the dialog; the boxes and flags stay as
                                        // they are, so the user can edit and press save again.
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });
                            // The title is set on the built dialog rather than the builder; it
                            // takes effect because it happens before show().
                            AlertDialog alert = builder.create();
                            alert.setTitle("Save ?");
                            alert.show();
                        }


                        else if(belt_shalwarex.isChecked() && isBeltShalwarEmpty == true)
                        {
                            // Same dialog and Intent as the simple branch, with only the guard
                            // differing; any change to the extras has to be repeated in all three
                            // copies.
                            AlertDialog.Builder builder = new AlertDialog.Builder(Existing_Size.this);
                            builder.setMessage(null).setCancelable(false).setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // As in the simple branch, finish() only schedules the close
                                    // and the Intent below is still built and started.
                                    finish();
                                    Intent stitchingType = new Intent(Existing_Size.this, Stitching_Type.class);

                                    stitchingType.putExtra("userloginPhoneNumber", getIntent().getStringExtra("userloginPhoneNumber"));
                                    stitchingType.putExtra("stitchingOption", getIntent().getIntExtra("stitchingOption", 0));
                                    stitchingType.putExtra("selectBrand", getIntent().getIntExtra("selectBrand", 0));
                                    stitchingType.putExtra("productCode", getIntent().getStringExtra("productCode"));
                                    stitchingType.putExtra("sampleImage", getIntent().getByteArrayExtra("sampleImage"));

                                    stitchingType.putExtra("topSizeLength", lengthex.getText().toString());
                                    stitchingType.putExtra("topSizeShoulder", shoulderex.getText().toString());
                                    stitchingType.putExtra("topSizeChest", chestex.getText().toString());
                                    stitchingType.putExtra("topSizeWaist", waistex.getText().toString());
                                    stitchingType.putExtra("topSizeHip", hipex.getText().toString());
                                    stitchingType.putExtra("topSizeSweep", sweepex.getText().toString());
                                    stitchingType.putExtra("topSizeSleeveLength", sleeve_lengthex.getText().toString());
                                    stitchingType.putExtra("topSizeUpperArm", uppper_armex.getText().toString());
                                    stitchingType.putExtra("topSizeCuffOpening", cuff_openingex.getText().toString());
                                    stitchingType.putExtra("topSizeAcrossFront", across_frontex.getText().toString());
                                    stitchingType.putExtra("topSizeAcrossBack", across_backex.getText().toString());
                                    stitchingType.putExtra("topSizeNeckWidth", neck_widthex.getText().toString());
                                    stitchingType.putExtra("topSizeBackNeckDrop", back_neck_dropex.getText().toString());
                                    stitchingType.putExtra("topSizeFrontNeckDrop", front_neck_dropex.getText().toString());

                                    stitchingType.putExtra("simpleShalwarLength", length_simple_shalwarex.getText().toString());
                                    stitchingType.putExtra("simpleShalwarWidth", width_simple_shalwarex.getText().toString());
                                    stitchingType.putExtra("simpleShalwarBottom", bottom_simple_shalwarex.getText().toString());

                                    stitchingType.putExtra("beltShalwarLength", length_belt_shalwarex.getText().toString());
                                    stitchingType.putExtra("beltShalwarWidth", width_belt_shalwarex.getText().toString());
                                    stitchingType.putExtra("beltShalwarBottom", bottom_belt_shalwarex.getText().toString());

                                    stitchingType.putExtra("trouserLength", length_trouser_shalwarex.getText().toString());
                                    stitchingType.putExtra("trouserInseam", inseam_trouser_shalwarex.getText().toString());
                                    stitchingType.putExtra("trouserWaistRelax", waist_relax_trouser_shalwarex.getText().toString());
                                    stitchingType.putExtra("trouserWaistExtended", waist_extended_trouser_shalwarex.getText().toString());
                                    stitchingType.putExtra("trouserHip", hip_trouser_shalwarex.getText().toString());
                                    stitchingType.putExtra("trouserThigh", thigh_trouser_shalwarex.getText().toString());
                                    stitchingType.putExtra("trouserKnee", knee_trouser_shalwarex.getText().toString());
                                    stitchingType.putExtra("trouserBottom", bottom_trouser_shalwarex.getText().toString());
                                    stitchingType.putExtra("trouserWaistHeight", waist_height_trouser_shalwarex.getText().toString());
                                    stitchingType.putExtra("trouserBottomHeight", bottom_height_trouser_shalwarex.getText().toString());
                                    stitchingType.putExtra("trouserFrontRise", front_rise_trouser_shalwarex.getText().toString());
                                    stitchingType.putExtra("trouserBackRise", back_rise_trouser_shalwarex.getText().toString());

                                    stitchingType.putExtra("userIntCode", getIntent().getIntExtra("userIntCode", 1));
                                    stitchingType.putExtra("stitchingSizeType", getIntent().getIntExtra("stitchingSizeType", 0));
                                    stitchingType.putExtra("suitImage", (Parcelable) getIntent().getParcelableExtra("suitImage"));

                                    startActivity(stitchingType);
                                }
                            })
                                    .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });
                            AlertDialog alert = builder.create();
                            alert.setTitle("Save ?");
                            alert.show();
                        }
                        else if (trouser_shalwarex.isChecked() && isTrouserShalwarEmpty == true)
                        {
                            // Third copy of the dialog, reached when trouser is checked and its
                            // eleven checked boxes hold text.
                            AlertDialog.Builder builder = new AlertDialog.Builder(Existing_Size.this);
                            builder.setMessage(null).setCancelable(false).setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // As in the other branches, finish() only schedules the close
                                    // and the Intent below is still built and started.
                                    finish();
                                    Intent stitchingType = new Intent(Existing_Size.this, Stitching_Type.class);

                                    stitchingType.putExtra("userloginPhoneNumber", getIntent().getStringExtra("userloginPhoneNumber"));
                                    stitchingType.putExtra("stitchingOption", getIntent().getIntExtra("stitchingOption", 0));
                                    stitchingType.putExtra("selectBrand", getIntent().getIntExtra("selectBrand", 0));
                                    stitchingType.putExtra("productCode", getIntent().getStringExtra("productCode"));
                                    stitchingType.putExtra("sampleImage", getIntent().getByteArrayExtra("sampleImage"));

                                    stitchingType.putExtra("topSizeLength", lengthex.getText().toString());
                                    stitchingType.putExtra("topSizeShoulder", shoulderex.getText().toString());
                                    stitchingType.putExtra("topSizeChest", chestex.getText().toString());
                                    stitchingType.putExtra("topSizeWaist", waistex.getText().toString());
                                    stitchingType.putExtra("topSizeHip", hipex.getText().toString());
                                    stitchingType.putExtra("topSizeSweep", sweepex.getText().toString());
                                    stitchingType.putExtra("topSizeSleeveLength", sleeve_lengthex.getText().toString());
                                    stitchingType.putExtra("topSizeUpperArm", uppper_armex.getText().toString());
                                    stitchingType.putExtra("topSizeCuffOpening", cuff_openingex.getText().toString());
                                    stitchingType.putExtra("topSizeAcrossFront", across_frontex.getText().toString());
                                    stitchingType.putExtra("topSizeAcrossBack", across_backex.getText().toString());
                                    stitchingType.putExtra("topSizeNeckWidth", neck_widthex.getText().toString());
                                    stitchingType.putExtra("topSizeBackNeckDrop", back_neck_dropex.getText().toString());
                                    stitchingType.putExtra("topSizeFrontNeckDrop", front_neck_dropex.getText().toString());

                                    stitchingType.putExtra("simpleShalwarLength", length_simple_shalwarex.getText().toString());
                                    stitchingType.putExtra("simpleShalwarWidth", width_simple_shalwarex.getText().toString());
                                    stitchingType.putExtra("simpleShalwarBottom", bottom_simple_shalwarex.getText().toString());

                                    stitchingType.putExtra("beltShalwarLength", length_belt_shalwarex.getText().toString());
                                    stitchingType.putExtra("beltShalwarWidth", width_belt_shalwarex.getText().toString());
                                    stitchingType.putExtra("beltShalwarBottom", bottom_belt_shalwarex.getText().toString());

                                    stitchingType.putExtra("trouserLength", length_trouser_shalwarex.getText().toString());
                                    stitchingType.putExtra("trouserInseam", inseam_trouser_shalwarex.getText().toString());
                                    stitchingType.putExtra("trouserWaistRelax", waist_relax_trouser_shalwarex.getText().toString());
                                    stitchingType.putExtra("trouserWaistExtended", waist_extended_trouser_shalwarex.getText().toString());
                                    stitchingType.putExtra("trouserHip", hip_trouser_shalwarex.getText().toString());
                                    stitchingType.putExtra("trouserThigh", thigh_trouser_shalwarex.getText().toString());
                                    stitchingType.putExtra("trouserKnee", knee_trouser_shalwarex.getText().toString());
                                    stitchingType.putExtra("trouserBottom", bottom_trouser_shalwarex.getText().toString());
                                    stitchingType.putExtra("trouserWaistHeight", waist_height_trouser_shalwarex.getText().toString());
                                    stitchingType.putExtra("trouserBottomHeight", bottom_height_trouser_shalwarex.getText().toString());
                                    stitchingType.putExtra("trouserFrontRise", front_rise_trouser_shalwarex.getText().toString());
                                    stitchingType.putExtra("trouserBackRise", back_rise_trouser_shalwarex.getText().toString());

                                    stitchingType.putExtra("userIntCode", getIntent().getIntExtra("userIntCode", 1));
                                    stitchingType.putExtra("stitchingSizeType", getIntent().getIntExtra("stitchingSizeType", 0));
                                    stitchingType.putExtra("suitImage", (Parcelable) getIntent().getParcelableExtra("suitImage"));

                                    startActivity(stitchingType);
                                }
                            })
                                    .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });
                            AlertDialog alert = builder.create();
                            alert.setTitle("Save ?");
                            alert.show();
                        }
                    }
                }

        });
    }


    /**
     * The inflated menu supplies the home4 item that onOptionsItemSelected routes to Home.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
            // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.existing_size, menu);
          return super.onCreateOptionsMenu(menu);
        }


    /**
     * home4 opens Home and the up arrow opens Stitching_Size. Neither finishes this activity, and
     * super's result is returned for every item, including unmatched ones.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.home4)
        {
            Intent home = new Intent(Existing_Size.this,Home.class);
            startActivity(home);
        }
        else if (item.getItemId() == android.R.id.home)
        {
            Intent stitching_size = new Intent(Existing_Size.this,Stitching_Size.class);
            startActivity(stitching_size);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * super.onBackPressed() is not called, so Back does not close this screen; it starts
     * Stitching_Size on top of it instead.
     */
    @Override
    public void onBackPressed() {

        Intent existing_size = new Intent(Existing_Size.this,Stitching_Size.class);
        startActivity(existing_size);
    }




    /**
     * Reads the user's stored measurements off the UI thread into the outer activity's fields. It
     * is a raw AsyncTask, so its parameters and result are plain Objects, and its result is always
     * null.
     */
    private class Database extends AsyncTask
    {
        /**
         * Connection URL comes from Config; the two constants below are passed to getConnection as
         * user name and password.
         */
        String dbUrl = Config.DB_URL;

        final String userName = "DB_USER";
        final String password = "DB_PASSWORD";

        /**
         * Set from the Intent in the constructor; the query uses only the int code.
         */
        String userloginPhoneNumber;
        int userLoginIntCode;
        String selectStitchingSize;

        /**
         * Runs on the UI thread inside onCreate, so getIntent() is available and the query text is
         * fixed before the background work starts.
         */
        private Database()
        {
            userloginPhoneNumber = getIntent().getStringExtra("userloginPhoneNumber");
            userLoginIntCode = getIntent().getIntExtra("userIntCode", 0);
            // The int code is concatenated between quotes. If the extra is missing, the default of
            // 0 makes the query ask for user 0.
            selectStitchingSize = "SELECT intMeasurementId, fltMValue FROM tbl_book_order_detail WHERE intUserId = '"+userLoginIntCode+"'";
        }

        /**
         * Runs on a worker thread and touches no views; it only assigns the outer *DB fields,
         * which onPostExecute later shows.
         */
        @Override
        protected String doInBackground(Object[] objects) {
            try
            {
                // Loading the class by name lets the MySQL driver register itself with
                // DriverManager before getConnection looks for a driver matching dbUrl. Without
                // the driver on the classpath this throws ClassNotFoundException, which the first
                // catch handles.
                Class.forName("com.mysql.jdbc.Driver");
                Connection conn = DriverManager.getConnection(dbUrl, userName, password);
                // A scroll-insensitive result set is needed because the code jumps between rows
                // with absolute(n); a forward-only result set would reject those calls.
                Statement stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                ResultSet rs = stmt.executeQuery(selectStitchingSize);

                // Measurements are read by row position: 1-14 top size, 15-17 simple shalwar,
                // 18-20 belt shalwar, 21-32 trouser
                if (rs.next())
                {
                    // The rs.next() above only proves one row exists. absolute(n) moves to row n
                    // counting from 1 and returns false past the end, so the next getInt throws
                    // SQLException and all later pairs keep their old values (0 on first load).
                    // Example: with 20 rows, the top and both shalwar pairs are set while all
                    // twelve trouser pairs stay 0.
                    rs.absolute(1);
                    // Columns are read by name, so the order of columns in the SELECT does not
                    // matter, only the order of rows.
                    customerTopSizeLengthMeasurementIDDB = rs.getInt("intMeasurementId");
                    customerTopSizesLengthDB = rs.getFloat("fltMValue");

                    rs.absolute(2);
                    customerTopSizeShoulderMeasurementIDDB = rs.getInt("intMeasurementId");
                    customerTopSizesShoulderDB = rs.getFloat("fltMValue");

                    rs.absolute(3);
                    customerTopSizesChestMeasurementIDDB = rs.getInt("intMeasurementId");
                    customerTopSizesChestDB = rs.getFloat("fltMValue");

                    rs.absolute(4);
                    customerTopSizesWaistMeasurementIDDB = rs.getInt("intMeasurementId");
                    customerTopSizesWaistDB = rs.getFloat("fltMValue");

                    rs.absolute(5);
                    customerTopSizesHipMeasurementIDDB = rs.getInt("intMeasurementId");
                    customerTopSizesHipDB = rs.getFloat("fltMValue");


                    rs.absolute(6);
                    customerTopSizesSweepMeasurementIDDB = rs.getInt("intMeasurementId");
                    customerTopSizesSweepDB = rs.getFloat("fltMValue");


                    rs.absolute(7);
                    customerTopSizesSleeveLengthMeasurementIDDB = rs.getInt("intMeasurementId");
                    customerTopSizesSleeveLengthDB = rs.getFloat("fltMValue");


                    rs.absolute(8);
                    customerTopSizesUpperArmMeasurementIDDB = rs.getInt("intMeasurementId");
                    customerTopSizesUpperArmDB = rs.getFloat("fltMValue");


                    rs.absolute(9);
                    customerTopSizesCuffOpeningMeasurementIDDB = rs.getInt("intMeasurementId");
                    customerTopSizesCuffOpeningDB = rs.getFloat("fltMValue");


                    rs.absolute(10);
                    customerTopSizesAcrossFrontMeasurementIDDB = rs.getInt("intMeasurementId");
                    customerTopSizesAcrossFrontDB = rs.getFloat("fltMValue");


                    rs.absolute(11);
                    customerTopSizesAcrossBackMeasurementIDDB = rs.getInt("intMeasurementId");
                    customerTopSizesAcrossBackDB = rs.getFloat("fltMValue");


                    rs.absolute(12);
                    customerTopSizesNeckWidthMeasurementIDDB = rs.getInt("intMeasurementId");
                    customerTopSizesNeckWidthDB = rs.getFloat("fltMValue");


                    rs.absolute(13);
                    customerTopSizesBackNeckDropMeasurementIDDB = rs.getInt("intMeasurementId");
                    customerTopSizesBackNeckDropDB = rs.getFloat("fltMValue");


                    rs.absolute(14);
                    customerTopSizesFrontNeckDropMeasurementIDDB = rs.getInt("intMeasurementId");
                    customerTopSizesFrontNeckDropDB = rs.getFloat("fltMValue");


                    rs.absolute(15);
                    customerSimpleShalwarLengthMeasurementIDDB = rs.getInt("intMeasurementId");
                    customerSimpleShalwarLengthDB = rs.getFloat("fltMValue");


                    rs.absolute(16);
                    customerSimpleShalwarWidthMeasurementIDDB = rs.getInt("intMeasurementId");
                    customerSimpleShalwarWidthDB = rs.getFloat("fltMValue");


                    rs.absolute(17);
                    customerSimpleShalwarBottomMeasurementIDDB = rs.getInt("intMeasurementId");
                    customerSimpleShalwarBottomDB = rs.getFloat("fltMValue");


                    rs.absolute(18);
                    customerBeltShalwarLengthMeasurementIDDB = rs.getInt("intMeasurementId");
                    customerBeltShalwarLengthDB = rs.getFloat("fltMValue");


                    rs.absolute(19);
                    customerBeltShalwarWidthMeasurementIDDB = rs.getInt("intMeasurementId");
                    customerBeltShalwarWidthDB = rs.getFloat("fltMValue");


                    rs.absolute(20);
                    customerBeltShalwarBottomMeasurementIDDB = rs.getInt("intMeasurementId");
                    customerBeltShalwarBottomDB = rs.getFloat("fltMValue");


                    rs.absolute(21);
                    customerTrouserLengthMeasurementIDDB = rs.getInt("intMeasurementId");
                    customerTrouserLengthDB = rs.getFloat("fltMValue");


                    rs.absolute(22);
                    customerTrouserInseamMeasurementIDDB = rs.getInt("intMeasurementId");
                    customerTrouserInseamDB = rs.getFloat("fltMValue");


                    rs.absolute(23);
                    customerTrouserWaistRelaxMeasurementIDDB = rs.getInt("intMeasurementId");
                    customerTrouserWaistRelaxDB = rs.getFloat("fltMValue");


                    rs.absolute(24);
                    customerTrouserWaistExtendedMeasurementIDDB = rs.getInt("intMeasurementId");
                    customerTrouserWaistExtendedDB = rs.getFloat("fltMValue");


                    rs.absolute(25);
                    customerTrouserHipMeasurementIDDB = rs.getInt("intMeasurementId");
                    customerTrouserHipDB = rs.getFloat("fltMValue");


                    rs.absolute(26);
                    customerTrouserThighMeasurementIDDB = rs.getInt("intMeasurementId");
                    customerTrouserThighDB = rs.getFloat("fltMValue");


                    rs.absolute(27);
                    customerTrouserKneeMeasurementIDDB = rs.getInt("intMeasurementId");
                    customerTrouserKneeDB = rs.getFloat("fltMValue");


                    rs.absolute(28);
                    customerTrouserBottomMeasurementIDDB = rs.getInt("intMeasurementId");
                    customerTrouserBottomDB = rs.getFloat("fltMValue");


                    rs.absolute(29);
                    customerTrouserWaistHeightMeasurementIDDB = rs.getInt("intMeasurementId");
                    customerTrouserWaistHeightDB = rs.getFloat("fltMValue");


                    rs.absolute(30);
                    customerTrouserBottomHeightMeasurementIDDB = rs.getInt("intMeasurementId");
                    customerTrouserBottomHeightDB = rs.getFloat("fltMValue");


                    rs.absolute(31);
                    customerTrouserFrontRiseMeasurementIDDB = rs.getInt("intMeasurementId");
                    customerTrouserFrontRiseDB = rs.getFloat("fltMValue");


                    rs.absolute(32);
                    customerTrouserBackRiseMeasurementIDDB = rs.getInt("intMeasurementId");
                    customerTrouserBackRiseDB = rs.getFloat("fltMValue");

                }

                // Closing the statement also closes its ResultSet under JDBC rules, so the result
                // set needs no separate close.
                stmt.close();
                conn.close();

            }
            catch (ClassNotFoundException e)
            {
                // Failures are only printed. The task still returns null, and onPostExecute still
                // runs and shows 0.0 in every box whose row was not read.
                e.printStackTrace();
            }
            catch (SQLException e)
            {
                e.printStackTrace();
            }

            // Nothing is passed on as a result; onPostExecute reads the outer fields directly.
            return null;
        }

        // The boxes are filled once the measurements have been read
        @Override
        protected void onPostExecute(Object result) {
            // Runs on the UI thread, and AsyncTask makes the writes done in doInBackground visible
            // here. Float.toString turns 38.5f into "38.5" and an unread 0 into "0.0", so every
            // box ends up with non-empty text.
            lengthex.setText(Float.toString(customerTopSizesLengthDB));
            shoulderex.setText(Float.toString(customerTopSizesShoulderDB));
            chestex.setText(Float.toString(customerTopSizesChestDB));
            waistex.setText(Float.toString(customerTopSizesWaistDB));
            hipex.setText(Float.toString(customerTopSizesHipDB));
            sweepex.setText(Float.toString(customerTopSizesSweepDB));
            sleeve_lengthex.setText(Float.toString(customerTopSizesSleeveLengthDB));
            uppper_armex.setText(Float.toString(customerTopSizesUpperArmDB));
            cuff_openingex.setText(Float.toString(customerTopSizesCuffOpeningDB));
            across_frontex.setText(Float.toString(customerTopSizesAcrossFrontDB));
            across_backex.setText(Float.toString(customerTopSizesAcrossBackDB));
            neck_widthex.setText(Float.toString(customerTopSizesNeckWidthDB));
            // Back neck drop shows row 13 and front neck drop shows row 14, matching the field
            // pairs filled in doInBackground.
            back_neck_dropex.setText(Float.toString(customerTopSizesBackNeckDropDB));
            front_neck_dropex.setText(Float.toString(customerTopSizesFrontNeckDropDB));
            // Shalwar and trouser boxes are filled even while hidden, so switching style shows the
            // stored values straight away.
            length_simple_shalwarex.setText(Float.toString(customerSimpleShalwarLengthDB));
            width_simple_shalwarex.setText(Float.toString(customerSimpleShalwarWidthDB));
            bottom_simple_shalwarex.setText(Float.toString(customerSimpleShalwarBottomDB));
            length_belt_shalwarex.setText(Float.toString(customerBeltShalwarLengthDB));
            width_belt_shalwarex.setText(Float.toString(customerBeltShalwarWidthDB));
            bottom_belt_shalwarex.setText(Float.toString(customerBeltShalwarBottomDB));
            // The twelve trouser boxes take rows 21 through 32 in declaration order, ending with
            // back rise.
            length_trouser_shalwarex.setText(Float.toString(customerTrouserLengthDB));
            inseam_trouser_shalwarex.setText(Float.toString(customerTrouserInseamDB));
            waist_relax_trouser_shalwarex.setText(Float.toString(customerTrouserWaistRelaxDB));
            waist_extended_trouser_shalwarex.setText(Float.toString(customerTrouserWaistExtendedDB));
            hip_trouser_shalwarex.setText(Float.toString(customerTrouserHipDB));
            thigh_trouser_shalwarex.setText(Float.toString(customerTrouserThighDB));
            knee_trouser_shalwarex.setText(Float.toString(customerTrouserKneeDB));
            bottom_trouser_shalwarex.setText(Float.toString(customerTrouserBottomDB));
            waist_height_trouser_shalwarex.setText(Float.toString(customerTrouserWaistHeightDB));
            bottom_height_trouser_shalwarex.setText(Float.toString(customerTrouserBottomHeightDB));
            front_rise_trouser_shalwarex.setText(Float.toString(customerTrouserFrontRiseDB));
            back_rise_trouser_shalwarex.setText(Float.toString(customerTrouserBackRiseDB));
        }
    }

}
