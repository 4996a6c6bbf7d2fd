/*
 * A bottom-sheet dialog that shows a list of beneficiary entries in a vertical RecyclerView.
 * newInstance puts the list into the fragment arguments under "parceloperator". It stores the
 * edit-text list and the serial-number view only in fields. onCreate reads the list back,
 * onCreateView inflates and binds the layout, and onViewCreated builds the adapter from the list,
 * the count view, this sheet and both stored view references. The view references are not kept in
 * the arguments, so they are absent if the framework re-creates the fragment through the empty
 * constructor.
 */
package com.beltabex.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltabex.R;
import com.beltabex.adapter.BeneficiaryListRecycler;
import com.beltabex.bean.MyArrayList;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.List;

public class BankListBottomSheet extends BottomSheetDialogFragment {

    /**
     * Assigned by ButterKnife.bind in onCreateView and used in onViewCreated, which runs after it.
     */
    @BindView(R.id.my_recycler_viewoperator)
    RecyclerView my_recycler_viewoperator;

    private ArrayList<MyArrayList> beneficiaries;

    private List<MaterialEditText> materialEditTexts;

    private TextView srnoben;

    /**
     * Nothing in this class assigns it; it holds only what setCount was given before
     * onViewCreated, and stays null otherwise.
     */
    private TextView count;

    private BeneficiaryListRecycler mAdapter;

    EditText editText;


    public TextView getCount() {
        return count;
    }

    public void setCount(TextView count) {
        this.count = count;
    }

    public List<MaterialEditText> getMaterialEditTexts() {
        return materialEditTexts;
    }

    public void setMaterialEditTexts(List<MaterialEditText> materialEditTexts) {
        this.materialEditTexts = materialEditTexts;
    }

    public TextView getSrnoben() {
        return srnoben;
    }

    public void setSrnoben(TextView srnoben) {
        this.srnoben = srnoben;
    }

    public BankListBottomSheet() {
    }

    String mString;

    /**
     * The list travels as a parcelable list in the arguments, while materialEditTexts and srnoben
     * are plain field assignments on the new instance.
     */
    public static BankListBottomSheet newInstance(ArrayList<MyArrayList> list, List<MaterialEditText> materialEditTexts, TextView srnoben) {

        BankListBottomSheet f = new BankListBottomSheet();
        f.setSrnoben(srnoben);
        f.setMaterialEditTexts(materialEditTexts);
        Bundle b = new Bundle();
        b.putParcelableArrayList("parceloperator", list);
        f.setArguments(b);
        return f;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the empty constructor is used without newInstance; beneficiaries
        // then stays null and the adapter receives null.
        if (getArguments() != null) {
            beneficiaries = getArguments().getParcelableArrayList("parceloperator");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // layout shown in the bottom sheet
        View v = inflater.inflate(R.layout.beneficiary_sheet_modal, container, false);
        // This is a static, process-wide AppCompat setting that allows vector drawables to be
        // loaded from resources on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter receives this sheet and the views set from outside; count is passed as the
        // field, so it is null unless setCount was called first.
        mAdapter = new BeneficiaryListRecycler(getActivity(), beneficiaries, count, this, getMaterialEditTexts(), getSrnoben());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        my_recycler_viewoperator.setLayoutManager(mLayoutManager);
        my_recycler_viewoperator.setItemAnimator(new DefaultItemAnimator());
        my_recycler_viewoperator.setAdapter(mAdapter);

    }


}
