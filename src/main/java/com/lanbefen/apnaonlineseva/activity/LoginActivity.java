/*
 * Lets a user sign in. onCreate either hands an existing session to openMain or binds the form. A
 * button click validates the input and calls login, whose Retrofit callback toggles showProgress,
 * writes the session and calls openMain. sessionManager is created first because both the session
 * check and login read from it. The bound views exist only after ButterKnife.bind, so the
 * early-return path must never touch them.
 */
package com.lanbefen.apnaonlineseva.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.dialog.ForgotPassDialog;
import com.lanbefen.apnaonlineseva.model.Authentication;
import com.lanbefen.apnaonlineseva.model.RequestApi;
import com.lanbefen.apnaonlineseva.model.RequestInput;
import com.lanbefen.apnaonlineseva.model.Token;
import com.lanbefen.apnaonlineseva.model.UserDetails;
import com.lanbefen.apnaonlineseva.retrofit.RetrofitClient;
import com.lanbefen.apnaonlineseva.utils.SessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher: with a stored session it goes straight to MainActivity; otherwise it logs in with
 * the user id and password, stores the reply and the typed password in the session, and opens
 * MainActivity. Also holds the content type and the custom alert that every screen uses.
 */
public class LoginActivity extends AppCompatActivity {
    /**
     * Passed as the content-type argument of every API call in this class and in MainActivity's
     * refresh.
     */
    public static String contentype = "application/json";
    @BindView(R.id.edituserid)
    TextInputEditText edituserid;
    @BindView(R.id.editpassword)
    TextInputEditText editpassword;
    @BindView(R.id.btnlogin)
    Button btnlogin;
    @BindView(R.id.login_progress)
    ProgressBar login_progress;
    @BindView(R.id.textforgot)
    TextView textforgot;
    private SessionManager sessionManager;

    /**
     * A Toast with the app's alert view: callers often pass the application context, which cannot
     * host a dialog.
     */
    public static void showCustomAlert(String message, Context context, LayoutInflater inflater) {
        // Inflated with a null parent because the view belongs to the Toast, not to a layout, so
        // the root's layout params from the XML are not applied.
        View layout = inflater.inflate(R.layout.custom_alert_layout, null);
        TextView text = layout.findViewById(R.id.textalert);
        text.setText(message);
        Toast toast = new Toast(context);
        // Centred vertically with zero x and y offsets.
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built on the application context, so the manager does not keep this activity alive.
        sessionManager = new SessionManager(getApplicationContext());
        // With a stored session, setContentView and bind are skipped, so every @BindView field
        // stays null on this path.
        if (sessionManager.isLoggedIn()) {
            openMain();
            return;
        }
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        btnlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the user id is trimmed. A password of spaces is kept as typed and counts as
                // not empty.
                String userid = edituserid.getText().toString().trim();
                String pass = editpassword.getText().toString();
                // Only the first failing field gets an error: with both fields empty, only the
                // user id is marked.
                if (userid.isEmpty()) {
                    edituserid.setError(getString(R.string.enter_userid));
                } else if (pass.isEmpty()) {
                    editpassword.setError(getString(R.string.enter_password));
                } else {
                    login(userid, pass);
                }
            }
        });
        textforgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ForgotPassDialog(LoginActivity.this).show();
            }
        });
    }

    private void login(String userid, final String pass) {
        // Disabling the button keeps a second tap from sending a parallel request until a callback
        // re-enables it.
        showProgress(true);
        // The token already held by the session is sent along with the typed credentials.
        Token token = new Token(sessionManager.getToken());
        RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(userid, pass), token));
        RetrofitClient.getApiService().login(contentype, requestApi).enqueue(new Callback<UserDetails>() {
            @Override
            public void onResponse(Call<UserDetails> call, Response<UserDetails> response) {
                showProgress(false);
                // Any status other than 200 shows the no-connection alert, even though the server
                // did answer.
                if (response.code() == 200) {
                    UserDetails user = response.body();
                    // A status of "1" means success. Any other status shows the server's own
                    // message instead.
                    if (user.getStatus().equals("1")) {
                        sessionManager.createLoginSession(user);
                        // The typed password is kept in the session because MainActivity's refresh
                        // authenticates with the stored user id and password.
                        sessionManager.savePassword(pass);
                        openMain();
                    } else {
                        showCustomAlert(user.getMessage(), getApplicationContext(), getLayoutInflater());
                    }
                } else {
                    showCustomAlert(getString(R.string.no_connection), getApplicationContext(), getLayoutInflater());
                }
            }

            @Override
            public void onFailure(Call<UserDetails> call, Throwable t) {
                // A transport failure, such as no network or a timeout, re-enables the button and
                // shows the same alert.
                showProgress(false);
                showCustomAlert(getString(R.string.no_connection), getApplicationContext(), getLayoutInflater());
            }
        });
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        // finish removes login from the back stack, so Back from MainActivity leaves the app
        // instead of returning here.
        finish();
    }

    private void showProgress(boolean show) {
        // GONE rather than INVISIBLE, so the hidden bar takes no space.
        login_progress.setVisibility(show ? View.VISIBLE : View.GONE);
        btnlogin.setEnabled(!show);
    }
}
