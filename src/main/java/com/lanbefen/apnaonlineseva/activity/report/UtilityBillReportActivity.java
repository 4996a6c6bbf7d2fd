/*
 * Shows a list of utility bill records for a date range fetched from the server. onCreate binds
 * the views, reads the user's id and password from the session, and takes the range from the
 * intent when flag is "2", or otherwise as the last ten days. It then sends one request through
 * getUtilityReport. showProgress swaps the content for a spinner while the call runs; on success
 * the rows fill rechargelist through a ReportRecyclerViewAdapter in mode "5", and every other
 * outcome shows the custom alert. onDestroy detaches drawables and children under the root layout.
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
import com.lanbefen.apnaonlineseva.model.Report;
import com.lanbefen.apnaonlineseva.model.RequestApi;
import com.lanbefen.apnaonlineseva.model.RequestInput;
import com.lanbefen.apnaonlineseva.model.UtilityReport;
import com.lanbefen.apnaonlineseva.retrofit.APIService;
import com.lanbefen.apnaonlineseva.retrofit.RetrofitClient;
import com.lanbefen.apnaonlineseva.utils.SessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UtilityBillReportActivity extends AppCompatActivity {
    /**
     * Replaced by a new instance on each successful response; it backs rechargelist.
     */
    private ReportRecyclerViewAdapter mAdapter;
    @BindView(R.id.rechargelist)
    RecyclerView rechargelist;
    @BindView(R.id.app_bar)
    Toolbar toolbar;
    @BindView(R.id.layoutreport)
    RelativeLayout layoutreport;
    @BindView(R.id.report_progress)
    ProgressBar report_progress;
    /**
     * Index 0 is the start-date field and index 1 the end-date field; both are handed to the
     * bottom sheet.
     */
    @BindViews({R.id.startdate, R.id.enddate})
    List<EditText> editTexts;
    /**
     * Index 0 is the duration text, whose tap opens the filter sheet.
     */
    @BindViews({R.id.textduration, R.id.textfilter})
    List<TextView> textViews;
    private  String fromdate, todate,startdate;
    private  String flag;
    private APIService apiService;
    /**
     * User details keyed by "userid" and "pass", used only to build the request's Authentication.
     */
    private HashMap<String,String> hashMap;
    /**
     * Assigned only when the default range is computed.
     */
    private SimpleDateFormat df;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleans the tree under the utilitybillreport id after super.onDestroy; the gc call is
        // only a request to the runtime.
        unbindDrawables(findViewById(R.id.utilitybillreport));
        System.gc();
    }

    /**
     * Recursively clears background drawable callbacks so no drawable keeps a reference to its
     * view, then empties each ViewGroup. AdapterView subclasses are left as they are, because
     * their removeAllViews throws UnsupportedOperationException.
     */
    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            // Recursion happens before removeAllViews, while getChildCount still reports the
            // children.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }

            ((ViewGroup) view).removeAllViews();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_utility_bill_report);
        // Needs the layout from setContentView, and must run before setupToolbar reads the toolbar
        // field.
        ButterKnife.bind(this);
        setupToolbar(getString(R.string.utility_request));
        apiService = RetrofitClient.getApiService();
        SessionManager mSession=new SessionManager(getApplicationContext());
        hashMap = mSession.getUserDetails();

        flag=getIntent().getStringExtra("flag");
        // With flag "2" the range comes from the startdate and enddate extras unchanged; otherwise
        // the last ten days are used.
        if (flag.equals("2")){
            fromdate = getIntent().getStringExtra("startdate");
            todate = getIntent().getStringExtra("enddate");

        }else{
            // todate is today in yyyy-MM-dd. If today is the 25th, fromdate is the 15th; on the
            // 5th after a 31-day month it becomes the 26th of that month.
            Calendar myDate = Calendar.getInstance();
            df = new SimpleDateFormat("yyyy-MM-dd");
            myDate.add(Calendar.DAY_OF_MONTH, 0);
            todate =  df.format(myDate.getTime());

            // Moves the same Calendar back ten days, so it must run after todate has been
            // formatted.
            myDate.add(Calendar.DAY_OF_MONTH, -10);
            fromdate =  df.format(myDate.getTime());
        }

        // Unlike the transaction screen, the dates are passed unstripped, with fromdate first and
        // todate second.
        RequestApi requestApi=new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"),hashMap.get("pass")),new UtilityReport(fromdate,todate)));
        getUtilityReport(requestApi);
        // The duration text opens the bottom sheet with both date fields and mode "5", matching
        // the adapter mode below.
        textViews.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RechargeBottomSheetFragment myBottomSheet = RechargeBottomSheetFragment.newInstance(editTexts.get(0),editTexts.get(1),"5");
                myBottomSheet.setAllowEnterTransitionOverlap(true);
                myBottomSheet.show(getSupportFragmentManager(), myBottomSheet.getTag());
            }
        });

    }
    /**
     * The toolbar carries the title in place of the action bar's own, and its back arrow finishes
     * this activity.
     */
    protected void setupToolbar(String title_inactivity) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle(title_inactivity);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilityBillReportActivity.this.finish();
            }
        });
    }
    private void getUtilityReport(RequestApi requestApi) {
        // Shown before the call; onResponse and onFailure each hide it first, so the content
        // always comes back.
        showProgress(true);
        Call<Report> utilityReportCall =
                apiService.getUtilityReport(LoginActivity.contentype,requestApi);
        // Callbacks arrive on the Android main thread, so they update views directly.
        utilityReportCall.enqueue(new Callback<Report>() {
            @Override
            public void onResponse(Call<Report> call, Response<Report> response) {
                showProgress(false);
                // Non-200 codes skip the body and show RetrofitClient.errorText's result in the
                // custom alert rather than a toast.
                if (response.code() == 200) {

                    // Status "1" fills the list from getUtility; any other status shows the
                    // server's message.
                    if (response.body().getStatus().equalsIgnoreCase("1")){
                        if (response.body().getStatus().equalsIgnoreCase("0")){
                            Snackbar.make(layoutreport, "Utility Report does not exists", Snackbar.LENGTH_SHORT).show();

                        }else{
                            ArrayList<UtilityReport> utilityReports = response.body().getUtility();
                            // A fresh adapter and layout manager are set on each success,
                            // replacing the previous contents.
                            mAdapter = new ReportRecyclerViewAdapter(UtilityBillReportActivity.this, "5",utilityReports);
                            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                            rechargelist.setLayoutManager(mLayoutManager);

                            rechargelist.setItemAnimator(new DefaultItemAnimator());

                            rechargelist.setAdapter(mAdapter);

                        }

                    }else{
                        LoginActivity.showCustomAlert(response.body().getMessage(),getApplicationContext(),getLayoutInflater());

                    }

                } else {
                    String err = RetrofitClient.errorText(response);
                    LoginActivity.showCustomAlert(err, getApplicationContext(), getLayoutInflater());

                }
            }

            @Override
            public void onFailure(Call<Report> call, Throwable t) {
                // Any failure, whatever its cause, shows the no-connection message.
                showProgress(false);
                LoginActivity.showCustomAlert(getString(R.string.no_connection), getApplicationContext(), getLayoutInflater());
            }
        });



    }

    // Fades the report layout out and the progress spinner in, or the other way round.
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {
        // Both fades use the platform's short animation time.
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // Visibility is applied now and again when the fade ends; each setListener replaces the
        // previous listener, so the latest call decides the final state.
        layoutreport.setVisibility(show ? View.GONE : View.VISIBLE);
        layoutreport.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                layoutreport.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });

        // The spinner gets the opposite visibility and alpha of the layout.
        report_progress.setVisibility(show ? View.VISIBLE : View.GONE);
        report_progress.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                report_progress.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No items are inflated; returning true only lets a menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The notifications item is consumed without any action; other items go to the superclass.
        int id = item.getItemId();



        //noinspection SimplifiableIfStatement
        if (id == R.id.action_notifications) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
