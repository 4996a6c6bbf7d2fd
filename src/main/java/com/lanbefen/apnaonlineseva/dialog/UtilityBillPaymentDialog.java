/*
 * Collects a consumer's mobile, name and due date for a utility bill payment and sends it through
 * the Retrofit API service. The request also carries the consumer number, amount and operator
 * given to the constructor, plus the user id and password read from the session. onCreate binds
 * the views and adds text watchers that copy the entered values into conmobile and conname. The
 * pay button then builds a RequestApi and calls sendUtilrecharge, which swaps the button for a
 * progress bar. When the reply arrives, status "1" opens a SuccessRechargeDialog; any other
 * outcome shows an alert with the server message, an error text or the no-connection string.
 */
package com.lanbefen.apnaonlineseva.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.activity.LoginActivity;
import com.lanbefen.apnaonlineseva.model.Authentication;
import com.lanbefen.apnaonlineseva.model.RechargeResponce;
import com.lanbefen.apnaonlineseva.model.RequestApi;
import com.lanbefen.apnaonlineseva.model.RequestInput;
import com.lanbefen.apnaonlineseva.model.UtilityPayment;
import com.lanbefen.apnaonlineseva.retrofit.APIService;
import com.lanbefen.apnaonlineseva.retrofit.RetrofitClient;
import com.lanbefen.apnaonlineseva.utils.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UtilityBillPaymentDialog extends Dialog{
    Activity activity;
    /**
     * Index 0 is consumer mobile, 1 consumer name and 2 due date, following the id order in the
     * annotation; onCreate relies on these indexes.
     */
    @BindViews({R.id.editconmobile,R.id.editconname,R.id.editduedate})
    List<EditText> editTexts;
    @BindView(R.id.btnutilpay) Button btnutilpay;
    View mLoginFormView;
    @BindView(R.id.rechargeutil_progress)
    ProgressBar rechargeutil_progress;
     private APIService apiService;
     private String con_no;
    /**
     * Only the "userid" and "pass" entries are read, to build the request's Authentication.
     */
    private HashMap<String,String> hashMap;
     /**
      * conmobile and conname stay null until their watchers see text that qualifies, and a payment
      * can be built while either is still null.
      */
     private String conmobile,conname,op_id;
    public String number;
    String duedate;
    private String amount;
    /**
     * consumernum, conamt and operator are stored as given and sent unchanged; the context must be
     * an AppCompatActivity because the due-date click casts it to get the support fragment
     * manager.
     */
    public UtilityBillPaymentDialog(Activity context,String consumernum,String conamt,String operator) {
        super(context);
        this.activity=context;
        this.con_no=consumernum;
        this.amount=conamt;
        this.op_id=operator;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uility_dialog_layout);
        // Binding has to follow setContentView so the ids resolve; every listener below
        // dereferences the bound fields.
        ButterKnife.bind(this);
        apiService= RetrofitClient.getApiService();
        SessionManager sessionManager=new SessionManager(activity);
        hashMap=sessionManager.getUserDetails();

        editTexts.get(0).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence chars, int start, int before,
                                      int count) {

                // Only text whose trimmed length is exactly 10 is stored, and it is stored
                // untrimmed. Typing an 11th digit therefore leaves the earlier 10-digit value in
                // conmobile.
                if (chars.toString().trim().length() == 10) {
                    conmobile = chars.toString();
                }

            }

            public void afterTextChanged(Editable editable) {

            }
        });
        editTexts.get(1).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence chars, int start, int before,
                                      int count) {
                // A trimmed length of at least 2 is required, so a single character or a cleared
                // field leaves the earlier name in place.
                if (chars.toString().trim().length() > 1) {
                    conname = chars.toString();
                }
            }

            public void afterTextChanged(Editable editable) {

            }
        });

        editTexts.get(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bottom sheet is given the due-date field itself; the payment reads the date
                // from that field at send time, not from duedate.
                MyBottomSheetCalenderFragment myBottomSheet= MyBottomSheetCalenderFragment.newInstance(editTexts.get(2));
                myBottomSheet.setAllowEnterTransitionOverlap(true);
                myBottomSheet.show(((AppCompatActivity)activity).getSupportFragmentManager(),myBottomSheet.getTag());
                // duedate is only logged here; it is not used in the request.
                duedate=editTexts.get(2).getText().toString();
                Log.d("date2",duedate);
            }
        });

        btnutilpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nests session credentials with a UtilityPayment of mobile, name, consumer
                // number, the due-date field's current text, amount and operator.
                RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"), hashMap.get("pass")),
                        new UtilityPayment(conmobile, conname,con_no,editTexts.get(2).getText().toString(),amount,op_id)));
                Log.d("reqinput1", requestApi.getRequestInput().getAuthentication().getUsername());
                Log.d("con_mobile", String.valueOf(requestApi.getRequestInput().getUtilityPayment().getConsumerMobile()));
                Log.d("con_name", String.valueOf(requestApi.getRequestInput().getUtilityPayment().getConsumerName()));
                Log.d("con_number", requestApi.getRequestInput().getUtilityPayment().getConsumerNumber());
                Log.d("con_duedate", requestApi.getRequestInput().getUtilityPayment().getDueDate());
                Log.d("con_amt", requestApi.getRequestInput().getUtilityPayment().getAmount());
                Log.d("con_operator", requestApi.getRequestInput().getUtilityPayment().getOperator());
                sendUtilrecharge(requestApi);
            }
        });
    }


    /**
     * requestApi is final so the callback can read the mobile and amount back from it for the
     * success dialog.
     */
    private void sendUtilrecharge(final RequestApi requestApi) {
       showProgress(true);
        showProgress(true);
        // LoginActivity.contentype is passed as the content-type argument; enqueue runs the call
        // off the caller and invokes the callback later.
        Call<RechargeResponce> utilityPayCall = apiService.sendUtilityPayRequst(LoginActivity.contentype, requestApi);
        utilityPayCall.enqueue(new Callback<RechargeResponce>() {

            @Override
            public void onResponse(Call<RechargeResponce> call, Response<RechargeResponce> response) {
                // Progress is hidden first on every response, so the pay button returns whatever
                // the outcome.
                showProgress(false);
                // Only HTTP 200 reaches the status check; any other code is turned into text by
                // RetrofitClient.errorText.
                if (response.code()==200){
                    // Status is compared case-insensitively with "1"; any other value shows the
                    // server's message in an alert.
                    if (response.body().getStatus().equalsIgnoreCase("1")){
                        double bal=response.body().getClosingBalance();
                        String msg=response.body().getMessage();
                        // Order matters: message, mobile, amount, balance, matching the message,
                        // mobile, amount and textbal views bound in SuccessRechargeDialog.
                        ArrayList<String> stringArrayList=new ArrayList<>();
                        stringArrayList.add(msg);
                        stringArrayList.add(requestApi.getRequestInput().getUtilityPayment().getConsumerMobile());
                        stringArrayList.add(requestApi.getRequestInput().getUtilityPayment().getAmount());
                        // String.valueOf formats the double as is, e.g. 250.5 gives "250.5" and
                        // 100 gives "100.0".
                        stringArrayList.add(String.valueOf(bal));
                        SuccessRechargeDialog successRechargeDialog=new SuccessRechargeDialog(activity,stringArrayList);
                        successRechargeDialog.show();

                        successRechargeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    }

                    else {
                        LoginActivity.showCustomAlert(response.body().getMessage(),activity,getLayoutInflater());
                    }

                }

                else {
                    String err=RetrofitClient.errorText(response);
                    LoginActivity.showCustomAlert(err,activity,getLayoutInflater());
                }
            }

            @Override
            public void onFailure(Call<RechargeResponce> call, Throwable t) {
                showProgress(false);
                // On a transport failure the alert shows the fixed no-connection string, not the
                // throwable's message.
                LoginActivity.showCustomAlert(activity.getString(R.string.no_connection),activity,getLayoutInflater());
            }
        });


    }

    /**
     * show=true hides the pay button and fades the progress bar in over the platform's short
     * animation time; false brings the button back and fades the bar out.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {
        // On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
        // for very easy animations. If available, use these APIs to fade-in
        // the progress spinner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            int shortAnimTime = activity.getResources().getInteger(android.R.integer.config_shortAnimTime);

            btnutilpay.setVisibility(show ? View.GONE : View.VISIBLE);
            rechargeutil_progress.setVisibility(show ? View.VISIBLE : View.GONE);
            // Visibility is set before the fade so the bar is on screen while its alpha moves
            // toward 1 or 0.
            rechargeutil_progress.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Reapplying visibility at the end leaves the bar GONE after a fade-out
                    // instead of just transparent.
                    rechargeutil_progress.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });
        } else {
            // The ViewPropertyAnimator APIs are not available, so simply
            // toggle the progress spinner and keep the button visible.
            rechargeutil_progress.setVisibility(show ? View.VISIBLE : View.GONE);
            btnutilpay.setVisibility(View.VISIBLE);
        }
    }
}
