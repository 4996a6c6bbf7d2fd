/*
 * Asks for a mobile number in a dialog and, as soon as the entry reaches ten characters, posts a
 * forgot-password request with Volley. The text watcher triggers sendCredentails, which shows
 * progress, builds a JSON body and queues the request on AppController's shared queue. Either
 * callback hides progress, shows a toast and closes the dialog. showProgress fades the spinner in
 * or out and disables the number field.
 */
package com.lanbefen.apnaonlineseva.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.activity.AppController;
import com.lanbefen.apnaonlineseva.retrofit.RetrofitClient;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPassDialog extends Dialog {
    @BindView(R.id.edipass_progress)
    ProgressBar edipass_progress;
    @BindView(R.id.editmobile)
    EditText editmobile;
    Activity activity;
    /**
     * Set only when a ten-character entry triggers a request.
     */
    public String number;
    View mLoginFormView;
    public ForgotPassDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgot_password_dialog_layout);
        ButterKnife.bind(this);
        editmobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }


            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The length check uses the trimmed text but the untrimmed text is sent, so an
                // entry with a leading space triggers once ten other characters remain. Because
                // showProgress disables the field, the field cannot be edited again once the first
                // request starts.
                if (charSequence.toString().trim().length() == 10) {
                    number = charSequence.toString();

                    sendCredentails(number);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }


        });

    }

    private void  sendCredentails(String number){
        showProgress(true);
        String pathname="forgetPassword";

        // The endpoint is the shared Retrofit base URL with "forgetPassword" appended directly, so
        // the base URL must end with a slash.
        String url= RetrofitClient.baseUrl;
        // The body is {"RequestInput":{"mobile":number}}. A JSONException is only printed, which
        // leaves that key out rather than stopping the request.
        JSONObject requestinput=new JSONObject();
        try {
            requestinput.put("mobile",number);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("RequestInput",requestinput);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, url+pathname,jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Any exception here, such as a missing status or message key, skips the
                        // toast and just closes the dialog.
                        try {
                            ForgotPassDialog.this.showProgress(false);
                            response.getInt("status");
                            String message=response.getString("message");
                            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                            ForgotPassDialog.this.dismiss();
                        }catch (Exception e){
                            ForgotPassDialog.this.dismiss();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley errors, including timeouts and HTTP error codes, end with the
                // no-connection toast and close the dialog.
                ForgotPassDialog.this.showProgress(false);
                Toast.makeText(activity, activity.getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
                ForgotPassDialog.this.dismiss();
            }

        });
        // The timeout is 300000 ms, which is five minutes, with 0 retries, so the request is sent
        // once; the backoff multiplier matters only for retries.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // AppController.getInstance supplies the app-wide request queue; the request runs
        // asynchronously, and Volley calls the listeners on the main thread.
        AppController.getInstance().addToRequestQueue(jsObjRequest );
    }
    /**
     * Shows the progress UI and disables the mobile number field.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {
        // On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
        // for very easy animations. If available, use these APIs to fade-in
        // the progress spinner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            // The spinner fade uses the platform's short animation duration in milliseconds.
            int shortAnimTime = activity.getResources().getInteger(android.R.integer.config_shortAnimTime);

            editmobile.setEnabled(false);
            edipass_progress.setVisibility(show ? View.VISIBLE : View.GONE);
            edipass_progress.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    edipass_progress.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });
        } else {
            // The ViewPropertyAnimator APIs are not available, so simply show
            // and hide the relevant UI components.
            edipass_progress.setVisibility(show ? View.VISIBLE : View.GONE);
            editmobile.setEnabled(false);
        }
    }


}
