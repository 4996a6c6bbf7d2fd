package com.lanbefen.apnaonlineseva.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.adapter.recycleradapter.OperatorRecyclerViewAdapter;
import com.lanbefen.apnaonlineseva.model.Operator;

import java.util.ArrayList;

/**
 * Bottom sheet listing the operators to pick from. A tap writes the operator's name, its position
 * and its logo into the given views and closes the sheet (OperatorRecyclerViewAdapter).
 */
public class MyBottomSheetDialogFragment extends BottomSheetDialogFragment {

    @BindView(R.id.textoprators)
    TextView textoprators;
    @BindView(R.id.my_recycler_viewoperator)
    RecyclerView my_recycler_viewoperator;

    private ArrayList<Operator> operators;
    private TextView sp, pos;
    private String count;
    private ImageView imageView;

    /**
     * The list and the views are kept in plain fields, as in MyBottomSheetCalenderFragment.
     */
    public static MyBottomSheetDialogFragment newInstance(ArrayList<Operator> operators, TextView sp, TextView pos, String count, ImageView imageView) {
        MyBottomSheetDialogFragment f = new MyBottomSheetDialogFragment();
        f.operators = operators;
        f.sp = sp;
        f.pos = pos;
        f.count = count;
        f.imageView = imageView;
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bottom_sheet_operators, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        my_recycler_viewoperator.setLayoutManager(new LinearLayoutManager(getActivity()));
        my_recycler_viewoperator.setAdapter(new OperatorRecyclerViewAdapter(getActivity(), operators, sp, pos, count, this, imageView));
    }

    /**
     * Implemented by the screen that receives the operator list of a category.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(ArrayList<Operator> operatorlist);
    }
}
