/*
 * Shows one tailoring order fetched from a server and can export it as a PDF file. onCreate binds
 * every view, reads the order ID from the launching intent, copies the user type and code from
 * User_Type, and calls order_detail, which posts the ID with Volley. Its listener parses the JSON
 * reply into the String and int fields, copies them into the views, and decodes two Base64 images
 * into the image views after calculateInSampleSize shrinks them. The menu item calls createPdf,
 * which reads those same fields, so the PDF reflects the last reply received. Pressing back
 * returns the user type and code to the caller as a result and finishes.
 */
package developer.app.mtm;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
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
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.CMYKColor;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Order_Detail extends AppCompatActivity {
    /**
     * Shared between order_detail and its two Volley callbacks. It is created before the request
     * is queued, and each branch of both callbacks dismisses it.
     */
    ProgressDialog progressDialog;
    /**
     * Holds the values of the last parsed order. order_detail writes them, and both the views and
     * createPdf read them. Only the two image strings start as empty text; the rest start as null.
     */
    String customerOrderIdDB, currentDateDB, customerNameDB, customerMobileDB, customerMailingAddressDB,
            customerSuitTypeDB, customerSuitBrandDB,customerProdcutCodeDB, customerStitchingTypeDB,customerAnyAdditionalInfoDB,
            customerTopSizesLengthDB, customerTopSizesShoulderDB, customerTopSizesChestDB, customerTopSizesWaistDB,
            customerTopSizesHipDB, customerTopSizesSweepDB, customerTopSizesSleeveLengthDB, customerTopSizesUpperArmDB,
            customerTopSizesCuffOpeningDB, customerTopSizesAcrossFrontDB, customerTopSizesAcrossBackDB,
            customerTopSizesNeckWidthDB, customerTopSizesBackNeckDropDB, customerTopSizesFrontNeckDropDB,
            customerSimpleShalwarLengthDB, customerSimpleShalwarWidthDB, customerSimpleShalwarBottomDB,
            customerBeltShalwarLengthDB, customerBeltShalwarWidthDB, customerBeltShalwarBottomDB,
            customerTrouserLengthDB, customerTrouserInseamDB, customerTrouserWaistRelaxDB, customerTrouserWaistExtendedDB,
            customerTrouserHipDB, customerTrouserThighDB, customerTrouserKneeDB, customerTrouserBottomDB,
            customerTrouserWaistHeightDB, customerTrouserBottomHeightDB, customerTrouserFrontRiseDB,
            customerTrouserBackRiseDB,suitImage = "",sampleSuitImage = "";

    /**
     * Integer parts of the order, filled by getInt in the listener and 0 until then, so a PDF made
     * before the reply prints 0 for days and amount. userType is copied from User_Type in onCreate
     * and sent back in onBackPressed.
     */
    int customerDeliveryDaysDB, customerAmountDB,userType;

    /**
     * Views bound once in onCreate. The response listener writes into them, so they must be bound
     * before order_detail is called. customerMailingAddress and customerMailingAddress1 together
     * show one address split at 16 characters, and customerAmount and customerTotalAmount both
     * show the same amount.
     */
    TextView customerName, customerMobile, customerMailingAddress,customerMailingAddress1, customerOrderId, currentDate,
            customerSuitType, customerSuitBrand,customerProdcutCode,customerStitchingType, customerDeliveryDays,
            customerAmount,customerTotalAmount, customerTopSizesLength, customerTopSizesShoulder, customerTopSizesChest,
            customerTopSizesWaist, customerTopSizesHip, customerTopSizesSweep, customerTopSizesSleeveLength,
            customerTopSizesUpperArm, customerTopSizesCuffOpening, customerTopSizesAcrossFront, customerTopSizesAcrossBack,
            customerTopSizesNeckWidth, customerTopSizesBackNeckDrop, customerTopSizesFrontNeckDrop,
            customerSimpleShalwarLength, customerSimpleShalwarWidth, customerSimpleShalwarBottom,
            customerBeltShalwarLength, customerBeltShalwarWidth, customerBeltShalwarBottom,
            customerTrouserLength, customerTrouserInseam, customerTrouserWaistRelax, customerTrouserWaistExtended,
            customerTrouserHip, customerTrouserThigh, customerTrouserKnee, customerTrouserBottom,
            customerTrouserWaistHeight, customerTrouserBottomHeight, customerTrouserFrontRise, customerTrouserBackRise,
            customerAnyAdditionalInfo;
    /**
     * Show the two order images. Each gets the downsampled bitmap from getBitmapFromEncodedString,
     * which is null when decoding yields nothing.
     */
    ImageView userSuitImage,userSampleSuitImage;
    /**
     * Copied from User_Type.intCode in onCreate and put in the result intent under "userIntCode"
     * when leaving this screen.
     */
    int intCode;

    /**
     * Sets up the screen and starts loading the order. Nothing from the server is shown until
     * order_detail's listener runs later on the main thread.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView adds content, which is why the
        // window feature and full-screen flags are set first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.order__detail);

        // The up arrow enabled here is left to super.onOptionsItemSelected, since the menu handler
        // itself acts only on the PDF item.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        customerName = findViewById(R.id.customer_name);
        customerMobile = findViewById(R.id.customer_mobile);
        customerMailingAddress =  findViewById(R.id.customer_mailing_address);
        customerMailingAddress1 = findViewById(R.id.customer_mailing_address1);
        customerOrderId = findViewById(R.id.customer_order_id);
        currentDate = findViewById(R.id.order_current_date);
        customerSuitType =findViewById(R.id.customer_suit_type);
        customerSuitBrand = findViewById(R.id.customer_suit_brand);
        customerProdcutCode = findViewById(R.id.customer_product_code);
        customerStitchingType = findViewById(R.id.customer_stitching_type);
        customerDeliveryDays = findViewById(R.id.customer_delivery_days);
        customerAmount =findViewById(R.id.customer_amount);
        customerTotalAmount = findViewById(R.id.total_amount__);
        customerTopSizesLength =  findViewById(R.id.customer_top_size_length);
        customerTopSizesShoulder = findViewById(R.id.customer_top_size_shoulder);
        customerTopSizesChest =  findViewById(R.id.customer_top_size_chest);
        customerTopSizesWaist = findViewById(R.id.customer_top_size_waist);
        customerTopSizesHip = findViewById(R.id.customer_top_size_hip);
        customerTopSizesSweep = findViewById(R.id.customer_top_size_sweep);
        customerTopSizesSleeveLength =  findViewById(R.id.customer_top_size_sleeve_length);
        customerTopSizesUpperArm = findViewById(R.id.customer_top_size_upper_arm);
        customerTopSizesCuffOpening =  findViewById(R.id.customer_top_size_cuff_opening);
        customerTopSizesAcrossFront = findViewById(R.id.customer_top_size_across_front);
        customerTopSizesAcrossBack = findViewById(R.id.customer_top_size_across_back);
        customerTopSizesNeckWidth =  findViewById(R.id.customer_top_size_neck_width);
        customerTopSizesBackNeckDrop = findViewById(R.id.customer_top_size_back_neck_drop);
        customerTopSizesFrontNeckDrop = findViewById(R.id.customer_top_size_front_neck_drop);
        customerSimpleShalwarLength = findViewById(R.id.customer_simple_shalwar_length);
        customerSimpleShalwarWidth = findViewById(R.id.customer_simple_shalwar_width);
        customerSimpleShalwarBottom = findViewById(R.id.customer_simple_shalwar_bottom);
        customerBeltShalwarLength = findViewById(R.id.customer_belt_shalwar_length);
        customerBeltShalwarWidth = findViewById(R.id.customer_belt_shalwar_width);
        customerBeltShalwarBottom = findViewById(R.id.customer_belt_shalwar_bottom);
        customerTrouserLength = findViewById(R.id.customer_trouser_length);
        customerTrouserInseam = findViewById(R.id.customer_trouser_inseam);
        customerTrouserWaistRelax = findViewById(R.id.customer_trouser_waist_relax);
        customerTrouserWaistExtended = findViewById(R.id.customer_trouser_waist_extended);
        customerTrouserHip = findViewById(R.id.customer_trouser_hip);
        customerTrouserThigh = findViewById(R.id.customer_trouser_thigh);
        customerTrouserKnee = findViewById(R.id.customer_trouser_knee);
        customerTrouserBottom = findViewById(R.id.customer_trouser_bottom);
        customerTrouserWaistHeight =  findViewById(R.id.customer_trouser_waist_height);
        customerTrouserBottomHeight =  findViewById(R.id.customer_trouser_bottom_height);
        customerTrouserFrontRise =  findViewById(R.id.customer_trouser_front_rise);
        customerTrouserBackRise = findViewById(R.id.customer_trouser_back_rise);
        customerAnyAdditionalInfo = findViewById(R.id.any_additional_info_des);
        userSuitImage = findViewById(R.id.suit_image);
        userSampleSuitImage = findViewById(R.id.sample_suit_image);

        // The "customerOrderID" extra must be a decimal integer string. A null or non-numeric
        // value makes parseInt throw NumberFormatException out of onCreate. Because the value goes
        // through int and back to text, "007" is sent as "7".
        int insertOrderID = Integer.parseInt(getIntent().getStringExtra("customerOrderID"));

        // Read once here from static fields of User_Type. Later changes to those fields are not
        // seen by this screen.
        userType = User_Type.userType;
        intCode = User_Type.intCode;

        // Asynchronous. This returns at once, and the fields and views are filled only when the
        // reply arrives.
        order_detail(Integer.toString(insertOrderID));

    }

    /**
     * Posts the order ID as the form field "insertOrderID" to order_detail.php under Config.URL
     * and fills this screen from the reply. A non-empty reply must be a JSON array of order
     * objects, each holding every key read below. One missing key, or a non-numeric intId, intDays
     * or intPrice, raises JSONException and stops the parsing.
     */
    private void order_detail(final String id) {
        // The last argument false makes the dialog non-cancelable, so the user cannot dismiss it.
        // Only the callbacks below close it.
        progressDialog = ProgressDialog.show(Order_Detail.this, "Processing", "Please Wait...", false, false);
        // A new queue is created and started on every call rather than shared across calls.
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        // The anonymous subclass supplies the request body through getParams. After the request is
        // queued, only the two listeners touch the fields and views.
        StringRequest myReq = new StringRequest(Request.Method.POST, Config.URL + "order_detail.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Only a body that is non-empty and not "0" is parsed. An empty body or
                        // "0" goes to the "Order Does Not Exist" toast.
                        if(!response.isEmpty() && response != null && !response.equals("0")){
                            try {
                                Log.e("tag", "response "+ response);
                                // Throws JSONException if the body is not a JSON array, for
                                // example a single object or plain text, and control then moves to
                                // the catch below.
                                JSONArray jsonArr = new JSONArray(response);

                                // If an exception is thrown part way through, fields assigned
                                // before it hold the new values while the rest keep their old
                                // ones.
                                for (int i = 0; i < jsonArr.length(); i++) {
                                    JSONObject json = jsonArr.getJSONObject(i);
                                    // getInt accepts a JSON number or a numeric string and drops
                                    // any fraction, so 12, "12" and 12.0 all give the text "12"
                                    // here.
                                    customerOrderIdDB = Integer.toString(json.getInt("intId"));
                                    currentDateDB = json.getString("date");
                                    customerNameDB = json.getString("customer_name");
                                    customerMobileDB = json.getString("strPhone");
                                    customerMailingAddressDB = json.getString("strAddress");
                                    customerSuitTypeDB = json.getString("stitching_option");
                                    customerSuitBrandDB = json.getString("brand_name");
                                    customerStitchingTypeDB = json.getString("stitching_type");
                                    // Same coercion as intId: a days value of 7.5 is stored as 7,
                                    // and "7" as 7.
                                    customerDeliveryDaysDB = json.getInt("intDays");
                                    customerAmountDB = json.getInt("intPrice");
                                    customerProdcutCodeDB = json.getString("product_code");
                                    customerAnyAdditionalInfoDB = json.getString("strAdditionalInfo");
                                    // getString never yields null, so getBitmapFromEncodedString
                                    // always receives text on this path and its null branch is not
                                    // reached from here.
                                    suitImage = json.getString("strImg");
                                    sampleSuitImage = json.getString("strSampleSuit");
                                    // getString turns a numeric value into its text, so a
                                    // measurement sent as 34.5 is shown and printed as "34.5",
                                    // with no rounding or unit added.
                                    customerTopSizesLengthDB = json.getString("fltTopSizeLength");
                                    customerTopSizesShoulderDB = json.getString("fltTopSizeShoulder");
                                    customerTopSizesChestDB = json.getString("fltTopSizeChest");
                                    customerTopSizesWaistDB = json.getString("fltTopSizeWaist");
                                    customerTopSizesHipDB = json.getString("fltTopSizeHip");
                                    customerTopSizesSweepDB = json.getString("fltTopSizeSweep");
                                    customerTopSizesSleeveLengthDB = json.getString("fltTopSizeSleeveLength");
                                    customerTopSizesUpperArmDB = json.getString("fltTopSizeUpperArm");
                                    customerTopSizesCuffOpeningDB = json.getString("fltTopSizeCuffOpening");
                                    customerTopSizesAcrossFrontDB = json.getString("fltTopSizeAcrossFront");
                                    customerTopSizesAcrossBackDB = json.getString("fltTopSizeAcrossBack");
                                    customerTopSizesNeckWidthDB = json.getString("fltTopSizeNeckWidth");
                                    customerTopSizesBackNeckDropDB = json.getString("fltTopSizeBackNeckDrop");
                                    customerTopSizesFrontNeckDropDB = json.getString("fltTopSizeFrontNeckDrop");
                                    customerSimpleShalwarLengthDB = json.getString("fltSimpleShalwarLength");
                                    customerSimpleShalwarWidthDB = json.getString("fltSimpleShalwarWidth");
                                    customerSimpleShalwarBottomDB = json.getString("fltSimpleShalwarBottom");
                                    customerBeltShalwarLengthDB = json.getString("fltBeltShalwarLength");
                                    customerBeltShalwarWidthDB = json.getString("fltBeltShalwarWidth");
                                    customerBeltShalwarBottomDB = json.getString("fltBeltShalwarBottom");
                                    customerTrouserLengthDB = json.getString("fltTrouserLength");
                                    customerTrouserInseamDB = json.getString("fltTrouserInseam");
                                    customerTrouserWaistRelaxDB = json.getString("fltTrouserWaistRelax");
                                    customerTrouserWaistExtendedDB = json.getString("fltTrouserWaistExtended");
                                    customerTrouserHipDB = json.getString("fltTrouserHip");
                                    customerTrouserThighDB = json.getString("fltTrouserThigh");
                                    customerTrouserKneeDB = json.getString("fltTrouserKnee");
                                    customerTrouserBottomDB = json.getString("fltTrouserBottom");
                                    customerTrouserWaistHeightDB = json.getString("fltTrouserWaistHeight");
                                    customerTrouserBottomHeightDB = json.getString("fltTrouserBottomHeight");
                                    customerTrouserFrontRiseDB = json.getString("fltTrouserFrontRise");
                                    customerTrouserBackRiseDB = json.getString("fltTrouserBackRise");
                                }
                                // Dismiss after the loop so an empty result does not leave the dialog open
                                progressDialog.dismiss();
                                // These writes happen only after the whole array has parsed, so a
                                // JSONException never leaves the views half-updated.
                                customerName.setText(customerNameDB);
                                customerMobile.setText(customerMobileDB);
                                // Splits the address across two views. Characters 0 to 15 go to
                                // the first view and everything from index 16 on goes to the
                                // second. A 30-character address gives 16 and 14 characters. An
                                // address of 16 characters or fewer leaves the second view empty.
                                // StringUtils.substring returns null for a null address instead of
                                // throwing.
                                String address = StringUtils.substring(customerMailingAddressDB, 0, 16);
                                String address1 = StringUtils.substring(customerMailingAddressDB, 16);
                                customerMailingAddress.setText(address);
                                customerMailingAddress1.setText(address1);
                                customerOrderId.setText(customerOrderIdDB);
                                currentDate.setText(currentDateDB);
                                customerSuitType.setText(customerSuitTypeDB);
                                customerSuitBrand.setText(customerSuitBrandDB);
                                customerProdcutCode.setText(customerProdcutCodeDB);
                                customerAnyAdditionalInfo.setText(customerAnyAdditionalInfoDB);
                                customerStitchingType.setText(customerStitchingTypeDB);
                                customerDeliveryDays.setText(Integer.toString(customerDeliveryDaysDB));
                                customerAmount.setText(Integer.toString(customerAmountDB));
                                customerTotalAmount.setText(Integer.toString(customerAmountDB));
                                customerTopSizesLength.setText(customerTopSizesLengthDB);
                                customerTopSizesShoulder.setText(customerTopSizesShoulderDB);
                                customerTopSizesChest.setText(customerTopSizesChestDB);
                                customerTopSizesWaist.setText(customerTopSizesWaistDB);
                                customerTopSizesHip.setText(customerTopSizesHipDB);
                                customerTopSizesSweep.setText(customerTopSizesSweepDB);
                                customerTopSizesSleeveLength.setText(customerTopSizesSleeveLengthDB);
                                customerTopSizesUpperArm.setText(customerTopSizesUpperArmDB);
                                customerTopSizesCuffOpening.setText(customerTopSizesCuffOpeningDB);
                                customerTopSizesAcrossFront.setText(customerTopSizesAcrossFrontDB);
                                customerTopSizesAcrossBack.setText(customerTopSizesAcrossBackDB);
                                customerTopSizesNeckWidth.setText(customerTopSizesNeckWidthDB);
                                customerTopSizesBackNeckDrop.setText(customerTopSizesBackNeckDropDB);
                                customerTopSizesFrontNeckDrop.setText(customerTopSizesFrontNeckDropDB);
                                customerSimpleShalwarLength.setText(customerSimpleShalwarLengthDB);
                                customerSimpleShalwarWidth.setText(customerSimpleShalwarWidthDB);
                                customerSimpleShalwarBottom.setText(customerSimpleShalwarBottomDB);
                                customerBeltShalwarLength.setText(customerBeltShalwarLengthDB);
                                customerBeltShalwarWidth.setText(customerBeltShalwarWidthDB);
                                customerBeltShalwarBottom.setText(customerBeltShalwarBottomDB);
                                customerTrouserLength.setText(customerTrouserLengthDB);
                                customerTrouserInseam.setText(customerTrouserInseamDB);
                                customerTrouserWaistRelax.setText(customerTrouserWaistRelaxDB);
                                customerTrouserWaistExtended.setText(customerTrouserWaistExtendedDB);
                                customerTrouserHip.setText(customerTrouserHipDB);
                                customerTrouserThigh.setText(customerTrouserThighDB);
                                customerTrouserKnee.setText(customerTrouserKneeDB);
                                customerTrouserBottom.setText(customerTrouserBottomDB);
                                customerTrouserWaistHeight.setText(customerTrouserWaistHeightDB);
                                customerTrouserBottomHeight.setText(customerTrouserBottomHeightDB);
                                customerTrouserFrontRise.setText(customerTrouserFrontRiseDB);
                                customerTrouserBackRise.setText(customerTrouserBackRiseDB);

                                // Each image is decoded and downsampled to roughly fit a 400 by
                                // 280 box before it is shown. createPdf later decodes the same
                                // strings again at full size.
                                userSuitImage.setImageBitmap(getBitmapFromEncodedString(suitImage,16));
                                userSampleSuitImage.setImageBitmap(getBitmapFromEncodedString(sampleSuitImage,16));

                            } catch (JSONException e) {
                                // Reached when the body is not an array or an element lacks a key
                                // or has a wrong type. The views keep their previous text, and the
                                // toast shows the exception text itself.
                                progressDialog.dismiss();
                                Log.i("myTag", e.toString());
                                progressDialog.dismiss();
                                Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            // For an empty or "0" reply nothing is parsed, and the fields and
                            // views keep whatever they held before.
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), "Order Does Not Exist", Toast.LENGTH_LONG).show();
                        }

                    }

                }, new Response.ErrorListener() {
            // Called by Volley once the request has failed after its retries. The dialog is closed
            // first, so every error type ends the wait, even one that matches no branch below and
            // shows no toast.
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("myTag", error.toString());
                progressDialog.dismiss();
                // The order of the checks matters. In Volley, NoConnectionError is a subclass of
                // NetworkError, so it must be tested before NetworkError to get its own message.
                // TimeoutError, AuthFailureError and ServerError are separate types.
                if (error instanceof TimeoutError) {
                    Toast.makeText(getApplicationContext(), "Connection Timed Out Please Try Again", Toast.LENGTH_SHORT).show();
                } else if (error instanceof NoConnectionError) {
                    Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                } else if (error instanceof NetworkError) {
                    Toast.makeText(getApplicationContext(), "Something Wrong On Your Network", Toast.LENGTH_SHORT).show();
                } else if (error instanceof AuthFailureError || error instanceof ServerError) {
                    Toast.makeText(getApplicationContext(), "Sorry Something Wrong On The Server", Toast.LENGTH_SHORT).show();
                }
            }
        }) {
            // Volley builds the POST body from this map as form-encoded key=value pairs. id is the
            // string passed into order_detail.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("insertOrderID", id);
                return params;
            }
        };
        // Raises the first attempt's timeout to 20000 ms, or 20 seconds, and keeps Volley's
        // default retry count and backoff multiplier for later attempts.
        myReq.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Turns off Volley's response cache, so each visit asks the server again instead of
        // reusing an earlier reply.
        myReq.setShouldCache(false);
        // Adding the request to the queue sends it on Volley's worker threads. The listeners are
        // then called back on the main thread.
        queue.add(myReq);
    }


    /**
     * Supplies the action bar menu that holds the PDF item.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.order_detail, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    /**
     * Only the send_email item is acted on here, and this method only writes the PDF file, without
     * sending it. Every item, that one included, is then passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The PDF is built synchronously on the main thread when this item is chosen. createPdf
        // handles its own checked exceptions and tells whether the file was written.
        if(id == R.id.send_email){
            // createPdf returns true only after every paragraph and image has been added. Any
            // caught and logged failure gives the "File Not Created" toast instead.
            if (createPdf()) {
            //PRINT TO PDF
            Toast.makeText(getApplicationContext(), "File Created", Toast.LENGTH_SHORT).show();
            } else {
            Toast.makeText(getApplicationContext(), "File Not Created", Toast.LENGTH_SHORT).show();
            }
        }

        // The superclass result becomes this method's result for every item, the PDF item
        // included.
        return super.onOptionsItemSelected(item);
    }
    /**
     * Back does not call super. It builds a result intent naming Incoming_Order_List that carries
     * the user type and code under "User_Type" and "userIntCode", returns it with RESULT_OK, and
     * finishes. The caller receives these only if it started this screen for a result.
     */
    @Override
    public void onBackPressed() {
        Intent incomingOrderList = new Intent(this, Incoming_Order_List.class);
        incomingOrderList.putExtra("User_Type", userType);
        incomingOrderList.putExtra("userIntCode", intCode);
        setResult(Activity.RESULT_OK, incomingOrderList);
        finish();
    }

    /**
     * Turns Base64 text into a bitmap in two decoding passes. The first reads only the image size,
     * and the second decodes pixels with the sample size chosen from that size. Returns null for
     * null input, and also when the bytes are not a decodable image, since the second
     * decodeByteArray then returns null.
     */
    private Bitmap getBitmapFromEncodedString(String encodedString,int requiredFileSize){

        Bitmap imageBitmap;

        if(encodedString != null){
            // decode throws IllegalArgumentException for text that is not valid Base64, and that
            // exception leaves this method.
            byte[] data = Base64.decode(encodedString, Base64.DEFAULT);

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, decodeByteArray allocates no pixels and returns null.
            // It only writes outWidth and outHeight into options, or -1 for both when the data
            // cannot be decoded.
            BitmapFactory.decodeByteArray(data, 0, data.length, options);

            // The bounds read above give the image's size. The target box is 400 wide by 280 high.
            // The decoder divides both width and height by the returned sample size, which is
            // always a power of two.
            options.inSampleSize = calculateInSampleSize(options,400,280);
            // Must be cleared again, or the second call would also return only the size and no
            // bitmap.
            options.inJustDecodeBounds = false;
            // The same options object carries the inSampleSize set above, so a 1600 by 1120 image
            // comes back as 400 by 280 pixels.
            imageBitmap = BitmapFactory.decodeByteArray(data, 0, data.length,options);

        }else{
            imageBitmap = null;
        }
        return imageBitmap;
    }

    /**
     * Picks the largest power of two that keeps both halved sides at or above the requested size
     * once divided. A 500 by 300 image against 400 by 280 gives 1, because half its height, 150,
     * is already below 280, so that image is decoded at full size. Sizes of -1 from a failed
     * bounds read also give 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of options
        final int height = options.outHeight;
        final int width = options.outWidth;
        // 1 means no downsampling. It is the result whenever the image already fits inside the
        // requested box.
        int sampleSize = 1;

        // Either side over its limit starts the search. An image of exactly 400 by 280 skips it
        // and keeps 1.
        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and width
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest sampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / sampleSize) >= reqHeight && (halfWidth / sampleSize) >= reqWidth) {
                // Trace for 1600 by 1120 against 400 by 280: the halves are 800 and 560. At 1 both
                // pass, so the size becomes 2. At 2 they are 400 and 280, still equal to the
                // request, so it becomes 4. At 4 the height half is 140, the loop stops, and 4 is
                // returned.
                sampleSize *= 2;
            }
        }

        // Always a power of two, and at least 1.
        return sampleSize;
    }

    /**
     * Writes the currently loaded order to "My Tailor Master/orderDetail_<id>.pdf" under external
     * storage, replacing any file of that name. It reads the fields filled by order_detail, so
     * before the response arrives the ID part of the name is "null". DocumentException and
     * IOException are logged, and false is returned for them.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public boolean createPdf(){

        // The document is created outside the try so that the finally block can close it on every
        // path, including after return true.
        Document document = new Document();
        try {
            // If the folder cannot be made or the file cannot be opened, FileOutputStream throws
            // FileNotFoundException, which is an IOException, and the method returns false.
            String root = Environment.getExternalStorageDirectory().getAbsolutePath();
            String pathToMyAttachedFile = "My Tailor Master";
            File myDir = new File(root + "/"+pathToMyAttachedFile);
            // mkdirs also creates any missing parent folders. Its boolean result is not checked,
            // so a failure shows up only when the stream is opened below.
            if (!myDir.exists()) {
                myDir.mkdirs();
            }
            // The name uses the order ID text from the last reply, so order 12 is written as
            // orderDetail_12.pdf. Exporting the same order again writes over that file.
            File newFile = new File(myDir, "orderDetail_"+customerOrderIdDB+".pdf");
            // Opening the stream empties any existing file at once, so a failure later in this
            // method can leave a partial or empty file under that name.
            FileOutputStream out = new FileOutputStream(newFile);

            // Binds the writer to the document and the stream. Content added after open() is
            // written through it, and close() in the finally block finishes the PDF.
            PdfWriter.getInstance(document,out);
            // The document must be opened before any add call, because iText rejects adds to a
            // document that is not open.
            document.open();//Print Customer Contact Detail
            Paragraph paragraph1 = new Paragraph("Customer Contact Detail");
            // The title font is 30-point bold italic Courier in blue. The rest of the file uses
            // 14-point Courier in green, with a new Font object for each paragraph.
            Font fontContactdetail = new Font(Font.FontFamily.COURIER,30,Font.BOLDITALIC,BaseColor.BLUE);
            paragraph1.setAlignment(Paragraph.ALIGN_CENTER);
            paragraph1.setFont(fontContactdetail);
            document.add(paragraph1);

            // The run of spaces separates each label from its value. The counts differ from label
            // to label, so the values start at different offsets.
            Paragraph paragraph2 = new Paragraph("Name:                                                                             "+customerNameDB);
            Font fontPrintName = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph2.setAlignment(Paragraph.ALIGN_LEFT);
            // Leading of three times the font size opens a gap above the first contact line. The
            // 90-point left indentation shifts every detail line to the right of the page margin.
            paragraph2.setMultipliedLeading(3);
            paragraph2.setIndentationLeft(90);
            paragraph2.setFont(fontPrintName);
            document.add(paragraph2);

            Paragraph paragraph3 = new Paragraph("Mobile:                                                                            "+customerMobileDB);
            Font fontPrintMobile = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph3.setAlignment(Paragraph.ALIGN_LEFT);
            paragraph3.setIndentationLeft(90);
            paragraph3.setFont(fontPrintMobile);
            document.add(paragraph3);

            // The whole address goes into one paragraph here, not the 16-character split used on
            // screen. iText wraps it if it is too long for the line width.
            Paragraph paragraph4 = new Paragraph("Mailing Address:                                                             "+customerMailingAddressDB);
            Font fontPrintMailingAddress = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph4.setAlignment(Paragraph.ALIGN_LEFT);
            paragraph4.setIndentationLeft(90);
            paragraph4.setFont(fontPrintMailingAddress);
            document.add(paragraph4);

            //// Print Customer Order Detail
            Paragraph paragraph5 = new Paragraph("Customer Order Detail");
            // Section headings like this one are centred with leading four times the font size, a
            // larger gap than the three used for the first line of each block.
            Font fontPrintOrderDetail = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph5.setAlignment(Paragraph.ALIGN_CENTER);
            paragraph5.setFont(fontPrintOrderDetail);
            paragraph5.setMultipliedLeading(4);
            document.add(paragraph5);

            // The ID is the text from intId, so it matches the number in the file name.
            Paragraph paragraph6 = new Paragraph("Order ID:                                                                         "+customerOrderIdDB);
            Font fontPrintOrderId = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph6.setAlignment(Paragraph.ALIGN_LEFT);
            paragraph6.setMultipliedLeading(3);
            paragraph6.setIndentationLeft(90);
            paragraph6.setFont(fontPrintOrderId);
            document.add(paragraph6);

            Paragraph paragraph7 = new Paragraph("Order Date:                                                                      "+currentDateDB);
            Font fontPrintOrderIdDate = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph7.setAlignment(Paragraph.ALIGN_LEFT);
            paragraph7.setIndentationLeft(90);
            paragraph7.setFont(fontPrintOrderIdDate);
            document.add(paragraph7);

            Paragraph paragraph8 = new Paragraph("Suit Type:                                                                         "+customerSuitTypeDB);
            Font fontPrintSuitType = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph8.setAlignment(Paragraph.ALIGN_LEFT);
            paragraph8.setIndentationLeft(90);
            paragraph8.setFont(fontPrintSuitType);
            document.add(paragraph8);

            Paragraph paragraph9 = new Paragraph("Suit Brand:                                                                       "+customerSuitBrandDB);
            Font fontPrintSuitBrand = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph9.setAlignment(Paragraph.ALIGN_LEFT);
            paragraph9.setIndentationLeft(90);
            paragraph9.setFont(fontPrintSuitBrand);
            document.add(paragraph9);

            Paragraph paragraph10 = new Paragraph("Product Code:                                                                  "+customerProdcutCodeDB);
            Font fontPrintProductCode = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph10.setAlignment(Paragraph.ALIGN_LEFT);
            paragraph10.setIndentationLeft(90);
            paragraph10.setFont(fontPrintProductCode);
            document.add(paragraph10);

            Paragraph paragraph11 = new Paragraph("Stitching Type:                                                                 "+customerStitchingTypeDB);
            Font fontPrintStitchingType = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph11.setAlignment(Paragraph.ALIGN_LEFT);
            paragraph11.setIndentationLeft(90);
            paragraph11.setFont(fontPrintStitchingType);
            document.add(paragraph11);

            // The int fields print as digits through string concatenation, and as 0 if no reply
            // has arrived yet.
            Paragraph paragraph12 = new Paragraph("Deliver Days:                                                                    "+customerDeliveryDaysDB);
            Font fontPrintDeliverDays = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph12.setAlignment(Paragraph.ALIGN_LEFT);
            paragraph12.setIndentationLeft(90);
            paragraph12.setFont(fontPrintDeliverDays);
            document.add(paragraph12);

            Paragraph paragraph13 = new Paragraph("Amount:                                                                            "+customerAmountDB);
            Font fontPrintAmount = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph13.setAlignment(Paragraph.ALIGN_LEFT);
            paragraph13.setIndentationLeft(90);
            paragraph13.setFont(fontPrintAmount);
            document.add(paragraph13);

            // Prints the same value as Amount, matching the total view filled in order_detail.
            Paragraph paragraph14 = new Paragraph("Total Amount:                                                                   "+customerAmountDB);
            Font fontPrintAmountTotalAmount = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph14.setAlignment(Paragraph.ALIGN_LEFT);
            paragraph14.setIndentationLeft(90);
            paragraph14.setFont(fontPrintAmountTotalAmount);
            document.add(paragraph14);

            // Suit Measurements Detail
            Paragraph paragraph15 = new Paragraph("Suit Measurement Detail");
            Font fontPrintSuitMeasurementDetail = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph15.setAlignment(Paragraph.ALIGN_CENTER);
            paragraph15.setMultipliedLeading(4);
            paragraph15.setFont(fontPrintSuitMeasurementDetail);
            document.add(paragraph15);

            // From here on, each group title uses leading 3 and its first value line uses leading
            // 2, which spaces the groups apart. Later lines keep the leading they were created
            // with.
            Paragraph paragraph16 = new Paragraph("Top Sizes");
            Font fontPrinttopSizes = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph16.setAlignment(Paragraph.ALIGN_LEFT);
            paragraph16.setMultipliedLeading(3);
            paragraph16.setIndentationLeft(90);
            paragraph16.setFont(fontPrinttopSizes);
            document.add(paragraph16);

            // Measurements are printed exactly as the server sent them, with no unit or rounding.
            Paragraph paragraph17 = new Paragraph("Length:                                                                              "+customerTopSizesLengthDB);
            Font fontPrintTopSizeLength = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph17.setAlignment(Paragraph.ALIGN_LEFT);
            paragraph17.setMultipliedLeading(2);
            paragraph17.setIndentationLeft(90);
            paragraph17.setFont(fontPrintTopSizeLength);
            document.add(paragraph17);

            Paragraph paragraph18 = new Paragraph("Shoulder:                                                                           "+customerTopSizesShoulderDB);
            Font fontPrintTopSizesShoulder = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph18.setAlignment(Paragraph.ALIGN_LEFT);
            paragraph18.setIndentationLeft(90);
            paragraph18.setFont(fontPrintTopSizesShoulder);
            document.add(paragraph18);


            Paragraph paragraph19 = new Paragraph("Chest:                                                                                "+customerTopSizesChestDB);
            Font fontPrintTopSizesChest = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph19.setAlignment(Paragraph.ALIGN_LEFT);
            paragraph19.setIndentationLeft(90);
            paragraph19.setFont(fontPrintTopSizesChest);
            document.add(paragraph19);

            Paragraph paragraph20 = new Paragraph("Waist:                                                                                "+customerTopSizesWaistDB);
            Font fontPrintTopSizesWaist = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph20.setAlignment(Paragraph.ALIGN_LEFT);
            paragraph20.setIndentationLeft(90);
            paragraph20.setFont(fontPrintTopSizesWaist);
            document.add(paragraph20);

            Paragraph paragraph21 = new Paragraph("Hip:                                                                                    "+customerTopSizesHipDB);
            Font fontPrintTopSizesHip = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph21.setAlignment(Paragraph.ALIGN_LEFT);
            paragraph21.setIndentationLeft(90);
            paragraph21.setFont(fontPrintTopSizesHip);
            document.add(paragraph21);

            Paragraph paragraph22 = new Paragraph("Sweep:                                                                               "+customerTopSizesSweepDB);
            Font fontPrintTopSizesSweep = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph22.setAlignment(Paragraph.ALIGN_LEFT);
            paragraph22.setIndentationLeft(90);
            paragraph22.setFont(fontPrintTopSizesSweep);
            document.add(paragraph22);

            Paragraph paragraph23 = new Paragraph("Sleeve Length:                                                                   "+customerTopSizesSleeveLengthDB);
            Font fontPrintTopSizesSleeveLength = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph23.setAlignment(Paragraph.ALIGN_LEFT);
            paragraph23.setIndentationLeft(90);
            paragraph23.setFont(fontPrintTopSizesSleeveLength);
            document.add(paragraph23);

            Paragraph paragraph24 = new Paragraph("Upper Arm:                                                                         "+customerTopSizesUpperArmDB);
            Font fontPrintTopSizesUpperArm = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph24.setAlignment(Paragraph.ALIGN_LEFT);
            paragraph24.setIndentationLeft(90);
            paragraph24.setFont(fontPrintTopSizesUpperArm);
            document.add(paragraph24);

            Paragraph paragraph25 = new Paragraph("cuff Opening:                                                                      "+customerTopSizesCuffOpeningDB);
            Font fontPrintTopSizesCuffOpening = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph25.setAlignment(Paragraph.ALIGN_LEFT);
            paragraph25.setIndentationLeft(90);
            paragraph25.setFont(fontPrintTopSizesCuffOpening);
            document.add(paragraph25);

            Paragraph paragraph26 = new Paragraph("Across Front:                                                                      "+customerTopSizesAcrossFrontDB);
            Font fontPrintTopSizesAcrossFront = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph26.setAlignment(Paragraph.ALIGN_LEFT);
            paragraph26.setIndentationLeft(90);
            paragraph26.setFont(fontPrintTopSizesAcrossFront);
            document.add(paragraph26);

            Paragraph paragraph27 = new Paragraph("Across Back:                                                                       "+customerTopSizesAcrossBackDB);
            Font fontPrintTopSizesAcrossBack = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph27.setAlignment(Paragraph.ALIGN_LEFT);
            paragraph27.setIndentationLeft(90);
            paragraph27.setFont(fontPrintTopSizesAcrossBack);
            document.add(paragraph27);

            Paragraph paragraph28 = new Paragraph("Neck Width:                                                                         "+customerTopSizesNeckWidthDB);
            Font fontPrintTopSizesNeckWidth = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph28.setAlignment(Paragraph.ALIGN_LEFT);
            paragraph28.setIndentationLeft(90);
            paragraph28.setFont(fontPrintTopSizesNeckWidth);
            document.add(paragraph28);

            Paragraph paragraph29 = new Paragraph("Back Neck Drop:                                                                  "+customerTopSizesBackNeckDropDB);
            Font fontPrintTopSizesBackNeckDrop = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph29.setAlignment(Paragraph.ALIGN_LEFT);
            paragraph29.setIndentationLeft(90);
            paragraph29.setFont(fontPrintTopSizesBackNeckDrop);
            document.add(paragraph29);

            Paragraph paragraph30 = new Paragraph("Front Neck Drop:                                                                  "+customerTopSizesFrontNeckDropDB);
            Font fontPrintTopSizesFrontNeckDrop = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph30.setAlignment(Paragraph.ALIGN_LEFT);
            paragraph30.setIndentationLeft(90);
            paragraph30.setFont(fontPrintTopSizesFrontNeckDrop);
            document.add(paragraph30);

            // Bottom Sizes introduces three sub-blocks: Simple Shalwar, Belt Shalwar and Trouser.
            // Each is a heading followed by its values, in the same order as the fields are filled
            // in order_detail.
            Paragraph paragraph31 = new Paragraph("Bottom Sizes");
            Font fontPrintBottomSizes = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph31.setAlignment(Paragraph.ALIGN_LEFT);
            paragraph31.setMultipliedLeading(3);
            paragraph31.setIndentationLeft(90);
            paragraph31.setFont(fontPrintBottomSizes);
            document.add(paragraph31);

            Paragraph paragraph32 = new Paragraph("Simple Shalwar");
            Font fontPrintSimpleShalwar = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph32.setAlignment(Paragraph.ALIGN_LEFT);
            paragraph32.setMultipliedLeading(2);
            paragraph32.setIndentationLeft(90);
            paragraph32.setFont(fontPrintSimpleShalwar);
            document.add(paragraph32);

            Paragraph paragraph33 = new Paragraph("Length:                                                                                 "+customerSimpleShalwarLengthDB);
            Font fontPrintSimpleShalwarLength = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph33.setAlignment(Paragraph.ALIGN_LEFT);
            paragraph33.setMultipliedLeading(2);
            paragraph33.setIndentationLeft(90);
            paragraph33.setFont(fontPrintSimpleShalwarLength);
            document.add(paragraph33);

            Paragraph paragraph34 = new Paragraph("Width:                                                                                   "+customerSimpleShalwarWidthDB);
            Font fontPrintSimpleShalwarWidth = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph34.setAlignment(Paragraph.ALIGN_LEFT);
            paragraph34.setFont(fontPrintSimpleShalwarWidth);
            paragraph34.setIndentationLeft(90);
            document.add(paragraph34);

            Paragraph paragraph35 = new Paragraph("Bottom:                                                                                 "+customerSimpleShalwarBottomDB);
            Font fontPrintSimpleShalwarBottom = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph35.setAlignment(Paragraph.ALIGN_LEFT);
            paragraph35.setIndentationLeft(90);
            paragraph35.setFont(fontPrintSimpleShalwarBottom);
            document.add(paragraph35);

            Paragraph paragraph36 = new Paragraph("Belt Shalwar");
            Font fontPrintBeltShalwar = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph36.setAlignment(Paragraph.ALIGN_LEFT);
            paragraph36.setMultipliedLeading(2);
            paragraph36.setIndentationLeft(90);
            paragraph36.setFont(fontPrintBeltShalwar);
            document.add(paragraph36);

            Paragraph paragraph37 = new Paragraph("Length:                                                                                  "+customerBeltShalwarLengthDB);
            Font fontPrintBeltShalwarLength = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph37.setAlignment(Paragraph.ALIGN_LEFT);
            paragraph37.setMultipliedLeading(2);
            paragraph37.setIndentationLeft(90);
            paragraph37.setFont(fontPrintBeltShalwarLength);
            document.add(paragraph37);

            Paragraph paragraph38 = new Paragraph("Width:                                                                                    "+customerBeltShalwarWidthDB);
            Font fontPrintBeltShalwarWidth = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph38.setAlignment(Paragraph.ALIGN_LEFT);
            paragraph38.setIndentationLeft(90);
            paragraph38.setFont(fontPrintBeltShalwarWidth);
            document.add(paragraph38);

            Paragraph paragraph39 = new Paragraph("Bottom:                                                                                  "+customerBeltShalwarBottomDB);
            Font fontPrintBeltShalwarBottom = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph39.setAlignment(Paragraph.ALIGN_LEFT);
            paragraph39.setIndentationLeft(90);
            paragraph39.setFont(fontPrintBeltShalwarBottom);
            document.add(paragraph39);

            Paragraph paragraph40 = new Paragraph("Trouser");
            Font fontPrintTrouser = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph40.setAlignment(Paragraph.ALIGN_LEFT);
            paragraph40.setMultipliedLeading(2);
            paragraph40.setIndentationLeft(90);
            paragraph40.setFont(fontPrintTrouser);
            document.add(paragraph40);

            Paragraph paragraph41 = new Paragraph("Length:                                                                                   "+customerTrouserLengthDB);
            Font fontPrintTrouserLength = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph41.setAlignment(Paragraph.ALIGN_LEFT);
            paragraph41.setMultipliedLeading(2);
            paragraph41.setIndentationLeft(90);
            paragraph41.setFont(fontPrintTrouserLength);
            document.add(paragraph41);

            Paragraph paragraph42 = new Paragraph("Inseam:                                                                                  "+customerTrouserInseamDB);
            Font fontPrintTrouserInseam = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph42.setAlignment(Paragraph.ALIGN_LEFT);
            paragraph42.setIndentationLeft(90);
            paragraph42.setFont(fontPrintTrouserInseam);
            document.add(paragraph42);

            Paragraph paragraph43 = new Paragraph("Waist Relax:                                                                           "+customerTrouserWaistRelaxDB);
            Font fontPrintTrouserWaistRelax = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph43.setAlignment(Paragraph.ALIGN_LEFT);
            paragraph43.setIndentationLeft(90);
            paragraph43.setFont(fontPrintTrouserWaistRelax);
            document.add(paragraph43);

            Paragraph paragraph44 = new Paragraph("Waist Extended:                                                                     "+customerTrouserWaistExtendedDB);
            Font fontPrintTrouserWaistExtended = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph44.setAlignment(Paragraph.ALIGN_LEFT);
            paragraph44.setIndentationLeft(90);
            paragraph44.setFont(fontPrintTrouserWaistExtended);
            document.add(paragraph44);

            Paragraph paragraph45 = new Paragraph("Hip:                                                                                         "+customerTrouserHipDB);
            Font fontPrintTrouserHip = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph45.setAlignment(Paragraph.ALIGN_LEFT);
            paragraph45.setIndentationLeft(90);
            paragraph45.setFont(fontPrintTrouserHip);
            document.add(paragraph45);

            Paragraph paragraph46 = new Paragraph("Thigh:                                                                                      "+customerTrouserThighDB);
            Font fontPrintTrouserThigh = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph46.setAlignment(Paragraph.ALIGN_LEFT);
            paragraph46.setIndentationLeft(90);
            paragraph46.setFont(fontPrintTrouserThigh);
            document.add(paragraph46);

            Paragraph paragraph47 = new Paragraph("Knee:                                                                                       "+customerTrouserKneeDB);
            Font fontPrintTrouserKnee = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph47.setAlignment(Paragraph.ALIGN_LEFT);
            paragraph47.setIndentationLeft(90);
            paragraph47.setFont(fontPrintTrouserKnee);
            document.add(paragraph47);

            Paragraph paragraph48 = new Paragraph("Bottom:                                                                                    "+customerTrouserBottomDB);
            Font fontPrintTrouserBottom = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph48.setAlignment(Paragraph.ALIGN_LEFT);
            paragraph48.setIndentationLeft(90);
            paragraph48.setFont(fontPrintTrouserBottom);
            document.add(paragraph48);

            Paragraph paragraph49 = new Paragraph("Waist Height:                                                                           "+customerTrouserWaistHeightDB);
            Font fontPrintTrouserWaistHeight = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph49.setAlignment(Paragraph.ALIGN_LEFT);
            paragraph49.setIndentationLeft(90);
            paragraph49.setFont(fontPrintTrouserWaistHeight);
            document.add(paragraph49);

            Paragraph paragraph50 = new Paragraph("Bottom Height:                                                                         "+customerTrouserBottomHeightDB);
            Font fontPrintTrouserBottomHeight = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph50.setAlignment(Paragraph.ALIGN_LEFT);
            paragraph50.setIndentationLeft(90);
            paragraph50.setFont(fontPrintTrouserBottomHeight);
            document.add(paragraph50);

            Paragraph paragraph51 = new Paragraph("Front Rise:                                                                               "+customerTrouserFrontRiseDB);
            Font fontPrintTrouserFrontRise = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph51.setAlignment(Paragraph.ALIGN_LEFT);
            paragraph51.setIndentationLeft(90);
            paragraph51.setFont(fontPrintTrouserFrontRise);
            document.add(paragraph51);

            Paragraph paragraph52 = new Paragraph("Back Rise:                                                                                "+customerTrouserBackRiseDB);
            Font fontPrintTrouserBackRise = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph52.setAlignment(Paragraph.ALIGN_LEFT);
            paragraph52.setIndentationLeft(90);
            paragraph52.setFont(fontPrintTrouserBackRise);
            document.add(paragraph52);

            // The images come after all the text, each under its centred heading. An image that
            // cannot be decoded is left out, but its heading is still printed.
            Paragraph paragraph53 = new Paragraph("Brand Image");
            Font fontPrintBrandImage = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph53.setAlignment(Paragraph.ALIGN_CENTER);
            paragraph53.setMultipliedLeading(4);
            paragraph53.setFont(fontPrintBrandImage);
            document.add(paragraph53);

            //Brand Image
            byte[] decodedString = com.itextpdf.text.pdf.codec.Base64.decode(suitImage);
            // Both strings are decoded with iText's own Base64 codec rather than
            // android.util.Base64. The bytes are used at full size, without calculateInSampleSize.
            byte[] decodedString1= com.itextpdf.text.pdf.codec.Base64.decode(sampleSuitImage);

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // decodeByteArray returns null when the bytes are not an image, which is why the add
            // below is guarded.
            Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString,0,decodedString.length);
            if (bitmap != null) {
                // Re-encodes the decoded bitmap as JPEG at the highest quality, 100, and hands
                // those bytes, not the original ones, to Image.getInstance. JPEG keeps no
                // transparency.
                bitmap.compress(Bitmap.CompressFormat.JPEG,100,stream);
                // Image.getInstance can throw IOException or BadElementException, which is a
                // DocumentException, and both are caught below.
                Image myImg = Image.getInstance(stream.toByteArray());
                // MIDDLE centres the image across the width of the page.
                myImg.setAlignment(Image.MIDDLE);
                document.add(myImg);
            }


            Paragraph paragraph54 = new Paragraph("Sample Suit Image");
            Font fontPrintSampleBrandImage = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph54.setAlignment(Paragraph.ALIGN_CENTER);
            paragraph54.setMultipliedLeading(3);
            paragraph54.setFont(fontPrintSampleBrandImage);
            document.add(paragraph54);

            // Repeats the brand image steps, with a separate stream, for the sample suit image.
            ByteArrayOutputStream stream1 = new ByteArrayOutputStream();
            Bitmap bitmap1 = BitmapFactory.decodeByteArray(decodedString1,0,decodedString1.length);
            if (bitmap1 != null) {
                bitmap1.compress(Bitmap.CompressFormat.JPEG,100,stream1);
                Image myImg1 = Image.getInstance(stream1.toByteArray());
                myImg1.setAlignment(Image.MIDDLE);
                document.add(myImg1);
            }




            Paragraph paragraph55 = new Paragraph("Any Additional Info");
            Font fontPrintAnyAdditionalInfo = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph55.setAlignment(Paragraph.ALIGN_CENTER);
            paragraph55.setMultipliedLeading(2);
            paragraph55.setFont(fontPrintAnyAdditionalInfo);
            document.add(paragraph55);

            // The additional info is printed as one free-text paragraph indented 80 points, ten
            // fewer than the detail lines.
            Paragraph paragraph56 = new Paragraph(customerAnyAdditionalInfoDB);
            Font fontPrintAnyAdditionalInfoDB = new Font(Font.FontFamily.COURIER,14,Font.NORMAL,CMYKColor.GREEN);
            paragraph56.setAlignment(Paragraph.ALIGN_LEFT);
            paragraph56.setMultipliedLeading(2);
            paragraph56.setIndentationLeft(80);
            paragraph56.setFont(fontPrintAnyAdditionalInfoDB);
            document.add(paragraph56);
            // Returning from inside the try still runs the finally block, so the document is
            // closed and the file completed before true reaches the caller.
            return true;




        }catch(DocumentException de){

            // Thrown by document.add or Image.getInstance. The file may already exist in partial
            // form when this is logged.
            Log.e("PDFCreator","DocumentException:"+de);
        }catch(IOException e){

            // Covers a failure to open the file and failures while reading the images. In either
            // case the method goes on to return false.
            Log.e("PDFCreator","ioException:"+e);
        }finally {

            // Runs on success and after both caught failures. An exception of any other type still
            // closes the document and then passes to the caller.
            document.close();
        }
        // Reached only after one of the two catch blocks has run.
        return false;
    }
}
