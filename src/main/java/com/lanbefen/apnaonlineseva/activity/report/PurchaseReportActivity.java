/*
 * Fetches purchase report entries from the server for a date range and shows them in a list.
 * onCreate binds the views and toolbar, reads the stored user id and password from SessionManager,
 * and picks the range. When the intent's flag is "2" the range comes from the intent; otherwise it
 * is the last ten days. It then builds a RequestApi and calls getPurchaseReport. That method hides
 * the list behind the progress bar and sends the call asynchronously. The callback either shows
 * the server's message or fills the RecyclerView.
 */
package com.lanbefen.apnaonlineseva.activity.report;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.activity.LoginActivity;
import com.lanbefen.apnaonlineseva.adapter.recycleradapter.ReportRecyclerViewAdapter;
import com.lanbefen.apnaonlineseva.dialog.RechargeBottomSheetFragment;
import com.lanbefen.apnaonlineseva.model.Authentication;
import com.lanbefen.apnaonlineseva.model.PurchaseReport;
import com.lanbefen.apnaonlineseva.model.Report;
import com.lanbefen.apnaonlineseva.model.RequestApi;
import com.lanbefen.apnaonlineseva.model.RequestInput;
import com.lanbefen.apnaonlineseva.retrofit.APIService;
import com.lanbefen.apnaonlineseva.retrofit.RetrofitClient;
import com.lanbefen.apnaonlineseva.utils.SessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class PurchaseReportActivity extends AppCompatActivity {

    @BindView(R.id.report_progress)
    ProgressBar report_progress;
    @BindView(R.id.rechargelist)
    RecyclerView rechargelist;
    @BindView(R.id.layoutreport)
    RelativeLayout layoutreport;

    /**
     * Rebuilt on every successful response with list mode "6", which is the same code passed to
     * the date bottom sheet.
     */
    private ReportRecyclerViewAdapter mAdapter;
    private APIService apiService;
    private String flag;
    /**
     * User details from SessionManager; only the "userid" and "pass" keys are read here, to build
     * the Authentication part of the request.
     */
    private HashMap<String, String> hashMap;
    /**
     * When computed locally, fromdate and todate are yyyy-MM-dd strings; when flag is "2" they are
     * passed on exactly as the intent gave them.
     */
    private String fromdate, todate, startdate;

    @BindView(R.id.app_bar)
    Toolbar toolbar;
    @BindViews({R.id.textduration, R.id.textfilter})
    List<TextView> textViews;
    @BindViews({R.id.startdate, R.id.enddate})
    List<EditText> editTexts;
    /**
     * Assigned only in the default date branch of onCreate, so it stays null when flag is "2".
     */
    private SimpleDateFormat df;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Starts the drawable cleanup from the layout root, so every background under it drops its
        // callback before the activity goes away.
        unbindDrawables(findViewById(R.id.purchasereport));
        System.gc();
    }

    /**
     * Walks the view tree depth-first: it clears each background's callback, recurses into the
     * children, then detaches them from their parent.
     */
    private void unbindDrawables(View view)
    {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        // AdapterView is skipped because its removeAllViews throws UnsupportedOperationException;
        // its children are neither recursed into nor removed.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_report);
        ButterKnife.bind(this);
        setupToolbar(getString(R.string.balan_receive_report));
        apiService = RetrofitClient.getApiService();
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        hashMap = sessionManager.getUserDetails();
        flag = getIntent().getStringExtra("flag");
        // "2" means the caller supplied explicit "startdate" and "enddate" extras; any other flag
        // value uses the default window.
        if (flag.equals("2")) {
            fromdate = getIntent().getStringExtra("startdate");
            todate = getIntent().getStringExtra("enddate");
        } else {
            Calendar myDate = Calendar.getInstance();
            df = new SimpleDateFormat("yyyy-MM-dd");
            // Adding 0 days keeps today, so todate is today; the next add moves the same Calendar
            // back, so if today is day D, fromdate is D minus 10 days.
            myDate.add(Calendar.DATE, 0);
            todate = df.format(myDate.getTime());
            myDate.add(Calendar.DATE, -10);
            fromdate = df.format(myDate.getTime());

        }
        // The request nests the credentials and the PurchaseReport range (fromdate first, then
        // todate) inside a RequestInput, which is wrapped in a RequestApi.
        RequestApi requestApi = new RequestApi(new RequestInput(
                new Authentication(hashMap.get("userid"), hashMap.get("pass")), new PurchaseReport(fromdate,todate)));
        getPurchaseReport(requestApi);
        textViews.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the start and end EditTexts to the sheet with mode "6"; list index 0 is
                // the start field and index 1 the end field, following the @BindViews order.
                RechargeBottomSheetFragment myBottomSheet = RechargeBottomSheetFragment.newInstance(editTexts.get(0),editTexts.get(1),"6");
                myBottomSheet.setAllowEnterTransitionOverlap(true);
                myBottomSheet.show(getSupportFragmentManager(), myBottomSheet.getTag());
            }
        });
    }

    /*
    *
    * setup toolbar
    * */
    protected void setupToolbar(String toolbarTitle) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle(toolbarTitle);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    /**
     * Shows the progress bar before enqueueing; both onResponse and onFailure hide it first, so
     * the list comes back whatever the outcome.
     */
    private void getPurchaseReport(RequestApi requestApi) {
        showProgress(true);
        Call<Report> purchasereport = apiService.getPurchaseReport(LoginActivity.contentype, requestApi);
        purchasereport.enqueue(new retrofit2.Callback<Report>() {
            @Override
            public void onResponse(Call<Report> call, Response<Report> response) {
                showProgress(false);
                if (response.code() == 200) {
                    // A status of "0" is treated as "no data / error", and the server's own
                    // message is shown in a Snackbar; any other status is read as success.
                    if (response.body().getStatus().equalsIgnoreCase("0")) {
                      Snackbar.make(layoutreport, response.body().getMessage(), Snackbar.LENGTH_SHORT).show();
                    } else {
                        // A fresh adapter, layout manager and animator are installed on each
                        // success, replacing whatever list was shown before.
                        ArrayList<PurchaseReport> reports = response.body().getPurchaseReport();
                        mAdapter = new ReportRecyclerViewAdapter(PurchaseReportActivity.this, "6",reports);
                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                        rechargelist.setLayoutManager(mLayoutManager);
                        rechargelist.setItemAnimator(new DefaultItemAnimator());
                        rechargelist.setAdapter(mAdapter);

                    }

                } else {
                    // For non-200 codes, the error text is taken from the response by
                    // RetrofitClient and shown in the shared custom alert.
                    String err = RetrofitClient.errorText(response);
                    LoginActivity.showCustomAlert(err, getApplicationContext(), getLayoutInflater());
                }
            }

            @Override
            public void onFailure(Call<Report> call, Throwable t) {
                showProgress(false);
                // onFailure covers transport errors such as no network, so a fixed no-connection
                // message is shown instead of server text.
                LoginActivity.showCustomAlert(getString(R.string.no_connection), getApplicationContext(), getLayoutInflater());
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {
        // Cross-fades the report layout and the progress bar over the system short animation time;
        // show=true fades the layout out and the progress bar in.
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        layoutreport.setVisibility(show ? View.GONE : View.VISIBLE);
        layoutreport.animate().setDuration(shortAnimTime)
                .alpha(show ? 0 : 1)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Re-applies the final visibility when the fade ends, so the view ends
                        // GONE or VISIBLE rather than merely transparent.
                        layoutreport.setVisibility(show ? View.GONE : View.VISIBLE);
                    }
                });

        report_progress.setVisibility(show ? View.VISIBLE : View.GONE);
        report_progress.animate().setDuration(shortAnimTime)
                .alpha(show ? 1 : 0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        report_progress.setVisibility(show ? View.VISIBLE : View.GONE);
                    }
                });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so this activity adds no items to the action
        // bar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_notifications) {
            // The notifications item is consumed without any action; every other item, including
            // home, goes to the superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
