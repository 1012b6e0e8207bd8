/*
 * Lets a user look up an order by its numeric id, see which of five stitching stages it has
 * reached, and move it to a later stage. The Update button checks the typed id and calls
 * track_order, which posts it to order_status.php and redraws the tracker from the stage number in
 * the last JSON record returned. Tapping a stage label asks for confirmation, marks that stage and
 * every earlier one, and calls updateStitchingStatusID, which posts the order id and stage number
 * to update_stitching_status.php and on success calls track_order_after_update to redraw from the
 * server. The callbacks share the progressDialog field, the last returned orderIDDB and
 * stitchingStatusIDDB, and userInputConfirmedOrderID, which only a matching lookup sets, so a
 * lookup must come before any stage update. Up, back and the home menu item return to Home with
 * the user type and code extras that came in with the starting intent.
 */
package developer.app.mtm;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Volley delivers responses and errors on the main thread, so the listeners below read and write
 * these fields and touch the views without any locking.
 */
public class Update_Stitching_Status extends AppCompatActivity
{
    /**
     * The five stage labels, in order from stage 1 to stage 5. Each one is also the button that
     * sets its stage, and setClickable(false) is how a reached stage is kept from being chosen
     * again.
     */
    TextView  collectedForCutting,waitingForStitching,movedForQualityCheck,readyToDeliver,delivered;
    /**
     * Check images, one per stage, in the same order as the labels; a stage counts as reached on
     * screen when its image is visible.
     */
    ImageView  collectForCuttingImage,waitingForStitchImage,movedForQualityCheckImage,readyToDeliverImage,deliveredImage;
    /**
     * The connecting line plus one "not" mark per stage; a stage's mark is visible while that
     * stage has not been reached, and hideTracker hides them all.
     */
    ImageView line,notCollected,notWaiting,notMovedQualityCheck,notReadyToDeliver,notDelivered;
    /**
     * userInputConfirmedOrderID holds the id from the last lookup whose returned id matched the
     * box, as a string; every stage update sends it, and it stays null until the first such match.
     */
    String userInputUpdateStitchingStatusID,userInputConfirmedOrderID;
    /**
     * Written inside the response loops and never cleared, so they keep the last lookup's values
     * (0 before any) when a response has no records.
     */
    int orderIDDB,stitchingStatusIDDB;
    /**
     * One dialog reference shared by all three request methods; each ProgressDialog.show call
     * replaces it, so a later dismiss() acts on the newest dialog.
     */
    ProgressDialog progressDialog;
    int userIdDB,recordStatusDB,userType;
    /**
     * userInputOrderID is the last id that passed the check in the Update handler, always at least
     * 1.
     */
    int userInputOrderID,bookOrderIDDB,intCode;
    EditText orderID;
    Button updateStatus;


    /**
     * Only finds the views, reads the extras and attaches listeners; no request goes out until the
     * Update button is tapped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android throws if a
        // window feature is requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.update__stitching__status);
        // The fullscreen flag hides the status bar on top of the removed title.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); // Show the up button in the action bar

        // The text box the user types the order id into; its trimmed text is also what each
        // response is compared against.
        orderID = (EditText) findViewById(R.id.product_code);
        updateStatus = (Button) findViewById(R.id.update_status);
        collectedForCutting = (TextView) findViewById(R.id.collected);
        waitingForStitching = (TextView) findViewById(R.id.waiting);
        movedForQualityCheck = (TextView) findViewById(R.id.moved);
        readyToDeliver = (TextView) findViewById(R.id.ready_to_deliver);
        delivered = (TextView) findViewById(R.id.deliverd);
        collectForCuttingImage = (ImageView) findViewById(R.id.collected_for_cutting_img);
        waitingForStitchImage = (ImageView) findViewById(R.id.wait_for_stitch_img);
        movedForQualityCheckImage = (ImageView) findViewById(R.id.moved_for_quality_check_img);
        readyToDeliverImage = (ImageView) findViewById(R.id.ready_to_deliver_img);
        deliveredImage  = (ImageView) findViewById(R.id.deliverd_img);
        line = (ImageView) findViewById(R.id.line);
        notCollected = (ImageView) findViewById(R.id.not_collected);
        notWaiting = (ImageView) findViewById(R.id.not_waiting);
        notMovedQualityCheck = (ImageView) findViewById(R.id.not_moved_quality_check);
        notReadyToDeliver = (ImageView) findViewById(R.id.not_ready_to_delivery);
        notDelivered = (ImageView) findViewById(R.id.not_deliverd);

        // Both extras fall back to 0 when the starting intent lacks them; this activity only hands
        // them back to Home on navigation.
        userType = getIntent().getIntExtra("User_Type",0);
        intCode = getIntent().getIntExtra("userIntCode",0);


        updateStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The raw text, untrimmed, so a leading or trailing space fails the pattern below.
                String userInputOrderIDText = orderID.getText().toString();
                int intUserInputOrderID;
                // An empty box, or text that is not a whole number of up to nine digits, becomes
                // 0, which the check below treats as no id.
                if (userInputOrderIDText.matches("\\d{1,9}"))
                {
                    intUserInputOrderID = Integer.parseInt(userInputOrderIDText);
                }
                else
                {
                    intUserInputOrderID = 0;
                }
                // Catches the 0 from invalid text as well as a typed "0" or "000", which parse to
                // 0 and are rejected the same way.
                if (intUserInputOrderID < 1) {
                    // Hiding the tracker here keeps the stages of a previously looked-up order
                    // from staying tappable while the box holds an invalid id.
                    hideTracker();
                    Toast.makeText(getApplicationContext(), "Please Enter Order ID", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    userInputOrderID = intUserInputOrderID;
                    // The id is sent in its parsed form, so "0042" is posted as "42"; the response
                    // check later compares against the raw box text instead.
                    track_order(Integer.toString(userInputOrderID));
                }
            }
        });

        // Stage 1 label: after confirmation it marks stage 1 and posts stage 1 for the confirmed
        // order.
        collectedForCutting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                final AlertDialog.Builder builder = new AlertDialog.Builder(Update_Stitching_Status.this);
                // setCancelable(false) means back or a tap outside cannot close the dialog, so it
                // ends only through UPDATE or CANCEL.
                builder.setMessage("Do You Want To Update Status ?")
                        .setCancelable(false)
                        .setPositiveButton("UPDATE", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                int updateStitchingStatusID = 1;
                                // The view is marked and disabled before the request is sent; if
                                // the server then reports failure, the mark stays until another
                                // lookup redraws the tracker.
                                collectedForCutting.setVisibility(View.VISIBLE);
                                collectForCuttingImage.setVisibility(View.VISIBLE);
                                collectedForCutting.setClickable(false);
                                // Sends userInputConfirmedOrderID rather than the box text, so
                                // editing the box after a lookup does not change which order gets
                                // updated.
                                updateStitchingStatusID(userInputConfirmedOrderID,Integer.toString(updateStitchingStatusID));
                            }
                        })
                        .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // CANCEL only closes the dialog; no view or field changes.
                                dialog.cancel();

                            }
                        });
                final AlertDialog alert = builder.create();
                alert.setTitle(null);
                // show() must run before getButton, because the dialog creates its buttons only
                // when first shown and getButton returns null before that.
                alert.show();

                Button b = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                // Colors the positive button blue and the negative button red; the same styling is
                // repeated for every stage dialog.
                b.setTextColor(getResources().getColor(android.R.color.holo_blue_dark));
                Button c = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                c.setTextColor(getResources().getColor(android.R.color.holo_red_light));

            }
        });

        // Stage 2 label: the same confirmation flow as stage 1, but it posts stage 2.
        waitingForStitching.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                final AlertDialog.Builder builder = new AlertDialog.Builder(Update_Stitching_Status.this);
                builder.setMessage("Do You Want To Update Status?")
                        .setCancelable(false)
                        .setPositiveButton("UPDATE", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Choosing a stage also marks and disables every earlier stage,
                                // because a later stage implies the earlier ones; stages 3 to 5
                                // below follow the same rule.
                                int updateStitchingStatusID = 2;
                                collectedForCutting.setVisibility(View.VISIBLE);
                                collectForCuttingImage.setVisibility(View.VISIBLE);
                                waitingForStitching.setVisibility(View.VISIBLE);
                                waitingForStitchImage.setVisibility(View.VISIBLE);
                                // Stores the chosen stage as a string; only the stage 2 handler
                                // writes this field.
                                userInputUpdateStitchingStatusID = Integer.toString(updateStitchingStatusID);
                                collectedForCutting.setClickable(false);
                                waitingForStitching.setClickable(false);
                                updateStitchingStatusID(userInputConfirmedOrderID,Integer.toString(updateStitchingStatusID));

                            }
                        })
                        .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                final AlertDialog alert = builder.create();
                alert.setTitle(null);
                alert.show();

                Button b = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                b.setTextColor(getResources().getColor(android.R.color.holo_blue_dark));
                Button c = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                c.setTextColor(getResources().getColor(android.R.color.holo_red_light));
            }
        });

        // Stage 3 label: same flow, posting stage 3 and marking stages 1 to 3.
        movedForQualityCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                final AlertDialog.Builder builder = new AlertDialog.Builder(Update_Stitching_Status.this);
                builder.setMessage("Do You Want To Update Status?")
                        .setCancelable(false)
                        .setPositiveButton("UPDATE", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Stage 3 marks and disables stages 1 to 3 and leaves stages 4 and
                                // 5 tappable.
                                int updateStitchingStatusID = 3;
                                collectedForCutting.setVisibility(View.VISIBLE);
                                collectForCuttingImage.setVisibility(View.VISIBLE);
                                waitingForStitching.setVisibility(View.VISIBLE);
                                waitingForStitchImage.setVisibility(View.VISIBLE);
                                movedForQualityCheck.setVisibility(View.VISIBLE);
                                movedForQualityCheckImage.setVisibility(View.VISIBLE);
                                collectedForCutting.setClickable(false);
                                waitingForStitching.setClickable(false);
                                movedForQualityCheck.setClickable(false);
                                updateStitchingStatusID(userInputConfirmedOrderID,Integer.toString(updateStitchingStatusID));
                            }
                        })
                        .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                final AlertDialog alert = builder.create();
                alert.setTitle(null);
                alert.show();

                Button b = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                b.setTextColor(getResources().getColor(android.R.color.holo_blue_dark));
                Button c = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                c.setTextColor(getResources().getColor(android.R.color.holo_red_light));



            }
        });

        // Stage 4 label: same flow, posting stage 4 and marking stages 1 to 4.
        readyToDeliver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                final AlertDialog.Builder builder = new AlertDialog.Builder(Update_Stitching_Status.this);
                builder.setMessage("Do You Want To Update Status?")
                        .setCancelable(false)
                        .setPositiveButton("UPDATE", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Stage 4 marks and disables stages 1 to 4, leaving only the
                                // delivered label tappable.
                                int updateStitchingStatusID = 4;
                                collectedForCutting.setVisibility(View.VISIBLE);
                                collectForCuttingImage.setVisibility(View.VISIBLE);
                                waitingForStitching.setVisibility(View.VISIBLE);
                                waitingForStitchImage.setVisibility(View.VISIBLE);
                                movedForQualityCheck.setVisibility(View.VISIBLE);
                                movedForQualityCheckImage.setVisibility(View.VISIBLE);
                                readyToDeliver.setVisibility(View.VISIBLE);
                                readyToDeliverImage.setVisibility(View.VISIBLE);
                                collectedForCutting.setClickable(false);
                                waitingForStitching.setClickable(false);
                                movedForQualityCheck.setClickable(false);
                                readyToDeliver.setClickable(false);
                                updateStitchingStatusID(userInputConfirmedOrderID,Integer.toString(updateStitchingStatusID));

                            }
                        })
                        .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                final AlertDialog alert = builder.create();
                alert.setTitle(null);
                alert.show();

                Button b = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                b.setTextColor(getResources().getColor(android.R.color.holo_blue_dark));
                Button c = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                c.setTextColor(getResources().getColor(android.R.color.holo_red_light));
            }
        });

        // Stage 5 label: same flow, posting stage 5 and marking all five stages.
        delivered.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                final AlertDialog.Builder builder = new AlertDialog.Builder(Update_Stitching_Status.this);
                builder.setMessage("Do You Want To Update Status?")
                        .setCancelable(false)
                        .setPositiveButton("UPDATE", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Stage 5 marks and disables all five labels, so no stage of this
                                // order can be chosen until a new lookup re-enables them.
                                int updateStitchingStatusID = 5;
                                collectedForCutting.setVisibility(View.VISIBLE);
                                collectForCuttingImage.setVisibility(View.VISIBLE);
                                waitingForStitching.setVisibility(View.VISIBLE);
                                waitingForStitchImage.setVisibility(View.VISIBLE);
                                movedForQualityCheck.setVisibility(View.VISIBLE);
                                movedForQualityCheckImage.setVisibility(View.VISIBLE);
                                readyToDeliver.setVisibility(View.VISIBLE);
                                readyToDeliverImage.setVisibility(View.VISIBLE);
                                delivered.setVisibility(View.VISIBLE);
                                deliveredImage.setVisibility(View.VISIBLE);
                                collectedForCutting.setClickable(false);
                                waitingForStitching.setClickable(false);
                                movedForQualityCheck.setClickable(false);
                                readyToDeliver.setClickable(false);
                                delivered.setClickable(false);
                                updateStitchingStatusID(userInputConfirmedOrderID,Integer.toString(updateStitchingStatusID));
                            }
                        })
                        .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                final AlertDialog alert = builder.create();
                alert.setTitle(null);
                alert.show();

                Button b = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                b.setTextColor(getResources().getColor(android.R.color.holo_blue_dark));
                Button c = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                c.setTextColor(getResources().getColor(android.R.color.holo_red_light));
            }
        });
    }

    /**
     * Looks up the order whose id is given as a string and redraws the whole tracker from the
     * server's reply, under a blocking progress dialog.
     */
    private void track_order(final String id)
    {
        // The last two arguments make the dialog determinate and non-cancelable, so every path in
        // both listeners has to dismiss it or the screen stays blocked.
        progressDialog = ProgressDialog.show(Update_Stitching_Status.this, "Processing","Please Wait...",false, false);

        // Builds a new request queue on each call; the request below is its only entry.
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        // A form POST to Config.URL plus "order_status.php", carrying the single insertOrderID
        // parameter from getParams.
        StringRequest myReq = new StringRequest(Request.Method.POST,
                Config.URL + "order_status.php",
                new Response.Listener<String>()
                {
                    public void onResponse(String response)
                    {
                        // An empty body or the literal "0" is taken as "order not found"; that
                        // case goes to the else branch, which dismisses the dialog and hides the
                        // tracker.
                        if (!response.isEmpty() && response != null && !response.equals("0"))
                        {
                            progressDialog.dismiss();
                            try {
                                Log.e("tag", "response " + response);

                                JSONArray jsonArr = new JSONArray(response); // Access data with JSON array:
                                // When several records come back, only the last one counts: with
                                // stages 2 and then 4 in the array, stage 4 is drawn. An empty
                                // array leaves both fields as the previous lookup set them.
                                for (int i = 0 ; i < jsonArr.length(); i++) {
                                    JSONObject json = jsonArr.getJSONObject(i);
                                    orderIDDB = json.getInt("intBookOrderId");
                                    stitchingStatusIDDB = json.getInt("intOrderTrackId");
                                }
                                // Compares the returned id with the current box text, not with the
                                // id that was sent: for a box holding "0042" the server can return
                                // 42, "42" differs from "0042", and the branch below reports a
                                // wrong id.
                                if(orderID.getText().toString().trim().equals(Integer.toString(orderIDDB)))
                                {
                                    // Only a matching response sets the id that stage updates
                                    // send.
                                    userInputConfirmedOrderID = Integer.toString(orderIDDB);
                                    // Before applying the stage, every label and every "not" mark
                                    // is shown and every check image is hidden, so nothing from an
                                    // earlier order survives; the stage branch then turns on the
                                    // marks it needs.
                                    line.setVisibility(View.VISIBLE);
                                    collectedForCutting.setVisibility(View.VISIBLE);
                                    notCollected.setVisibility(View.VISIBLE);
                                    notWaiting.setVisibility(View.VISIBLE);
                                    notMovedQualityCheck.setVisibility(View.VISIBLE);
                                    notReadyToDeliver.setVisibility(View.VISIBLE);
                                    notDelivered.setVisibility(View.VISIBLE);
                                    waitingForStitching.setVisibility(View.VISIBLE);
                                    movedForQualityCheck.setVisibility(View.VISIBLE);
                                    readyToDeliver.setVisibility(View.VISIBLE);
                                    delivered.setVisibility(View.VISIBLE);
                                    collectForCuttingImage.setVisibility(View.INVISIBLE);
                                    waitingForStitchImage.setVisibility(View.INVISIBLE);
                                    movedForQualityCheckImage.setVisibility(View.INVISIBLE);
                                    readyToDeliverImage.setVisibility(View.INVISIBLE);
                                    deliveredImage.setVisibility(View.INVISIBLE);
                                    // All five labels are made clickable again before the branch
                                    // disables the reached ones.
                                    collectedForCutting.setClickable(true);
                                    waitingForStitching.setClickable(true);
                                    movedForQualityCheck.setClickable(true);
                                    readyToDeliver.setClickable(true);
                                    delivered.setClickable(true);


                                    // Stage numbers 1 to 5 are handled below; any other value,
                                    // such as 0, leaves every "not" mark visible and every label
                                    // clickable.
                                    if(stitchingStatusIDDB == 1)
                                    {
                                        collectedForCutting.setVisibility(View.VISIBLE);
                                        collectForCuttingImage.setVisibility(View.VISIBLE);
                                        notCollected.setVisibility(View.INVISIBLE);
                                        // Each lookup first makes every label clickable again, so
                                        // a stage disabled for one order can be tapped for the next.
                                        collectedForCutting.setClickable(false);
                                    }
                                    else if (stitchingStatusIDDB == 2)
                                    {
                                        // Stage 2: check images for stages 1 and 2 shown, their
                                        // "not" marks hidden, and both labels disabled.
                                        collectedForCutting.setVisibility(View.VISIBLE);
                                        collectForCuttingImage.setVisibility(View.VISIBLE);
                                        notCollected.setVisibility(View.INVISIBLE);
                                        waitingForStitching.setVisibility(View.VISIBLE);
                                        waitingForStitchImage.setVisibility(View.VISIBLE);
                                        notWaiting.setVisibility(View.INVISIBLE);
                                        collectedForCutting.setClickable(false);
                                        waitingForStitching.setClickable(false);

                                    }
                                    else if (stitchingStatusIDDB == 3)
                                    {
                                        // Stage 3: stages 1 to 3 shown as reached and disabled;
                                        // stages 4 and 5 stay open.
                                        collectedForCutting.setVisibility(View.VISIBLE);
                                        collectForCuttingImage.setVisibility(View.VISIBLE);
                                        waitingForStitching.setVisibility(View.VISIBLE);
                                        waitingForStitchImage.setVisibility(View.VISIBLE);
                                        movedForQualityCheck.setVisibility(View.VISIBLE);
                                        movedForQualityCheckImage.setVisibility(View.VISIBLE);
                                        notCollected.setVisibility(View.INVISIBLE);
                                        notWaiting.setVisibility(View.INVISIBLE);
                                        notMovedQualityCheck.setVisibility(View.INVISIBLE);
                                        collectedForCutting.setClickable(false);
                                        waitingForStitching.setClickable(false);
                                        movedForQualityCheck.setClickable(false);

                                    }
                                    else if (stitchingStatusIDDB == 4)
                                    {
                                        // Stage 4: stages 1 to 4 shown as reached and disabled;
                                        // only the delivered label stays tappable.
                                        collectedForCutting.setVisibility(View.VISIBLE);
                                        collectForCuttingImage.setVisibility(View.VISIBLE);
                                        waitingForStitching.setVisibility(View.VISIBLE);
                                        waitingForStitchImage.setVisibility(View.VISIBLE);
                                        movedForQualityCheck.setVisibility(View.VISIBLE);
                                        movedForQualityCheckImage.setVisibility(View.VISIBLE);
                                        readyToDeliver.setVisibility(View.VISIBLE);
                                        readyToDeliverImage.setVisibility(View.VISIBLE);
                                        notCollected.setVisibility(View.INVISIBLE);
                                        notWaiting.setVisibility(View.INVISIBLE);
                                        notMovedQualityCheck.setVisibility(View.INVISIBLE);
                                        notReadyToDeliver.setVisibility(View.INVISIBLE);
                                        collectedForCutting.setClickable(false);
                                        waitingForStitching.setClickable(false);
                                        movedForQualityCheck.setClickable(false);
                                        movedForQualityCheck.setClickable(false);
                                        readyToDeliver.setClickable(false);

                                    }
                                    else if (stitchingStatusIDDB == 5)
                                    {
                                        // Stage 5: all five stages shown as reached and every
                                        // label disabled.
                                        collectedForCutting.setVisibility(View.VISIBLE);
                                        collectForCuttingImage.setVisibility(View.VISIBLE);
                                        waitingForStitching.setVisibility(View.VISIBLE);
                                        waitingForStitchImage.setVisibility(View.VISIBLE);
                                        movedForQualityCheck.setVisibility(View.VISIBLE);
                                        movedForQualityCheckImage.setVisibility(View.VISIBLE);
                                        readyToDeliver.setVisibility(View.VISIBLE);
                                        readyToDeliverImage.setVisibility(View.VISIBLE);
                                        delivered.setVisibility(View.VISIBLE);
                                        deliveredImage.setVisibility(View.VISIBLE);
                                        notCollected.setVisibility(View.INVISIBLE);
                                        notWaiting.setVisibility(View.INVISIBLE);
                                        notMovedQualityCheck.setVisibility(View.INVISIBLE);
                                        notReadyToDeliver.setVisibility(View.INVISIBLE);
                                        notDelivered.setVisibility(View.INVISIBLE);
                                        collectedForCutting.setClickable(false);
                                        waitingForStitching.setClickable(false);
                                        movedForQualityCheck.setClickable(false);
                                        movedForQualityCheck.setClickable(false);
                                        readyToDeliver.setClickable(false);
                                        delivered.setClickable(false);

                                    }
                                }
                                else
                                {
                                    // Reached when the returned id differs from the box text,
                                    // including when the box was edited while the request was
                                    // pending.
                                    Toast.makeText(getApplicationContext(), "Wrong Order ID", Toast.LENGTH_SHORT).show();
                                    hideTracker();
                                }


                            }
                            catch (JSONException e)
                            {
                                // The dialog has to be closed here too, or the non-cancelable
                                // dialog would stay up. The tracker is hidden, so no stage of an
                                // earlier order stays tappable.
                                progressDialog.dismiss();
                                // A JSONException here means the body was not a JSON array, or a
                                // record lacked one of the two integer keys.
                                Log.i("myTag",""+e.toString());
                                Toast.makeText(getApplicationContext(), "Wrong Order ID", Toast.LENGTH_SHORT).show();
                                hideTracker();
                            }

                        }
                        else
                        {
                            // Covers the empty and "0" replies: the dialog closes and the tracker
                            // is hidden.
                            progressDialog.dismiss();
                            hideTracker();
                        }

                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        // The error is logged before anything else, and the dialog is dismissed
                        // before the toast so the message is not covered.
                        Log.i("myTag",""+error.toString());
                        progressDialog.dismiss();
                        // NoConnectionError is a subclass of NetworkError in Volley, so it has to
                        // be tested first or its message would never appear.
                        if(error instanceof TimeoutError){
                            Toast.makeText(getApplicationContext(), "Connection Timed Out Please Try Again", Toast.LENGTH_SHORT).show();
                        }else if(error instanceof NoConnectionError){
                            Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }else if(error instanceof NetworkError){
                            Toast.makeText(getApplicationContext(), "Something Wrong On Your Network", Toast.LENGTH_SHORT).show();
                        }else if(error instanceof AuthFailureError || error instanceof ServerError){
                            // Error types not listed, such as a parse error, get no toast and are
                            // only logged.
                            Toast.makeText(getApplicationContext(), "Sorry Something Wrong On The Server", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        )
        {
            // Volley calls getParams to build the form-encoded POST body; id is captured from the
            // method argument.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("insertOrderID", id);


                return params;
            }
        };

        // Each attempt waits 20 seconds before timing out; the retry count and backoff multiplier
        // are Volley's defaults.
        myReq.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Turning off caching makes every lookup reach the server instead of reusing a stored
        // reply.
        myReq.setShouldCache(false);
        // Adding the request to the queue starts it; the listeners run later on the main thread.
        queue.add(myReq);
    }

    // Refreshes the status views after an update, without showing a new progress dialog
    private void track_order_after_update(final String id)
    {
        // Called only after a successful stage update; it posts the same lookup as track_order but
        // shows no dialog of its own.
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        StringRequest myReq = new StringRequest(Request.Method.POST,
                Config.URL + "order_status.php",
                new Response.Listener<String>()
                {
                    public void onResponse(String response)
                    {
                        // The same "not found" test as in track_order; here the else branch only
                        // hides the tracker, because no dialog was opened for this request.
                        if (!response.isEmpty() && response != null && !response.equals("0"))
                        {
                            progressDialog.dismiss();
                            try {
                                Log.e("tag", "response " + response);

                                JSONArray jsonArr = new JSONArray(response); // Access data with JSON array:
                                for (int i = 0 ; i < jsonArr.length(); i++) {
                                    JSONObject json = jsonArr.getJSONObject(i);
                                    orderIDDB = json.getInt("intBookOrderId");
                                    stitchingStatusIDDB = json.getInt("intOrderTrackId");
                                }
                                // The box text can differ from the confirmed id if it was edited
                                // after the lookup; the update has still been stored, but the
                                // tracker is then hidden with a wrong-id message.
                                if(orderID.getText().toString().trim().equals(Integer.toString(orderIDDB)))
                                {
                                    userInputConfirmedOrderID = Integer.toString(orderIDDB);
                                    // Unlike track_order, this leaves the check images and the
                                    // clickable state as the confirmation handler set them; it
                                    // only shows the labels and "not" marks again before the stage
                                    // branch hides the marks for reached stages.
                                    line.setVisibility(View.VISIBLE);
                                    collectedForCutting.setVisibility(View.VISIBLE);
                                    notCollected.setVisibility(View.VISIBLE);
                                    notWaiting.setVisibility(View.VISIBLE);
                                    notMovedQualityCheck.setVisibility(View.VISIBLE);
                                    notReadyToDeliver.setVisibility(View.VISIBLE);
                                    notDelivered.setVisibility(View.VISIBLE);
                                    waitingForStitching.setVisibility(View.VISIBLE);
                                    movedForQualityCheck.setVisibility(View.VISIBLE);
                                    readyToDeliver.setVisibility(View.VISIBLE);
                                    delivered.setVisibility(View.VISIBLE);

                                    // Example: choosing stage 3 already showed check images 1 to
                                    // 3; when the server returns 3, this branch hides the first
                                    // three "not" marks, so the screen matches the stored stage.
                                    if(stitchingStatusIDDB == 1)
                                    {
                                        collectedForCutting.setVisibility(View.VISIBLE);
                                        collectForCuttingImage.setVisibility(View.VISIBLE);
                                        notCollected.setVisibility(View.INVISIBLE);
                                        collectedForCutting.setClickable(false);
                                    }
                                    else if (stitchingStatusIDDB == 2)
                                    {
                                        // Stage 2 hides the "not" marks for stages 1 and 2 and
                                        // keeps both labels disabled.
                                        collectedForCutting.setVisibility(View.VISIBLE);
                                        collectForCuttingImage.setVisibility(View.VISIBLE);
                                        notCollected.setVisibility(View.INVISIBLE);
                                        waitingForStitching.setVisibility(View.VISIBLE);
                                        waitingForStitchImage.setVisibility(View.VISIBLE);
                                        notWaiting.setVisibility(View.INVISIBLE);
                                        collectedForCutting.setClickable(false);
                                        waitingForStitching.setClickable(false);

                                    }
                                    else if (stitchingStatusIDDB == 3)
                                    {
                                        // Stage 3 hides the first three "not" marks and keeps
                                        // stages 1 to 3 disabled.
                                        collectedForCutting.setVisibility(View.VISIBLE);
                                        collectForCuttingImage.setVisibility(View.VISIBLE);
                                        waitingForStitching.setVisibility(View.VISIBLE);
                                        waitingForStitchImage.setVisibility(View.VISIBLE);
                                        movedForQualityCheck.setVisibility(View.VISIBLE);
                                        movedForQualityCheckImage.setVisibility(View.VISIBLE);
                                        notCollected.setVisibility(View.INVISIBLE);
                                        notWaiting.setVisibility(View.INVISIBLE);
                                        notMovedQualityCheck.setVisibility(View.INVISIBLE);
                                        collectedForCutting.setClickable(false);
                                        waitingForStitching.setClickable(false);
                                        movedForQualityCheck.setClickable(false);

                                    }
                                    else if (stitchingStatusIDDB == 4)
                                    {
                                        // Stage 4 hides four "not" marks and keeps stages 1 to 4
                                        // disabled.
                                        collectedForCutting.setVisibility(View.VISIBLE);
                                        collectForCuttingImage.setVisibility(View.VISIBLE);
                                        waitingForStitching.setVisibility(View.VISIBLE);
                                        waitingForStitchImage.setVisibility(View.VISIBLE);
                                        movedForQualityCheck.setVisibility(View.VISIBLE);
                                        movedForQualityCheckImage.setVisibility(View.VISIBLE);
                                        readyToDeliver.setVisibility(View.VISIBLE);
                                        readyToDeliverImage.setVisibility(View.VISIBLE);
                                        notCollected.setVisibility(View.INVISIBLE);
                                        notWaiting.setVisibility(View.INVISIBLE);
                                        notMovedQualityCheck.setVisibility(View.INVISIBLE);
                                        notReadyToDeliver.setVisibility(View.INVISIBLE);
                                        collectedForCutting.setClickable(false);
                                        waitingForStitching.setClickable(false);
                                        movedForQualityCheck.setClickable(false);
                                        movedForQualityCheck.setClickable(false);
                                        readyToDeliver.setClickable(false);

                                    }
                                    else if (stitchingStatusIDDB == 5)
                                    {
                                        // Stage 5 hides every "not" mark and keeps every label
                                        // disabled.
                                        collectedForCutting.setVisibility(View.VISIBLE);
                                        collectForCuttingImage.setVisibility(View.VISIBLE);
                                        waitingForStitching.setVisibility(View.VISIBLE);
                                        waitingForStitchImage.setVisibility(View.VISIBLE);
                                        movedForQualityCheck.setVisibility(View.VISIBLE);
                                        movedForQualityCheckImage.setVisibility(View.VISIBLE);
                                        readyToDeliver.setVisibility(View.VISIBLE);
                                        readyToDeliverImage.setVisibility(View.VISIBLE);
                                        delivered.setVisibility(View.VISIBLE);
                                        deliveredImage.setVisibility(View.VISIBLE);
                                        notCollected.setVisibility(View.INVISIBLE);
                                        notWaiting.setVisibility(View.INVISIBLE);
                                        notMovedQualityCheck.setVisibility(View.INVISIBLE);
                                        notReadyToDeliver.setVisibility(View.INVISIBLE);
                                        notDelivered.setVisibility(View.INVISIBLE);
                                        collectedForCutting.setClickable(false);
                                        waitingForStitching.setClickable(false);
                                        movedForQualityCheck.setClickable(false);
                                        movedForQualityCheck.setClickable(false);
                                        readyToDeliver.setClickable(false);
                                        delivered.setClickable(false);

                                    }
                                }
                                else
                                {
                                    // On a mismatch the tracker is hidden, which also makes every
                                    // stage label untappable.
                                    Toast.makeText(getApplicationContext(), "Wrong Order ID", Toast.LENGTH_SHORT).show();
                                    hideTracker();
                                }


                            }
                            catch (JSONException e)
                            {
                                // The tracker is not hidden on a parse failure, so the views stay
                                // as the confirmation handler left them.
                                Log.i("myTag",""+e.toString());
                                Toast.makeText(getApplicationContext(), "Wrong Order ID", Toast.LENGTH_SHORT).show();
                            }

                        }
                        else
                        {
                            // An empty or "0" reply after an update hides the tracker.
                            hideTracker();
                        }

                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        // No dismiss here, because the update's response listener closed the
                        // dialog before this request started.
                        Log.i("myTag",""+error.toString());
                        if(error instanceof TimeoutError){
                            Toast.makeText(getApplicationContext(), "Connection Timed Out Please Try Again", Toast.LENGTH_SHORT).show();
                        }else if(error instanceof NoConnectionError){
                            Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }else if(error instanceof NetworkError){
                            Toast.makeText(getApplicationContext(), "Something Wrong On Your Network", Toast.LENGTH_SHORT).show();
                        }else if(error instanceof AuthFailureError || error instanceof ServerError){
                            Toast.makeText(getApplicationContext(), "Sorry Something Wrong On The Server", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        )
        {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("insertOrderID", id);


                return params;
            }
        };

        myReq.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        myReq.setShouldCache(false);
        queue.add(myReq);
    }

    /**
     * Posts the chosen stage for the confirmed order. On success it refreshes the views through
     * track_order_after_update without opening a second dialog.
     */
    private void updateStitchingStatusID(final String orderId, final String stitchingStatusID)
    {
        // This replaces the field's reference, so track_order_after_update's dismiss() afterwards
        // acts on this dialog.
        progressDialog = ProgressDialog.show(Update_Stitching_Status.this, "Processing","Please Wait...",false, false);

        // A new queue per call, as in the lookup methods.
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        // A form POST to Config.URL plus "update_stitching_status.php" with the order id and stage
        // number from getParams.
        StringRequest myReq = new StringRequest(Request.Method.POST,
                Config.URL + "update_stitching_status.php",
                new Response.Listener<String>()
                {
                    public void onResponse(String response)
                    {
                        // Dismissing first means the dialog closes on every outcome, including
                        // success values the branches below do not handle.
                        progressDialog.dismiss();
                        try {
                            Log.e("tag", "response " + response);

                            // The body must be a JSON object with an integer "success" field;
                            // anything else lands in the catch block.
                            JSONObject jsonObject = new JSONObject(response);
                                int success = jsonObject.getInt("success");

                            // success 1 refreshes the tracker from the server, success 2 shows a
                            // failure message, and any other value only closes the dialog.
                            if (success == 1)
                            {
                                progressDialog.dismiss();
                                // The refresh uses the field, not the orderId argument; both hold
                                // the confirmed id unless another lookup matched in the meantime.
                                track_order_after_update(userInputConfirmedOrderID);
                                Toast.makeText(getApplicationContext(), "Status Updated Sucessfully", Toast.LENGTH_SHORT).show();

                            }
                            else if(success == 2)
                            {
                                progressDialog.dismiss();
                                // On failure the views keep the marks the confirmation handler set
                                // before the request.
                                Toast.makeText(getApplicationContext(), "Failed To Update",Toast.LENGTH_SHORT).show();
                            }


                        }
                        catch (JSONException e)
                        {
                            progressDialog.dismiss();
                            Log.i("myTag",""+e.toString());
                            // The exception text itself is shown to the user as the toast message.
                            Toast.makeText(getApplicationContext(), e.toString(),Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        Log.i("myTag",""+error.toString());
                        // The error listener closes the dialog too, so a network failure never
                        // leaves the screen blocked.
                        progressDialog.dismiss();
                        if(error instanceof TimeoutError){
                            // The same mapping of Volley error types to messages as in the lookup
                            // methods, with NoConnectionError tested before its parent
                            // NetworkError.
                            Toast.makeText(getApplicationContext(), "Connection Timed Out Please Try Again", Toast.LENGTH_SHORT).show();
                        }else if(error instanceof NoConnectionError){
                            Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }else if(error instanceof NetworkError){
                            Toast.makeText(getApplicationContext(), "Something Wrong On Your Network", Toast.LENGTH_SHORT).show();
                        }else if(error instanceof AuthFailureError || error instanceof ServerError){
                            Toast.makeText(getApplicationContext(), "Sorry Something Wrong On The Server", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        )
        {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // OrderID carries the confirmed id and UpdateStitchingStatusID the stage number
                // from "1" to "5", both as strings.
                params.put("OrderID", orderId);
                params.put("UpdateStitchingStatusID", stitchingStatusID);


                return params;
            }
        };

        // The same 20-second timeout and uncached request as the lookups.
        myReq.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        myReq.setShouldCache(false);
        queue.add(myReq);
    }

    /**
     * Hides the whole tracker, so no stage of an earlier order stays on screen or tappable.
     */
    private void hideTracker()
    {
        // INVISIBLE rather than GONE keeps each view's space, so the layout around the tracker
        // does not shift when it is hidden or shown again.
        line.setVisibility(View.INVISIBLE);
        collectedForCutting.setVisibility(View.INVISIBLE);
        waitingForStitching.setVisibility(View.INVISIBLE);
        movedForQualityCheck.setVisibility(View.INVISIBLE);
        readyToDeliver.setVisibility(View.INVISIBLE);
        delivered.setVisibility(View.INVISIBLE);
        collectForCuttingImage.setVisibility(View.INVISIBLE);
        waitingForStitchImage.setVisibility(View.INVISIBLE);
        movedForQualityCheckImage.setVisibility(View.INVISIBLE);
        readyToDeliverImage.setVisibility(View.INVISIBLE);
        deliveredImage.setVisibility(View.INVISIBLE);
        // The "not" marks are hidden as well, so after this call no part of the tracker is on
        // screen.
        notCollected.setVisibility(View.INVISIBLE);
        notWaiting.setVisibility(View.INVISIBLE);
        notMovedQualityCheck.setVisibility(View.INVISIBLE);
        notReadyToDeliver.setVisibility(View.INVISIBLE);
        notDelivered.setVisibility(View.INVISIBLE);
    }

    /**
     * Adds this screen's menu items to the action bar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.update_stitching_status, menu);
        // Returning the superclass result lets the menu show when that result is true, which is
        // the default.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // This menu item opens Home on top of this activity without finishing it, so back from
        // Home comes back here.
        if(item.getItemId() == R.id.home10)
        {
            Intent home = new Intent(this, Home.class);
            home.putExtra("User_Type",userType);
            home.putExtra("userIntCode",intCode);
            // setResult only matters if this activity was started for a result; it is set here
            // before startActivity.
            setResult(RESULT_OK, home);
            startActivity(home);
        }
        else if (item.getItemId() == android.R.id.home)
        {
            Intent home = new Intent(this, Home.class);
            home.putExtra("User_Type",userType);
            home.putExtra("userIntCode",intCode);
            setResult(RESULT_OK, home);
            finish();
        }
        // Every item, handled or not, is also passed to the superclass.
        return super.onOptionsItemSelected(item);
    }
    /**
     * Replaces the default back behavior: super is not called, and the activity finishes after
     * setting a result carrying the user type and code.
     */
    @Override
    public void onBackPressed()
    {
        Intent home = new Intent(this, Home.class);
        home.putExtra("User_Type",userType);
        home.putExtra("userIntCode",intCode);
        setResult(RESULT_OK, home);
        finish();
    }

}
