/*
 * Runs a payment screen for an account number and operator passed in the launching Intent.
 * onCreate fills the number, hint, wallet balance and operator logo from the Intent and the
 * session, then enables the pay button only when the amount field and the wallet checkbox allow
 * it. Pressing pay either hands the number and amount to UtilityBillPaymentDialog or asks for
 * confirmation and posts a RequestApi through Retrofit. The reply becomes a SuccessRechargeDialog
 * or a toast; an exception while reading it returns the user to MainActivity. The pending Call is
 * kept in a field so onDestroy can cancel it, and showProgress hides the form while a request
 * runs.
 */
package com.lanbefen.apnaonlineseva.activity.service;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.activity.LoginActivity;
import com.lanbefen.apnaonlineseva.activity.MainActivity;
import com.lanbefen.apnaonlineseva.activity.webview.WebViewActivity;
import com.lanbefen.apnaonlineseva.dialog.SuccessRechargeDialog;
import com.lanbefen.apnaonlineseva.dialog.UtilityBillPaymentDialog;
import com.lanbefen.apnaonlineseva.model.Authentication;
import com.lanbefen.apnaonlineseva.model.Operator;
import com.lanbefen.apnaonlineseva.model.Recharge;
import com.lanbefen.apnaonlineseva.model.RechargeResponce;
import com.lanbefen.apnaonlineseva.model.RequestApi;
import com.lanbefen.apnaonlineseva.model.RequestInput;
import com.lanbefen.apnaonlineseva.retrofit.APIService;
import com.lanbefen.apnaonlineseva.retrofit.RetrofitClient;
import com.lanbefen.apnaonlineseva.utils.ImageUrlUtils;
import com.lanbefen.apnaonlineseva.utils.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class DatadthRechargeActivity extends AppCompatActivity {


    /**
     * Operator from the "parcelsp" Intent extra. It must be present, since onCreate reads its
     * service provider at once; it also supplies the in code and service type sent with each
     * payment.
     */
    private Operator parcelsp;
    private ArrayList<Operator> operators;
    /**
     * number prefills the number field, count chooses the bill dialog or the direct request, and
     * hint goes into the name label. amount is set only by the amount watcher, when the checkbox
     * is checked and the text has two or more characters, so it keeps the last such value.
     */
    private String number, count, hint, amount;
    /**
     * Session user details; this class reads the keys "balance", "userid" and "pass".
     */
    private HashMap<String, String> hashMap;
    private APIService apiService;
    private String mobile;
    private String bal;
    private SuccessRechargeDialog successRechargeDialog;
    /**
     * Holds the latest enqueued payment call so onDestroy can cancel it; onFailure then returns
     * early for that cancelled call.
     */
    private Call<RechargeResponce> sendRechargeRequst;
    /**
     * The activity reads these lists by index, so the id order matters: button 0 is plans and
     * button 1 is pay.
     */
    @BindViews({R.id.btnplans, R.id.btnrechare})
    List<Button> btButtons;
    /**
     * Index 0 is the number field and index 1 is the amount field.
     */
    @BindViews({R.id.textnumber, R.id.editamount})
    List<EditText> editTexts;
    /**
     * Index 1 shows the wallet balance and index 2 shows the hint.
     */
    @BindViews({R.id.textbilltype, R.id.textwallet, R.id.textname})
    List<TextView> textViews;
    @BindView(R.id.app_bar)
    Toolbar toolbar;
    @BindView(R.id.wvPortal)
    WebView wvPortal;
    @BindView(R.id.iconrupee)
    ImageView iconrupee;
    @BindView(R.id.checkbox_cheese)
    CheckBox checkbox_cheese;

    @BindView(R.id.layoutrecharge)
    LinearLayout layoutrecharge;


    /**
     * Walks the view tree depth first, detaching each background drawable's callback and emptying
     * every ViewGroup. AdapterView is skipped because it does not support removeAllViews.
     */
    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A payment reply still on its way is dropped, so it shows nothing on this closed screen.
        if (sendRechargeRequst != null)
            sendRechargeRequst.cancel();
        // Releases the whole layout tree so drawables no longer refer back to the view hierarchy.
        unbindDrawables(findViewById(R.id.layoutdatarecharge));
        System.gc();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_datadth_recharge);
        ButterKnife.bind(this);

        apiService = RetrofitClient.getApiService();
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        hashMap = sessionManager.getUserDetails();

        // parcelsp must not be null, because the logo lookup below dereferences it.
        parcelsp = getIntent().getParcelableExtra("parcelsp");

        number = getIntent().getStringExtra("number");
        count = getIntent().getStringExtra("count");
        hint = getIntent().getStringExtra("hint");

        textViews.get(2).setText(hint);

        setupToolbar();


        editTexts.get(0).setText(number);

        // The logo key is the provider name lowercased, with whitespace and hyphens stripped; for
        // example "Air Tel-X" becomes "airtelx".
        Glide
                .with(this)
                .load(ImageUrlUtils.getOperatorLogo(parcelsp.getServiceProvider().toLowerCase().replaceAll("\\s", "").replaceAll("\\-", "")))
                .apply(RequestOptions.circleCropTransform()).into(iconrupee);

        // Shows the balance stored in the session; this screen does not refresh it from the
        // server.
        textViews.get(1).setText(String.format("%s %s", getString(R.string.waletbal), hashMap.get("balance")));

        editTexts.get(0).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // beforeTextChanged sees the text as it was before the edit, so mobile holds the
                // previous non-empty value and never an empty string.
                if (charSequence.toString().length() > 0) {
                    mobile = charSequence.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        final TextWatcher amountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Two or more characters are required, so "5" leaves pay disabled and "50" enables
                // it, but only while the wallet checkbox is checked.
                if (charSequence.toString().length() > 1) {
                    if (checkbox_cheese.isChecked()) {
                        amount = charSequence.toString();
                        btButtons.get(1).setBackground(getResources().getDrawable(R.drawable.buttonlogin));
                        btButtons.get(1).setEnabled(true);
                    } else {
                        btButtons.get(1).setBackground(getResources().getDrawable(R.drawable.buttondissblelogin));
                        btButtons.get(1).setEnabled(false);
                    }
                } else {
                    btButtons.get(1).setBackground(getResources().getDrawable(R.drawable.buttondissblelogin));
                    btButtons.get(1).setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        editTexts.get(1).addTextChangedListener(amountWatcher);
        // Checking the wallet option after the amount was typed recomputes the button as well.
        checkbox_cheese.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Calls the same watcher with the current amount text; the watcher ignores the
                // three position arguments, so zeros are passed.
                amountWatcher.onTextChanged(editTexts.get(1).getText(), 0, 0, 0);
            }
        });

        // Opens WebViewActivity without extras.
        btButtons.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Intent intent = new Intent(DatadthRechargeActivity.this, WebViewActivity.class);
                startActivity(intent);
            }
        });
        btButtons.get(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tests the number field's current text, which the user may have edited.
                if (editTexts.get(0).getText().toString().isEmpty()) {
                    Toast.makeText(DatadthRechargeActivity.this, "Number cannot be empty", Toast.LENGTH_SHORT).show();
                } else if (checkbox_cheese.isChecked() && editTexts.get(0).getText().toString().length() > 0) {
                    // Both the bill dialog and the confirm path below use the field's current text.
                    if (count.equals("5") || count.equals("6") || count.equals("7")) {
                        // For count "5", "6" or "7", the dialog receives the current number, the
                        // stored amount and the in code; this class sends no request on that path.
                        UtilityBillPaymentDialog utilityBillPaymentDialog = new UtilityBillPaymentDialog(DatadthRechargeActivity.this, editTexts.get(0).getText().toString(), amount, parcelsp.getInCode());
                        utilityBillPaymentDialog.show();
                        utilityBillPaymentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    } else {
                        // For every other count, the user confirms first, and only "Yes" builds
                        // and sends the request.
                        new SweetAlertDialog(DatadthRechargeActivity.this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("Do want to proceed?")
                                .setContentText("Pay bill to " + editTexts.get(0).getText().toString() + " with amount " + amount)
                                .setCancelText("No,cancel!")
                                .setConfirmText("Yes,pay!")
                                .showCancelButton(true)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        // The confirmation closes before the progress dialog
                                        // opens, so the two never stack.
                                        if (sDialog != null)
                                            sDialog.dismiss();


                                        // Shows a progress dialog and hides the form; the dialog
                                        // is passed on so the callback can dismiss it.
                                        final SweetAlertDialog alertDialog = showProgress(true);
                                        // Credentials come from the session; the recharge carries
                                        // the amount, the field's current number, and the
                                        // operator's in code and service type.
                                        RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"), hashMap.get("pass")), new Recharge(amount, editTexts.get(0).getText().toString(), parcelsp.getInCode(), parcelsp.getServiceType())));
                                        sendRechargeRequest(requestApi, alertDialog);

                                    }
                                })
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.cancel();
                                    }
                                })
                                .show();
                    }
                } else {
                    // Reached when the number is filled in but the wallet checkbox is unchecked.
                    Toast.makeText(DatadthRechargeActivity.this, "Please enter some input option", Toast.LENGTH_SHORT).show();
                }


            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Lollipop and later inflate menu_main; earlier versions inflate menukitkat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.menu_main, menu);
        } else {
            getMenuInflater().inflate(R.menu.menukitkat, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == R.id.action_notifications) {
            // Consumes the notifications item without doing anything else.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    protected void setupToolbar() {
        setSupportActionBar(toolbar);
        // The navigation icon closes this activity rather than opening a drawer.
        toolbar.setNavigationIcon(R.drawable.ic_dehaze_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    public void sendRechargeRequest(final RequestApi requestApi, final SweetAlertDialog alertDialog) {

        // The call is stored before it is enqueued, so a cancel from onDestroy always reaches it.
        // The content-type argument comes from LoginActivity.
        sendRechargeRequst = apiService.sendRechargeRequst(LoginActivity.contentype, requestApi);
        sendRechargeRequst.enqueue(new retrofit2.Callback<RechargeResponce>() {
            @Override
            public void onResponse(Call<RechargeResponce> call, Response<RechargeResponce> response) {

                try {
                    // Restores the form and web view; the dialog that showProgress builds here is
                    // never shown, and the real progress dialog is dismissed next.
                    showProgress(false);

                    if (alertDialog != null)
                        alertDialog.dismiss();
                    // HTTP 200 with status "1" is a success, 200 with any other status toasts the
                    // server message, and other codes toast RetrofitClient.errorText.
                    if (response.code() == 200) {
                        if (response.body().getStatus().equals("1")) {
                            final double bal = response.body().getClosingBalance();
                            String msg = response.body().getMessage();
                            // The list order is message, mobile, amount, then closing balance,
                            // built from the request that was sent rather than the current fields.
                            ArrayList<String> arrayList = new ArrayList<>();
                            arrayList.add(msg);
                            arrayList.add(requestApi.getRequestInput().getRecharge().getMobile());
                            arrayList.add(requestApi.getRequestInput().getRecharge().getAmount());
                            arrayList.add(String.valueOf(bal));
                            successRechargeDialog = new SuccessRechargeDialog(DatadthRechargeActivity.this, arrayList);
                            successRechargeDialog.show();
                            successRechargeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        } else {
                            final Toast toast = Toast.makeText(DatadthRechargeActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                            toast.show();

                        }
                    } else {
                        String err = RetrofitClient.errorText(response);
                        final Toast toast = Toast.makeText(DatadthRechargeActivity.this, err, Toast.LENGTH_SHORT);
                        toast.show();
                    }

                } catch (Exception ex) {
                    // Any exception while reading the reply, such as a missing body, sends the
                    // user to MainActivity, clears the activities above it and closes this one.
                    Log.e("error-datarecharge", ex.getMessage());
                    final Intent intent = new Intent(DatadthRechargeActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }

            }

            @Override
            public void onFailure(Call<RechargeResponce> call, Throwable t) {
                // A call cancelled by onDestroy returns here before touching any view of the
                // closed screen.
                if (call.isCanceled())
                    return;
                // A network failure closes the dialogs and says the server was not reached.
                showProgress(false);
                if (alertDialog != null)
                    alertDialog.dismiss();
                if (successRechargeDialog != null)
                    successRechargeDialog.dismiss();
                Toast.makeText(DatadthRechargeActivity.this, getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Always builds a new progress dialog but shows it only when show is true. It sets the form
     * and web view to GONE while showing and VISIBLE otherwise, fading their alpha on API 18 and
     * later. The caller owns the returned dialog and must dismiss it.
     */
    private SweetAlertDialog showProgress(final boolean show) {
        SweetAlertDialog pDialog = new SweetAlertDialog(DatadthRechargeActivity.this, SweetAlertDialog.PROGRESS_TYPE);

        if (show) {
            pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
            pDialog.setTitleText("Loading");
            pDialog.setCancelable(false);
            pDialog.show();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {

            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            // Visibility is set now and again in onAnimationEnd, so the final state matches show
            // even if the fade is interrupted.
            layoutrecharge.setVisibility(show ? View.GONE : View.VISIBLE);
            layoutrecharge.animate().setDuration(shortAnimTime).alpha(
                    show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    layoutrecharge.setVisibility(show ? View.GONE : View.VISIBLE);
                }
            });

            wvPortal.setVisibility(show ? View.GONE : View.VISIBLE);
            wvPortal.animate().setDuration(shortAnimTime).alpha(
                    show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    wvPortal.setVisibility(show ? View.GONE : View.VISIBLE);
                }
            });
        } else {
            // Below API 18 the views switch visibility at once, without animating.
            layoutrecharge.setVisibility(show ? View.GONE : View.VISIBLE);
            wvPortal.setVisibility(show ? View.GONE : View.VISIBLE);
        }
        return pDialog;
    }
}
