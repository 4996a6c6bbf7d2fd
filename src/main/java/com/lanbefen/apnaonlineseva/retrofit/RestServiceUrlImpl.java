/*
 * Runs the recharge screen's network calls on behalf of an Activity and updates that activity's
 * views when each reply arrives. The recharge screen builds it with its views, and a screen with a
 * progress bar passes that bar instead. The fields left unset by a constructor stay null, and the
 * callbacks check for that before using them. Each request rebuilds its credentials from the
 * session, wraps them with the payload in RequestApi, and enqueues the call. The callbacks then
 * run on Android's main thread, where the UI is updated.
 */
package com.lanbefen.apnaonlineseva.retrofit;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.activity.LoginActivity;
import com.lanbefen.apnaonlineseva.dialog.MyBottomSheetDialogFragment;
import com.lanbefen.apnaonlineseva.dialog.SuccessRechargeDialog;
import com.lanbefen.apnaonlineseva.model.Authentication;
import com.lanbefen.apnaonlineseva.model.Getoperator;
import com.lanbefen.apnaonlineseva.model.Operator;
import com.lanbefen.apnaonlineseva.model.Recharge;
import com.lanbefen.apnaonlineseva.model.RechargeResponce;
import com.lanbefen.apnaonlineseva.model.RequestApi;
import com.lanbefen.apnaonlineseva.model.RequestInput;
import com.lanbefen.apnaonlineseva.utils.ImageUrlUtils;
import com.lanbefen.apnaonlineseva.utils.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Server calls of the recharge screens, made for an activity and the views they update. The
 * operator list goes to the activity through MyBottomSheetDialogFragment.OnFragmentInteractionListener.
 */
public class RestServiceUrlImpl {
    /**
     * Taken from RetrofitClient when the object is created and reused for every call.
     */
    private APIService apiService = RetrofitClient.getApiService();
    private Activity activity;
    /**
     * imageViews and textViews are set only by the three-argument constructor. progressBar is set
     * only by the ProgressBar constructor.
     */
    private List<ImageView> imageViews;
    private List<TextView> textViews;
    private ProgressBar progressBar;

    /**
     * Leaves the views and the progress bar null. sendRechargeRequest needs none of them.
     */
    public RestServiceUrlImpl(Activity activity) {
        this.activity = activity;
    }

    /**
     * imageViews: 0 contact icon, 1 operator logo; textViews: 0 name, 1 operator, 2 wallet,
     * 3 position of the operator in the list.
     */
    public RestServiceUrlImpl(Activity activity, List<ImageView> imageViews, List<TextView> textViews) {
        this.activity = activity;
        this.imageViews = imageViews;
        this.textViews = textViews;
    }

    public RestServiceUrlImpl(Activity activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    /**
     * Reads user id and password from SessionManager under the keys "userid" and "pass" on every
     * call, so a new login takes effect on the next request.
     */
    private Authentication authentication() {
        HashMap<String, String> hashMap = new SessionManager(activity).getUserDetails();
        return new Authentication(hashMap.get("userid"), hashMap.get("pass"));
    }

    /**
     * Loads the operators of a category and hands them to the activity. With the recharge views,
     * the first operator becomes the shown one, so the position always indexes the new list.
     */
    public void getOperator(String category) {
        // The category string goes unchanged into Getoperator. The server decides which operators
        // it means.
        RequestApi requestApi = new RequestApi(new RequestInput(authentication(), new Getoperator(category)));
        apiService.getOperator(LoginActivity.contentype, requestApi).enqueue(new Callback<Getoperator>() {
            @Override
            public void onResponse(Call<Getoperator> call, Response<Getoperator> response) {
                // The progress bar is hidden before the response code is checked, so it disappears
                // on success and on error alike.
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                if (response.code() == 200) {
                    // Only status "1" counts as success. Any other value shows the server's
                    // message in the custom alert.
                    if (response.body().getStatus().equals("1")) {
                        ArrayList<Operator> operators = response.body().getOperator();
                        ((MyBottomSheetDialogFragment.OnFragmentInteractionListener) activity).onFragmentInteraction(operators);
                        // Skipped for an empty list and for instances built without views, so the
                        // current operator stays on screen in those cases.
                        if (textViews != null && !operators.isEmpty()) {
                            String name = operators.get(0).getServiceProvider();
                            textViews.get(1).setText(name);
                            textViews.get(3).setText("0");
                            // The logo key is the provider name lowercased with all whitespace and
                            // hyphens removed. For example, "Abc Xyz-Tv" becomes "abcxyztv".
                            Glide.with(activity).load(ImageUrlUtils.getOperatorLogo(name.toLowerCase().replaceAll("\\s", "").replaceAll("\\-", "")))
                                    .apply(RequestOptions.circleCropTransform()).into(imageViews.get(1));
                        }
                    } else {
                        LoginActivity.showCustomAlert(response.body().getMessage(), activity.getApplicationContext(), activity.getLayoutInflater());
                    }
                } else {
                    // For codes other than 200, RetrofitClient.errorText turns the response into
                    // the text shown in the toast.
                    String err = RetrofitClient.errorText(response);
                    Toast.makeText(activity, err, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Getoperator> call, Throwable t) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Sends a recharge; status "1" opens SuccessRechargeDialog with message, number, amount and
     * closing balance, any other status shows the server's message.
     */
    public void sendRechargeRequest(final String amount, final String mobile, String operatorCode, String serviceType) {
        // The dialog is not cancelable, so it blocks input until one of the two callbacks
        // dismisses it.
        final SweetAlertDialog pDialog = new SweetAlertDialog(activity, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText("Loading");
        pDialog.setCancelable(false);
        pDialog.show();
        // Recharge takes amount, mobile, operator code and service type in that order.
        // operatorCode is the Operator's inCode.
        RequestApi requestApi = new RequestApi(new RequestInput(authentication(), new Recharge(amount, mobile, operatorCode, serviceType)));
        apiService.sendRechargeRequst(LoginActivity.contentype, requestApi).enqueue(new Callback<RechargeResponce>() {
            @Override
            public void onResponse(Call<RechargeResponce> call, Response<RechargeResponce> response) {
                pDialog.dismiss();
                if (response.code() == 200) {
                    if (response.body().getStatus().equals("1")) {
                        // mobile and amount are the caller's own values. Only the message and the
                        // balance come from the reply.
                        ArrayList<String> arrayList = new ArrayList<>();
                        arrayList.add(response.body().getMessage());
                        arrayList.add(mobile);
                        arrayList.add(amount);
                        // String.valueOf on a double always shows a decimal part. For example, 100
                        // becomes "100.0" and 150.5 becomes "150.5".
                        arrayList.add(String.valueOf(response.body().getClosingBalance()));
                        SuccessRechargeDialog successRechargeDialog = new SuccessRechargeDialog(activity, arrayList);
                        successRechargeDialog.show();
                        // The transparent background is set after show(), which is when the
                        // dialog's window has been set up for display.
                        successRechargeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    } else {
                        Toast.makeText(activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    String err = RetrofitClient.errorText(response);
                    Toast.makeText(activity, err, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RechargeResponce> call, Throwable t) {
                pDialog.dismiss();
                // A failure before any response arrives shows the no_connection string.
                Toast.makeText(activity, activity.getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
