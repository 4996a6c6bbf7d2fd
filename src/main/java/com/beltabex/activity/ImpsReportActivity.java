/*
 * Works out the report period from the intent and shows it as the toolbar subtitle. It then asks
 * DMROperations to load the user's transfers for that period into the list, passing the session's
 * "userid" and "pass". The progress bar, list and layout are handed to DMROperations, which fills
 * them when the reply comes. Tapping the duration text opens the period sheet with the screen's
 * own two date fields and the same flag.
 */
package com.beltabex.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.beltabex.R;
import com.beltabex.dialog.DMRBottomSheetFragment;
import com.beltabex.retrofit.DMROperations;
import com.beltabex.utils.ImpsSession;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * The user's IMPS transfers for a date range (yyyy-MM-dd): flag "2" takes "startdate" and
 * "enddate" from the intent, any other flag the last ten days up to today. The duration text opens
 * the date sheet, whose end-date page reopens this screen for the picked range.
 */
public class ImpsReportActivity extends AppCompatActivity {

    @BindView(R.id.app_bar)
    Toolbar toolbar;
    @BindView(R.id.textduration)
    TextView textduration;
    /**
     * BindViews keeps the id order, so index 0 is the start-date field and index 1 the end-date
     * field, as newInstance below expects.
     */
    @BindViews({R.id.startdate, R.id.enddate})
    List<EditText> editTexts;
    @BindView(R.id.report_progress)
    ProgressBar report_progress;
    @BindView(R.id.impsreportlist)
    RecyclerView impsreportlist;
    @BindView(R.id.layoutreport)
    RelativeLayout layoutreport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imps_report);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle("IMPS Report");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Final because the click listener below reads it. Calling equals on the "2" literal lets
        // a missing flag (null) fall to the default range without an exception.
        final String flag = getIntent().getStringExtra("flag");
        String fromdate, todate;
        if ("2".equals(flag)) {
            fromdate = getIntent().getStringExtra("startdate");
            todate = getIntent().getStringExtra("enddate");
        } else {
            // Example: if today is day 15 of a month, todate is day 15 and fromdate is day 5. On
            // day 3, Calendar.add rolls back into the previous month.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            Calendar myDate = Calendar.getInstance();
            todate = df.format(myDate.getTime());
            // This changes myDate in place, so todate must be formatted first. Swapping the two
            // steps would shift both ends back by ten days.
            myDate.add(Calendar.DATE, -10);
            fromdate = df.format(myDate.getTime());
        }
        toolbar.setSubtitle(fromdate + " to " + todate);

        HashMap<String, String> hashMap = new ImpsSession(this).getUserDetails();
        // The method name is used as it stands. The view arguments are the ones DMROperations
        // shows and hides while the request runs.
        new DMROperations(this, report_progress, impsreportlist, layoutreport)
                .getDmrRemport(fromdate, todate, hashMap.get("userid"), hashMap.get("pass"));

        textduration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet receives the live EditText views, not their text, and writes the
                // picked dates into them.
                DMRBottomSheetFragment myBottomSheet = DMRBottomSheetFragment.newInstance(editTexts.get(0), editTexts.get(1), flag);
                myBottomSheet.setAllowEnterTransitionOverlap(true);
                myBottomSheet.show(getSupportFragmentManager(), myBottomSheet.getTag());
            }
        });
    }
}
