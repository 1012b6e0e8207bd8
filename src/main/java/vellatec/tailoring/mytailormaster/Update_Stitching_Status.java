/*
 * Lets a user type an order number, fetch that order's stitching stage from the server, show it on
 * a five-stage tracker, and push a later stage back to the server. The lookup button validates the
 * text and calls track_order, which posts the ID and redraws the tracker from the reply. Tapping a
 * stage label asks for confirmation, marks the stages on screen, and calls
 * updateStitchingStatusID; on success it calls track_order_after_update, which redraws the tracker
 * from a fresh reply. The callbacks share the parsed order and stage fields, the confirmed order
 * ID and one progress dialog. A stage update needs an earlier lookup that matched, because it
 * sends the ID that lookup stored.
 */
package vellatec.tailoring.mytailormaster;

import developer.app.mtm.*;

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

public class Update_Stitching_Status extends AppCompatActivity {

    /**
     * userType and intCode are read from the launching intent, defaulting to 0 when absent, and
     * are only used to hand the same two extras back to Home when this screen is left.
     */
    int userType,recordStatusDB,intCode;

    /**
     * orderIDDB and stitchingStatusIDDB hold the last row parsed from an order_status.php reply
     * and are shared by both lookup methods. Being fields, they keep their values between lookups,
     * so a reply holding an empty array is judged against whatever an earlier reply left in them.
     */
    int userIdDB,stitchingStatusIDDB,orderIDDB,bookOrderIDDB;

    EditText orderID;

    Button updateStatus;

    /**
     * Set only after the lookup button's input has parsed to a number of at least 1.
     */
    int userInputOrderID;
    /**
     * userInputConfirmedOrderID is assigned only when a lookup reply's order ID equals the typed
     * text. Every stage handler sends this value rather than the text field, and a successful
     * update reloads with it, so it is null until the first matching lookup.
     */
    String userInputUpdateStitchingStatusID,userInputConfirmedOrderID;

    /**
     * The five stage labels, in order stage 1 to stage 5. Each is both a label and the tap target
     * that sends its own stage number. The tracker leaves a label clickable only while its stage
     * is not yet reached.
     */
    TextView collectedForCutting,waitingForStitching,movedForQualityCheck,readyToDeliver,delivered;
    /**
     * Each stage has a pair of images: the first group marks a reached stage and the not-prefixed
     * group marks a pending one. line is the connector drawn once an order has matched and hidden
     * again by hideTracker.
     */
    ImageView collectForCuttingImage,waitingForStitchImage,movedForQualityCheckImage,readyToDeliverImage,deliveredImage,line,
            notCollected,notWaiting,notMovedQualityCheck,notReadyToDeliver,notDelivered;

    /**
     * One dialog shared by the request methods. track_order and updateStitchingStatusID create it
     * as non-cancelable, so the user can't dismiss it and each response or error path dismisses it
     * in code.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, otherwise Android
        // throws; the fullscreen flag can be set afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.update__stitching__status);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Turns on the up arrow; a press on it reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The lookup callbacks read this field again when the reply arrives, so the reply is
        // compared with the text as it is at that moment, not as it was when the button was
        // pressed.
        orderID = (EditText)findViewById(R.id.product_code);

        updateStatus = (Button)findViewById(R.id.update_status);

        collectedForCutting = (TextView)findViewById(R.id.collected);
        waitingForStitching = (TextView)findViewById(R.id.waiting);
        movedForQualityCheck = (TextView)findViewById(R.id.moved);
        readyToDeliver = (TextView)findViewById(R.id.ready_to_deliver);
        delivered = (TextView)findViewById(R.id.deliverd);

        collectForCuttingImage = (ImageView)findViewById(R.id.collected_for_cutting_img);
        waitingForStitchImage = (ImageView)findViewById(R.id.wait_for_stitch_img);
        movedForQualityCheckImage = (ImageView)findViewById(R.id.moved_for_quality_check_img);
        readyToDeliverImage = (ImageView)findViewById(R.id.ready_to_deliver_img);
        deliveredImage = (ImageView)findViewById(R.id.deliverd_img);
        line = (ImageView)findViewById(R.id.line);

        notCollected = (ImageView)findViewById(R.id.not_collected);
        notWaiting = (ImageView)findViewById(R.id.not_waiting);
        notMovedQualityCheck = (ImageView)findViewById(R.id.not_moved_quality_check);
        notReadyToDeliver = (ImageView)findViewById(R.id.not_ready_to_delivery);
        notDelivered = (ImageView)findViewById(R.id.not_deliverd);

        // Both extras default to 0 when the launching intent doesn't carry them.
        userType = getIntent().getIntExtra("User_Type",0);
        intCode = getIntent().getIntExtra("userIntCode",0);

        updateStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text, or text that is not a whole number of up to nine digits, maps to 0
                // so it falls into the prompt branch below.
                String userInputOrderIDText = orderID.getText().toString();
                int intUserInputOrderID;
                // matches() must cover the whole string, so "12a", " 12" and "-5" fail. The
                // nine-digit cap keeps parseInt within int range: the largest accepted value,
                // 999999999, is below 2147483647, while "1234567890" fails and maps to 0 instead
                // of throwing.
                if(userInputOrderIDText.matches("\\d{1,9}")){
                    intUserInputOrderID = Integer.parseInt(userInputOrderIDText);
                }
                else{
                    intUserInputOrderID = 0;
                }

                // Text such as "0" or "000" parses to 0 and lands here too. Hiding the tracker
                // means the stages of an order shown earlier can't be tapped against the new,
                // invalid input.
                if(intUserInputOrderID < 1){
                    hideTracker();
                    Toast.makeText(getApplicationContext(),"Please Enter Order ID",Toast.LENGTH_SHORT).show();
                }
                else{
                    // The lookup sends the parsed number in decimal form, so typed "007" is sent
                    // as "7".
                    userInputOrderID = intUserInputOrderID;
                    track_order(Integer.toString(userInputOrderID));

                }
            }
        });

        // Stage 1 handler. Each stage handler asks for confirmation, then shows that stage and
        // every earlier one as reached before the request is sent. The server's answer is reloaded
        // afterwards through track_order_after_update.
        collectedForCutting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(Update_Stitching_Status.this);

                // setCancelable(false) closes the dialog only through its two buttons, not through
                // back or a tap outside.
                builder.setMessage("Do You Want To Update Status ?").setCancelable(false)
                        .setPositiveButton("UPDATE", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                // Stage numbers 1 to 5 are sent to the server as strings and match
                                // the stitchingStatusIDDB values the tracker code reads back.
                                int updateStitchingStatusID = 1;
                                collectedForCutting.setVisibility(View.VISIBLE);
                                collectForCuttingImage.setVisibility(View.VISIBLE);
                                // Locking the label before the request goes out stops a second tap
                                // from sending the same stage again while the first request is
                                // pending.
                                collectedForCutting.setClickable(false);
                                updateStitchingStatusID(userInputConfirmedOrderID,Integer.toString(updateStitchingStatusID));
                            }
                        })
                        .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alert = builder.create();
                alert.setTitle(null);
                // AlertDialog creates its buttons only when it is shown, so getButton has to come
                // after show(); called earlier it returns null and setTextColor would throw.
                alert.show();
                Button positive =
                        alert.getButton(AlertDialog.BUTTON_POSITIVE);
                positive.setTextColor(getResources().getColor(android.R.color.holo_blue_dark));

                Button negative =
                        alert.getButton(AlertDialog.BUTTON_NEGATIVE);
                negative.setTextColor(getResources().getColor(android.R.color.holo_red_light));
            }
        });

        // Stage 2 handler: marks stages 1 and 2 reached and locks both labels before sending stage
        // 2.
        waitingForStitching.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(Update_Stitching_Status.this);

                builder.setMessage("Do You Want To Update Status?").setCancelable(false)
                        .setPositiveButton("UPDATE", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                int updateStitchingStatusID = 2;

                                collectedForCutting.setVisibility(View.VISIBLE);
                                collectForCuttingImage.setVisibility(View.VISIBLE);

                                waitingForStitching.setVisibility(View.VISIBLE);
                                waitingForStitchImage.setVisibility(View.VISIBLE);

                                // Only this handler also stores the chosen stage as a string in
                                // userInputUpdateStitchingStatusID.
                                userInputUpdateStitchingStatusID = Integer.toString(updateStitchingStatusID);

                                collectedForCutting.setClickable(false);
                                waitingForStitching.setClickable(false);

                                updateStitchingStatusID(userInputConfirmedOrderID, Integer.toString(updateStitchingStatusID));

                            }
                        })
                        .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alert = builder.create();
                alert.setTitle(null);
                alert.show();
                Button positive =
                        alert.getButton(AlertDialog.BUTTON_POSITIVE);
                positive.setTextColor(getResources().getColor(android.R.color.holo_blue_dark));

                Button negative =
                        alert.getButton(AlertDialog.BUTTON_NEGATIVE);
                negative.setTextColor(getResources().getColor(android.R.color.holo_red_light));
            }
        });

        // Stage 3 handler: marks stages 1 to 3 reached and locks those three labels before sending
        // stage 3.
        movedForQualityCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(Update_Stitching_Status.this);

                builder.setMessage("Do You Want To Update Status?").setCancelable(false)
                        .setPositiveButton("UPDATE", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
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

                AlertDialog alert = builder.create();
                alert.setTitle(null);
                alert.show();
                Button positive =
                        alert.getButton(AlertDialog.BUTTON_POSITIVE);
                positive.setTextColor(getResources().getColor(android.R.color.holo_blue_dark));

                Button negative =
                        alert.getButton(AlertDialog.BUTTON_NEGATIVE);
                negative.setTextColor(getResources().getColor(android.R.color.holo_red_light));
            }
        });

        // Stage 4 handler: marks stages 1 to 4 reached and locks those four labels before sending
        // stage 4.
        readyToDeliver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(Update_Stitching_Status.this);

                builder.setMessage("Do You Want To Update Status?").setCancelable(false)
                        .setPositiveButton("UPDATE", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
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

                AlertDialog alert = builder.create();
                alert.setTitle(null);
                alert.show();
                Button positive =
                        alert.getButton(AlertDialog.BUTTON_POSITIVE);
                positive.setTextColor(getResources().getColor(android.R.color.holo_blue_dark));

                Button negative =
                        alert.getButton(AlertDialog.BUTTON_NEGATIVE);
                negative.setTextColor(getResources().getColor(android.R.color.holo_red_light));
            }
        });

        // Stage 5 handler: marks every stage reached and locks all five labels before sending
        // stage 5.
        delivered.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(Update_Stitching_Status.this);

                builder.setMessage("Do You Want To Update Status?").setCancelable(false)
                        .setPositiveButton("UPDATE", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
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

                AlertDialog alert = builder.create();
                alert.setTitle(null);
                alert.show();
                Button positive =
                        alert.getButton(AlertDialog.BUTTON_POSITIVE);
                positive.setTextColor(getResources().getColor(android.R.color.holo_blue_dark));

                Button negative =
                        alert.getButton(AlertDialog.BUTTON_NEGATIVE);
                negative.setTextColor(getResources().getColor(android.R.color.holo_red_light));
            }
        });


    }

    /**
     * Posts the order ID as insertOrderID to order_status.php and redraws the tracker from the
     * reply. The reply is read as a JSON array of rows carrying intBookOrderId and
     * intOrderTrackId, and the tracker is drawn only if the returned order ID equals the typed
     * text.
     */
    private void track_order(final String id) {

        // The dialog goes up before the request is queued and stays until one of the response or
        // error paths dismisses it.
        progressDialog= ProgressDialog.show(this, "Processing", "Please Wait...", false, false);

        // A new request queue is built for each call, with the application context so the queue
        // isn't tied to this activity.
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        StringRequest myReq = new StringRequest(Request.Method.POST,
                Config.URL+"order_status.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // An empty body or the literal "0" counts as no such order. That path
                        // hides the tracker without a toast.
                        if (!response.isEmpty() && response != null && !response.equals("0")){
                            progressDialog.dismiss();
                            try {
                                Log.e("tag", "response " + response);
                                JSONArray jsonArr = new JSONArray(response);
                                // Each row overwrites the two fields, so only the last row counts:
                                // for rows with stages 2 and then 4, the tracker shows stage 4.
                                for (int i = 0; i < jsonArr.length(); i++) {
                                    JSONObject json = jsonArr.getJSONObject(i);
                                    orderIDDB = json.getInt("intBookOrderId");
                                    stitchingStatusIDDB = json.getInt("intOrderTrackId");
                                }
                                // The comparison is on text, so typed "007" is checked against
                                // "7", fails, and ends in the Wrong Order ID branch. A matching ID
                                // is then saved for stage updates.
                                if(orderID.getText().toString().trim().equals(Integer.toString(orderIDDB))){
                                    userInputConfirmedOrderID = Integer.toString(orderIDDB);

                                    // Resets the tracker to all stages pending before the stage
                                    // branches run: every label and pending image visible, every
                                    // reached image hidden, every label clickable. Without this
                                    // reset, marks and locks from a previously looked-up order
                                    // would carry over.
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
                                    collectedForCutting.setClickable(true);
                                    waitingForStitching.setClickable(true);
                                    movedForQualityCheck.setClickable(true);
                                    readyToDeliver.setClickable(true);
                                    delivered.setClickable(true);

                                    // Stage N marks stages 1 to N reached, hides their pending
                                    // images and locks their labels; later stages stay pending and
                                    // tappable. For stage 3, stages 1 to 3 are shown reached and
                                    // only stages 4 and 5 can be tapped. A value outside 1 to 5
                                    // leaves every stage pending and clickable.
                                    if(stitchingStatusIDDB == 1){
                                        collectedForCutting.setVisibility(View.VISIBLE);
                                        collectForCuttingImage.setVisibility(View.VISIBLE);
                                        notCollected.setVisibility(View.INVISIBLE);
                                        collectedForCutting.setClickable(false);
                                    }
                                    else if(stitchingStatusIDDB == 2){
                                        collectedForCutting.setVisibility(View.VISIBLE);
                                        collectForCuttingImage.setVisibility(View.VISIBLE);
                                        notCollected.setVisibility(View.INVISIBLE);

                                        waitingForStitching.setVisibility(View.VISIBLE);
                                        waitingForStitchImage.setVisibility(View.VISIBLE);
                                        notWaiting.setVisibility(View.INVISIBLE);

                                        collectedForCutting.setClickable(false);
                                        waitingForStitching.setClickable(false);
                                    }
                                    else if(stitchingStatusIDDB == 3){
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
                                    else if(stitchingStatusIDDB == 4){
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
                                    else if(stitchingStatusIDDB == 5){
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
                                else {
                                    // The server answered with a different order than the one
                                    // typed, so the tracker is hidden rather than showing that
                                    // order's stages.
                                    Toast.makeText(getApplicationContext(), "Wrong Order ID", Toast.LENGTH_SHORT).show();


                                    hideTracker();
                                }
                            } catch (JSONException e) {
                                // A body that isn't a JSON array, or a row without an integer
                                // intBookOrderId or intOrderTrackId, ends here. The tracker is
                                // hidden, so no stage of an earlier order stays tappable.
                                progressDialog.dismiss();
                                Log.i("myTag",e.toString());
                                Toast.makeText(getApplicationContext(), "Wrong Order ID", Toast.LENGTH_SHORT).show();
                                hideTracker();
                            }
                        }
                        else {
                            // This branch covers the empty or "0" reply and still dismisses the
                            // dialog, which can't be closed by the user.
                            progressDialog.dismiss();

                            hideTracker();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.i("myTag",error.toString());
                        progressDialog.dismiss();
                        // NoConnectionError is a subclass of NetworkError in Volley, so it is
                        // tested first to get its own message. An error of any other type is
                        // logged and dismisses the dialog but shows no toast.
                        if (error instanceof TimeoutError)
                            Toast.makeText(getApplicationContext(),
                                    "Connection Timed Out Please Try Again", Toast.LENGTH_SHORT).show();
                        else if (error instanceof NoConnectionError)
                            Toast.makeText(getApplicationContext(),
                                    "No Internet Connection", Toast.LENGTH_SHORT).show();
                        else if (error instanceof NetworkError)
                            Toast.makeText(getApplicationContext(),
                                    "Something Wrong On Your Network", Toast.LENGTH_SHORT).show();
                        else if (error instanceof AuthFailureError || error instanceof ServerError)
                            Toast.makeText(getApplicationContext(),
                                    "Sorry Something Wrong On The Server", Toast.LENGTH_SHORT).show();
                    }
                }
        ){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("insertOrderID", id);
                return params;
            }
        };

        // Uses a 20-second initial timeout with Volley's default retry count and backoff
        // multiplier, so a slow server gets more time before a TimeoutError is reported.
        myReq.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Turning off the cache makes each lookup reach the server, so a stage changed since the
        // last lookup is read fresh.
        myReq.setShouldCache(false);
        queue.add(myReq);
    }

    /**
     * Same request and parsing as track_order, run after a successful stage update. It shows no
     * progress dialog of its own and does not first reset the reached images or re-enable the
     * labels, so the marks and locks set by the stage handler stay in place and the branches below
     * only add to them.
     */
    private void track_order_after_update(final String id) {
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        StringRequest myReq = new StringRequest(Request.Method.POST,
                Config.URL+"order_status.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (!response.isEmpty() && response != null && !response.equals("0")){

                            progressDialog.dismiss();
                            try {
                                Log.e("tag", "response " + response);
                                JSONArray jsonArr = new JSONArray(response);
                                for (int i = 0; i < jsonArr.length(); i++) {
                                    JSONObject json = jsonArr.getJSONObject(i);
                                    orderIDDB = json.getInt("intBookOrderId");
                                    stitchingStatusIDDB = json.getInt("intOrderTrackId");
                                }
                                // If the user edited the order text after the lookup, the reload
                                // compares against the new text, fails, and hides the tracker.
                                if(orderID.getText().toString().trim().equals(Integer.toString(orderIDDB))){
                                    userInputConfirmedOrderID = Integer.toString(orderIDDB);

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

                                    // The same stage-to-tracker mapping as in track_order: stage N
                                    // marks stages 1 to N reached and locks their labels.
                                    if(stitchingStatusIDDB == 1){
                                        collectedForCutting.setVisibility(View.VISIBLE);
                                        collectForCuttingImage.setVisibility(View.VISIBLE);
                                        notCollected.setVisibility(View.INVISIBLE);
                                        collectedForCutting.setClickable(false);
                                    }
                                    else if(stitchingStatusIDDB == 2){
                                        collectedForCutting.setVisibility(View.VISIBLE);
                                        collectForCuttingImage.setVisibility(View.VISIBLE);
                                        notCollected.setVisibility(View.INVISIBLE);

                                        waitingForStitching.setVisibility(View.VISIBLE);
                                        waitingForStitchImage.setVisibility(View.VISIBLE);
                                        notWaiting.setVisibility(View.INVISIBLE);

                                        collectedForCutting.setClickable(false);
                                        waitingForStitching.setClickable(false);
                                    }
                                    else if(stitchingStatusIDDB == 3){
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
                                    else if(stitchingStatusIDDB == 4){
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
                                    else if(stitchingStatusIDDB == 5){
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
                                else {
                                    Toast.makeText(getApplicationContext(), "Wrong Order ID", Toast.LENGTH_SHORT).show();

                                    hideTracker();
                                }
                            }
                            catch (JSONException e) {
                                // Unlike track_order, a reply that can't be parsed here leaves the
                                // tracker as the stage handler drew it.
                                Log.i("myTag",e.toString());
                                Toast.makeText(getApplicationContext(), "Wrong Order ID", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else {

                            // An empty or "0" reply after an update hides the whole tracker.
                            hideTracker();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.i("myTag",error.toString());
                        // Shows the same messages as track_order; there is no progress dialog to
                        // dismiss on this path.
                        if (error instanceof TimeoutError)
                            Toast.makeText(getApplicationContext(),
                                    "Connection Timed Out Please Try Again", Toast.LENGTH_SHORT).show();
                        else if (error instanceof NoConnectionError)
                            Toast.makeText(getApplicationContext(),
                                    "No Internet Connection", Toast.LENGTH_SHORT).show();
                        else if (error instanceof NetworkError)
                            Toast.makeText(getApplicationContext(),
                                    "Something Wrong On Your Network", Toast.LENGTH_SHORT).show();
                        else if (error instanceof AuthFailureError || error instanceof ServerError)
                            Toast.makeText(getApplicationContext(),
                                    "Sorry Something Wrong On The Server", Toast.LENGTH_SHORT).show();
                    }
                }
        ){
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
     * Posts OrderID and UpdateStitchingStatusID to update_stitching_status.php and reads a JSON
     * object whose integer success field decides the outcome. On success it reloads the order to
     * redraw the tracker from the server.
     */
    private void updateStitchingStatusID(final String orderId,final String stitchingStatusID) {

        progressDialog= ProgressDialog.show(this, "Processing", "Please Wait...", false, false);

        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        StringRequest myReq = new StringRequest(Request.Method.POST,
                Config.URL+"update_stitching_status.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Dismissing at the top covers every path through the parsing below,
                        // including a success value that matches no branch.
                        progressDialog.dismiss();
                        try {
                            Log.e("tag", "response " + response);
                            JSONObject object = new JSONObject(response);
                            // getInt throws JSONException when the key is missing or not numeric,
                            // which sends control to the catch block.
                            int success = object.getInt("success");
                            if (success == 1) {
                                progressDialog.dismiss();
                                // The reload uses the confirmed order ID, not the text field, so
                                // it asks for the same order that was just updated.
                                track_order_after_update(userInputConfirmedOrderID);
                                Toast.makeText(getApplicationContext(),"Status Updated Sucessfully", Toast.LENGTH_SHORT).show();
                            }
                            else if (success  == 2) {
                                progressDialog.dismiss();
                                Toast.makeText(getApplicationContext(), "Failed To Update", Toast.LENGTH_SHORT).show();
                            }
                        }
                        catch (JSONException e) {
                            progressDialog.dismiss();
                            Log.i("myTag",e.toString());
                            // The toast shows the exception text itself, for example when the
                            // reply is not a JSON object.
                            Toast.makeText(getApplicationContext(),e.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.i("myTag",error.toString());
                        progressDialog.dismiss();
                        // Same error ordering as the lookups: NoConnectionError is checked before
                        // its parent NetworkError.
                        if (error instanceof TimeoutError)
                            Toast.makeText(getApplicationContext(),
                                    "Connection Timed Out Please Try Again", Toast.LENGTH_SHORT).show();
                        else if (error instanceof NoConnectionError)
                            Toast.makeText(getApplicationContext(),
                                    "No Internet Connection", Toast.LENGTH_SHORT).show();
                        else if (error instanceof NetworkError)
                            Toast.makeText(getApplicationContext(),
                                    "Something Wrong On Your Network", Toast.LENGTH_SHORT).show();
                        else if (error instanceof AuthFailureError || error instanceof ServerError)
                            Toast.makeText(getApplicationContext(),
                                    "Sorry Something Wrong On The Server", Toast.LENGTH_SHORT).show();
                    }
                }
        ){
            @Override
            protected Map<String, String> getParams() {
                // Both values arrive as strings: the order ID as stored by the last matching
                // lookup and the stage number from the tapped handler.
                Map<String, String> params = new HashMap<String, String>();
                params.put("OrderID", orderId);
                params.put("UpdateStitchingStatusID", stitchingStatusID);
                return params;
            }
        };

        myReq.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        myReq.setShouldCache(false);
        queue.add(myReq);
    }

    /**
     * Hides the whole tracker, so no stage of an earlier order stays on screen or tappable.
     */
    private void hideTracker() {
        // INVISIBLE keeps each view's space in the layout, so the input and button don't shift
        // when the tracker is hidden.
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
        notCollected.setVisibility(View.INVISIBLE);
        notWaiting.setVisibility(View.INVISIBLE);
        notMovedQualityCheck.setVisibility(View.INVISIBLE);
        notReadyToDeliver.setVisibility(View.INVISIBLE);
        notDelivered.setVisibility(View.INVISIBLE);
    }

    /**
     * The menu supplies the item with id home10 that onOptionsItemSelected handles.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.update_stitching_status, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home10 item starts Home and does not finish this activity, so it stays on the back
        // stack; the result set here only reaches a caller that started this screen for a result.
        if(item.getItemId() == R.id.home10){
            Intent in = new Intent(Update_Stitching_Status.this,Home.class);
            in.putExtra("User_Type", userType);
            in.putExtra("userIntCode", intCode);
            setResult(RESULT_OK, in);
            startActivity(in);
        }

        else if (item.getItemId() == android.R.id.home){
            Intent in = new Intent(Update_Stitching_Status.this,Home.class);
            in.putExtra("User_Type", userType);
            in.putExtra("userIntCode", intCode);
            setResult(RESULT_OK, in);
            finish();
        }

        // Every item, including the two handled above, is also passed to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Intent in = new Intent(Update_Stitching_Status.this,Home.class);
        in.putExtra("User_Type", userType);
        in.putExtra("userIntCode", intCode);
        setResult(RESULT_OK, in);
        finish();
    }
}
