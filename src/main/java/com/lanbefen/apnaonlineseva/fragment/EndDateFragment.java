/*
 * Shows a calendar for picking the end date of a report range and then opens that report.
 * newInstance stores the report selector and the view ids of the start and end date fields in the
 * arguments, and onCreate reads the selector back into flag. onViewCreated installs a listener for
 * when a day is picked. The listener writes the day into the end-date field as yyyy-MM-dd and
 * starts the report activity that flag picks, passing both dates as extras. It then finishes the
 * host activity and dismisses the enclosing bottom sheet.
 */
package com.lanbefen.apnaonlineseva.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.activity.report.BalanceTransferReportActivity;
import com.lanbefen.apnaonlineseva.activity.report.ComplainReportActivity;
import com.lanbefen.apnaonlineseva.activity.report.PurchaseReportActivity;
import com.lanbefen.apnaonlineseva.activity.report.RechargeReportActivity;
import com.lanbefen.apnaonlineseva.activity.report.TransactionReportActivity;
import com.lanbefen.apnaonlineseva.activity.report.UtilityBillReportActivity;
import com.lanbefen.apnaonlineseva.dialog.RechargeBottomSheetFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class EndDateFragment extends Fragment
{
    /**
     * The param1 argument carries the report selector that becomes flag. The end and start
     * arguments carry the view ids of the two date fields, so the fields can be found again when
     * the references passed to the constructor are null.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_END = "end";
    private static final String ARG_START = "start";
    RechargeBottomSheetFragment rechargeBottomSheetFragment;
    private String flag;
    private String mParam2;
    private String enddat;
    EditText startdate,enddate;
    private SimpleDateFormat df;
    private Intent intent;
    /**
     * Bound by ButterKnife in onCreateView, so it is set before onViewCreated attaches the date
     * listener to it.
     */
    @BindView(R.id.calendarView2)
    MaterialCalendarView calendarView2;
    /**
     * The two date fields and the bottom sheet are set through this constructor, which newInstance
     * uses. The no-argument constructor leaves them null; a page the system recreates that way looks
     * the fields up again by the ids newInstance keeps in the arguments, and the sheet is its parent.
     */
    @SuppressLint("ValidFragment")
    public EndDateFragment(EditText enddate, RechargeBottomSheetFragment mModalBottomSheet, EditText startdate) {
        this.enddate=enddate;
        this.startdate=startdate;
        this.rechargeBottomSheetFragment=mModalBottomSheet;
    }
    public EndDateFragment() {
    }
    /**
     * Both EditTexts must be non-null, because their ids are read here. Those ids are later passed
     * to the activity's findViewById, so each needs to resolve to the intended field in the host
     * activity.
     */
    public static EndDateFragment newInstance(String param1, String param2,EditText end,RechargeBottomSheetFragment mBottomSheetDialog,EditText start) {
        EndDateFragment fragment = new EndDateFragment(end,mBottomSheetDialog,start);
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putInt(ARG_END, end.getId());
        args.putInt(ARG_START, start.getId());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            flag = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_end_date, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Calendar myDate = Calendar.getInstance();
        String demo = myDate.get(Calendar.DAY_OF_MONTH) + "-" + (myDate.get(Calendar.MONTH)+1) + "-" + myDate.get(Calendar.YEAR);
        calendarView2.setOnDateChangedListener(new OnDateSelectedListener()
        {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected)
            {
                // A null end field means the page was built through the no-argument constructor.
                // The references are then rebuilt from the stored ids, and the sheet is taken to
                // be the parent fragment, so this page has to be nested inside a
                // RechargeBottomSheetFragment.
                if (enddate == null) {
                    enddate = getActivity().findViewById(getArguments().getInt(ARG_END));
                    startdate = getActivity().findViewById(getArguments().getInt(ARG_START));
                    rechargeBottomSheetFragment = (RechargeBottomSheetFragment) getParentFragment();
                }
                Calendar myDate = date.getCalendar();
                // MM and dd are zero-padded and SimpleDateFormat takes care of Calendar's
                // zero-based months, so month index 2 with day 5 is written as "-03-05" after the
                // four-digit year.
                df = new SimpleDateFormat("yyyy-MM-dd");
                myDate.add(Calendar.DAY_OF_MONTH,0);
                enddat = df.format(myDate.getTime());
                enddate.setText(enddat);
                // The selector picks the destination: "1" recharge, "2" transaction, "3"
                // complaint, "4" balance transfer, "5" utility bill, "6" purchase report.
                if(flag.equals("1")){
                    intent = new Intent(getActivity(), RechargeReportActivity.class);
                }else if(flag.equals("2")){
                    intent = new Intent(getActivity(), TransactionReportActivity.class);
                }else if(flag.equals("3")){
                    intent = new Intent(getActivity(), ComplainReportActivity.class);
                }else if(flag.equals("4")){
                    intent = new Intent(getActivity(), BalanceTransferReportActivity.class);
                }else if(flag.equals("5")){
                    intent = new Intent(getActivity(), UtilityBillReportActivity.class);
                }else if(flag.equals("6")){
                    intent = new Intent(getActivity(), PurchaseReportActivity.class);
                }

                // The start date is read from whatever the start field holds at this moment, and
                // the end date is the text just written above. The "flag" extra is always "2"
                // here, whatever the selector was.
                intent.putExtra("startdate",startdate.getText().toString());
                intent.putExtra("enddate",enddate.getText().toString());
                intent.putExtra("flag","2");
                // The report is started before the host activity is finished, and the sheet is
                // dismissed last.
                startActivity(intent);
                getActivity().finish();
                rechargeBottomSheetFragment.dismiss();
            }
        });}
}
