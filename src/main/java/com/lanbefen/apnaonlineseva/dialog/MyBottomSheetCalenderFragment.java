package com.lanbefen.apnaonlineseva.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.lanbefen.apnaonlineseva.R;

/**
 * Bottom sheet with a calendar that writes the picked date into an EditText and then closes.
 */
public class MyBottomSheetCalenderFragment extends BottomSheetDialogFragment {

    EditText editText;

    public EditText getEditText() {
        return editText;
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }


    private static final String ARG_FIELD = "field";

    /**
     * The EditText is kept in a plain field and its id in the arguments, so a sheet the system
     * recreates looks the field up again in the activity.
     */
    public static MyBottomSheetCalenderFragment newInstance(EditText editText) {
        MyBottomSheetCalenderFragment f = new MyBottomSheetCalenderFragment();
        f.setEditText(editText);
        Bundle args = new Bundle();
        args.putInt(ARG_FIELD, editText.getId());
        f.setArguments(args);
        return f;
    }
    String mString;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottom_sheet_calender_modal, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        MaterialCalendarView materialCalendarView = view.findViewById(R.id.calendarView);
        materialCalendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            // The month gets +1 to make it one-based. Parts are not zero-padded, so day 5 of month
            // index 2 is written as year-3-5.
            @SuppressLint("DefaultLocale")
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                if (getEditText() == null) {
                    setEditText(getActivity().findViewById(getArguments().getInt(ARG_FIELD)));
                }
                // Writes the picked date into the target field as year-month-day. A field that was in
                // a dialog is gone once the activity is recreated, so nothing is written then.
                if (getEditText() != null) {
                    getEditText().setText(String.format("%d-%d-%d",date.getYear(),date.getMonth()+1,date.getDay()));
                }
                // The sheet closes on the first selection.
                dismiss();
            }
        });
    }
}
