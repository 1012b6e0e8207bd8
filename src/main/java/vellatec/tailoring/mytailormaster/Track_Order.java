/*
 * Looks up a tailoring order's progress on the server and draws it as a five-stage tracker.
 * Tapping the button checks the typed ID, then track_order posts it with the user code from
 * User_Type to an endpoint chosen in onCreate, where admin users get their own script. The
 * response listener parses a JSON array, stores the order ID and stage number in fields, and marks
 * stages done up to that number. Every failure path closes the progress dialog, and several also
 * call hideTracker. The menu home item, the up arrow and back each pass userType and intCode to
 * Home.
 */
package vellatec.tailoring.mytailormaster;

import developer.app.mtm.*;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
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

public class Track_Order extends AppCompatActivity {
    /**
     * Created fresh by each track_order call and closed by whichever listener runs.
     */
    ProgressDialog progressDialog;
    EditText orderID;
    Button trackOrder;
    /**
     * Each stage has a label, a done image and a not-done image; line is the track drawn behind
     * them.
     */
    ImageView notCollected , notWaiting , notMovedQualityCheck , notReadyToDeliver , notDelivered , line , collectForCuttingImage , waitingForStitchImage ,movedForQualityCheckImage , readyToDeliverImage , deliveredImage;
    TextView collectedForCutting , waitingForStitching , movedForQualityCheck , readyToDeliver , delivered;
    /**
     * orderIDDB and stitchingStatusIDDB hold the last parsed response and survive between lookups;
     * userType and intCode are copied from User_Type in onCreate.
     */
    int orderIDDB , stitchingStatusIDDB ,userType , intCode;
    /**
     * Relative script name appended to Config.URL; it is replaced in onCreate for admin users.
     */
    String trackOrderPHP = "track_order.php";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so these two calls must stay in
        // this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.track__order);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        orderID =(EditText) findViewById(R.id.product_code);
        trackOrder = (Button) findViewById(R.id.update_status);
        collectedForCutting = (TextView) findViewById(R.id.collected);
        waitingForStitching = (TextView) findViewById(R.id.waiting);
        movedForQualityCheck = (TextView) findViewById(R.id.moved);
        readyToDeliver = (TextView) findViewById(R.id.ready_to_deliver);
        delivered = (TextView) findViewById(R.id.deliverd);
        collectForCuttingImage = (ImageView) findViewById(R.id.collected_for_cutting_img);
        waitingForStitchImage = (ImageView) findViewById(R.id.wait_for_stitch_img);
        movedForQualityCheckImage = (ImageView) findViewById(R.id.moved_for_quality_check_img);
        readyToDeliverImage = (ImageView) findViewById(R.id.ready_to_deliver_img);
        deliveredImage = (ImageView) findViewById(R.id.deliverd_img);
        line = (ImageView) findViewById(R.id.line);
        notCollected = (ImageView) findViewById(R.id.not_collected);
        notWaiting = (ImageView) findViewById(R.id.not_waiting);
        notMovedQualityCheck = (ImageView) findViewById(R.id.not_moved_quality_check);
        notReadyToDeliver = (ImageView) findViewById(R.id.not_ready_to_delivery);
        notDelivered = (ImageView) findViewById(R.id.not_deliverd);
        // Copied once here, so a change to User_Type after this screen opens is not seen by its
        // requests or result intents.
        userType = User_Type.userType;
        intCode = User_Type.intCode;
        // Only user type 1 switches to the admin script; any other value, including the default 0,
        // keeps the regular one.
        if(userType == 1){
            trackOrderPHP = "track_order_admin.php";
        }
        trackOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userInputOrderIDText;
                int intUserInputOrderID = 0;

                userInputOrderIDText = orderID.getText().toString();


                // One to nine digits always fits in an int (at most 999999999), so parseInt cannot
                // throw; anything else, including spaces or a sign, leaves the value at 0.
                if(userInputOrderIDText.matches("\\d{1,9}")){
                    intUserInputOrderID = Integer.parseInt(userInputOrderIDText);
                }

                // Zero counts as no ID, just like rejected text: "0" and "abc" both reach the
                // toast and clear the tracker. The raw text, not the parsed number, is what gets
                // posted, so "007" is sent as typed.
                if(intUserInputOrderID > 0){
                    track_order(userInputOrderIDText , Integer.toString(intCode));
                }else{
                    Toast.makeText(getApplicationContext(), "Please Enter Order ID", Toast.LENGTH_SHORT).show();
                    hideTracker();
                }
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.track_order, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The custom home item opens Home as a new screen and leaves this one on the stack; the up
        // arrow below instead finishes and returns the same extras as the result.
        if (item.getItemId() == R.id.home8) {
            Intent home = new Intent(Track_Order.this,Home.class);
            home.putExtra("User_Type" , userType);
            home.putExtra("userIntCode" , intCode);
            setResult(RESULT_OK, home);
            startActivity(home);
        }else if(item.getItemId() == android.R.id.home){
            Intent home = new Intent(Track_Order.this,Home.class);
            home.putExtra("User_Type" , userType);
            home.putExtra("userIntCode" , intCode);
            setResult(RESULT_OK, home);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed(){
        // super is not called; finish alone closes the screen after setting the result, so a
        // caller using startActivityForResult gets back the same user type and code.
        Intent home = new Intent(Track_Order.this, Home.class);
        home.putExtra("User_Type" , userType);
        home.putExtra("userIntCode" , intCode);
        setResult(RESULT_OK, home);
        finish();
    }
    /**
     * Hides the whole tracker, so no stage of an earlier order stays on screen.
     */
    private void hideTracker() {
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
     * Posts the order ID and user code and renders the reply; userOrderID is the field text and
     * userId is intCode as a string.
     */
    private void track_order(final String userOrderID , final String userId){
        progressDialog = ProgressDialog.show(this, "Processing", "Please Wait...", false, false);
        // A new request queue is built on every call rather than shared.
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        StringRequest myReq = new StringRequest(Request.Method.POST,
                Config.URL + trackOrderPHP,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                      // A null, empty or "0" body is treated as an unknown order.
                      if(response != null && !response.isEmpty() && !response.equals("0")){
                          // Dismissed before parsing so the dialog is closed on both the match and
                          // mismatch paths below.
                          progressDialog.dismiss();
                          try {
                              Log.e("tag", "response " + response);
                              JSONArray jsonArr = new JSONArray(response);
                              // Each element overwrites the two fields, so with several rows the
                              // last one wins; an empty array leaves the values from the previous
                              // lookup, or 0 before any.
                              for (int i = 0; i < jsonArr.length(); i++) {
                                  JSONObject json = jsonArr.getJSONObject(i);
                                  orderIDDB = json.getInt("intBookOrderId");
                                  stitchingStatusIDDB = json.getInt("intOrderTrackId");
                              }

                              // The match is textual against the trimmed field, so the field must
                              // hold the same digits the server returns: "42" matches
                              // intBookOrderId 42, but "042" does not. The field is read again
                              // here, so an edit made while waiting is what gets compared.
                              if(orderID.getText().toString().trim().equals(Integer.toString(orderIDDB))){
                                  // First every stage is reset to not done: labels and not-done
                                  // images are shown, and done images are hidden.
                                  line.setVisibility(View.VISIBLE);
                                  collectForCuttingImage.setVisibility(View.INVISIBLE);
                                  waitingForStitchImage.setVisibility(View.INVISIBLE);
                                  movedForQualityCheckImage.setVisibility(View.INVISIBLE);
                                  readyToDeliverImage.setVisibility(View.INVISIBLE);
                                  deliveredImage.setVisibility(View.INVISIBLE);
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
                                  // Stage N marks stages 1 through N done by showing their done
                                  // image and hiding their not-done image. For example, 3 fills
                                  // collected, waiting and quality check, and leaves ready and
                                  // delivered not done. A value outside 1 to 5 keeps the
                                  // all-not-done reset.
                                  if(stitchingStatusIDDB == 1) {
                                      collectedForCutting.setVisibility(View.VISIBLE);
                                      collectForCuttingImage.setVisibility(View.VISIBLE);
                                      notCollected.setVisibility(View.INVISIBLE);
                                  }else if(stitchingStatusIDDB == 2) {
                                      collectedForCutting.setVisibility(View.VISIBLE);
                                      collectForCuttingImage.setVisibility(View.VISIBLE);
                                      notCollected.setVisibility(View.INVISIBLE);
                                      waitingForStitching.setVisibility(View.VISIBLE);
                                      waitingForStitchImage.setVisibility(View.VISIBLE);
                                      notWaiting.setVisibility(View.INVISIBLE);
                                  }else if(stitchingStatusIDDB == 3){
                                      collectedForCutting.setVisibility(View.VISIBLE);
                                      collectForCuttingImage.setVisibility(View.VISIBLE);
                                      waitingForStitching.setVisibility(View.VISIBLE);
                                      waitingForStitchImage.setVisibility(View.VISIBLE);
                                      movedForQualityCheck.setVisibility(View.VISIBLE);
                                      movedForQualityCheckImage.setVisibility(View.VISIBLE);
                                      notCollected.setVisibility(View.INVISIBLE);
                                      notWaiting.setVisibility(View.INVISIBLE);
                                      notMovedQualityCheck.setVisibility(View.INVISIBLE);
                                  }else if(stitchingStatusIDDB == 4){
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
                                  }else if(stitchingStatusIDDB == 5){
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
                                  }

                              }else{
                                  Toast.makeText(getApplicationContext(), "Wrong order ID", Toast.LENGTH_SHORT).show();
                                  hideTracker();
                              }
                          } catch (JSONException e) {
                              // Malformed JSON or a missing key lands here; unlike the other
                              // failure paths, it leaves the tracker as it was.
                              progressDialog.dismiss();
                              Log.i("myTag" , e.toString());
                              Toast.makeText(getApplicationContext(), "Wrong Order ID", Toast.LENGTH_SHORT).show();
                          }
                      }else{
                          progressDialog.dismiss();
                          Toast.makeText(getApplicationContext(), "Wrong Order ID", Toast.LENGTH_LONG).show();
                          hideTracker();
                      }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("myTag" , error.toString());
                progressDialog.dismiss();
                // NoConnectionError extends NetworkError in Volley, so it must be tested before
                // NetworkError or it would get the generic network message. Error types not listed
                // here, such as a parse error, close the dialog with no toast.
                if (error instanceof TimeoutError) {
                    Toast.makeText(getApplicationContext(), "Connection Timed Out Please Try Again", Toast.LENGTH_SHORT).show();
                } else if (error instanceof NoConnectionError) {
                    Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                } else if (error instanceof NetworkError) {
                    Toast.makeText(getApplicationContext(), "Something Wrong On Your Network", Toast.LENGTH_SHORT).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(getApplicationContext(), "Sorry Something Wrong On The Server", Toast.LENGTH_SHORT).show();
                } else if (error instanceof ServerError) {
                    Toast.makeText(getApplicationContext(), "Sorry Something Wrong On The Server", Toast.LENGTH_SHORT).show();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("insertOrderID", userOrderID);
                params.put("userIntCode", userId);
                return params;
            }
        };
        // Allows 20 seconds per attempt, with Volley's default retry count and backoff multiplier.
        myReq.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Caching is off, so every tap reaches the server and shows the current stage.
        myReq.setShouldCache(false);
        queue.add(myReq);
    }
}
