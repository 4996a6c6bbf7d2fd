/*
 * Shows the logged-in user's complaints for a date range. onCreate binds the views and reads the
 * saved user id and password. It uses the intent's dates when flag is "2", or else today back to
 * ten days earlier. These are wrapped in a RequestApi for getComplainReport, which hides the
 * content behind a spinner until the Retrofit callback fills rechargelist or shows an alert. The
 * first text view opens RechargeBottomSheetFragment with the start and end date fields.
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
import com.lanbefen.apnaonlineseva.model.Complain;
import com.lanbefen.apnaonlineseva.model.ComplainReport;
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
import retrofit2.Callback;
import retrofit2.Response;

public class ComplainReportActivity extends AppCompatActivity {

    /**
     * Gets its adapter and layout manager only from a successful complaint response.
     */
    @BindView(R.id.rechargelist)
    RecyclerView rechargelist;

    /**
     * Index 0 is startdate and index 1 is enddate, in annotation order; both are passed to the
     * bottom sheet.
     */
    @BindViews({R.id.startdate, R.id.enddate})
    List<EditText> editTexts;

    /**
     * Only index 0, textduration, gets a click listener here.
     */
    @BindViews({R.id.textduration, R.id.textfilter})
    List<TextView> textViews;

    @BindView(R.id.app_bar)
    Toolbar toolbar;

    /**
     * Hidden while the complaint request runs and shown again afterwards.
     */
    @BindView(R.id.layoutreport)
    RelativeLayout layoutreport;

    @BindView(R.id.report_progress)
    ProgressBar report_progress;

    private APIService apiService;

    /**
     * Session details; the "userid" and "pass" entries become the request's Authentication.
     */
    private HashMap<String, String> hashMap;

    /**
     * fromdate and todate form the requested range, as yyyy-MM-dd when built here or as passed by
     * the caller with flag "2".
     */
    private String flag, fromdate, todate, startdate;

    private SimpleDateFormat df;

    private ReportRecyclerViewAdapter mAdapter;

    @Override
    protected void onDestroy() {
        // Cleanup runs after the framework's own teardown, from the layoutcomplainreport root.
        // System.gc only suggests a collection.
        super.onDestroy();
        unbindDrawables(findViewById(R.id.layoutcomplainreport));
        System.gc();
    }

    /**
     * Recursively detaches each background drawable's callback from its view and, once a
     * ViewGroup's children are handled, removes them all.
     */
    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        // AdapterView is left alone because its removeAllViews throws
        // UnsupportedOperationException.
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
        setContentView(R.layout.activity_complain_report);
        // Needs the layout set just above, since it finds the annotated views there; the toolbar
        // and listener code depend on the bound fields.
        ButterKnife.bind(this);
        setupToolbar("Complain Report");

        apiService = RetrofitClient.getApiService();
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        hashMap = sessionManager.getUserDetails();

        flag = getIntent().getStringExtra("flag");

        // "2" means the caller chose the range through the startdate and enddate extras; anything
        // else uses the default range.
        if (flag.equals("2")) {
            fromdate = getIntent().getStringExtra("startdate");
            todate = getIntent().getStringExtra("enddate");
        } else {
            Calendar myCalendar = Calendar.getInstance();
            df = new SimpleDateFormat("yyyy-MM-dd");
            // A zero-day add keeps the current date, which becomes todate.
            myCalendar.add(Calendar.DAY_OF_MONTH, 0);
            todate = df.format(myCalendar.getTime());

            // Stepping back ten days gives fromdate. Calendar carries across month and year ends,
            // so on the 5th of a month the result falls in the month before.
            myCalendar.add(Calendar.DAY_OF_MONTH, -10);
            fromdate = df.format(myCalendar.getTime());
        }
        // The range travels in a ComplainReport object, the same type the response is parsed into,
        // wrapped with the credentials.
        RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"), hashMap.get("pass")), new ComplainReport(fromdate, todate)));
        getComplainReport(requestApi);

        textViews.get(0).setOnClickListener(v -> {
            // "3" is the same code this activity gives the adapter for complaint rows.
            RechargeBottomSheetFragment myBottomSheet = RechargeBottomSheetFragment.newInstance(editTexts.get(0), editTexts.get(1), "3");
            myBottomSheet.setAllowEnterTransitionOverlap(true);
            myBottomSheet.show(getSupportFragmentManager(),
                    myBottomSheet.getTag());
        });
    }


    /**
     * Makes the toolbar the action bar, disables the built-in title and writes the title on the
     * toolbar. Tapping the back arrow calls finish.
     */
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
     * Queues the call off the main thread. The spinner stays up until onResponse or onFailure,
     * both of which hide it first.
     */
    private void getComplainReport(RequestApi requestApi) {
        showProgress(true);
        Call<ComplainReport> complainReport = apiService.getComplainReport(LoginActivity.contentype, requestApi);
        complainReport.enqueue(new Callback<ComplainReport>() {
            @Override
            public void onResponse(Call<ComplainReport> call, Response<ComplainReport> response) {
                showProgress(false);
                // Any code other than 200 is shown as an alert using the text from
                // RetrofitClient.errorText.
                if (response.code() == 200) {
                    // Within a 200, status "1" leads to the list; other statuses show the server's
                    // message.
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        if (response.body().getStatus().equalsIgnoreCase("0")) {
                            Snackbar.make(layoutreport, "Recharge Report does not exists", Snackbar.LENGTH_SHORT).show();

                        } else {
                            // Rows come from getComplain and are shown through a new adapter and
                            // layout manager, replacing any earlier list.
                            ArrayList<Complain> complains = response.body().getComplain();
                            mAdapter = new ReportRecyclerViewAdapter(ComplainReportActivity.this, "3", complains);
                            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                            rechargelist.setLayoutManager(mLayoutManager);
                            rechargelist.setItemAnimator(new DefaultItemAnimator());
                            rechargelist.setAdapter(mAdapter);
                        }
                    } else {
                        LoginActivity.showCustomAlert(response.body().getMessage(), getApplicationContext(), getLayoutInflater());
                    }
                } else {
                    String err = RetrofitClient.errorText(response);
                    LoginActivity.showCustomAlert(err, getApplicationContext(), getLayoutInflater());
                }
            }

            @Override
            public void onFailure(Call<ComplainReport> call, Throwable t) {
                // Called when no HTTP response arrives; shows the no-connection string.
                showProgress(false);
                LoginActivity.showCustomAlert(getString(R.string.no_connection), getApplicationContext(), getLayoutInflater());
            }
        });
    }


    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {
        // Fades the report layout and the progress spinner in or out.
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // Visibility changes immediately and is reapplied when the fade ends. Alpha fades to 0
        // while loading and back to 1 when done.
        layoutreport.setVisibility(show ? View.GONE : View.VISIBLE);
        layoutreport.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                layoutreport.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });

        // The spinner mirrors layoutreport in reverse, visible and opaque only while loading.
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
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // action_notifications is swallowed without any effect; other items fall through to the
        // superclass.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_notifications) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
