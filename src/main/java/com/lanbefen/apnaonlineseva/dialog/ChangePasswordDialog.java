/*
 * Runs a three-step change-password form inside a dialog and sends the change to the server.
 * onCreate binds the views, reads the stored password from the session, and attaches watchers that
 * reveal each next field, and at the end the save button, as the previous entry passes its check.
 * The save click builds a request from the session user id and password plus the typed values and
 * hands it to changePassword. changePassword shows progress, posts the request with Retrofit and,
 * on a success status, saves the new password to the session and closes the dialog. showProgress
 * swaps the save button and the spinner.
 */
package com.lanbefen.apnaonlineseva.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.activity.LoginActivity;
import com.lanbefen.apnaonlineseva.model.Authentication;
import com.lanbefen.apnaonlineseva.model.ChangePassword;
import com.lanbefen.apnaonlineseva.model.RequestApi;
import com.lanbefen.apnaonlineseva.model.RequestInput;
import com.lanbefen.apnaonlineseva.model.ResponceChangePassword;
import com.lanbefen.apnaonlineseva.retrofit.APIService;
import com.lanbefen.apnaonlineseva.retrofit.RetrofitClient;
import com.lanbefen.apnaonlineseva.utils.SessionManager;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordDialog extends Dialog {
    Activity activity;
    /**
     * The lists follow the order of their IDs: index 0 is the old password, 1 the new password and
     * 2 the confirmation, which is how the watchers below address them.
     */
    @BindViews({R.id.textinputoldpass,R.id.textinputnewpass1,R.id.textinputnewpass2})
    List<TextInputLayout> textInputLayouts;
    @BindViews({R.id.editoldpass,R.id.editnewpass1,R.id.editnewpass2})
    List<TextInputEditText> textInputEditTexts;
    private String oldpass;
    private String newpass;
    private String newpass2;
    private APIService apiService;
    @BindView(R.id.btnsavepass)
    Button btnsavepass;
    @BindView(R.id.edipass_progress)
    ProgressBar edipass_progress;

    public ChangePasswordDialog(Activity activity) {
        super(activity);
        this.activity = activity;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password_dialog);
        ButterKnife.bind(this);
        apiService= RetrofitClient.getApiService();
        SessionManager sessionManager=new SessionManager(activity.getApplicationContext());
        HashMap<String,String> hashMap=sessionManager.getUserDetails();
        // The stored session password is the reference for the old-password field and also the
        // credential sent in the request.
        oldpass=hashMap.get("pass");
        textInputEditTexts.get(0).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each change shows the new-password field when the text matches the stored
                // password exactly, case included, and hides it otherwise.
                if(charSequence.toString().equals(oldpass)){
                    textInputLayouts.get(1).setVisibility(View.VISIBLE);
                }else{
                    textInputLayouts.get(1).setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        textInputEditTexts.get(1).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // newpass is updated on every keystroke, but the confirmation field is shown only
                // from two characters on: "ab" reveals it, and "a" hides it again.
                if (charSequence.toString().length() > 1) {
                    newpass=charSequence.toString();
                    textInputLayouts.get(2).setVisibility(View.VISIBLE);
                } else {
                    newpass=charSequence.toString();
                    textInputLayouts.get(2).setVisibility(View.GONE);
                }

            }


            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        textInputEditTexts.get(2).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // This watcher shows the save button when the confirmation has at least two
                // characters and equals the current newpass, and hides it otherwise; newpass2 is
                // recorded only in the matching case.
                if (charSequence.toString().length() > 1 && charSequence.toString().equals(newpass)) {
                    newpass2=charSequence.toString();
                    btnsavepass.setVisibility(View.VISIBLE);
                } else {
                    btnsavepass.setVisibility(View.GONE);
                }

            }


            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        btnsavepass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The save handler compares the held old password with the session value again. A
                // mismatch marks both fields with errors and shows a toast instead of sending.
                if(!oldpass.equals(hashMap.get("pass"))){
                    textInputEditTexts.get(0).setError("Please enter your old password");
                    textInputEditTexts.get(1).setError("Please enter a valid new password");
                    Toast.makeText(activity, "New/Old Password empty", Toast.LENGTH_SHORT).show();
                }else {
                    // A request goes out only when both the new and the old passwords are
                    // non-empty.
                    if (!newpass.isEmpty() && !oldpass.isEmpty()) {
                        // The request nests an Authentication built from the session user id and
                        // password with a ChangePassword that carries the user id and the old, new
                        // and confirmed passwords.
                        RequestApi requestApi=new RequestApi(new RequestInput
                                (new Authentication(hashMap.get("userid"),
                                        hashMap.get("pass")),
                                new ChangePassword(hashMap.get("userid"),oldpass,newpass,newpass2)))
                                ;
                        changePassword(requestApi);

                    }
                }
            }
        });


    }

    @Override
    protected void onStop() {
        super.onStop();
    }
    private void  changePassword(RequestApi requestApi){
        // Progress is shown before the call is queued and hidden at the start of both callbacks,
        // so the save button comes back whatever the outcome.
        showProgress(true);
        Call<ResponceChangePassword> changePasswordCall=apiService.changePassword(LoginActivity.contentype,requestApi);
        // enqueue runs the call off the main thread, and Retrofit delivers the callbacks on the
        // main thread on Android, so the callbacks can touch the views.
        changePasswordCall.enqueue(new Callback<ResponceChangePassword>() {
            @Override
            public void onResponse(Call<ResponceChangePassword> call, Response<ResponceChangePassword> response) {
                showProgress(false);
                // Only HTTP 200 is read as a body; for any other code the message shown comes from
                // RetrofitClient.errorText.
                if(response.code()==200){
                    ResponceChangePassword userres=response.body();
                    LoginActivity.showCustomAlert(userres.getMessage(), activity.getApplicationContext(), getLayoutInflater());
                    // In a 200 response the server message is always shown. The session password
                    // is replaced and the dialog closed only when status equals "1", ignoring
                    // case; any other status leaves the dialog open for another attempt.
                    if(userres.getStatus().equalsIgnoreCase("1")){
                        SessionManager sessionManager=new SessionManager(activity.getApplicationContext());
                        // Saving newpass keeps later session reads in line with the server,
                        // including the reference password loaded the next time this dialog is
                        // created.
                        sessionManager.savePassword(newpass);

                        dismiss();
                    }
                }else{
                    String err=RetrofitClient.errorText(response);
                    LoginActivity.showCustomAlert(err, activity.getApplicationContext(), getLayoutInflater());
                }
            }

            @Override
            public void onFailure(Call<ResponceChangePassword> call, Throwable t) {
                showProgress(false);
                // onFailure covers network and conversion failures, which are reported with the
                // no-connection string.
                LoginActivity.showCustomAlert(activity.getString(R.string.no_connection), activity.getApplicationContext(), getLayoutInflater());
            }
        });

    }

    /**
     * Shows the progress UI and hides the save button.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {
        // On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
        // for very easy animations. If available, use these APIs to fade-in
        // the progress spinner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            // Both fades use the platform's short animation duration in milliseconds, so the
            // button and the spinner change together.
            int shortAnimTime = activity.getResources().getInteger(android.R.integer.config_shortAnimTime);

            btnsavepass.setVisibility(show ? View.GONE : View.VISIBLE);
            btnsavepass.animate().setDuration(shortAnimTime).alpha(
                    show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    btnsavepass.setVisibility(show ? View.GONE : View.VISIBLE);
                }
            });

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
            btnsavepass.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

}
