/*
 * Lets the user choose a new password and sends it to the server together with the email passed in
 * the launching intent. The click handler trims and compares both fields and calls resetPassword
 * only when they are non-empty and equal. resetPassword posts the pair through Volley and shows a
 * progress dialog until a listener runs. It opens Reset_Sucess when the JSON reply has success
 * equal to 1.
 */
package vellatec.tailoring.mytailormaster;

import developer.app.mtm.*;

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

import org.json.JSONException;
import org.json.JSONObject;

public class Reset_Password extends AppCompatActivity {

    EditText newPassword;
    EditText confirmPassword;
    Button resetPassword;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resest__password);

        newPassword = (EditText)findViewById(R.id.new_pass);
        confirmPassword = (EditText)findViewById(R.id.confirm_pass);
        resetPassword = (Button)findViewById(R.id.update_status);

        resetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Trimming makes a password of only spaces count as empty, and leading or trailing
                // spaces are never sent.
                String newpass = newPassword.getText().toString().trim();
                String confirmPass = confirmPassword.getText().toString().trim();
                if(newpass.equals("")){
                    Toast.makeText(getApplicationContext(),"Please Enter New Password",Toast.LENGTH_SHORT).show();
                }else if(confirmPass.equals("")){
                    Toast.makeText(getApplicationContext(),"Please Enter Confirm Password",Toast.LENGTH_SHORT).show();
                }else if(newpass.equals(confirmPass)){
                    // confirmPass is sent, which equals newpass here; the email extra is read at
                    // click time and is null if the intent lacks it.
                    resetPassword(getIntent().getStringExtra("userEmail"),confirmPass);
                }else{
                    Toast.makeText(getApplicationContext(),"Password Does Not Match",Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    private void resetPassword(final String userEmail, final String userNewPassword) {
        progressDialog= ProgressDialog.show(Reset_Password.this,"Processing" , "Please Wait...", false, false);
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());

        StringRequest myReq = new StringRequest(Request.Method.POST, Config.URL +"password_reset.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {

                            JSONObject jsonObject=new JSONObject(response);

                            // A reply that is not a JSON object or has no integer success key
                            // throws JSONException and ends in the generic failure toast.
                            int result=jsonObject.getInt("success");

                            // Any value other than 1, including 0, counts as failure.
                            if(result!=1){
                                progressDialog.dismiss();
                                Toast.makeText(getApplicationContext(), "Something Wrong", Toast.LENGTH_SHORT).show();

                            }
                            else if(result==1){
                                progressDialog.dismiss();
                                Intent resetSucess =new Intent(Reset_Password.this,Reset_Sucess.class);
                                // This activity stays on the back stack after Reset_Sucess opens.
                                startActivity(resetSucess);
                            }
                        }
                        catch (JSONException ex){
                            progressDialog.dismiss();
                            Log.i("myTag", ex.toString());
                            Toast.makeText(getApplicationContext(), "Something Wrong", Toast.LENGTH_SHORT).show();

                        }

                    }
                },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Log.i("myTag",error.toString());
                progressDialog.dismiss();

                // In Volley NoConnectionError extends NetworkError, so the more specific test must
                // come first; other error types only close the dialog.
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
                // The field names are the form keys the endpoint reads; renaming them changes what
                // the server receives.
                params.put("userNewPassword", userNewPassword);
                params.put("userEmail", userEmail);

                return params;
            }
        };
        // Each attempt waits up to 20 seconds, with Volley's default retry count and backoff
        // multiplier.
        myReq.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Caching is off so every reset request reaches the server.
        myReq.setShouldCache(false);

        queue.add(myReq);
    }


    @Override
    public void onBackPressed() {
        // Opens Verifiy_Code in place of the default back action; this screen is not finished
        // here.
        Intent verify_code = new Intent(Reset_Password.this,Verifiy_Code.class);
        startActivity(verify_code);
    }



}
