/*
 * Adds balance to one chosen user's account through a dialog. onCreate binds the views, writes the
 * user's name and mobile into the header, and loads the logged-in user's session values. Two text
 * watchers then gate input: the remark field shows only after an amount is entered, and the add
 * button is enabled only while the remark is non-blank. A click packs the session credentials,
 * amount and remark into one request for addBalance. addBalance swaps the button for a progress
 * bar, sends the request with Retrofit and, on status "1", opens the user list and closes the
 * dialog.
 */
package com.lanbefen.apnaonlineseva.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.activity.LoginActivity;
import com.lanbefen.apnaonlineseva.activity.user.ViewUserActivity;
import com.lanbefen.apnaonlineseva.model.AddBalance;
import com.lanbefen.apnaonlineseva.model.Authentication;
import com.lanbefen.apnaonlineseva.model.RequestApi;
import com.lanbefen.apnaonlineseva.model.RequestInput;
import com.lanbefen.apnaonlineseva.model.UserDetails;
import com.lanbefen.apnaonlineseva.retrofit.APIService;
import com.lanbefen.apnaonlineseva.retrofit.RetrofitClient;
import com.lanbefen.apnaonlineseva.utils.SessionManager;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FundTranferDialog extends Dialog {

    @BindView(R.id.addbalance_progress)
    ProgressBar addbalance_progress;
    private APIService apiService;
    /**
     * Session values of the logged-in user; the click handler sends its "userid" and "pass"
     * entries as credentials. Null until onCreate runs.
     */
    private HashMap<String, String> hashMap;

    @BindView(R.id.btnadd)
    Button btn;

    /**
     * Index 0 is the amount field and index 1 the remark field, following the id order; the
     * watchers and the click handler depend on that order.
     */
    @BindViews({R.id.editamt, R.id.editremark})
    List<EditText> editTexts;
    /**
     * Set by the watchers on each change: the untrimmed text when non-blank, otherwise the empty
     * string.
     */
    private String amount;
    private String remark;

    @BindView(R.id.layoutfundtransfer)
    RelativeLayout layoutfundtransfer;
    Activity activity;
    public UserDetails user;
    @BindView(R.id.textdetail)
    TextView textdetail;

    String name, username;
    int count;

    public FundTranferDialog(Activity activity,UserDetails user) {
        super(activity);
        this.activity=activity;
        this.user=user;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialogfundtransfer);
        ButterKnife.bind(this);
        apiService= RetrofitClient.getApiService();
        textdetail.setText(String.format("%s %s %s %s", "Add Balance to", user.getName(), "of Mobile", user.getMobile()));


        SessionManager sessionManager=new SessionManager(activity.getApplicationContext());
        hashMap=sessionManager.getUserDetails();
        editTexts.get(0).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trim only decides blank or not, so " 50 " is stored and sent with its spaces.
                if(s.toString().trim().length()>0)
                {
                    amount=s.toString();
                    // The remark field appears only once an amount is entered. Clearing the
                    // amount also clears the remark, which disables the button.
                    editTexts.get(1).setVisibility(View.VISIBLE);
                }
                else
                {
                    amount="";
                    editTexts.get(1).setText("");
                    editTexts.get(1).setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editTexts.get(1).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A whitespace-only remark such as "  " counts as blank: remark becomes empty and
                // the button is disabled.
                if(s.toString().trim().length()>0)
                {
                    remark=s.toString();
                    btn.setEnabled(true);
                }
                else
                {
                    remark="";
                    btn.setEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nests the credentials and the transfer fields into one request; the target's
                // role id goes as its string form, so 5 is sent as "5".
                RequestApi requestApi=new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"),hashMap.get("pass")),new AddBalance(amount,remark,user.getUserId(), String.valueOf(user.getRoleId()))));
                addBalance(requestApi);

            }
        });
    }

    // Fades the add button out and the progress bar in, or the reverse.
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {

        int shortAnimTime = activity.getResources().getInteger(android.R.integer.config_shortAnimTime);

        // Visibility is set before the fade and again in onAnimationEnd, so each view ends in the
        // state that show asks for.
        btn.setVisibility(show ? View.GONE : View.VISIBLE);
        btn.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                btn.setVisibility(show ? View.GONE : View.VISIBLE);

            }
        });

        addbalance_progress.setVisibility(show ? View.VISIBLE : View.GONE);
        addbalance_progress.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                addbalance_progress.setVisibility(show ? View.VISIBLE : View.GONE);

            }
        });
    }

    /**
     * Needs onCreate to have run, since it uses the API service and views set up there. Retrofit
     * on Android runs the callbacks on the main thread, so they can touch views and show toasts
     * directly.
     */
    public void addBalance(RequestApi requestApi)
    {
        showProgress(true);
        Call<AddBalance> addBalanceCall=apiService.addUserBalance(LoginActivity.contentype,requestApi);
        addBalanceCall.enqueue(new Callback<AddBalance>() {
            @Override
            public void onResponse(Call<AddBalance> call, Response<AddBalance> response) {
                showProgress(false);
                // Only HTTP 200 reads the body; any other code, even another 2xx, shows an alert
                // with the text RetrofitClient.errorText builds from the response.
                if(response.code()==200) {
                    String status = response.body().getStatus();
                    String msg = response.body().getMessage();
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    // On status "1" the user list opens with role id "0", the same value the user
                    // filter sends for ALL, and the dialog closes; any other status keeps it open
                    // with the button restored for another try.
                    if (status.equals("1")) {
                        Toast.makeText(activity,"Balance has been Send Successfully", Toast.LENGTH_SHORT).show();
                        Intent intent=new Intent(activity, ViewUserActivity.class);
                        intent.putExtra("roleid","0");
                        activity.startActivity(intent);
                        dismiss();

                    }else{
                        Toast.makeText(activity,"Balance not sent",Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    String err=RetrofitClient.errorText(response);
                    LoginActivity.showCustomAlert(err,activity.getApplicationContext(),getLayoutInflater());
                }
            }

            @Override
            public void onFailure(Call<AddBalance> call, Throwable t) {
                // A network failure restores the button and says the server could not be reached.
                showProgress(false);
                LoginActivity.showCustomAlert(activity.getString(R.string.no_connection),activity.getApplicationContext(),getLayoutInflater());
            }
        });

    }
}
