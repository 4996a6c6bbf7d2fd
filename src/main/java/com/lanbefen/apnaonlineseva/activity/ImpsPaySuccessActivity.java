/*
 * Fills the receipt at once from the intent extras and the saved session. It then asks the server
 * for the user's details and, on success, updates both the session and the balance line. Both
 * navigation buttons start a new screen and finish this one, so Back never comes back to the
 * receipt.
 */
package com.lanbefen.apnaonlineseva.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.beltabex.activity.ImpsReportActivity;
import com.beltabex.bean.Map;
import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.model.Authentication;
import com.lanbefen.apnaonlineseva.model.RequestApi;
import com.lanbefen.apnaonlineseva.model.RequestInput;
import com.lanbefen.apnaonlineseva.model.Token;
import com.lanbefen.apnaonlineseva.model.UserDetails;
import com.lanbefen.apnaonlineseva.retrofit.RetrofitClient;
import com.lanbefen.apnaonlineseva.utils.SessionManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receipt of a money transfer, started by MainActivity with the transfer result: "amount",
 * "parcelbeneficiary" (the beneficiary) and "parcelcons" (the transfer number). The wallet balance
 * is the session's until the server's fresh one arrives (it is stored in the session too). The
 * buttons open the IMPS report or return home.
 */
public class ImpsPaySuccessActivity extends AppCompatActivity {
    @BindView(R.id.imagesuccess)
    ImageView imagesuccess;
    /**
     * Index order follows the ids: 0 amount, 1 beneficiary name, 2 account, 3 time shown, 4 wallet
     * balance.
     */
    @BindViews({R.id.textamount, R.id.textadd, R.id.textNumber, R.id.textDate, R.id.textWalletBalance})
    List<TextView> textViews;
    /**
     * Only the first of these four views is filled here.
     */
    @BindViews({R.id.textTransactionId, R.id.textTransactionId2, R.id.textTransactionId3, R.id.textTransactionId4})
    List<TextView> translist;
    @BindViews({R.id.layoutimpsreport, R.id.layoutappshome})
    List<LinearLayout> linearLayouts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imps_pay_success);
        ButterKnife.bind(this);
        Map beneficiary = getIntent().getParcelableExtra("parcelbeneficiary");
        final SessionManager sessionManager = new SessionManager(getApplicationContext());
        HashMap<String, String> hashMap = sessionManager.getUserDetails();
        textViews.get(0).setText(getIntent().getStringExtra("amount"));
        textViews.get(1).setText(beneficiary.getName());
        textViews.get(2).setText(beneficiary.getAccount());
        // The time is the device clock when the receipt opens, in 24-hour form to the minute. It
        // is not a time sent by the server.
        textViews.get(3).setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        textViews.get(4).setText(hashMap.get("balance"));
        translist.get(0).setText(getIntent().getStringExtra("parcelcons"));

        Token token = null;
        // The request carries the session's userid and pass, with a null token.
        RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"), hashMap.get("pass")), token));
        RetrofitClient.getApiService().getUserDetail(LoginActivity.contentype, requestApi).enqueue(new Callback<UserDetails>() {
            @Override
            public void onResponse(Call<UserDetails> call, Response<UserDetails> response) {
                // Both HTTP 200 and a body status of "1" are needed. Any other reply, like a
                // failure, leaves the session balance on screen.
                if (response.code() == 200 && "1".equals(response.body().getStatus())) {
                    // The session is updated too, so later screens that read "balance" from it see
                    // the fresh value.
                    sessionManager.updateUserData(response.body());
                    // String.valueOf turns whatever getBalance returns into text. If that type
                    // were an int, passing it straight to setText would be read as a resource id.
                    textViews.get(4).setText(String.valueOf(response.body().getBalance()));
                }
            }

            @Override
            public void onFailure(Call<UserDetails> call, Throwable t) {
            }
        });

        linearLayouts.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ImpsPaySuccessActivity.this, ImpsReportActivity.class);
                // "1" is not "2", so the report opens on its default range: the last ten days up
                // to today.
                intent.putExtra("flag", "1");
                startActivity(intent);
                finish();
            }
        });
        linearLayouts.get(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ImpsPaySuccessActivity.this, MainActivity.class);
                // If MainActivity is already in the task, CLEAR_TOP removes the activities above
                // it and brings that instance forward instead of stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
    }
}
