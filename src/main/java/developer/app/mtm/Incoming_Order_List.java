/*
 * Lists every booked order for the admin and opens Order_Detail for the tapped row. onCreate binds
 * the adapter to orders, then calls incoming_order_list. That method posts to
 * incoming_order_list.php and fills orders and orderIDs from the JSON reply. A tap looks up the id
 * at the same position. User type and id arrive as extras, may be refreshed by Order_Detail's
 * reply, and go back to Home through onBackPressed.
 */
package developer.app.mtm;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Admin: the booked orders; a tap opens the order's detail.
 */
public class Incoming_Order_List extends AppCompatActivity {
    ListView orderList;
    /**
     * Parallel to orders: index i holds the id of row i, so both lists must be appended together
     * to keep taps mapped to the right order.
     */
    final List<String> orderIDs = new ArrayList<String>();
    final List<String> orders = new ArrayList<String>();
    ArrayAdapter<String> adapter;
    ProgressDialog progressDialog;
    int userType, intCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.incoming__order_list);
        userType = getIntent().getIntExtra("User_Type", 0);
        intCode = getIntent().getIntExtra("userIntCode", 0);
        orderList = (ListView) findViewById(R.id.order_list);
        // The adapter wraps the orders list itself, so rows appear by adding to that list and
        // calling notifyDataSetChanged.
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, orders);
        orderList.setAdapter(adapter);
        orderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent orderDetail = new Intent(Incoming_Order_List.this, Order_Detail.class);
                orderDetail.putExtra("customerOrderID", orderIDs.get(position));
                // The id travels as a string, in the form it was stored in orderIDs.
                startActivityForResult(orderDetail, 1);
            }
        });
        incoming_order_list();
    }

    private void incoming_order_list() {
        // Not cancelable; both the success listener and the error listener dismiss it.
        progressDialog = ProgressDialog.show(this, "Processing", "Please Wait...", false, false);
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        StringRequest myReq = new StringRequest(Request.Method.POST, Config.URL + "incoming_order_list.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        // The server answers 0 when there are no orders; any other body is parsed
                        // as a JSON array.
                        if (response.equals("0")) {
                            Toast.makeText(getApplicationContext(), "No Order Found", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        try {
                            JSONArray jsonArr = new JSONArray(response);
                            for (int i = 0; i < jsonArr.length(); i++) {
                                JSONObject json = jsonArr.getJSONObject(i);
                                orderIDs.add(Integer.toString(json.getInt("intId")));
                                // Row text: for example, intId 7 gives Order 7, two spaces, the
                                // customer name, two spaces, then the date.
                                orders.add("Order " + json.getInt("intId") + "  " + json.getString("customer_name")
                                        + "  " + json.getString("date"));
                            }
                            adapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            Log.i("myTag", e.toString());
                            Toast.makeText(getApplicationContext(), "Something Wrong", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.i("myTag", error.toString());
                        progressDialog.dismiss();
                        // In Volley NoConnectionError extends NetworkError, so it is tested first
                        // to get its own message; error types not listed here, such as a parse
                        // error, are only logged.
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
                });
        // 20-second timeout with Volley's default retry count and backoff; caching is off, so each
        // opening of the screen fetches the list again.
        myReq.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        myReq.setShouldCache(false);
        queue.add(myReq);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK reply carries the extras; a cancelled Order_Detail leaves the values as they
        // were.
        if (resultCode == RESULT_OK) {
            userType = data.getIntExtra("User_Type", 0);
            intCode = data.getIntExtra("userIntCode", 0);
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back action so Home receives RESULT_OK with the type and id before
        // this screen finishes.
        Intent home = new Intent(this, Home.class);
        home.putExtra("User_Type", userType);
        home.putExtra("userIntCode", intCode);
        setResult(RESULT_OK, home);
        finish();
    }
}
