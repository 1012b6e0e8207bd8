/*
 * Collects a customer's top measurements and the measurements for one bottom style, checks them,
 * and after a YES in a confirmation dialog passes everything on to Stitching_Type as intent
 * extras. onCreate binds every input view, reads the user type and code from the launching intent,
 * and wires the save button and the three style buttons. Each style button shows its own fields,
 * hides and empties the other two groups, and marks itself as checked and highlighted. The save
 * handler checks the top fields first, then only the checked style's fields, and records the
 * outcome in boolean fields that decide whether the dialog opens. Back, up and one menu item
 * return the user type and code as a result.
 */
package developer.app.mtm;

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
 * Views are kept in fields so that the click listeners created in onCreate can read and change
 * them after onCreate returns. All of them are bound in onCreate, so no handler can run before
 * that binding.
 */
public class Input_Size extends AppCompatActivity {

    /**
     * Top measurement inputs. Each must be non-empty and not exactly "0" before a save can go on,
     * and all are forwarded as text.
     */
    EditText length,shoulder,chest,waist,hip,sweep,sleeve_length,uppper_arm,cuff_opening,across_front,across_back,neck_width,back_neck_drop,front_neck_drop;
    /**
     * Trouser-style inputs. They become visible when the trouser button is clicked. When trouser
     * is the checked style, all of them except the relaxed waist are checked on save.
     */
    EditText length_trouser_shalwar,inseam_trouser_shalwar,waist_relax_trouser_shalwar,waist_extended_trouser_shalwar,hip_trouser_shalwar,thigh_trouser_shalwar,knee_trouser_shalwar,bottom_trouser_shalwar,waist_height_trouser_shalwar,bottom_height_trouser_shalwar,front_rise_trouser_shalwar,back_rise_trouser_shalwar;
    /**
     * Simple-style inputs. Length, width and bottom are checked for empty and "0" only while the
     * simple button is checked.
     */
    EditText length_simple_shalwar,width_simple_shalwar,bottom_simple_shalwar;
    /**
     * Belt-style inputs, checked the same way as the simple ones, but only while the belt button
     * is checked.
     */
    EditText length_belt_shalwar,width_belt_shalwar,bottom_belt_shalwar;

    /**
     * The three bottom-style choices. Their own click listeners keep them exclusive: each one
     * unchecks the other two.
     */
    RadioButton simple_shalwar,belt_shalwar,trouser_shalwar;

    Button save;

    /**
     * Outcome of the latest save click for each group. A flag is set false at the first failing
     * field and true once every field in its group passes. Because these are fields, values
     * survive between clicks, but the final save test only trusts a style flag together with that
     * style's isChecked().
     */
    boolean isTopSizeEmpty,isSimpleShalwarEmpty,isBeltShalwarEmpty,isTrouserShalwarEmpty;

    /**
     * User type and code. They are read from the launching intent (0 when absent), may be replaced
     * in onActivityResult, are forwarded on save and are sent back on every exit.
     */
    int userType,intCode;

    String shalwarType;
    
    /**
     * Binds the views, reads the incoming values and installs the four click listeners. The
     * listeners hold no state of their own and work only through this activity's fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must be called before setContentView or Android throws, so it stays
        // above it. The fullscreen flag hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.input_size);

        // Shows the up arrow in the action bar. Its press arrives in onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Each lookup pairs a field with a layout id. Some ids are spelled differently from their
        // fields (sleev_length, length_trouser_shalwarr, trouser), so renaming only one side
        // breaks the binding.
        length = (EditText) findViewById(R.id.length);
        shoulder = (EditText) findViewById(R.id.shoulder);
        chest = (EditText) findViewById(R.id.chest);
        waist = (EditText) findViewById(R.id.waist);
        hip = (EditText) findViewById(R.id.hip);
        sweep = (EditText) findViewById(R.id.sweep);
        sleeve_length = (EditText) findViewById(R.id.sleev_length);
        uppper_arm = (EditText) findViewById(R.id.upper_arm);
        cuff_opening = (EditText) findViewById(R.id.cuff_opening);
        across_front = (EditText) findViewById(R.id.across_front);
        across_back = (EditText) findViewById(R.id.across_back);
        neck_width = (EditText) findViewById(R.id.neck_width);
        back_neck_drop = (EditText) findViewById(R.id.back_neck_drop);
        front_neck_drop = (EditText) findViewById(R.id.front_neck_drop);
        length_trouser_shalwar = (EditText) findViewById(R.id.length_trouser_shalwarr);
        inseam_trouser_shalwar = (EditText) findViewById(R.id.inseam_trouser_shalwar);
        waist_relax_trouser_shalwar = (EditText) findViewById(R.id.waistrelax_trouser_shalwar);
        waist_extended_trouser_shalwar = (EditText) findViewById(R.id.waistextend_trouser_shalwar);
        hip_trouser_shalwar = (EditText) findViewById(R.id.hip_trouser_shalwar);
        thigh_trouser_shalwar = (EditText) findViewById(R.id.thigh_trouser_shalwar);
        knee_trouser_shalwar = (EditText) findViewById(R.id.knee_trouser_shalwar);
        bottom_trouser_shalwar = (EditText) findViewById(R.id.bottom_trouser_shalwar);
        waist_height_trouser_shalwar = (EditText) findViewById(R.id.waistheight_trouser_shalwar);
        bottom_height_trouser_shalwar = (EditText) findViewById(R.id.bottomheight_trouser_shalwar);
        front_rise_trouser_shalwar = (EditText) findViewById(R.id.frontrise_trouser_shalwar);
        back_rise_trouser_shalwar = (EditText) findViewById(R.id.backrise_trouser_shalwar);
        simple_shalwar = (RadioButton) findViewById(R.id.simple_shalwar);
        belt_shalwar = (RadioButton) findViewById(R.id.belt_shalwar);
        trouser_shalwar = (RadioButton) findViewById(R.id.trouser);
        length_simple_shalwar = (EditText) findViewById(R.id.length_simple_shalwar);
        width_simple_shalwar = (EditText) findViewById(R.id.width_simple_shalwar);
        bottom_simple_shalwar = (EditText) findViewById(R.id.bottom_simple_shalwar);
        length_belt_shalwar = (EditText) findViewById(R.id.length_belt_shalwar);
        width_belt_shalwar = (EditText) findViewById(R.id.width_belt_shalwar);
        bottom_belt_shalwar = (EditText) findViewById(R.id.bottom_belt_shalwar);

        // The save action is bound to the order_now view, and its click drives the whole
        // check-and-confirm flow below.
        save = (Button) findViewById(R.id.order_now);

        // Missing extras default to 0. Both values travel on unchanged unless onActivityResult
        // replaces them.
        userType = getIntent().getIntExtra("User_Type",0);
        intCode = getIntent().getIntExtra("userIntCode",0);

        // Save flow: read the fourteen top texts and run an if/else chain that stops at the first
        // failure with a toast. If the top group passes, check the checked style's fields the same
        // way. Finally, open the confirmation dialog only when both groups passed.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Texts are compared as strings, not parsed as numbers. Only the empty string and
                // the exact text "0" are rejected, so inputs such as "00" or "0.5" pass these
                // checks.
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

                // Each field is tested for empty, then for "0", in a fixed order: length,
                // shoulder, chest, waist, hip, sweep, sleeve, upper arm, cuff, across front,
                // across back, neck width, front neck drop, back neck drop. Because this is an
                // else-if chain, only the first problem is reported per click. For example, with
                // chest and hip both empty, only the chest message appears.
                if(userInputlength.equals("")){

                    Toast.makeText(getApplicationContext(),"Please Enter Top Size",Toast.LENGTH_SHORT).show();
                    // Marks the top group as failed. This false value is what later keeps the
                    // dialog closed, whatever the style flags hold.
                    isTopSizeEmpty=false;
                }

                else if(userInputlength.equals("0")){
                    Toast.makeText(getApplicationContext(),"Top Size Should Not Be 0",Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty=false;
                }

                else if(userInputshoulder.equals("")){

                    Toast.makeText(getApplicationContext(),"Please Enter Top Size Shoulder",Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty=false;
                }

                else if(userInputshoulder.equals("0")){

                    Toast.makeText(getApplicationContext(),"Top Size Shoulder Should Not Be 0",Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty=false;
                }

                else if(userInputchest.equals("")){

                    Toast.makeText(getApplicationContext(),"Please Enter Top Size Chest",Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty=false;
                }

                else if(userInputchest.equals("0")){

                    Toast.makeText(getApplicationContext(),"Top Size Chest Should Not Be 0",Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty=false;
                }

                else if(userInputwaist.equals("")){

                    Toast.makeText(getApplicationContext(),"Please Enter Top Size Waist",Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty=false;
                }

                else if(userInputwaist.equals("0")){

                    Toast.makeText(getApplicationContext(),"Top Size Waist Should Not Be 0",Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty=false;
                }

                else if(userInputhip.equals("")){

                    Toast.makeText(getApplicationContext(),"Please Enter Top Size Hip",Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty=false;
                }

                else if(userInputhip.equals("0")){

                    Toast.makeText(getApplicationContext(),"Top Size Hip Should Not Be 0",Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty=false;
                }

                else if(userInputsweep.equals("")){

                    Toast.makeText(getApplicationContext(),"Please Enter Top Size Sweep",Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty=false;
                }

                else if(userInputsweep.equals("0")){

                    Toast.makeText(getApplicationContext(),"Top Size Sweep Should Not Be 0",Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty=false;
                }

                else if(userInputsleeveLength.equals("")){

                    Toast.makeText(getApplicationContext(),"Please Enter Top Size Sleeve",Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty=false;
                }

                else if(userInputsleeveLength.equals("0")){

                    Toast.makeText(getApplicationContext(),"Top Size Sleeve Should Not Be 0",Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty=false;
                }

                else if(userInputuppperArm.equals("")){

                    Toast.makeText(getApplicationContext(),"Please Enter Top Size Upper Arm",Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty=false;
                }

                else if(userInputuppperArm.equals("0")){

                    Toast.makeText(getApplicationContext(),"Top Size Upper Arm Should Not Be 0",Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty=false;
                }

                else if(userInputCuffOpening.equals("")){

                    Toast.makeText(getApplicationContext(),"Please Rnter Top Size Cuff Opening",Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty=false;
                }

                else if(userInputCuffOpening.equals("0")){

                    Toast.makeText(getApplicationContext(),"Top Size Cuff Opening Should Not Be 0",Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty=false;
                }

                else if(userInputacrossFront.equals("")){

                    Toast.makeText(getApplicationContext(),"Please Enter Top Size Across Front",Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty=false;
                }

                else if(userInputacrossFront.equals("0")){

                    Toast.makeText(getApplicationContext(),"Top Size Across Front Should Not Be 0",Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty=false;
                }

                else if(userInputacrossBack.equals("")){

                    Toast.makeText(getApplicationContext(),"Please Enter Top Size Across Back",Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty=false;
                }

                else if(userInputacrossBack.equals("0")){

                    Toast.makeText(getApplicationContext(),"Top Size Across Back Should Not Be 0",Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty=false;
                }

                else if(userInputneckWidth.equals("")){

                    Toast.makeText(getApplicationContext(),"Please Enter Top Size Neck Width",Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty=false;
                }

                else if(userInputneckWidth.equals("0")){

                    Toast.makeText(getApplicationContext(),"Top Size Neck Width Should Not Be 0",Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty=false;
                }

                else if(userInputfrontNeckDrop.equals("")){

                    // Front neck drop is checked before back neck drop, the reverse of the field
                    // declaration order. This decides which message appears when both are missing.
                    Toast.makeText(getApplicationContext(),"Please Enter Top Size Front Neck Drop",Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty=false;
                }

                else if(userInputfrontNeckDrop.equals("0")){

                    Toast.makeText(getApplicationContext(),"Top Size Front Neck Drop Should Not Be 0",Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty=false;
                }

                else if(userInputbackNeckDrop.equals("")){

                    Toast.makeText(getApplicationContext(),"Please Enter Top Size Back Neck Drop",Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty=false;
                }

                else if(userInputbackNeckDrop.equals("0")){

                    Toast.makeText(getApplicationContext(),"Top Size Back Neck Drop Should Not Be 0",Toast.LENGTH_SHORT).show();
                    isTopSizeEmpty=false;
                }

                else {

                    // Reached only when all fourteen top fields passed. The style checks sit
                    // inside this branch, so a style is never checked while a top field is
                    // missing, and the style flags keep their old values in that case.
                    isTopSizeEmpty =true;

                    // Only the checked style is validated, tried in the order simple, belt,
                    // trouser. If no style is checked, no style flag changes here and the
                    // no-selection toast after the final gate handles it.
                    if(simple_shalwar.isChecked()) {

                       String userInputLengthSimpleShalwar = length_simple_shalwar.getText().toString();
                       String userInputWidthSimpleShalwar = width_simple_shalwar.getText().toString();
                       String userInputBottomSimpleShalwar = bottom_simple_shalwar.getText().toString();

                        // Same empty-then-zero order as the top group: length, then width, then
                        // bottom. The first failure stops the chain and clears the simple flag.
                        if (userInputLengthSimpleShalwar.equals("")) {

                            Toast.makeText(getApplicationContext(), "Please Enter Simple Shalwar", Toast.LENGTH_SHORT).show();
                            isSimpleShalwarEmpty=false;
                        }

                        else if(userInputLengthSimpleShalwar.equals("0")){

                            Toast.makeText(getApplicationContext(),"Simple Shalwar Should Not Be 0",Toast.LENGTH_SHORT).show();
                            isSimpleShalwarEmpty=false;

                        }

                        else if (userInputWidthSimpleShalwar.equals("")) {

                            Toast.makeText(getApplicationContext(), "Please Enter Simple Shalwar Width", Toast.LENGTH_SHORT).show();
                            isSimpleShalwarEmpty=false;

                        }

                        else if(userInputWidthSimpleShalwar.equals("0")){

                            Toast.makeText(getApplicationContext(),"Simple Shalwar Width Should Not Be 0",Toast.LENGTH_SHORT).show();
                            isSimpleShalwarEmpty=false;

                        }

                        else if (userInputBottomSimpleShalwar.equals("")) {

                            Toast.makeText(getApplicationContext(), "Please Enter Simple Shalwar Bottom", Toast.LENGTH_SHORT).show();
                            isSimpleShalwarEmpty=false;

                        }

                        else if(userInputBottomSimpleShalwar.equals("0")){

                            Toast.makeText(getApplicationContext(),"Simple Shalwar Bottom Should Not Be 0",Toast.LENGTH_SHORT).show();
                            isSimpleShalwarEmpty=false;

                        }

                        else{

                            isSimpleShalwarEmpty=true;  //Now Passing All Conditions To next Screen

                        }

                    }

                    else if(belt_shalwar.isChecked()) {

                        String userInputLengthBeltShalwar = length_belt_shalwar.getText().toString();
                        String userInputWidthBeltShalwar = width_belt_shalwar.getText().toString();
                        String userInputBottomBeltShalwar = bottom_belt_shalwar.getText().toString();


                        // Belt checks mirror the simple checks field for field. Only the messages
                        // and the flag they set differ.
                        if (userInputLengthBeltShalwar.equals("")) {

                            Toast.makeText(getApplicationContext(), "Please Enter Belt Shalwar", Toast.LENGTH_SHORT).show();
                            isBeltShalwarEmpty=false;

                        }

                        else if(userInputLengthBeltShalwar.equals("0")){

                            Toast.makeText(getApplicationContext(),"Belt Shalwar Should Not Be 0",Toast.LENGTH_SHORT).show();
                            isBeltShalwarEmpty=false;

                        }

                        else if (userInputWidthBeltShalwar.equals("")) {

                            Toast.makeText(getApplicationContext(), "Please Enter Belt Shalwar Width", Toast.LENGTH_SHORT).show();
                            isBeltShalwarEmpty=false;

                        }

                        else if(userInputWidthBeltShalwar.equals("0")){

                            Toast.makeText(getApplicationContext(),"Belt Shalwar Width Should Not Be 0",Toast.LENGTH_SHORT).show();
                            isBeltShalwarEmpty=false;

                        }

                        else if (userInputBottomBeltShalwar.equals("")) {

                            Toast.makeText(getApplicationContext(), "Please Enter Belt Shalwar Bottom", Toast.LENGTH_SHORT).show();
                            isBeltShalwarEmpty=false;

                        }

                        else if(userInputBottomBeltShalwar.equals("0")){

                            Toast.makeText(getApplicationContext(),"Belt Shalwar Bottom Should Not Be 0",Toast.LENGTH_SHORT).show();
                            isBeltShalwarEmpty=false;

                        }

                        else{

                            isBeltShalwarEmpty=true;  //Now Passing All Conditions To next Screen

                        }
                    }

                    else if(trouser_shalwar.isChecked()) {

                        // The relaxed-waist text is not read here. It is the one trouser input
                        // that can be blank or "0" and still be forwarded on save.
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

                        // Trouser fields are checked in this order: length, inseam, extended
                        // waist, hip, thigh, knee, bottom, waist height, bottom height, front
                        // rise, back rise. Each is tested for empty, then for "0".
                        if (userInputLengthTrouserShalwar.equals("")) {

                            Toast.makeText(getApplicationContext(), "Please Enter Trouser Shalwar", Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty=false;

                        }

                        else if(userInputLengthTrouserShalwar.equals("0")){

                            Toast.makeText(getApplicationContext(),"Trouser Shalwar Should Not Be 0",Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty=false;

                        }

                        else if (userInputInseamTrouserShalwar.equals("")) {

                            Toast.makeText(getApplicationContext(), "Please Enter Trouser Shalwar Inseame", Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty=false;

                        }

                        else if(userInputInseamTrouserShalwar.equals("0")){

                            Toast.makeText(getApplicationContext(),"Trouser Shalwar Inseame Should Not Be 0",Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty=false;

                        }

                        else if (userInputWaistExtendedTrouserShalwar.equals("")) {

                            Toast.makeText(getApplicationContext(), "Please Enter Trouser Shalwar Waist Extended", Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty=false;

                        }

                        else if(userInputWaistExtendedTrouserShalwar.equals("0")){

                            Toast.makeText(getApplicationContext(),"Trouser Shalwar Waist Extended Should Not Be 0",Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty=false;

                        }

                        else if (userInputHipTrouserShalwar.equals("")) {

                            Toast.makeText(getApplicationContext(), "Please Enter Trouser Shalwar Hip", Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty=false;

                        }

                        else if(userInputHipTrouserShalwar.equals("0")){

                            Toast.makeText(getApplicationContext(),"Trouser Shalwar Hip Should Not Be 0",Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty=false;

                        }

                        else if (userInputThighTrouserShalwar.equals("")) {

                            Toast.makeText(getApplicationContext(), "Please Enter Trouser Shalwar Thigh", Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty=false;

                        }

                        else if(userInputThighTrouserShalwar.equals("0")){

                            Toast.makeText(getApplicationContext(),"Trouser Shalwar Thigh Should Not Be 0",Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty=false;

                        }

                        else if (userInputKneeTrouserShalwar.equals("")) {

                            Toast.makeText(getApplicationContext(), "Please Enter Trouser Shalwar Knee", Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty=false;

                        }

                        else if(userInputKneeTrouserShalwar.equals("0")){

                            Toast.makeText(getApplicationContext(),"Trouser Shalwar Knee Should Not Be 0",Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty=false;

                        }

                        else if (userInputBottomTrouserShalwar.equals("")) {

                            Toast.makeText(getApplicationContext(), "Please Enter Trouser Shalwar Bottom", Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty=false;

                        }

                        else if(userInputBottomTrouserShalwar.equals("0")){

                            Toast.makeText(getApplicationContext(),"Trouser Shalwar Bottom Should Not Be 0",Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty=false;

                        }

                        else if (userInputWaistHeightTrouserShalwar.equals("")) {

                            Toast.makeText(getApplicationContext(), "Please Enter Trouser Shalwar Waist Height", Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty=false;

                        }

                        else if(userInputWaistHeightTrouserShalwar.equals("0")){

                            Toast.makeText(getApplicationContext(),"Trouser Shalwar Waist Should Not Be 0",Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty=false;

                        }

                        else if (userInputBottomHeightTrouserShalwar.equals("")) {

                            Toast.makeText(getApplicationContext(), "Please Enter Trouser Shalwar Bottom Height", Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty=false;

                        }

                        else if(userInputBottomHeightTrouserShalwar.equals("0")){

                            Toast.makeText(getApplicationContext(),"Trouser Shalwar Bottom Height Should Not Be 0",Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty=false;

                        }

                        else if (userInputFrontRiseTrouserShalwar.equals("")) {

                            Toast.makeText(getApplicationContext(), "Please Enter Trouser Shalwar Front Rise", Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty=false;

                        }

                        else if(userInputFrontRiseTrouserShalwar.equals("0")){

                            Toast.makeText(getApplicationContext(),"Trouser Shalwar Front Rise Should Not Be 0",Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty=false;

                        }

                        else if (userInputBackRiseTrouserShalwar.equals("")) {

                            Toast.makeText(getApplicationContext(), "Please Enter Trouser Shalwar Back Rise", Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty=false;

                        }

                        else if(userInputBackRiseTrouserShalwar.equals("0")){

                            Toast.makeText(getApplicationContext(),"Trouser Shalwar Back Rise Should Not Be 0",Toast.LENGTH_SHORT).show();
                            isTrouserShalwarEmpty=false;

                        }

                        else{

                            isTrouserShalwarEmpty=true;  //Now Passing All Conditions To next Screen

                        }
                    }

                }

                // Final gate: the top flag and the flag of the style that is actually checked must
                // both be true. Pairing each flag with isChecked() stops a true left over from an
                // earlier click under another style from opening the dialog. Example: simple once
                // passed (flag true), then the user switches to trouser and leaves inseam empty.
                // The trouser flag is now false and simple is unchecked, so no dialog opens.
                if(isTopSizeEmpty && ((simple_shalwar.isChecked() && isSimpleShalwarEmpty) || (belt_shalwar.isChecked() && isBeltShalwarEmpty) || (trouser_shalwar.isChecked() && isTrouserShalwarEmpty))) {


                    // The dialog has a title and no message. setCancelable(false) stops back or an
                    // outside tap from closing it, so the user must press YES or NO.
                    AlertDialog.Builder builder = new AlertDialog.Builder(Input_Size.this);
                    builder.setMessage(null)
                            .setCancelable(false)
                            .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                // finish() runs before the intent is built, but the activity is
                                // torn down only after this handler returns. So getIntent() and
                                // the view reads below still see this screen's data.
                                public void onClick(final DialogInterface dialog, int id) {

                                    finish();
                                    Intent stitchingType = new Intent(Input_Size.this, Stitching_Type.class);
                                    // These values come straight from the launching intent. String
                                    // extras that are missing there become null, and int extras
                                    // become 0.
                                    stitchingType.putExtra("userloginPhoneNumber",getIntent().getStringExtra("userloginPhoneNumber"));
                                    stitchingType.putExtra("stitchingOption",getIntent().getIntExtra("stitchingOption",0));
                                    stitchingType.putExtra("selectBrand",getIntent().getIntExtra("selectBrand",0));
                                    stitchingType.putExtra("productCode",getIntent().getStringExtra("productCode"));
                                    stitchingType.putExtra("suitImage",getIntent().getStringExtra("suitImage"));
                                    // All measurement groups are sent, not just the chosen style.
                                    // The chosen style's click emptied the other two groups, so
                                    // their extras normally arrive as empty strings.
                                    stitchingType.putExtra("topSizeLength",length.getText().toString());
                                    stitchingType.putExtra("topSizeShoulder",shoulder.getText().toString());
                                    stitchingType.putExtra("topSizeChest",chest.getText().toString());
                                    stitchingType.putExtra("topSizeWaist",waist.getText().toString());
                                    stitchingType.putExtra("topSizeHip",hip.getText().toString());
                                    stitchingType.putExtra("topSizeSweep",sweep.getText().toString());
                                    stitchingType.putExtra("topSizeSleeveLength",sleeve_length.getText().toString());
                                    stitchingType.putExtra("topSizeUpperArm",uppper_arm.getText().toString());
                                    stitchingType.putExtra("topSizeCuffOpening",cuff_opening.getText().toString());
                                    stitchingType.putExtra("topSizeAcrossFront",across_front.getText().toString());
                                    stitchingType.putExtra("topSizeAcrossBack",across_back.getText().toString());
                                    stitchingType.putExtra("topSizeNeckWidth",neck_width.getText().toString());
                                    stitchingType.putExtra("topSizeBackNeckDrop",back_neck_drop.getText().toString());
                                    stitchingType.putExtra("topSizeFrontNeckDrop",front_neck_drop.getText().toString());
                                    stitchingType.putExtra("simpleShalwarLength",length_simple_shalwar.getText().toString());
                                    stitchingType.putExtra("simpleShalwarWidth",width_simple_shalwar.getText().toString());
                                    stitchingType.putExtra("simpleShalwarBottom",bottom_simple_shalwar.getText().toString());
                                    stitchingType.putExtra("beltShalwarLength",length_belt_shalwar.getText().toString());
                                    stitchingType.putExtra("beltShalwarWidth",width_belt_shalwar.getText().toString());
                                    stitchingType.putExtra("beltShalwarBottom",bottom_belt_shalwar.getText().toString());
                                    stitchingType.putExtra("trouserLength",length_trouser_shalwar.getText().toString());
                                    stitchingType.putExtra("trouserInseam",inseam_trouser_shalwar.getText().toString());
                                    stitchingType.putExtra("trouserWaistRelax",waist_relax_trouser_shalwar.getText().toString());
                                    stitchingType.putExtra("trouserWaistExtended",waist_extended_trouser_shalwar.getText().toString());
                                    stitchingType.putExtra("trouserHip",hip_trouser_shalwar.getText().toString());
                                    stitchingType.putExtra("trouserThigh",thigh_trouser_shalwar.getText().toString());
                                    stitchingType.putExtra("trouserKnee",knee_trouser_shalwar.getText().toString());
                                    stitchingType.putExtra("trouserBottom",bottom_trouser_shalwar.getText().toString());
                                    stitchingType.putExtra("trouserWaistHeight",waist_height_trouser_shalwar.getText().toString());
                                    stitchingType.putExtra("trouserBottomHeight",bottom_height_trouser_shalwar.getText().toString());
                                    stitchingType.putExtra("trouserFrontRise",front_rise_trouser_shalwar.getText().toString());
                                    stitchingType.putExtra("trouserBackRise",back_rise_trouser_shalwar.getText().toString());
                                    // User type and code are taken from the fields rather than the
                                    // launching intent, so a value updated by onActivityResult is
                                    // the one forwarded.
                                    stitchingType.putExtra("userIntCode",intCode);
                                    stitchingType.putExtra("User_Type",userType);
                                    stitchingType.putExtra("stitchingSizeType",getIntent().getIntExtra("stitchingSizeType",0));
                                    stitchingType.putExtra("ShalwarType",shalwarType);
                                    stitchingType.putExtra("anyAdditionalInfo",getIntent().getStringExtra("anyAdditionalInfo"));
                                    startActivity(stitchingType);
                                }
                            })
                            .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                    // NO only closes the dialog. Every field keeps its text, so
                                    // the user can correct values and press save again.
                                    dialog.cancel();
                                }
                            });
                    // Button colours are set after show() because AlertDialog creates its buttons
                    // when it is shown. Before that, getButton returns null.
                    final AlertDialog alert = builder.create();
                    alert.setTitle("Save ?");
                    alert.show();
                    alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(android.R.color.holo_blue_dark));
                    alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(android.R.color.holo_red_light));

                }
                else if(!simple_shalwar.isChecked() && !belt_shalwar.isChecked() && !trouser_shalwar.isChecked()){

                    // Shown when no style is checked, whether or not the top group passed. If a
                    // top field also failed on the same click, two toasts are queued, with the top
                    // message first.
                    Toast.makeText(getApplicationContext(),"Please Select Your Bottom Size",Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Selecting simple: uncheck and un-highlight the other two buttons, and mark this one bold
        // in steel blue. Then show its three fields, and hide and empty the belt and trouser
        // groups.
        simple_shalwar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unchecking by hand keeps at most one style checked through these clicks. The
                // final save gate relies on that.
                belt_shalwar.setChecked(false);
                trouser_shalwar.setChecked(false);
                belt_shalwar.setTypeface(null, Typeface.NORMAL);
                belt_shalwar.setTextColor(Color.parseColor("#000000"));
                trouser_shalwar.setTypeface(null, Typeface.NORMAL);
                trouser_shalwar.setTextColor(Color.parseColor("#000000"));

                simple_shalwar.setTextColor(Color.parseColor("#4682B4"));
                simple_shalwar.setTypeface(null, Typeface.BOLD);

                length_simple_shalwar.setVisibility(View.VISIBLE);
                width_simple_shalwar.setVisibility(View.VISIBLE);
                bottom_simple_shalwar.setVisibility(View.VISIBLE);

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



                // Clearing discards measurements typed under another style, and switching back
                // does not restore them. For example, trouser values typed before choosing simple
                // are lost.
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

        // Selecting belt: the same steps as simple, with the belt fields shown and the simple and
        // trouser groups hidden and emptied.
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


                // Emptying the hidden groups keeps stale values from earlier selections out of the
                // extras sent on save.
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

        // Selecting trouser shows all twelve trouser inputs, including the relaxed waist that the
        // save check skips. It hides and empties the simple and belt groups.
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

                // Only the other styles' fields are cleared. Trouser values typed earlier remain
                // if the user leaves and comes back to trouser without choosing another style in
                // between.
                length_simple_shalwar.setText("");
                width_simple_shalwar.setText("");
                bottom_simple_shalwar.setText("");
                length_belt_shalwar.setText("");
                width_belt_shalwar.setText("");
                bottom_belt_shalwar.setText("");


            }
        });
    }

    /**
     * Only a RESULT_OK return updates the user type and code; other result codes leave the current
     * values. The request code is not compared, so any activity started from here for a result can
     * change them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {

            // Missing extras in the returned intent default to 0, which would overwrite the
            // current values.
            userType = data.getIntExtra("User_Type",0);
            intCode = data.getIntExtra("userIntCode",0);

        }
    }

    /**
     * Adds this screen's menu, which holds the home5 item handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.input_size, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Handles two items: home5 opens Home, and the up arrow returns to the caller. Both handled
     * cases, and any other item, still fall through to the superclass, whose return value is used.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        if (item.getItemId() == R.id.home5) {
            // setResult here only records a result, and the activity is not finished. Home opens
            // on top, and this screen stays in the back stack with that result pending.
            Intent home = new Intent(this, Home.class);
            home.putExtra("User_Type",userType);
            home.putExtra("userIntCode",intCode);
            setResult(RESULT_OK,home);
            startActivity(home);

        }

        else if(item.getItemId() == android.R.id.home){

            // This Stitching_Size intent only carries the user type and code back as result data.
            // finish() delivers it to the caller, and no activity is started here.
            Intent stitching_size = new Intent(this,Stitching_Size.class);
            stitching_size.putExtra("User_Type",userType);
            stitching_size.putExtra("userIntCode",intCode);
            setResult(RESULT_OK,stitching_size);
            finish();
        }

        // Reached after either handled item as well as unhandled ones, so the superclass decides
        // the return value in all cases.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Replaces the default back behaviour with the same result the up arrow returns. super is not
     * called, so the finish() below is what closes the screen.
     */
    @Override
    public void onBackPressed()
    {

        // The result intent carries the current user type and code, including any values replaced
        // in onActivityResult, back to whichever activity started this one for a result.
        Intent stitching_size = new Intent(this,Stitching_Size.class);
        stitching_size.putExtra("User_Type",userType);
        stitching_size.putExtra("userIntCode",intCode);
        setResult(RESULT_OK,stitching_size);
        finish();
    }

}
