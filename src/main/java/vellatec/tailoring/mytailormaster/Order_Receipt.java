/*
 * Fetches one order from the server by POST and fills a receipt screen with its customer, suit,
 * delivery and price details. onCreate binds the views and picks the admin endpoint when the
 * static User_Type.userType is 1. It then calls order_receipt with the order ID from
 * Order_ID.orderid and the user code from SignIn.userIntCode. The success listener parses a JSON
 * array into the DB fields and copies them into the views, while the error listener maps failure
 * types to toasts. A progress dialog stays up from the request until either listener runs.
 */
package vellatec.tailoring.mytailormaster;

import developer.app.mtm.*;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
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

public class Order_Receipt extends AppCompatActivity {

    TextView customerOrderNumber;
    TextView customerOrderDate;
    TextView customerName;
    TextView customerPhoneNumber;
    TextView customerMailingAddress;
    TextView customerMailingAddress1;
    TextView customerSerialNumber;
    TextView customerSuitType;
    TextView customerSuitBrand;
    TextView customerStitchingType;
    TextView customerDeliveryDays;
    TextView customerAmount;
    TextView customerTotalAmount;

    String customerOrderIDDB;
    String customerOrderDateDB;
    String customerNameDB;
    String customerPhoneNumberDB;
    String customerMailingAddressDB;
    String customerSuitTypeDB;
    String customerSuitBrandDB;
    String customerStitchingTypeDB;
    int customerDeliveryDaysDB;
    int customerAmountDB;

    /**
     * Fixed at 1 because the receipt shows a single item line.
     */
    int customerSerialNumberHC=1;


    /**
     * Endpoint file name appended to Config.URL; onCreate may replace it with the admin version
     * before the request is built.
     */
    String orderReceipt="order_receipt.php";

    ProgressDialog progressDialog;

    int userType;
    int intCode;
    int userInputOrderID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order__receipt);
        getSupportActionBar().hide();

        customerOrderNumber =(TextView)findViewById(R.id.orderid_number);
        customerOrderDate=(TextView)findViewById(R.id.order_current_date);
        customerName=(TextView)findViewById(R.id.customer_name);
        customerPhoneNumber=(TextView)findViewById(R.id.customer_phone);
        customerMailingAddress=(TextView)findViewById(R.id.customer_address);
        customerMailingAddress1=(TextView)findViewById(R.id.customer_address1);
        customerSerialNumber=(TextView)findViewById(R.id.customer_serial);
        customerSuitType=(TextView)findViewById(R.id.customer_suit_type);
        customerSuitBrand=(TextView)findViewById(R.id.customer_suit_brand);
        customerStitchingType=(TextView)findViewById(R.id.customer_stitch_tpe);
        customerDeliveryDays=(TextView)findViewById(R.id.delivery_days1);
        customerAmount=(TextView)findViewById(R.id.customer_amount);
        customerTotalAmount=(TextView)findViewById(R.id.total_amount__);

        userInputOrderID=getIntent().getIntExtra("orderID",0);
        userType=User_Type.userType;
        intCode=User_Type.intCode;

        if(userType==1){

            orderReceipt="order_receipt_admin.php";
        }

        // Both values are sent as decimal strings; an order ID of 42 with user code 7 posts
        // userInputOrderID=42 and userId=7.
        order_receipt(Integer.toString(Order_ID.orderid),Integer.toString(SignIn.userIntCode));

    }

    private void order_receipt(final String id, final String userId) {
        // Not cancelable, so the user cannot close it; every branch of both listeners has to call
        // dismiss.
        progressDialog= ProgressDialog.show(Order_Receipt.this,"Processing" , "Please Wait...", false, false);

        // A new request queue is created for each call rather than shared.
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());


        StringRequest myReq = new StringRequest(Request.Method.POST, Config.URL+orderReceipt,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // The server signals an unknown order with an empty body or "0"; any other
                        // body is parsed as a JSON array.
                        if(response.isEmpty()|| response==null ||response.equals("0")){

                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), "Wrong Order ID", Toast.LENGTH_LONG).show();
                        }
                        else {

                            progressDialog.dismiss();

                            try {

                                Log.e("tag","response "+response);
                                JSONArray jsonArr = new JSONArray (response);

                                // Each element overwrites the same fields, so with several orders
                                // the last one is shown; with an empty array the fields keep their
                                // previous values, which are null or 0 on the first load.
                                for(int i=0; i<jsonArr.length();i++){

                                    JSONObject json = jsonArr.getJSONObject(i);

                                    // getInt and getString throw JSONException when a key is
                                    // missing or of the wrong type, which lands in the catch below
                                    // and shows the wrong-ID toast.
                                    customerOrderIDDB =Integer.toString( json.getInt("intId"));
                                    customerOrderDateDB =json.getString("date");
                                    customerNameDB=json.getString("contact_name");
                                    customerPhoneNumberDB=json.getString("strPhone");
                                    customerMailingAddressDB=json.getString("strAddress");
                                    customerSuitTypeDB=json.getString("stitching_option");
                                    customerSuitBrandDB=json.getString("brand_name");
                                    customerStitchingTypeDB=json.getString("stitching_type");
                                    customerDeliveryDaysDB=json.getInt("intDays");
                                    customerAmountDB=json.getInt("intPrice");

                                }


                                customerOrderNumber.setText(customerOrderIDDB);
                                customerOrderDate.setText(customerOrderDateDB);
                                customerName.setText(customerNameDB);
                                customerPhoneNumber.setText(customerPhoneNumberDB);

                                // Address is split over two lines on the receipt
                                String address = StringUtils.substring(customerMailingAddressDB, 0, 25);
                                // StringUtils.substring clamps indexes to the string length and
                                // returns null for null input. A 40-character address splits into
                                // 25 and 15 characters, while a 10-character one fills the first
                                // line and leaves the second empty.
                                String address1 = StringUtils.substring(customerMailingAddressDB, 25);

                                customerMailingAddress.setText(address);
                                customerMailingAddress1.setText(address1);

                                customerSerialNumber.setText(Integer.toString(customerSerialNumberHC));
                                customerSuitType.setText(customerSuitTypeDB);
                                customerSuitBrand.setText(customerSuitBrandDB);
                                customerStitchingType.setText(customerStitchingTypeDB);
                                customerDeliveryDays.setText(Integer.toString(customerDeliveryDaysDB));
                                customerAmount.setText(Integer.toString(customerAmountDB));
                                // The total repeats the single item's price, since only one item
                                // line is shown.
                                customerTotalAmount.setText(Integer.toString(customerAmountDB));


                            }
                            catch (JSONException ex){
                                progressDialog.dismiss();
                                Log.i("myTag", ex.toString());
                                Toast.makeText(getApplicationContext(), "Wrong Order ID", Toast.LENGTH_SHORT).show();
                            }

                        }

                    }
                },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Log.i("myTag",error.toString());

                progressDialog.dismiss();

                // In Volley NoConnectionError is a subclass of NetworkError, so it must be tested
                // first or it would get the generic network message. Errors outside these four
                // types, such as a parse error, close the dialog without a toast.
                if(error instanceof TimeoutError) {

                    Toast.makeText(getApplicationContext(), "Connection Timed Out Please Try Again", Toast.LENGTH_SHORT).show();
                }
                else if(error instanceof NoConnectionError) {

                    Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
                else if(error instanceof NetworkError) {

                    Toast.makeText(getApplicationContext(), "Something Wrong On Your Network",Toast.LENGTH_SHORT).show();
                }
                else if(error instanceof AuthFailureError || error instanceof ServerError ) {

                    Toast.makeText(getApplicationContext(), "Sorry Something Wrong On The Server", Toast.LENGTH_SHORT).show();
                }
            }
        })
        {
            @Override
            protected Map<String, String> getParams() {

                Map<String,String> params = new HashMap<>();
                params.put("userInputOrderID", id);
                params.put("userId", userId);

                return params;
            }
        };

        // Each attempt waits up to 20 seconds, with Volley's default retry count and backoff
        // multiplier.
        myReq.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Caching is off so each lookup reaches the server instead of replaying a stored response.
        myReq.setShouldCache(false);

        queue.add(myReq);
    }

    @Override
    public void onBackPressed() {

        // Carries the user type and code back as result data; a caller receives it only if it
        // started this screen for a result.
        Intent orderID= new Intent(Order_Receipt.this,Order_ID.class);
        orderID.putExtra("User_Type",userType);
        orderID.putExtra("userIntCode",intCode);
        setResult(RESULT_OK,orderID);
        finish();

    }
}
