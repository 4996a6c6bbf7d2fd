/*
 * Shows a calendar for picking a report end date. newInstance keeps the two date fields and the
 * bottom sheet, and stores both field ids in the arguments. When a day is picked, the handler
 * writes it into the end-date field as yyyy-MM-dd. It then starts ImpsReportActivity with both
 * date texts and flag "2", finishes the current activity and dismisses the sheet.
 */
package com.beltabex.fragment;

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

import com.beltabex.R;
import com.beltabex.activity.ImpsReportActivity;
import com.beltabex.dialog.DMRBottomSheetFragment;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class EndDateFragment extends Fragment {
	@BindView(R.id.calendarView2)
	MaterialCalendarView calendarView2;
	/**
	 * ARG_PARAM1 fills flag and ARG_PARAM2 fills mParam2 in onCreate. The last two keys hold view
	 * ids, not dates.
	 */
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";
	private static final String ARG_ENDDATE = "enddate";
	private static final String ARG_STARTDATE = "startdate";
	private String flag;
	private String mParam2;
	private Intent intent;
	private String enddat;
	private SimpleDateFormat df;
	EditText enddate, startdate;
	DMRBottomSheetFragment dmrBottomSheetFragment;


	/**
	 * The lint check is suppressed because the framework recreates fragments only through the
	 * empty constructor. A fragment rebuilt that way finds enddate and startdate again by the ids
	 * kept in its arguments, and the sheet as its parent fragment.
	 */
	@SuppressLint("ValidFragment")
	public EndDateFragment(EditText enddate, DMRBottomSheetFragment dmrBottomSheetFragment, EditText startdate) {
		this.enddate = enddate;
		this.startdate = startdate;
		this.dmrBottomSheetFragment = dmrBottomSheetFragment;
	}

	public EndDateFragment() {
	}


	/**
	 * Both EditTexts must be non-null, because getId is called on each one here.
	 */
	public static EndDateFragment newInstance(String param1, String param2, EditText enddate, DMRBottomSheetFragment dmrBottomSheetFragment, EditText startdate) {
		EndDateFragment fragment = new EndDateFragment(enddate, dmrBottomSheetFragment, startdate);
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putString(ARG_PARAM2, param2);
		args.putInt(ARG_ENDDATE, enddate.getId());
		args.putInt(ARG_STARTDATE, startdate.getId());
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
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_end_date, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Calendar myDate = Calendar.getInstance();
		String currentdate = myDate.get(Calendar.DAY_OF_MONTH) + "-" + (myDate.get(Calendar.MONTH) + 1) + "-" + myDate.get(Calendar.YEAR);

		calendarView2.setOnDateChangedListener(new OnDateSelectedListener() {
			@Override
			public void onDateSelected(@NonNull MaterialCalendarView materialCalendarView, @NonNull CalendarDay calendarDay, boolean b) {
				// The fields are null only when the fragment was built without views. In that case
				// all three are looked up on the first pick. The cast throws if the parent
				// fragment is not a DMRBottomSheetFragment.
				if (enddate == null) {
					enddate = getActivity().findViewById(getArguments().getInt(ARG_ENDDATE));
					startdate = getActivity().findViewById(getArguments().getInt(ARG_STARTDATE));
					dmrBottomSheetFragment = (DMRBottomSheetFragment) getParentFragment();
				}
				Calendar myDate = calendarDay.getCalendar();
				// The pattern zero-pads the month and day, so month 3 and day 5 come out as
				// "-03-05" after the year.
				df = new SimpleDateFormat("yyyy-MM-dd");
				myDate.add(Calendar.DATE, 0);
				enddat = df.format(myDate.getTime());
				enddate.setText(enddat);
				intent = new Intent(getActivity(), ImpsReportActivity.class);
				// The start date is sent exactly as the start field shows it, with no check that
				// it was filled in.
				intent.putExtra("startdate", startdate.getText().toString());
				intent.putExtra("enddate", enddate.getText().toString());
				intent.putExtra("flag", "2");
				// The report is started before the host activity is finished and the sheet is
				// dismissed. All three happen on every pick.
				startActivity(intent);
				getActivity().finish();
				dmrBottomSheetFragment.dismiss();
			}
		});

	}
}
