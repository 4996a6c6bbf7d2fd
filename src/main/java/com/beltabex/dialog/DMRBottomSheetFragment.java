package com.beltabex.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltabex.R;
import com.beltabex.adapter.DMRDurationAdapter;

/**
 * Bottom sheet for choosing the IMPS report period: a "Start Date" and an "End Date" tab over a
 * two-page pager; the end-date page reopens the report with both dates. The two date fields are
 * the report screen's views, so they live in plain fields and a recreated instance has none.
 */
public class DMRBottomSheetFragment extends BottomSheetDialogFragment {

    @BindView(R.id.tabsduration)
    TabLayout tabsduration;
    @BindView(R.id.viewpagerduration)
    ViewPager viewpagerduration;

    private static final String ARG_FLAG = "flag";
    EditText startdate, enddate;
    private String flag;

    public DMRBottomSheetFragment() {
    }

    public static DMRBottomSheetFragment newInstance(EditText startdate, EditText enddate, String flag) {
        DMRBottomSheetFragment fragment = new DMRBottomSheetFragment();
        fragment.startdate = startdate;
        fragment.enddate = enddate;
        Bundle args = new Bundle();
        args.putString(ARG_FLAG, flag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            flag = getArguments().getString(ARG_FLAG);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_recharge_duration, container, false);
        ButterKnife.bind(this, view);
        tabsduration.addTab(tabsduration.newTab().setText(R.string.report_tab_start_date));
        tabsduration.addTab(tabsduration.newTab().setText(R.string.report_tab_end_date));
        // The pages live inside the dialog's window, so they belong to the child fragment manager.
        viewpagerduration.setAdapter(new DMRDurationAdapter(getChildFragmentManager(), tabsduration.getTabCount(),
                viewpagerduration, startdate, enddate, this, flag));
        viewpagerduration.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabsduration));
        tabsduration.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewpagerduration));
        return view;
    }
}
