/*
 * Loads recharge report entries from the server and lists them newest-first. onCreate reads the
 * stored credentials and branches on the intent's flag. Flag "2" requests the range given in the
 * intent, "-1" requests one customer's report by the "name" extra through getOneRechargeReport,
 * and anything else requests the last seven days. Each request path toggles showProgress around an
 * asynchronous Retrofit call, reverses the returned list and binds it to the RecyclerView. The
 * options menu offers refresh and a search dialog, and the duration text opens a date bottom
 * sheet. onDestroy detaches drawables from the view tree.
 */
package com.lanbefen.apnaonlineseva.activity.report;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.activity.LoginActivity;
import com.lanbefen.apnaonlineseva.adapter.recycleradapter.ReportRecyclerViewAdapter;
import com.lanbefen.apnaonlineseva.dialog.RechargeBottomSheetFragment;
import com.lanbefen.apnaonlineseva.dialog.SearchDialog;
import com.lanbefen.apnaonlineseva.model.AdvancedCustomerNo;
import com.lanbefen.apnaonlineseva.model.Authentication;
import com.lanbefen.apnaonlineseva.model.RechargeReport;
import com.lanbefen.apnaonlineseva.model.Report;
import com.lanbefen.apnaonlineseva.model.RequestApi;
import com.lanbefen.apnaonlineseva.model.RequestInput;
import com.lanbefen.apnaonlineseva.model.ResponceOutput;
import com.lanbefen.apnaonlineseva.retrofit.APIService;
import com.lanbefen.apnaonlineseva.retrofit.RetrofitClient;
import com.lanbefen.apnaonlineseva.utils.SessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class RechargeReportActivity extends AppCompatActivity {
    @BindView(R.id.report_progress)
    ProgressBar report_progress;
    @BindView(R.id.rechargelist)
    RecyclerView rechargelist;
    @BindView(R.id.layoutreport)
    RelativeLayout layoutreport;
    @BindView(R.id.app_bar)
    Toolbar toolbar;
    @BindViews({R.id.textduration, R.id.textfilter})
    List<TextView> textViews;
    @BindViews({R.id.startdate, R.id.enddate})
    List<EditText> editTexts;

    /**
     * Replaced on every successful load and always built with list mode "1", which matches the
     * code given to the bottom sheet.
     */
    private ReportRecyclerViewAdapter mAdapter;
    private APIService apiService;
    private String flag;
    /**
     * User details from SessionManager; the keys read are "userid", "pass" and "urole".
     */
    private HashMap<String, String> hashMap;
    /**
     * name holds the "name" extra and is used only on the flag "-1" path.
     */
    private String fromdate, todate, startdate,name;
    /**
     * Assigned only on the default seven-day path.
     */
    private SimpleDateFormat df;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Starts the cleanup at the root layout of this screen.
        unbindDrawables(findViewById(R.id.recreportlayout));
        System.gc();
    }

    /**
     * Recursively clears background drawable callbacks and detaches children. AdapterView is left
     * alone because its removeAllViews throws UnsupportedOperationException.
     */
    private void unbindDrawables(View view)
    {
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_report);
        ButterKnife.bind(this);
        setupToolbar(getString(R.string.recharge_report));

        apiService = RetrofitClient.getApiService();
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        hashMap = sessionManager.getUserDetails();
        flag = getIntent().getStringExtra("flag");
        // "2" uses the "startdate" and "enddate" extras as given, without reformatting.
        if (flag.equals("2")) {
             fromdate = getIntent().getStringExtra("startdate");
              todate = getIntent().getStringExtra("enddate");
            // The RechargeReport arguments are the role, "0", then todate before fromdate, then
            // the user id and "All". This order is the reverse of the range pair in the purchase
            // report request.
            RequestApi requestApi = new RequestApi(new RequestInput(
                    new Authentication(hashMap.get("userid"), hashMap.get("pass")),
                    new RechargeReport(hashMap.get("urole"), "0",todate,fromdate,hashMap.get("userid"),"All")));
            getRechargeReport(requestApi);
        }
        else if(flag.equals("-1")){
            name = getIntent().getStringExtra("name");
            RequestApi requestApi = new RequestApi(new RequestInput(
                    new Authentication(hashMap.get("userid"), hashMap.get("pass")), new AdvancedCustomerNo(name)));
            getOneRechargeReport(requestApi);
        }
        else {
            Calendar myDate = Calendar.getInstance();
            df = new SimpleDateFormat("yyyy-MM-dd");
            // Adding 0 keeps today for todate; moving the same Calendar back 7 gives fromdate, so
            // for today D the range is D-7 through D.
            myDate.add(Calendar.DATE, 0);
             todate = df.format(myDate.getTime());
            myDate.add(Calendar.DATE, -7);
             fromdate = df.format(myDate.getTime());
            RequestApi requestApi = new RequestApi(new RequestInput(
                    new Authentication(hashMap.get("userid"), hashMap.get("pass")),
                    new RechargeReport(hashMap.get("urole"), "0",todate,fromdate,hashMap.get("userid"),"All")));
            getRechargeReport(requestApi);
        }
        textViews.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the start and end date fields to the sheet with mode "1"; index order
                // comes from the @BindViews declaration.
                RechargeBottomSheetFragment myBottomSheet = RechargeBottomSheetFragment.newInstance(editTexts.get(0),editTexts.get(1),"1");
                myBottomSheet.setAllowEnterTransitionOverlap(true);
                myBottomSheet.show(getSupportFragmentManager(), myBottomSheet.getTag());
            }
        });


    }
    /*
   *
   * get recharge report of a person
   * */
    private void getOneRechargeReport(RequestApi requestApi) {
        // Fetches the entries tied to one customer name; the result arrives as a ResponceOutput
        // and is read with getRechargeReports().
        showProgress(true);
        Call<ResponceOutput> oneRechargeReport = apiService.getAdvancedCustomerNo(LoginActivity.contentype, requestApi);
        oneRechargeReport.enqueue(new retrofit2.Callback<ResponceOutput>() {
            @Override
            public void onResponse(Call<ResponceOutput> call, Response<ResponceOutput> response) {
                showProgress(false);
                if (response.code() == 200) {
                    // Only a status of "1" leads to the list; any other status with HTTP 200 shows
                    // the fixed "report does not exist" alert.
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        if (response.body().getStatus().equalsIgnoreCase("0")) {
                            Snackbar.make(layoutreport, "Recharge Report does not exists", Snackbar.LENGTH_SHORT).show();
                        } else {
                            ArrayList<RechargeReport> reportList = response.body().getRechargeReports();
                            // Reverses the list in place before binding, so the server's last
                            // entry shows at the top; for example [A, B, C] is displayed as C, B,
                            // A.
                            Collections.reverse(reportList);
                            mAdapter = new ReportRecyclerViewAdapter(RechargeReportActivity.this, "1",reportList);
                            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                            rechargelist.setLayoutManager(mLayoutManager);
                            rechargelist.setItemAnimator(new DefaultItemAnimator());
                            rechargelist.setAdapter(mAdapter);

                        }

                    } else {
                        LoginActivity.showCustomAlert("report does not exist", getApplicationContext(), getLayoutInflater());
                    }
                } else {
                    String err = RetrofitClient.errorText(response);
                    // Non-200 replies are shown as a short Toast of the error text that
                    // RetrofitClient extracts, not as the custom alert.
                    Toast.makeText(RechargeReportActivity.this, err, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponceOutput> call, Throwable t) {
                // Hides the progress bar first, so the list area comes back before the
                // no-connection alert appears.
                showProgress(false);
                LoginActivity.showCustomAlert(getString(R.string.no_connection), getApplicationContext(), getLayoutInflater());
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

    /* ............ method to get report data ....................*/
    private void getRechargeReport(RequestApi requestApi) {
        // Sends the date-range request; the reply is a Report whose getRechargeReport() list is
        // shown newest-first, as on the single-customer path.
        showProgress(true);
        Call<Report> rechargereport = apiService.getRechargeReport(LoginActivity.contentype, requestApi);
        rechargereport.enqueue(new retrofit2.Callback<Report>() {
            @Override
            public void onResponse(Call<Report> call, Response<Report> response) {
                showProgress(false);
                if (response.code() == 200) {
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        if (response.body().getStatus().equalsIgnoreCase("0")) {
                            Snackbar.make(layoutreport, "Recharge Report does not exists", Snackbar.LENGTH_SHORT).show();
                        } else {
                            ArrayList<RechargeReport> reportList = response.body().getRechargeReport();
                            // Reverses the list in place, so the newest entry appears first if the
                            // server returns oldest first.
                            Collections.reverse(reportList);
                            mAdapter = new ReportRecyclerViewAdapter(RechargeReportActivity.this, "1",reportList);
                            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                            rechargelist.setLayoutManager(mLayoutManager);
                            rechargelist.setItemAnimator(new DefaultItemAnimator());
                            rechargelist.setAdapter(mAdapter);

                        }

                    } else {
                        // On a status other than "1", the server's own message is shown in the
                        // custom alert, unlike the fixed text used on the single-customer path.
                        LoginActivity.showCustomAlert(response.body().getMessage(), getApplicationContext(), getLayoutInflater());
                    }
                } else {
                    String err = RetrofitClient.errorText(response);
                    Toast.makeText(RechargeReportActivity.this, err, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Report> call, Throwable t) {
                showProgress(false);
                LoginActivity.showCustomAlert(getString(R.string.no_connection), getApplicationContext(), getLayoutInflater());
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {
        // Fades the report layout and the progress bar in opposite directions over the system
        // short animation time.
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        layoutreport.setVisibility(show ? View.GONE : View.VISIBLE);
        layoutreport.animate().setDuration(shortAnimTime)
                .alpha(show ? 0 : 1)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Sets the final visibility again when the animation ends, so the view
                        // ends GONE or VISIBLE rather than merely at zero alpha.
                        layoutreport.setVisibility(show ? View.GONE : View.VISIBLE);
                    }
                });

        report_progress.setVisibility(show ? View.VISIBLE : View.GONE);
        report_progress.animate().setDuration(shortAnimTime)
                .alpha(show ? 1 : 0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Same end-of-fade visibility fix for the progress bar.
                        report_progress.setVisibility(show ? View.VISIBLE : View.GONE);
                    }
                });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        // Returning true makes the inflated menu_main items appear in the action bar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        if (id == R.id.action_refresh){
            // Refresh only fetches a new service instance from RetrofitClient; no report request
            // is sent from this branch.
            apiService = RetrofitClient.getApiService();
        }else if (id == R.id.action_search) {

                // Opens the search dialog over this activity; its window background is made
                // transparent after show().
                SearchDialog searchDialog = new SearchDialog(RechargeReportActivity.this);
                searchDialog.show();
                searchDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        }

        // Both handled items still fall through to the superclass, which returns its own result
        // for them.
        return super.onOptionsItemSelected(item);
    }
}
