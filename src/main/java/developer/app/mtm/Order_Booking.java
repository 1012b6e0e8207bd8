/*
 * Runs the final order-booking screen, where a customer's name, phone and mailing address are
 * checked and then sent to the server with the product, stitching and measurement choices that
 * earlier screens passed in as intent extras. On creation it asks get_order_booking_info.php for
 * the user's stored name and cell number and pre-fills two fields, while onCreate copies every
 * extra into instance fields. Save validates the three fields, asks for confirmation, copies the
 * entered text into fields and calls insertUser, whose Volley POST builds its form body from those
 * fields and from static values on User_Type, Stitching_Size and Brand_Product_Code. A successful
 * reply opens Rate_App with the new order id. The cancel, home, up and back paths carry userType
 * and intCode back to Home or to the calling screen.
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
 * Activity holding one order in progress; both network calls and their callbacks share the
 * instance fields below and the single progressDialog field.
 */
public class Order_Booking extends AppCompatActivity {

    EditText name, phone, address;
    Button save, cancelOrder;
    /**
     * Written in the YES handler right after insertUser returns, and insertUser only queues the
     * request, so it holds the entered number whether or not the booking later succeeds.
     */
    public static String mobileNumber = "";
    /**
     * Set only by the get_order_booking_info response; with several array elements the last one
     * wins, and with none they stay null.
     */
    String firstNameDB, lastNameDB, phoneNumberDB;
    /**
     * Copied from the EditTexts when the user confirms, because getParams and the success listener
     * read them later on Volley's schedule, not at click time.
     */
    String userInputname, userInputPhoneNumber, userInputMailingAddress;
    /**
     * Taken from User_Type's statics in onCreate and replaced in onActivityResult; forwarded as
     * extras to Home, Rate_App and the caller's result.
     */
    int userType, intCode;
    ProgressDialog progressDialog;
    /**
     * In this multi-variable declaration only insertRecordStatus gets an initializer (1); the
     * other ints keep 0 until onCreate assigns them from extras.
     */
    int insertStitchingOption,insertBrandId, insertStitchingType, insertUserIntCode, insertRecordStatus = 1;
    /**
     * Sent as the string "1" through Byte.toString under the insertNewRecord key.
     */
    byte insertNewRecord = 1;
    String insertProductCode,insertAnyAdditionlInfo,insertUserloginPhoneNumber;
    String inserttopSizeLength, inserttopSizeShoulder, inserttopSizeChest, inserttopSizeWaist;
    String inserttopSizeHip, inserttopSizeSweep, inserttopSizeSleeveLength, inserttopSizeUpperArm;
    String inserttopSizeCuffOpening,inserttopSizeAcrossFront, inserttopSizeAcrossBack;
    String inserttopSizeNeckWidth, inserttopSizeBackNeckDrop, inserttopSizeFrontNeckDrop;
    String insertsimpleShalwarLength, insertsimpleShalwarWidth, insertsimpleShalwarBottom;
    String insertbeltShalwarLength, insertbeltShalwarWidth, insertbeltShalwarBottom,inserttrouserLength;
    String  inserttrouserInseam,inserttrouserWaistRelax,inserttrouserWaistExtended;
    String inserttrouserHip,inserttrouserThigh, inserttrouserKnee,inserttrouserBottom,inserttrouserWaistHeight;
    String inserttrouserBottomHeight,inserttrouserFrontRise,inserttrouserBackRise;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android throws, so
        // these two calls come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.order__booking);

        // The up arrow this enables arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        name = (EditText) findViewById(R.id.name);
        phone = (EditText) findViewById(R.id.phone);
        address = (EditText) findViewById(R.id.address);
        save = (Button) findViewById(R.id.order_now);
        cancelOrder = (Button) findViewById(R.id.cancel_order);

        // The prefill request reads User_Type.intCode itself when it builds its parameters, so it
        // does not depend on the intCode field assigned just below.
        get_order_booking_info();

        userType = User_Type.userType;
        intCode = User_Type.intCode;
        
        insertUserloginPhoneNumber = getIntent().getStringExtra("userloginPhoneNumber");
        // Each int extra read with getIntExtra falls back to 10 when the caller did not supply it;
        // that 10 is then sent to the server unchanged.
        insertStitchingOption =getIntent().getIntExtra("stitchingOption",10);
        insertBrandId =getIntent().getIntExtra("selectBrand",10);
        insertProductCode = getIntent().getStringExtra("productCode");
        // isEmpty is called directly on the extra, so the caller must supply anyAdditionalInfo; an
        // empty value stays empty and any other value is stored as given.
        insertAnyAdditionlInfo=getIntent().getStringExtra("anyAdditionalInfo").isEmpty()?"":getIntent().getStringExtra("anyAdditionalInfo");
        insertStitchingType =getIntent().getIntExtra("stitchingType",10);
        insertUserIntCode = getIntent().getIntExtra("userIntCode",10);
        inserttopSizeLength = getIntent().getStringExtra("topSizeLength");
        inserttopSizeShoulder = getIntent().getStringExtra("topSizeShoulder");
        inserttopSizeChest = getIntent().getStringExtra("topSizeChest");
        inserttopSizeWaist= getIntent().getStringExtra("topSizeWaist");
        inserttopSizeHip= getIntent().getStringExtra("topSizeHip");
        inserttopSizeSweep= getIntent().getStringExtra("topSizeSweep");
        inserttopSizeSleeveLength= getIntent().getStringExtra("topSizeSleeveLength");
        inserttopSizeUpperArm= getIntent().getStringExtra("topSizeUpperArm");
        inserttopSizeCuffOpening= getIntent().getStringExtra("topSizeCuffOpening");
        inserttopSizeAcrossFront= getIntent().getStringExtra("topSizeAcrossFront");
        inserttopSizeAcrossBack= getIntent().getStringExtra("topSizeAcrossBack");
        inserttopSizeNeckWidth= getIntent().getStringExtra("topSizeNeckWidth");
        inserttopSizeBackNeckDrop= getIntent().getStringExtra("topSizeBackNeckDrop");
        inserttopSizeFrontNeckDrop= getIntent().getStringExtra("topSizeFrontNeckDrop");

        insertsimpleShalwarLength=getIntent().getStringExtra("simpleShalwarLength");
        insertsimpleShalwarWidth=getIntent().getStringExtra("simpleShalwarWidth");
        insertsimpleShalwarBottom=getIntent().getStringExtra("simpleShalwarBottom");
        insertbeltShalwarLength=getIntent().getStringExtra("beltShalwarLength");
        insertbeltShalwarWidth=getIntent().getStringExtra("beltShalwarWidth");
        insertbeltShalwarBottom=getIntent().getStringExtra("beltShalwarBottom");

        inserttrouserLength=getIntent().getStringExtra("trouserLength");
        inserttrouserInseam=getIntent().getStringExtra("trouserInseam");
        inserttrouserWaistRelax=getIntent().getStringExtra("trouserWaistRelax");
        inserttrouserWaistExtended=getIntent().getStringExtra("trouserWaistExtended");
        inserttrouserHip=getIntent().getStringExtra("trouserHip");
        inserttrouserThigh=getIntent().getStringExtra("trouserThigh");
        inserttrouserKnee=getIntent().getStringExtra("trouserKnee");
        inserttrouserBottom=getIntent().getStringExtra("trouserBottom");
        inserttrouserWaistHeight=getIntent().getStringExtra("trouserWaistHeight");
        inserttrouserBottomHeight=getIntent().getStringExtra("trouserBottomHeight");
        inserttrouserFrontRise=getIntent().getStringExtra("trouserFrontRise");
        inserttrouserBackRise=getIntent().getStringExtra("trouserBackRise");
        // Checks run in order and only the first failure is reported; for example a 5-character
        // phone passes the empty check, then fails the length check with "Mobile Number Is
        // Invalid". Numbers of 11 or more characters pass.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userInputName = name.getText().toString();
                String userInputPhone = phone.getText().toString();
                String userInputAddress = address.getText().toString();
                if (userInputName.equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Name", Toast.LENGTH_SHORT).show();
                } else if (userInputPhone.equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Mobile Number", Toast.LENGTH_SHORT).show();
                } else if (userInputPhone.length() < 11) {
                    Toast.makeText(getApplicationContext(), "Mobile Number Is Invalid", Toast.LENGTH_SHORT).show();
                } else if (userInputAddress.equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Mailing Address", Toast.LENGTH_SHORT).show();
                } else {

                    // The confirmation is not cancelable, so the user has to choose YES or NO
                    // before anything is sent.
                    AlertDialog.Builder builder = new AlertDialog.Builder(Order_Booking.this);
                    builder.setMessage("Book Order ?")
                            .setCancelable(false)
                            .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    // Re-reads the fields into instance fields that insertUser's
                                    // request and its success handler read after this handler has
                                    // returned.
                                    userInputname = name.getText().toString();
                                    userInputPhoneNumber = phone.getText().toString();
                                    userInputMailingAddress = address.getText().toString();
                                    // insertUser only shows the progress dialog and queues the
                                    // POST, so control returns here before any reply.
                                    insertUser();
                                    mobileNumber = userInputPhoneNumber;


                                }
                            })
                            .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.setTitle(null);
                    alert.show();


                    // AlertDialog hands back its buttons only once the dialog is shown, so the
                    // recolouring has to follow show().
                    Button positive = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                    Button negative = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
                    positive.setTextColor(getResources().getColor(android.R.color.holo_blue_dark));
                    negative.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                }
            }
        });
        // Confirming opens Home with the user's code and type; this activity is not finished, so
        // it stays on the back stack beneath Home.
        cancelOrder.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(Order_Booking.this);
                builder.setMessage("Do you want to cancel order ?")
                        .setCancelable(false)
                        .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id)
                            {
                                Intent home = new Intent(Order_Booking.this, Home.class);
                                home.putExtra("userIntCode", intCode);
                                home.putExtra("User_Type", userType);
                                // The result is only recorded here; a caller sees it only when
                                // this activity finishes, and onBackPressed and the up arrow set
                                // their own result first.
                                setResult(RESULT_OK, home);
                                startActivity(home);
                            }
                        })
                        .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.setTitle(null);
                alert.show();
            }
        });
    }

    /**
     * Only a RESULT_OK reply updates the user fields, and that reply must carry an Intent; keys
     * that are missing become 0.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {
            userType = data.getIntExtra("User_Type", 0);
            intCode = data.getIntExtra("userIntCode", 0);

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu that supplies the home7 item handled below.
        getMenuInflater().inflate(R.menu.order_booking, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * home7 starts Home and leaves this activity in place; the toolbar up arrow finishes it and
     * returns userType and intCode to the caller. Stitching_Type is only the Intent's class and is
     * never started. Both paths then fall through to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.home7) {
            Intent home = new Intent(this, Home.class);
            home.putExtra("User_Type", userType);
            home.putExtra("userIntCode", intCode);
            setResult(RESULT_OK, home);
            startActivity(home);
        } else if (item.getItemId() == android.R.id.home) {
            Intent stitching_type = new Intent(this, Stitching_Type.class);
            stitching_type.putExtra("User_Type", userType);
            stitching_type.putExtra("userIntCode", intCode);
            setResult(RESULT_OK, stitching_type);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the up arrow: the extras go back as the result and the activity
        // finishes, with no confirmation.
        Intent stitching_type = new Intent(this, Stitching_Type.class);
        stitching_type.putExtra("User_Type", userType);
        stitching_type.putExtra("userIntCode", intCode);
        setResult(RESULT_OK, stitching_type);
        finish();
    }

    /**
     * Shows a non-cancelable progress dialog, builds a new request queue on this activity, and
     * POSTs the form from getParams to order_booking.php; the dialog is dismissed in whichever
     * listener runs.
     */
    private void insertUser() {
        progressDialog = ProgressDialog.show(this, "Processing", "Please Wait...", false, false);
        final RequestQueue queue = Volley.newRequestQueue(this);
        final StringRequest myReq = new StringRequest(Request.Method.POST,
                Config.URL + "order_booking.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Dismissed before parsing, so the dialog closes on every reply, including
                        // replies that fail to parse.
                        progressDialog.dismiss();
                        try {
                            Log.e("tag", "response " + response);
                            // The reply must be a JSON object with int fields success and orderID;
                            // orderID is read before success is tested, so a reply without it goes
                            // to the catch even when success is 0.
                            JSONObject jObj = new JSONObject(response);
                            int success = jObj.getInt("success");
                            int orderID = jObj.getInt("orderID");
                            if (success == 1) {
                                progressDialog.dismiss();

                                // On success Rate_App receives the contact details and the
                                // server's orderID; this activity stays open under it.
                                Intent rateApp = new Intent(Order_Booking.this, Rate_App.class);
                                rateApp.putExtra("userIntCode", intCode);
                                rateApp.putExtra("User_Type", userType);
                                rateApp.putExtra("userName", userInputname);
                                rateApp.putExtra("userPhone", userInputPhoneNumber);
                                rateApp.putExtra("userMailingAddress", userInputMailingAddress);
                                rateApp.putExtra("orderID", orderID);
                                startActivity(rateApp);
                            } else {
                                Toast.makeText(getApplicationContext(), "Sorry Order Not Booked Please Try Again!",
                                        Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // Any parsing failure is shown to the user as the exception's own
                            // text.
                            progressDialog.dismiss();
                            Log.i("myTag", e.toString());
                            Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.i("myTag", error.toString());
                        progressDialog.dismiss();

                        // An error that carries a message always shows that message; the typed
                        // messages below appear only when getMessage is null, and any other error
                        // type with no message shows no toast.
                        if (error != null && error.getMessage() != null) {
                            Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                        } else if (error instanceof TimeoutError) {
                            Toast.makeText(getApplicationContext(),
                                    "Connection Timed Out Please Try Again",
                                    Toast.LENGTH_SHORT).show();
                        } else if (error instanceof NoConnectionError) {
                            Toast.makeText(getApplicationContext(),
                                    "No Internet Connection",
                                    Toast.LENGTH_SHORT).show();
                        } else if (error instanceof NetworkError) {
                            Toast.makeText(getApplicationContext(),
                                    "Something Wrong On Your Network",
                                    Toast.LENGTH_SHORT).show();
                        } else if (error instanceof AuthFailureError || error instanceof ServerError) {
                            Toast.makeText(getApplicationContext(),
                                    "Sorry Something Wrong On The Server",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("insertBrandId",Integer.toString(insertBrandId));
                params.put("insertStitchingOption",Integer.toString(insertStitchingOption));
                params.put("insertStitchingType",Integer.toString(insertStitchingType));
                params.put("insertProductCode",insertProductCode);
                params.put("insertAnyAdditionlInfo",insertAnyAdditionlInfo);
                params.put("insertUserIntCode",Integer.toString(insertUserIntCode));
                params.put("insertRecordStatus",Integer.toString(insertRecordStatus));
                params.put("insertUserloginPhoneNumber","");
                params.put("insertNewRecord",Byte.toString(insertNewRecord));
                // Stitch type 1 sends no measurements
                if(Stitching_Size.stitchType == 1) {
                    params.put("inserttopSizeLength","");
                    params.put("inserttopSizeShoulder","");
                    params.put("inserttopSizeChest","");
                    params.put("inserttopSizeWaist","");
                    params.put("inserttopSizeHip","");
                    params.put("inserttopSizeSweep","");
                    params.put("inserttopSizeSleeveLength","");
                    params.put("inserttopSizeUpperArm","");
                    params.put("inserttopSizeCuffOpening","");
                    params.put("inserttopSizeAcrossFront","");
                    params.put("inserttopSizeAcrossBack","");
                    params.put("inserttopSizeNeckWidth","");
                    params.put("inserttopSizeBackNeckDrop","");
                    params.put("inserttopSizeFrontNeckDrop","");
                    params.put("insertsimpleShalwarLength","");
                    params.put("insertsimpleShalwarWidth","");
                    params.put("insertsimpleShalwarBottom","");
                    params.put("insertbeltShalwarLength","");
                    params.put("insertbeltShalwarWidth","");
                    params.put("insertbeltShalwarBottom","");
                    params.put("inserttrouserLength","");
                    params.put("inserttrouserWaistRelax","");
                    params.put("inserttrouserInseam","");
                    params.put("inserttrouserHip","");
                    params.put("inserttrouserThigh","");
                    params.put("inserttrouserKnee","");
                    params.put("inserttrouserBottom","");
                    params.put("inserttrouserWaistHeight","");
                    params.put("inserttrouserBottomHeight","");
                    params.put("inserttrouserWaistExtended","");
                    params.put("inserttrouserFrontRise","");
                    params.put("inserttrouserBackRise","");

                }else{
                    // Otherwise the received measurement strings are sent as they are; both
                    // branches put the same keys, so the server always gets the full key set.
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
                    params.put("insertsimpleShalwarLength",insertsimpleShalwarLength);
                    params.put("insertsimpleShalwarWidth",insertsimpleShalwarWidth);
                    params.put("insertsimpleShalwarBottom",insertsimpleShalwarBottom);
                    params.put("insertbeltShalwarLength",insertbeltShalwarLength);
                    params.put("insertbeltShalwarWidth",insertbeltShalwarWidth);
                    params.put("insertbeltShalwarBottom",insertbeltShalwarBottom);
                    params.put("inserttrouserLength",inserttrouserLength);
                    params.put("inserttrouserWaistRelax",inserttrouserWaistRelax);
                    params.put("inserttrouserInseam",inserttrouserInseam);
                    params.put("inserttrouserHip",inserttrouserHip);
                    params.put("inserttrouserThigh",inserttrouserThigh);
                    params.put("inserttrouserKnee",inserttrouserKnee);
                    params.put("inserttrouserBottom",inserttrouserBottom);
                    params.put("inserttrouserWaistHeight",inserttrouserWaistHeight);
                    params.put("inserttrouserBottomHeight",inserttrouserBottomHeight);
                    params.put("inserttrouserWaistExtended",inserttrouserWaistExtended);
                    params.put("inserttrouserFrontRise",inserttrouserFrontRise);
                    params.put("inserttrouserBackRise",inserttrouserBackRise);
                }
                // The contact values come from the YES handler; the two images are read from
                // static fields on other screens at the moment the body is built.
                params.put("insertUserName", userInputname);
                params.put("insertUserPhoneNumber", userInputPhoneNumber);
                params.put("insertUserMailingAddress", userInputMailingAddress);
                params.put("insertUserSuitImage",Brand_Product_Code.image);
                params.put("insertUserSampleSuitImage",Stitching_Size.image);

                return params;
            }
        };
        // The first attempt gets a 20000 ms timeout. The default single retry with backoff
        // multiplier 1 waits 40000 ms, so about 60 s pass before the error listener runs.
        myReq.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Caching is turned off so that each booking goes to the server and is never answered from
        // a stored response.
        myReq.setShouldCache(false);
        // Volley sends the request on its own threads and runs the listeners above on the main
        // thread, so they may touch views and the dialog directly.
        queue.add(myReq);
    }
    /**
     * Prefills the name and phone fields from the user's stored record; the address is never
     * prefilled. The queue uses the application context, unlike insertUser's.
     */
    private void get_order_booking_info() {
        // This shares the progressDialog field with insertUser. The field refers to whichever
        // dialog was shown most recently.
        progressDialog = ProgressDialog.show(this, null, "Please Wait...", false, false);
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        StringRequest myReq = new StringRequest(Request.Method.POST,
                Config.URL + "get_order_booking_info.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        try {
                            Log.e("tag", "response " + response);

                            // Expects a JSON array of records; every element overwrites the three
                            // fields, so only the last record is shown. With an empty array the
                            // name field shows "null null" because the fields are still null.
                            JSONArray jsonArr = new JSONArray(response);
                            for (int i = 0; i < jsonArr.length(); i++) {
                                JSONObject json = jsonArr.getJSONObject(i);
                                firstNameDB = json.getString("strFirstName");
                                lastNameDB = json.getString("strLastName");
                                phoneNumberDB = json.getString("strCellNo");

                            }

                            name.setText(firstNameDB + " " + lastNameDB);
                            phone.setText(phoneNumberDB);

                        } catch (JSONException e) {
                            // A malformed reply is only printed, and the fields stay as the layout
                            // left them for the user to fill in.
                            e.printStackTrace();
                        }
                    }

                },


                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Errors are only logged and the dialog closed; the user can still type
                        // the details by hand.
                        Log.i("myTag", error.toString());
                        progressDialog.dismiss();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // The mobile number comes from the same intent extra onCreate stored as
                // insertUserloginPhoneNumber, and the user id is read from User_Type.intCode when
                // the request is sent.
                params.put("usermobilenumber", getIntent().getStringExtra("userloginPhoneNumber"));
                params.put("userid", Integer.toString(User_Type.intCode));
                return params;
            }
        };
        myReq.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        myReq.setShouldCache(false);
        queue.add(myReq);
    }
}
