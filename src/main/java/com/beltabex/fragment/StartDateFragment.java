package com.beltabex.fragment;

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

import com.beltabex.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.SimpleDateFormat;

/**
 * Calendar page for the report start date: picking a day writes it into the start-date field
 * (yyyy-MM-dd) and moves the pager on to the end-date page.
 */
public class StartDateFragment extends Fragment {
	@BindView(R.id.calendarView1)
	MaterialCalendarView calendarView1;
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";
	private static final String ARG_STARTDATE = "startdate";
	ViewPager viewPager;
	EditText startdate;

	/**
	 * The pager and the date field are set only through this constructor, which newInstance uses;
	 * a fragment that the framework recreates through the empty one finds the field again by the id
	 * kept in its arguments, and the pager in its parent sheet.
	 */
	@SuppressLint("ValidFragment")
	public StartDateFragment(ViewPager viewPager, EditText startdate) {
		this.viewPager = viewPager;
		this.startdate = startdate;
	}

	public StartDateFragment() {
	}

	public static StartDateFragment newInstance(String param1, String param2, ViewPager viewPager, EditText startdate) {
		StartDateFragment fragment = new StartDateFragment(viewPager, startdate);
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putString(ARG_PARAM2, param2);
		args.putInt(ARG_STARTDATE, startdate.getId());
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_start_date, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		calendarView1.setOnDateChangedListener(new OnDateSelectedListener() {
			@Override
			public void onDateSelected(@NonNull MaterialCalendarView materialCalendarView, @NonNull CalendarDay calendarDay, boolean b) {
				if (startdate == null) {
					startdate = getActivity().findViewById(getArguments().getInt(ARG_STARTDATE));
					viewPager = getParentFragment().getView().findViewById(R.id.viewpagerduration);
				}
				startdate.setText(new SimpleDateFormat("yyyy-MM-dd").format(calendarDay.getDate()));
				viewPager.setCurrentItem(1);
			}
		});
	}
}
