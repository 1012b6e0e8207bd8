/*
 * Signs a user in against login.php and opens Home. The button checks that the trimmed number and
 * the untrimmed password are not empty. signIn then posts them as form fields through getParams.
 * The first object of the returned JSON array supplies the user id and type, which go into
 * SignIn.userIntCode and the User_Type statics and are also passed to Home as extras. The
 * forgot-password button opens Forgot_Password with whatever number is typed, even an empty one.
 */
package developer.app.mtm;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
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
 * Launcher screen: signs a customer or the admin in with mobile number and password.
 */
public class SignIn extends AppCompatActivity {
    /**
     * Static so it outlives this screen; set from intId on each successful sign-in.
     */
    public static int userIntCode = 0;
    EditText phoneNumber, password;
    Button signIn, forgotPassword;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_in);
        phoneNumber = (EditText) findViewById(R.id.phone);
        password = (EditText) findViewById(R.id.password);
        signIn = (Button) findViewById(R.id.sign_in);
        forgotPassword = (Button) findViewById(R.id.forgot_password);
        signIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userInputPhoneNumber = phoneNumber.getText().toString().trim();
                // Not trimmed, so leading or trailing spaces are sent as part of the password;
                // only a completely empty field is rejected.
                String userInputPassword = password.getText().toString();
                if (userInputPhoneNumber.equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Mobile Number", Toast.LENGTH_SHORT).show();
                } else if (userInputPassword.equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Password", Toast.LENGTH_SHORT).show();
                } else {
                    signIn(userInputPhoneNumber, userInputPassword);
                }
            }
        });
        forgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent forgot_password = new Intent(SignIn.this, Forgot_Password.class);
                // The key here is userLoginPhoneNumber with a capital L, the spelling
                // Forgot_Password reads, while Home's extras use userloginPhoneNumber.
                forgot_password.putExtra("userLoginPhoneNumber", phoneNumber.getText().toString().trim());
                startActivity(forgot_password);
            }
        });
    }

    private void signIn(final String userPhoneNumber, final String userPassword) {
        // Not cancelable, so the user cannot submit again until one of the listeners dismisses it.
        progressDialog = ProgressDialog.show(this, "Processing", "Please Wait...", false, false);
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        StringRequest myReq = new StringRequest(Request.Method.POST, Config.URL + "login.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        try {
                            // A body that is not a JSON array, an empty array, or an object
                            // without intId or intUserType all throw JSONException and end in the
                            // wrong-credentials toast.
                            JSONArray jsonArr = new JSONArray(response);
                            JSONObject json = jsonArr.getJSONObject(0);
                            userIntCode = json.getInt("intId");
                            User_Type.intCode = userIntCode;
                            User_Type.userType = json.getInt("intUserType");
                            Intent home = new Intent(SignIn.this, Home.class);
                            home.putExtra("User_Type", User_Type.userType);
                            home.putExtra("userIntCode", userIntCode);
                            home.putExtra("userloginPhoneNumber", userPhoneNumber);
                            // SignIn is not finished, so it stays under Home in the back stack.
                            startActivity(home);
                        } catch (JSONException e) {
                            Log.i("myTag", e.toString());
                            Toast.makeText(getApplicationContext(), "Wrong Mobile Number Or Password", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.i("myTag", error.toString());
                        progressDialog.dismiss();
                        // In Volley NoConnectionError extends NetworkError, so this order gives it
                        // its own message; error types not listed here are only logged.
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
                Map<String, String> params = new HashMap<String, String>();
                params.put("userPhoneNumber", userPhoneNumber);
                params.put("userPassword", userPassword);
                return params;
            }
        };
        // 20-second timeout with default retries and backoff; no caching, so every attempt reaches
        // the server.
        myReq.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        myReq.setShouldCache(false);
        queue.add(myReq);
    }
}
