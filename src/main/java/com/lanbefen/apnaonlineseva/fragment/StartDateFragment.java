package com.lanbefen.apnaonlineseva.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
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

import java.text.SimpleDateFormat;

/**
 * Date picker page that writes the chosen day into the start-date field and moves the pager on to
 * the end-date page.
 */
public class StartDateFragment extends Fragment
{
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_START = "start";
    private String mParam1;
    private String mParam2;
    ViewPager viewPager;
    EditText startdate;
    @BindView(R.id.calendarView1)
    MaterialCalendarView calendarView1;
    /**
     * The pager and the date field are set through this constructor, which newInstance uses. The
     * no-argument constructor leaves them null; a page the system recreates that way looks the field
     * up again by the id newInstance keeps in the arguments, and the pager is the page's parent.
     */
    @SuppressLint("ValidFragment")
    public StartDateFragment(ViewPager viewPager, EditText startdate) {
        this.viewPager=viewPager;
        this.startdate=startdate;
    }
    public StartDateFragment() {
    }
    public static StartDateFragment newInstance(String param1, String param2,ViewPager viewPager,EditText start) {
        StartDateFragment fragment = new StartDateFragment(viewPager,start);
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putInt(ARG_START, start.getId());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_start_date, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        calendarView1.setOnDateChangedListener(new OnDateSelectedListener()
        {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected)
            {
                if (startdate == null) {
                    startdate = getActivity().findViewById(getArguments().getInt(ARG_START));
                    viewPager = (ViewPager) getView().getParent();
                }
                // Same pattern as the end-date page and the report screens: yyyy-MM-dd.
                startdate.setText(new SimpleDateFormat("yyyy-MM-dd").format(date.getDate()));
                viewPager.setCurrentItem(1);
            }
        });}
}
