/*
 * Collects a customer's name, phone and mailing address and posts them, with the product and
 * measurement data from the launching Intent, to the server's order_booking.php. onCreate copies
 * the Intent extras into fields and calls get_order_booking_info, which pre-fills the name and
 * phone boxes from the server. Save checks the inputs and asks for confirmation. YES copies the
 * box texts into the userInput* fields and calls insertUser, whose getParams reads those fields
 * when Volley builds the request body. A success reply opens Rate_App with the returned order ID.
 * Both network calls share the progressDialog field.
 */
package vellatec.tailoring.mytailormaster;

import developer.app.mtm.*;

import android.app.Activity;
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

public class Order_Booking extends AppCompatActivity {

    /**
     * Copied from the static User_Type fields in onCreate and replaced by onActivityResult on
     * RESULT_OK. They go out as the "userIntCode" and "User_Type" extras on every Intent this
     * screen starts or returns as a result.
     */
    int intCode;
    int userType;

    /**
     * These never change here. They are posted as "1" through Integer.toString and Byte.toString.
     */
    int insertRecordStatus=1;
    byte insertNewRecord = 1;


    /**
     * Each network call assigns a new dialog to this field before queuing its request. Its
     * listeners dismiss whatever dialog the field holds when the response arrives.
     */
    ProgressDialog progressDialog;

    /**
     * Filled from Intent extras in onCreate. An absent int extra becomes 10, and an absent string
     * extra becomes null.
     */
    int insertStitchingOption;
    int insertStitchingType;
    /**
     * Each measurement string is a copy of the Intent extra of the same name without the insert
     * prefix. These are posted unchanged unless Stitching_Size.stitchType is 1.
     */
    String insertProductCode,insertbeltShalwarBottom,insertbeltShalwarLength,insertbeltShalwarWidth,insertsimpleShalwarBottom
            ,insertsimpleShalwarLength,insertsimpleShalwarWidth,inserttopSizeAcrossBack,inserttopSizeAcrossFront,inserttopSizeBackNeckDrop,
            inserttopSizeChest,inserttopSizeCuffOpening,inserttopSizeFrontNeckDrop,inserttopSizeHip,inserttopSizeLength,inserttopSizeNeckWidth
            ,inserttopSizeShoulder,inserttopSizeSleeveLength,inserttopSizeSweep,inserttopSizeUpperArm,inserttopSizeWaist,inserttrouserBackRise
            ,inserttrouserBottom,inserttrouserBottomHeight,inserttrouserFrontRise,inserttrouserHip,inserttrouserInseam,inserttrouserKnee,
            inserttrouserLength,inserttrouserThigh,inserttrouserWaistExtended,inserttrouserWaistHeight,inserttrouserWaistRelax;

    String insertUserloginPhoneNumber;
    int insertBrandId,insertUserIntCode;
    /**
     * The *DB fields hold the names and cell number from the last object of the info reply. The
     * userInput* fields are set only when the user confirms with YES, then read by getParams and
     * forwarded to Rate_App.
     */
    String firstNameDB,lastNameDB,phoneNumberDB,userInputPhoneNumber,userInputMailingAddress,userInputname;

    EditText name,phone,address;
    Button save,cancelOrder;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android throws once
        // content has been added. That is why it comes first after super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.order__booking);
        // Shows the up arrow, which reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        name = (EditText)findViewById(R.id.name);
        phone = (EditText)findViewById(R.id.phone);
        address = (EditText)findViewById(R.id.address);

        save = (Button) findViewById(R.id.order_now);
        cancelOrder = (Button) findViewById(R.id.cancel_order);

        // The views must already be looked up at this point, because this call's response listener
        // writes into name and phone. The request runs asynchronously and reads User_Type.intCode
        // itself when its body is built, so the userid it sends does not depend on the two
        // assignments below.
        get_order_booking_info();
        userType = User_Type.userType;
        intCode = User_Type.intCode;

        insertUserloginPhoneNumber = getIntent().getStringExtra("userloginPhoneNumber");

        // The ints fall back to 10 when the caller did not supply them. That value is then posted
        // as-is.
        insertStitchingOption = getIntent().getIntExtra("stitchingOption",10);
        insertBrandId = getIntent().getIntExtra("selectBrand",10);
        insertProductCode = getIntent().getStringExtra("productCode");
        insertStitchingType = getIntent().getIntExtra("stitchingType",10);
        insertUserIntCode = getIntent().getIntExtra("userIntCode",10);


        // All measurement extras are read as strings, so the values are posted exactly as the
        // earlier screens put them.
        inserttopSizeLength = getIntent().getStringExtra("topSizeLength");
        inserttopSizeShoulder = getIntent().getStringExtra("topSizeShoulder");
        inserttopSizeChest = getIntent().getStringExtra("topSizeChest");
        inserttopSizeWaist = getIntent().getStringExtra("topSizeWaist");
        inserttopSizeHip = getIntent().getStringExtra("topSizeHip");
        inserttopSizeSweep = getIntent().getStringExtra("topSizeSweep");
        inserttopSizeSleeveLength = getIntent().getStringExtra("topSizeSleeveLength");
        inserttopSizeUpperArm = getIntent().getStringExtra("topSizeUpperArm");
        inserttopSizeCuffOpening = getIntent().getStringExtra("topSizeCuffOpening");
        inserttopSizeAcrossFront = getIntent().getStringExtra("topSizeAcrossFront");
        inserttopSizeAcrossBack = getIntent().getStringExtra("topSizeAcrossBack");
        inserttopSizeNeckWidth = getIntent().getStringExtra("topSizeNeckWidth");
        inserttopSizeBackNeckDrop = getIntent().getStringExtra("topSizeBackNeckDrop");
        inserttopSizeFrontNeckDrop = getIntent().getStringExtra("topSizeFrontNeckDrop");


        insertsimpleShalwarLength = getIntent().getStringExtra("simpleShalwarLength");
        insertsimpleShalwarWidth = getIntent().getStringExtra("simpleShalwarWidth");
        insertsimpleShalwarBottom = getIntent().getStringExtra("simpleShalwarBottom");


        insertbeltShalwarLength = getIntent().getStringExtra("beltShalwarLength");
        insertbeltShalwarWidth = getIntent().getStringExtra("beltShalwarWidth");
        insertbeltShalwarBottom = getIntent().getStringExtra("beltShalwarBottom");


        inserttrouserLength = getIntent().getStringExtra("trouserLength");
        inserttrouserInseam = getIntent().getStringExtra("trouserInseam");
        inserttrouserWaistRelax = getIntent().getStringExtra("trouserWaistRelax");
        inserttrouserWaistExtended = getIntent().getStringExtra("trouserWaistExtended");
        inserttrouserHip = getIntent().getStringExtra("trouserHip");
        inserttrouserThigh = getIntent().getStringExtra("trouserThigh");
        inserttrouserKnee = getIntent().getStringExtra("trouserKnee");
        inserttrouserBottom = getIntent().getStringExtra("trouserBottom");
        inserttrouserWaistHeight = getIntent().getStringExtra("trouserWaistHeight");
        inserttrouserBottomHeight = getIntent().getStringExtra("trouserBottomHeight");
        inserttrouserFrontRise = getIntent().getStringExtra("trouserFrontRise");
        inserttrouserBackRise = getIntent().getStringExtra("trouserBackRise");

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Read here only for validation. The YES handler reads the boxes again at confirm
                // time, so any edits made while the dialog was opening are still picked up.
                String userInputName = name.getText().toString();
                String userInputPhone = phone.getText().toString();
                String userInputAddress = address.getText().toString();
                // The checks run in order and only the first failing one shows a toast. For
                // example, name "A", phone "0300123" (7 characters) and address "X" pass the first
                // two checks. They stop at length < 11 with "Mobile Number Is Invalid". Only
                // emptiness and length are tested.
                if(userInputName.equals("")){
                    Toast.makeText(getApplicationContext(),"Please Enter Name",Toast.LENGTH_SHORT).show();
                }else if (userInputPhone.equals("")){
                    Toast.makeText(getApplicationContext(),"Please Enter Mobile Number",Toast.LENGTH_SHORT).show();
                }else if(userInputPhone.length()<11){
                    Toast.makeText(getApplicationContext(),"Mobile Number Is Invalid",Toast.LENGTH_SHORT).show();
                }
                else if (userInputAddress.equals("")){
                    Toast.makeText(getApplicationContext(),"Please Enter Mailing Address",Toast.LENGTH_SHORT).show();

                }else {

                    AlertDialog.Builder builder = new AlertDialog.Builder(Order_Booking.this);
                    // setCancelable(false) means the dialog closes only through YES or NO, not by
                    // tapping outside it.
                    builder.setMessage("Book Order?").setCancelable(false)
                            .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {

                                    // getParams reads these fields, not the EditTexts, so they
                                    // must be set before insertUser queues the request.
                                    userInputname = name.getText().toString();
                                    userInputPhoneNumber = phone.getText().toString();
                                    userInputMailingAddress = address.getText().toString();
                                    insertUser();

                                }
                            })
                            .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {

                                    dialog.cancel();

                                }
                            });
                    final AlertDialog alert = builder.create();
                    alert.setTitle(null);
                    alert.show();
                    // getButton returns the buttons only after show() has built the dialog, which
                    // is why the colours are applied after show().
                    alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(android.R.color.holo_blue_dark));
                    alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(android.R.color.holo_red_light));
                }
            }
        });

        cancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(Order_Booking.this);
                builder.setMessage("Do you want to cancel order ?").setCancelable(false)
                        .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {

                                // Opens Home with the current user code and type without calling
                                // finish(), so this screen stays on the back stack beneath Home.
                                Intent intent = new Intent(Order_Booking.this,Home.class);
                                intent.putExtra("userIntCode",intCode);
                                intent.putExtra("User_Type",userType);
                                setResult(RESULT_OK, intent);
                                startActivity(intent);

                            }
                        })
                        .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {

                                dialog.cancel();

                            }
                        });
                final AlertDialog alert = builder.create();
                alert.setTitle(null);
                alert.show();
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both values are overwritten only on RESULT_OK. A result missing either extra sets that
        // value to 0.
        if (resultCode == Activity.RESULT_OK) {

                userType = data.getIntExtra("User_Type", 0);
                intCode = data.getIntExtra("userIntCode", 0);

        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.order_booking, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home7 menu item goes to Home like the cancel button, but without asking for
        // confirmation.
        if(item.getItemId() == R.id.home7){

            Intent intent = new Intent(Order_Booking.this,Home.class);
            intent.putExtra("User_Type",userType);
            intent.putExtra("userIntCode",intCode);
            setResult(RESULT_OK, intent);
            startActivity(intent);
        }

        else if (item.getItemId() == android.R.id.home) {
            // The up arrow ends this screen the same way as the back button. It sets a result
            // carrying the user type and code, then finishes.
            Intent intent = new Intent(Order_Booking.this,Stitching_Type.class);
            intent.putExtra("User_Type",userType);
            intent.putExtra("userIntCode",intCode);
            setResult(RESULT_OK, intent);
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed(){
        // super.onBackPressed is not called. finish() with the result intent takes over the
        // default back handling.
        Intent intent = new Intent(Order_Booking.this,Stitching_Type.class);
        intent.putExtra("User_Type",userType);
        intent.putExtra("userIntCode",intCode);
        setResult(RESULT_OK, intent);
        finish();
    }



    private void insertUser(){
        // The dialog is not cancelable, so the screen is blocked until one of the two listeners
        // below dismisses it.
        progressDialog = ProgressDialog.show(Order_Booking.this, "Processing", "Please Wait...", false, false);

        // Each call builds a new RequestQueue bound to this activity.
        RequestQueue queue = Volley.newRequestQueue(this);
        StringRequest myReq = new StringRequest(Request.Method.POST, Config.URL + "order_booking.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();

                        try {
                            Log.e("tag", "response " + response);
                            // The reply must be a JSON object with int "success" and "orderID".
                            // For example, {"success":1,"orderID":57} opens Rate_App with orderID
                            // 57. orderID is read before success is tested, so a reply without it
                            // goes to the catch block rather than the "Not Booked" toast.
                            JSONObject jObj = new JSONObject(response);
                          int  success = jObj.getInt("success");
                             int orderID = jObj.getInt("orderID");


                            if(success == 1){

                                progressDialog.dismiss();
                                // Rate_App receives the user identifiers, the confirmed contact
                                // details and the new order ID. This screen is not finished.
                                Intent intent = new Intent(Order_Booking.this,Rate_App.class);
                                intent.putExtra("userIntCode",intCode);
                                intent.putExtra("User_Type",userType);
                                intent.putExtra("userName",userInputname);
                                intent.putExtra("userPhone",userInputPhoneNumber);
                                intent.putExtra("userMailingAddress",userInputMailingAddress);
                                intent.putExtra("orderID",orderID);


                                startActivity(intent);

                            }else {

                                // Any success value other than 1 ends up here, and the typed
                                // details stay in place for another try.
                                Toast.makeText(getApplicationContext(),"Sorry Order Not Booked Please Try Again!",Toast.LENGTH_SHORT).show();

                            }
                } catch (JSONException e) {
                    // Malformed JSON, or a missing or non-int key, is logged and shown to the user
                    // as the exception text.
                    progressDialog.dismiss();
                    Log.i("myTag", e.toString());
                    Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
                }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("myTag", error.toString());
                progressDialog.dismiss();


                // An error message takes priority. The type-specific toasts appear only when
                // getMessage() is null. A null-message error of any other type, such as a
                // ParseError, shows no toast.
                if (error != null && error.getMessage() != null) {
                    Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                } else if (error instanceof TimeoutError) {
                    Toast.makeText(getApplicationContext(), "Connection Timed Out Please Try Again", Toast.LENGTH_SHORT).show();
                } else if (error instanceof NoConnectionError) {
                    Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                } else if (error instanceof NetworkError) {
                    Toast.makeText(getApplicationContext(), "Something Wrong On Your Network", Toast.LENGTH_SHORT).show();
                } else if (error instanceof AuthFailureError || error instanceof ServerError) {
                    Toast.makeText(getApplicationContext(), "Sorry Something Wrong On The Server", Toast.LENGTH_SHORT).show();
                }
            }
        }){
            /*
             * Passing the order as POST parameters
             * */

            @Override
            protected Map<String, String> getParams() {
                // Volley calls this when it builds the POST body, not when the request is created.
                // Every field is therefore read at send time. Volley URL-encodes each value, so a
                // null one (for example, a measurement extra that was never supplied) makes body
                // encoding fail.
                Map<String, String> params = new HashMap<String, String>();

                params.put("insertBrandId",Integer.toString(insertBrandId));
                params.put("insertStitchingOption",Integer.toString(insertStitchingOption));
                params.put("insertStitchingType", Integer.toString(insertStitchingType));
                params.put("insertProductCode", insertProductCode);
                params.put("insertUserIntCode", Integer.toString(insertUserIntCode));
                params.put("insertRecordStatus", Integer.toString(insertRecordStatus));
                params.put("insertUserloginPhoneNumber", "");
                params.put("insertNewRecord", Byte.toString(insertNewRecord));
                // Stitch type 1 sends all measurements blank
                if(Stitching_Size.stitchType == 1){
                    // These keys match the else branch one for one: 14 top, 3 simple shalwar, 3
                    // belt shalwar and 12 trouser fields. The server gets the same 32 measurement
                    // keys either way.
                    params.put("inserttopSizeLength", "");
                    params.put("inserttopSizeShoulder", "");
                    params.put("inserttopSizeChest", "");
                    params.put("inserttopSizeWaist", "");
                    params.put("inserttopSizeHip", "");
                    params.put("inserttopSizeSweep", "");
                    params.put("inserttopSizeSleeveLength", "");
                    params.put("inserttopSizeUpperArm", "");
                    params.put("inserttopSizeCuffOpening", "");
                    params.put("inserttopSizeAcrossFront", "");
                    params.put("inserttopSizeAcrossBack", "");
                    params.put("inserttopSizeNeckWidth", "");
                    params.put("inserttopSizeBackNeckDrop", "");
                    params.put("inserttopSizeFrontNeckDrop", "");
                    params.put("insertsimpleShalwarLength", "");
                    params.put("insertsimpleShalwarWidth", "");
                    params.put("insertsimpleShalwarBottom", "");
                    params.put("insertbeltShalwarLength", "");
                    params.put("insertbeltShalwarWidth", "");
                    params.put("insertbeltShalwarBottom", "");
                    params.put("inserttrouserLength", "");
                    params.put("inserttrouserWaistRelax", "");
                    params.put("inserttrouserInseam", "");
                    params.put("inserttrouserHip", "");
                    params.put("inserttrouserThigh", "");
                    params.put("inserttrouserKnee", "");
                    params.put("inserttrouserBottom", "");
                    params.put("inserttrouserWaistHeight", "");
                    params.put("inserttrouserBottomHeight", "");
                    params.put("inserttrouserWaistExtended", "");
                    params.put("inserttrouserFrontRise", "");
                    params.put("inserttrouserBackRise", "");

                }else {
                    // Otherwise every measurement group is sent together, each exactly as captured
                    // from the Intent in onCreate. stitchType is a static of another screen, read
                    // at the moment this method runs.
                    params.put("inserttopSizeLength", inserttopSizeLength);
                    params.put("inserttopSizeShoulder", inserttopSizeShoulder);
                    params.put("inserttopSizeChest", inserttopSizeChest);
                    params.put("inserttopSizeWaist", inserttopSizeWaist);
                    params.put("inserttopSizeHip", inserttopSizeHip);
                    params.put("inserttopSizeSweep", inserttopSizeSweep);
                    params.put("inserttopSizeSleeveLength", inserttopSizeSleeveLength);
                    params.put("inserttopSizeUpperArm", inserttopSizeUpperArm);
                    params.put("inserttopSizeCuffOpening", inserttopSizeCuffOpening);
                    params.put("inserttopSizeAcrossFront", inserttopSizeAcrossFront);
                    params.put("inserttopSizeAcrossBack", inserttopSizeAcrossBack);
                    params.put("inserttopSizeNeckWidth", inserttopSizeNeckWidth);
                    params.put("inserttopSizeBackNeckDrop", inserttopSizeBackNeckDrop);
                    params.put("inserttopSizeFrontNeckDrop", inserttopSizeFrontNeckDrop);
                    params.put("insertsimpleShalwarLength", insertsimpleShalwarLength);
                    params.put("insertsimpleShalwarWidth", insertsimpleShalwarWidth);
                    params.put("insertsimpleShalwarBottom", insertsimpleShalwarBottom);
                    params.put("insertbeltShalwarLength", insertbeltShalwarLength);
                    params.put("insertbeltShalwarWidth", insertbeltShalwarWidth);
                    params.put("insertbeltShalwarBottom", insertbeltShalwarBottom);
                    params.put("inserttrouserLength", inserttrouserLength);
                    params.put("inserttrouserWaistRelax", inserttrouserWaistRelax);
                    params.put("inserttrouserInseam", inserttrouserInseam);
                    params.put("inserttrouserHip", inserttrouserHip);
                    params.put("inserttrouserThigh", inserttrouserThigh);
                    params.put("inserttrouserKnee", inserttrouserKnee);
                    params.put("inserttrouserBottom", inserttrouserBottom);
                    params.put("inserttrouserWaistHeight", inserttrouserWaistHeight);
                    params.put("inserttrouserBottomHeight", inserttrouserBottomHeight);
                    params.put("inserttrouserWaistExtended", inserttrouserWaistExtended);
                    params.put("inserttrouserFrontRise", inserttrouserFrontRise);
                    params.put("inserttrouserBackRise", inserttrouserBackRise);
                }

                // These were set by the YES handler just before insertUser was called.
                params.put("insertUserName", userInputname);
                params.put("insertUserPhoneNumber", userInputPhoneNumber);
                params.put("insertUserMailingAddress", userInputMailingAddress);
                // Both images come from static fields on earlier screens and are read when the
                // body is built.
                params.put("insertUserSuitImage", Brand_Product_Code.image);
                params.put("insertUserSampleSuitImage", Stitching_Size.image);


                return params;
            }

        };
        // Sets a 20000 ms first timeout. With Volley's defaults of one retry and a backoff
        // multiplier of 1, the timeout grows by 20000 × 1, so a retry waits up to 40000 ms.
        myReq.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Turning off caching means each submit goes to the server rather than being answered from
        // Volley's response cache.
        myReq.setShouldCache(false);
        queue.add(myReq);


    }

    private void get_order_booking_info(){
        // This dialog is shown during onCreate and also blocks the form until the lookup answers
        // or fails.
        progressDialog = ProgressDialog.show(this, null, "Please Wait...", false, false);

        // This queue uses the application context, unlike insertUser, which passes the activity.
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        StringRequest myReq = new StringRequest(Request.Method.POST, Config.URL + "get_order_booking_info.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();

                        try {
                            Log.e("tag", "response " + response);

                            // The reply must be a JSON array. Each object overwrites the three
                            // fields, so with two objects the second one's names and number are
                            // shown. An empty array leaves the fields null: name shows "null null"
                            // and phone is set to null, which a TextView displays as empty.
                            JSONArray jsonArr = new JSONArray(response);

                            for(int i=0;i<jsonArr.length();i++) {
                                JSONObject json = jsonArr.getJSONObject(i);
                                firstNameDB = json.getString("strFirstName");
                                lastNameDB = json.getString("strLastName");
                                phoneNumberDB = json.getString("strCellNo");

                            }

                            name.setText(firstNameDB+" "+lastNameDB);
                            phone.setText(phoneNumberDB);

                        } catch (JSONException e) {

                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed lookup is logged and the dialog is closed. The form stays usable, so
                // the details can be entered by hand.
                Log.i("myTag", error.toString());
                progressDialog.dismiss();



            }
        }){
            /*
             * Passing the user lookup as POST parameters
             * */

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();


                // The mobile number comes from the same "userloginPhoneNumber" extra that onCreate
                // stores. The user id is read straight from User_Type.intCode, not from the
                // intCode field.
                params.put("usermobilenumber", getIntent().getStringExtra("userloginPhoneNumber"));

                params.put("userid", Integer.toString(User_Type.intCode));


                return params;
            }

        };
        // Uses the same timeout and retry settings as insertUser: 20000 ms first, 40000 ms on the
        // retry.
        myReq.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        myReq.setShouldCache(false);
        queue.add(myReq);


    }

}
