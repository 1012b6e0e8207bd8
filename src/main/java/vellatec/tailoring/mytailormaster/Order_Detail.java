/*
 * Fetches one order from the server by its id and fills a full-screen detail view with the
 * customer, suit, price, body measurements and two Base64 images. onCreate binds the views, reads
 * the order id from the launching intent and calls order_detail, which posts the id with Volley.
 * The response listener parses a JSON array into the DB fields and then copies them into the
 * views, while the error listener maps Volley error types to toasts. Images are shrunk while
 * decoding through getBitmapFromEncodedString and calculateInSampleSize. Back and Up both hand the
 * user type and code back to the caller as a RESULT_OK result before finishing.
 */
package vellatec.tailoring.mytailormaster;

import developer.app.mtm.*;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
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

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * State falls into three groups: the views, the DB values parsed from the server reply, and the
 * caller's user type and code that are handed back on exit.
 */
public class Order_Detail extends AppCompatActivity {

    /**
     * Header views for customer, order and price; customerMailingAddress and
     * customerMailingAddress1 together show one address split at 16 characters.
     */
    TextView customerName, customerMobile, customerMailingAddress, customerMailingAddress1, customerOrderId, currentDate, customerSuitType, customerSuitBrand, customerProdcutCode, customerStitchingType, customerDeliveryDays, customerAmount, customerTotalAmount;
    /**
     * Measurement views for the top, the simple and belt shalwar and the trouser, each filled from
     * the matching DB string exactly as parsed.
     */
    TextView customerTopSizesLength, customerTopSizesShoulder, customerTopSizesChest, customerTopSizesWaist, customerTopSizesHip, customerTopSizesSweep,
            customerTopSizesSleeveLength, customerTopSizesUpperArm, customerTopSizesCuffOpening, customerTopSizesAcrossFront, customerTopSizesAcrossBack, customerTopSizesNeckWidth,
            customerTopSizesBackNeckDrop, customerTopSizesFrontNeckDrop, customerSimpleShalwarLength, customerSimpleShalwarWidth, customerSimpleShalwarBottom, customerBeltShalwarLength,
            customerBeltShalwarWidth, customerBeltShalwarBottom, customerTrouserLength, customerTrouserInseam, customerTrouserWaistRelax, customerTrouserWaistExtended, customerTrouserHip,
            customerTrouserKnee, customerTrouserThigh, customerTrouserBottom, customerTrouserWaistHeight, customerTrouserBottomHeight, customerTrouserFrontRise, customerTrouserBackRise;

    ImageView userSuitImage, userSampleSuitImage;

    /**
     * Delivery days and price arrive as JSON integers and are turned into strings only when shown;
     * the one price value feeds both the amount and the total view.
     */
    int customerAmountDB, customerDeliveryDaysDB;

    /**
     * Strings parsed from the server reply. JSONObject.getString turns a numeric JSON value into
     * text, so a measurement sent as 12.5 is kept and shown as "12.5".
     */
    String customerNameDB, customerMobileDB, customerMailingAddressDB, customerOrderIdDB, currentDateDB, customerSuitTypeDB, customerSuitBrandDB, customerProdcutCodeDB, customerStitchingTypeDB,
            customerTopSizesLengthDB, customerTopSizesShoulderDB, customerTopSizesChestDB, customerTopSizesWaistDB, customerTopSizesHipDB, customerTopSizesSweepDB, customerTopSizesSleeveLengthDB, customerTopSizesUpperArmDB,
            customerTopSizesCuffOpeningDB, customerTopSizesAcrossFrontDB, customerTopSizesAcrossBackDB, customerTopSizesNeckWidthDB, customerTopSizesBackNeckDropDB, customerTopSizesFrontNeckDropDB, customerSimpleShalwarLengthDB,
            customerSimpleShalwarWidthDB, customerSimpleShalwarBottomDB, customerBeltShalwarLengthDB, customerBeltShalwarWidthDB, customerBeltShalwarBottomDB, customerTrouserLengthDB, customerTrouserInseamDB,
            customerTrouserWaistRelaxDB, customerTrouserWaistExtendedDB, customerTrouserHipDB, customerTrouserKneeDB, customerTrouserThighDB, customerTrouserBottomDB, customerTrouserWaistHeightDB, customerTrouserBottomHeightDB,
            customerTrouserFrontRiseDB, customerTrouserBackRiseDB;

    /**
     * These start as empty strings rather than null, so getBitmapFromEncodedString goes into its
     * decoding branch even when no order row was parsed.
     */
    String suitImage = "", sampleSuitImage = "";

    /**
     * Created in order_detail with cancelable set to false, so the user cannot close it and it
     * stays up until a callback dismisses it.
     */
    ProgressDialog progressDialog;
    /**
     * Copied from User_Type in onCreate and returned to the caller in the result intent; as ints
     * they keep the values read at that moment.
     */
    int userType;
    int intCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, because window features
        // cannot be changed once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.order__detail);
        // Shows the Up arrow; a press arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        customerName = (TextView) findViewById(R.id.customer_name);
        customerMobile = (TextView) findViewById(R.id.customer_mobile);
        customerMailingAddress = (TextView) findViewById(R.id.customer_mailing_address);
        customerMailingAddress1 = (TextView) findViewById(R.id.customer_mailing_address1);
        customerOrderId = (TextView) findViewById(R.id.customer_order_id);
        currentDate = (TextView) findViewById(R.id.order_current_date);
        customerSuitType = (TextView) findViewById(R.id.customer_suit_type);
        customerSuitBrand = (TextView) findViewById(R.id.customer_suit_brand);
        customerProdcutCode = (TextView) findViewById(R.id.customer_product_code);
        customerStitchingType = (TextView) findViewById(R.id.customer_stitching_type);
        customerDeliveryDays = (TextView) findViewById(R.id.customer_delivery_days);
        customerAmount = (TextView) findViewById(R.id.customer_amount);
        customerTotalAmount = (TextView) findViewById(R.id.total_amount__);
        customerTopSizesLength = (TextView) findViewById(R.id.customer_top_size_length);
        customerTopSizesShoulder = (TextView) findViewById(R.id.customer_top_size_shoulder);
        customerTopSizesChest = (TextView) findViewById(R.id.customer_top_size_chest);
        customerTopSizesWaist = (TextView) findViewById(R.id.customer_top_size_waist);
        customerTopSizesHip = (TextView) findViewById(R.id.customer_top_size_hip);
        customerTopSizesSweep = (TextView) findViewById(R.id.customer_top_size_sweep);
        customerTopSizesSleeveLength = (TextView) findViewById(R.id.customer_top_size_sleeve_length);
        customerTopSizesUpperArm = (TextView) findViewById(R.id.customer_top_size_upper_arm);
        customerTopSizesCuffOpening = (TextView) findViewById(R.id.customer_top_size_cuff_opening);
        customerTopSizesAcrossFront = (TextView) findViewById(R.id.customer_top_size_across_front);
        customerTopSizesAcrossBack = (TextView) findViewById(R.id.customer_top_size_across_back);
        customerTopSizesNeckWidth = (TextView) findViewById(R.id.customer_top_size_neck_width);
        customerTopSizesBackNeckDrop = (TextView) findViewById(R.id.customer_top_size_back_neck_drop);
        customerTopSizesFrontNeckDrop = (TextView) findViewById(R.id.customer_top_size_front_neck_drop);
        customerSimpleShalwarLength = (TextView) findViewById(R.id.customer_simple_shalwar_length);
        customerSimpleShalwarWidth = (TextView) findViewById(R.id.customer_simple_shalwar_width);
        customerSimpleShalwarBottom = (TextView) findViewById(R.id.customer_simple_shalwar_bottom);
        customerBeltShalwarLength = (TextView) findViewById(R.id.customer_belt_shalwar_length);
        customerBeltShalwarWidth = (TextView) findViewById(R.id.customer_belt_shalwar_width);
        customerBeltShalwarBottom = (TextView) findViewById(R.id.customer_belt_shalwar_bottom);
        customerTrouserLength = (TextView) findViewById(R.id.customer_trouser_length);
        customerTrouserInseam = (TextView) findViewById(R.id.customer_trouser_inseam);
        customerTrouserWaistRelax = (TextView) findViewById(R.id.customer_trouser_waist_relax);
        customerTrouserWaistExtended = (TextView) findViewById(R.id.customer_trouser_waist_extended);
        customerTrouserHip = (TextView) findViewById(R.id.customer_trouser_hip);
        customerTrouserThigh = (TextView) findViewById(R.id.customer_trouser_thigh);
        customerTrouserKnee = (TextView) findViewById(R.id.customer_trouser_knee);
        customerTrouserBottom = (TextView) findViewById(R.id.customer_trouser_bottom);
        customerTrouserWaistHeight = (TextView) findViewById(R.id.customer_trouser_waist_height);
        customerTrouserBottomHeight = (TextView) findViewById(R.id.customer_trouser_bottom_height);
        customerTrouserFrontRise = (TextView) findViewById(R.id.customer_trouser_front_rise);
        customerTrouserBackRise = (TextView) findViewById(R.id.customer_trouser_back_rise);
        userSuitImage = (ImageView) findViewById(R.id.suit_image);
        userSampleSuitImage = (ImageView) findViewById(R.id.sample_suit_image);
        Intent intent = getIntent();
        // Order id passed in by the calling activity
        String customerOrderId = intent.getStringExtra("customerOrderID");
        // Integer.parseInt throws NumberFormatException if the extra is missing or not a whole
        // number, which ends onCreate before any request is sent. A valid value is normalised on
        // the way back to text, so "007" is sent as "7".
        int insertOrderID = Integer.parseInt(customerOrderId);
        userType = User_Type.userType;
        intCode = User_Type.intCode;
        // The request runs asynchronously, so the views keep their layout contents until the
        // response listener fills them.
        order_detail(Integer.toString(insertOrderID));

    }

    /**
     * Posts the order id to order_detail.php and fills the views from the reply. Volley calls both
     * listeners on the main thread, so they can touch the views and the dialog directly.
     */
    private void order_detail(final String id) {
        progressDialog = ProgressDialog.show(Order_Detail.this, "Processing", "Please Wait...", false, false);

        // A new queue is built on every call, using the application context so the queue does not
        // hold on to this activity.
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        StringRequest myReq = new StringRequest(Request.Method.POST,
                Config.URL + "order_detail.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // An empty body or a reply of "0" counts as an unknown order and goes to
                        // the toast in the else branch.
                        if (!response.isEmpty() && response != null && !response.equals("0")) {
                            try {

                                JSONObject json;
                                Log.e("tag", "response " + response);
                                // The reply must be a JSON array; a JSON object or plain text
                                // throws JSONException and ends in the catch below.
                                JSONArray jsonArr = new JSONArray(response);

                                // Each element overwrites the same fields, so with several rows
                                // the last one is shown. An empty array leaves the fields at their
                                // starting values: null strings, zero ints and empty image
                                // strings.
                                for (int i = 0; i < jsonArr.length(); i++) {
                                    json = jsonArr.getJSONObject(i);

                                    // getInt and getString throw JSONException when a key is
                                    // absent, so one missing key sends the whole reply to the
                                    // catch and no view is filled. getInt also accepts a numeric
                                    // string such as "42".
                                    customerOrderIdDB = Integer.toString(json.getInt("intId"));
                                    currentDateDB = json.getString("date");
                                    customerNameDB = json.getString("customer_name");
                                    customerMobileDB = json.getString("strPhone");
                                    customerMailingAddressDB = json.getString("strAddress");
                                    customerSuitTypeDB = json.getString("stitching_option");
                                    customerSuitBrandDB = json.getString("brand_name");
                                    customerStitchingTypeDB = json.getString("stitching_type");
                                    customerDeliveryDaysDB = json.getInt("intDays");
                                    customerAmountDB = json.getInt("intPrice");
                                    customerProdcutCodeDB = json.getString("product_code");
                                    suitImage = json.getString("strImg");
                                    sampleSuitImage = json.getString("strSampleSuit");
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
                                // The dialog is dismissed before the views are set, so an
                                // exception thrown while filling them cannot leave it on screen.
                                progressDialog.dismiss();

                                customerName.setText(customerNameDB);
                                customerMobile.setText(customerMobileDB);
                                // The address is split over two lines at a fixed width. For a
                                // 25-character address, line one is characters 0 to 15 and line
                                // two is characters 16 to 24.
                                // StringUtils returns null for a null address and "" for a second
                                // line past the end.
                                String address = StringUtils.substring(customerMailingAddressDB, 0, 16);
                                String address1 = StringUtils.substring(customerMailingAddressDB, 16);
                                customerMailingAddress.setText(address);
                                customerMailingAddress1.setText(address1);
                                customerOrderId.setText(customerOrderIdDB);
                                currentDate.setText(currentDateDB);
                                customerSuitType.setText(customerSuitTypeDB);
                                customerSuitBrand.setText(customerSuitBrandDB);
                                customerProdcutCode.setText(customerProdcutCodeDB);
                                customerStitchingType.setText(customerStitchingTypeDB);
                                // Both integers are shown as plain digits; the total view repeats
                                // the single price, so 1500 appears in both places.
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
                                // Both images are decoded on the main thread, after the text
                                // fields have been set.
                                userSuitImage.setImageBitmap(getBitmapFromEncodedString(suitImage, 16));
                                userSampleSuitImage.setImageBitmap(getBitmapFromEncodedString(sampleSuitImage, 16));
                            } catch (JSONException e) {
                                // The exception text itself is shown to the user as a short toast.
                                progressDialog.dismiss();
                                Log.i("myTag", e.toString());
                                progressDialog.dismiss();
                                Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), "Order Does Not Exist", Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Every error is logged and the dialog closed before a message is chosen.
                        Log.i("myTag", error.toString());
                        progressDialog.dismiss();

                        // The order of the tests matters: NoConnectionError is a subclass of
                        // NetworkError, so it has to be tested first to get its own message. Error
                        // types not listed, such as ParseError, are only logged and show no toast.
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

                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                // Volley form-encodes these pairs into the POST body; the server reads the id
                // under the key insertOrderID.
                Map<String, String> params = new HashMap<String, String>();
                params.put("insertOrderID", id);
                return params;
            }
        };
        // The first attempt waits 20000 ms before timing out, and the retry count and backoff use
        // Volley's defaults. With caching off, each visit fetches the order afresh.
        myReq.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        myReq.setShouldCache(false);
        queue.add(myReq);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.order_list_detail, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home/Up returns to the incoming order list with the current user data.
        switch (item.getItemId()) {
            case android.R.id.home:
                // The intent is only result data; it reaches whichever activity started this one
                // for a result.
                Intent incomingOrderList = new Intent(this, Incoming_Order_List.class);
                incomingOrderList.putExtra("User_Type", userType);
                incomingOrderList.putExtra("userIntCode", intCode);
                // setResult has to come before finish, or the caller would not receive the user
                // type and code.
                setResult(RESULT_OK, incomingOrderList);
                finish();
                break;
            default:
                break;
        }

        // In the home case the activity is already finishing, and the value returned here comes
        // from super.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; this finish with a result takes its place and matches
        // the Up path.
        Intent incomingOrderList = new Intent(this, Incoming_Order_List.class);
        incomingOrderList.putExtra("User_Type", userType);
        incomingOrderList.putExtra("userIntCode", intCode);
        setResult(RESULT_OK, incomingOrderList);
        finish();
    }

    /**
     * Decodes in two passes. The first reads only the image size without allocating pixels, and
     * the second decodes at the power-of-two reduction chosen for a 400 by 280 target. A null
     * string returns null and skips decoding.
     */
    private Bitmap getBitmapFromEncodedString(String encodedImage, int imageSize) {
        if (encodedImage != null) {
            // Base64.DEFAULT accepts line breaks in the string, and malformed input makes
            // Base64.decode throw IllegalArgumentException.
            byte[] imageDataInBytes = Base64.decode(encodedImage, Base64.DEFAULT);
            BitmapFactory.Options bfoOptions = new BitmapFactory.Options();
            bfoOptions.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, this call returns no bitmap and only fills outWidth and
            // outHeight in the options.
            BitmapFactory.decodeByteArray(imageDataInBytes, 0, imageDataInBytes.length, bfoOptions);
            bfoOptions.inSampleSize = calculateInSampleSize(bfoOptions, 400, 280);
            // This has to be reset, or the second call would again return only the bounds.
            bfoOptions.inJustDecodeBounds = false;
            return BitmapFactory.decodeByteArray(imageDataInBytes, 0, imageDataInBytes.length, bfoOptions);
        } else {
            return null;
        }
    }

    /**
     * Returns the largest power of two that keeps both dimensions at or above the requested size
     * after scaling. For a 1600 by 1200 image and a 400 by 280 request, the halves are 800 and
     * 600. At 1 and 2 both checks pass, and at 4 the height gives 150, below 280, so 4 is returned
     * and the bitmap decodes at about 400 by 300.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // An image already within both bounds keeps a sample size of 1 and is decoded at full
        // size. A failed bounds pass leaves outWidth and outHeight at -1, which also gives 1.
        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Testing the halves stops the loop one doubling early, so the result never shrinks
            // either side below the requested size.
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }
}
