/*
 * Runs the money-transfer screen. It reads the beneficiary list, mobile and remitter id from the
 * host activity's intent extras, and reads the user's details from ImpsSession. It opens a
 * BankListBottomSheet straight away and hands it the form's edit texts and the srnoben view. When
 * Pay is tapped, the handler finds the picked beneficiary among the status "1" rows and shows a
 * confirmation dialog. Only after the user confirms does it send the payment through
 * DMROperations, together with the stored credentials. Tapping the name field opens a new sheet so
 * the pick can be changed.
 */
package com.beltabex.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.dd.processbutton.iml.ActionProcessButton;
import com.beltabex.R;
import com.beltabex.bean.Map;
import com.beltabex.bean.MyArrayList;
import com.beltabex.dialog.BankListBottomSheet;
import com.beltabex.retrofit.DMROperations;
import com.beltabex.utils.ImpsSession;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DMRMoneyTransferFragment extends Fragment {

/**
 * User details from ImpsSession; the "userid" and "pass" entries are read when a payment is sent.
 */
private HashMap<String, String> hashMap;
private String mobile, remitterid;

/**
 * The click handlers read this list by position: 0 is name, 1 is account number, 2 is amount and 3
 * is remark. Changing the order of the ids changes which field each handler reads.
 */
@BindViews({R.id.ben_name, R.id.ben_accno, R.id.amount, R.id.remark})
List<MaterialEditText> materialEditTexts;
@BindView(R.id.srnoben)
TextView srnoben;
@BindView(R.id.layoutrelative)
RelativeLayout layoutrelative;
@BindView(R.id.btnpay)
ActionProcessButton btnpay;
@BindView(R.id.payauth_loader)
AVLoadingIndicatorView payauth_loader;

private ArrayList<MyArrayList> beneficiaryLists;

@Override
public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    // Clearing the bundle after super leaves it empty, so nothing written during this call reaches
    // savedInstanceState when the fragment is recreated.
    outState.clear();
}

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_dmrbeneficiary_list, container, false);
    ButterKnife.bind(this, view);
    return view;
}

@Override
public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The host activity must be started with extras for "parceloutput", "mobile" and "remitterid".
    // If it has no extras, the bundle is null and the next line throws.
    Bundle bundle = getActivity().getIntent().getExtras();
    beneficiaryLists = bundle.getParcelableArrayList("parceloutput");
    mobile = bundle.getString("mobile");
    remitterid = bundle.getString("remitterid");
    ImpsSession impsSession = new ImpsSession(getActivity());
    hashMap = impsSession.getUserDetails();

    // The sheet is given the same edit texts and srnoben view that the pay handler reads later.
    BottomSheetDialogFragment myBottomSheet = BankListBottomSheet.newInstance(beneficiaryLists, materialEditTexts, srnoben);
    myBottomSheet.setAllowEnterTransitionOverlap(true);
    myBottomSheet.show(getActivity().getSupportFragmentManager(), myBottomSheet.getTag());

    btnpay.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // This guard stops the index lookup below when there is no list or no picked position.
            if (beneficiaryLists.size() <= 0 || srnoben.getText().toString().isEmpty()) {
                Snackbar.make(layoutrelative, "Need to Add Beneficiary first", Snackbar.LENGTH_SHORT).show();
            } else {
                // srnoben holds the picked position among the verified (status "1") rows, as the sheet lists them.
                ArrayList<MyArrayList> verified = new ArrayList<>();
                for (MyArrayList m : beneficiaryLists) if (m.getMap().getStatus().equals("1")) verified.add(m);
                // Example: rows with status "0", "1", "1" and srnoben text "1" give verified =
                // [second row, third row], so the third row's map is used. Text that is not a
                // number makes parseInt throw. An index past the verified count makes get throw.
                final Map map = verified.get(Integer.parseInt(srnoben.getText().toString())).getMap();
                // The dialog repeats the amount, name and account number from fields 2, 0 and 1 so
                // the user can check them before anything is sent.
                new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Do want to proceed?")
                        .setContentText("Money Transfer of " + materialEditTexts.get(2).getText() + " to " + materialEditTexts.get(0).getText() + " of Account Number " + materialEditTexts.get(1).getText())
                        .setCancelText("No,cancel!")
                        .setConfirmText("Yes,Send!")
                        .showCancelButton(true)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                if (sweetAlertDialog != null) {
                                    sweetAlertDialog.dismiss();
                                }
                                // The loader is shown before the request and passed into
                                // DMROperations along with the payment data.
                                payauth_loader.setVisibility(View.VISIBLE);

                                // The amount has all whitespace removed, so "1 000" is sent as
                                // "1000". The map was fixed when Pay was tapped, not when the user
                                // confirmed.
                                new DMROperations(getActivity(), payauth_loader).payDmrPayment(
                                        materialEditTexts.get(2).getText().toString().replaceAll("\\s", ""),
                                        "imps",
                                        map,
                                        hashMap.get("userid"),
                                        hashMap.get("pass"), mobile);
                            }
                        })
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.cancel();
                            }
                        })
                        .show();
            }
        }
    });

    // Each tap builds a fresh sheet instance over the same list and views.
    materialEditTexts.get(0).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            BottomSheetDialogFragment myBottomSheet = BankListBottomSheet.newInstance(beneficiaryLists, materialEditTexts, srnoben);
            myBottomSheet.setAllowEnterTransitionOverlap(true);
            myBottomSheet.show(getActivity().getSupportFragmentManager(), myBottomSheet.getTag());

        }
    });

}

}
