/*
 * A beneficiary registration form. Bank name and IFSC are prefilled from the Ifsc passed to
 * newInstance, or else from the first entry of the activity intent's list. Tapping the bank-name
 * field swaps the container for a BankListFragment over the same list and adds it to the back
 * stack. The register button reads the mobile, name, account and IFSC fields. It passes them, with
 * "Savings", the remitter id and the mobile, to DMROperations.addBeneficiary.
 */
package com.beltabex.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.dd.processbutton.iml.ActionProcessButton;
import com.beltabex.R;
import com.beltabex.bean.Ifsc;
import com.beltabex.retrofit.DMROperations;
import com.beltabex.utils.ImpsSession;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class DMRBenificiaryRegister extends Fragment {

    /**
     * Order fixes the indices used below: 0 bank name, 1 IFSC, 2 beneficiary mobile, 3 beneficiary
     * name, 4 account number.
     */
    @BindViews({R.id.ben_bankname, R.id.ben_ifsc, R.id.ben_mobileno, R.id.ben_name, R.id.acc_no})
    List<MaterialEditText> editTexts;
    @BindView(R.id.btnregister)
    ActionProcessButton button;
    @BindView(R.id.impsregisterloader)
    AVLoadingIndicatorView impstransballoader;
    private Ifsc parcelifsc;
    private ArrayList<Ifsc> ifscCodeLists;
    private String remitterid;
    private String mobile;

    public static DMRBenificiaryRegister newInstance(Ifsc ifsc) {
        Bundle args = new Bundle();
        args.putParcelable("parcelifsc", ifsc);
        DMRBenificiaryRegister registerf = new DMRBenificiaryRegister();
        registerf.setArguments(args);
        return registerf;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_benificiary_register, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            parcelifsc = getArguments().getParcelable("parcelifsc");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The host activity's intent must carry "parcelifsc", "remitterid" and "mobile". The
        // assert does nothing unless assertions are enabled; when they are off, a missing extras
        // bundle fails at the next line with a NullPointerException.
        Bundle bundle = getActivity().getIntent().getExtras();
        assert bundle != null;
        ifscCodeLists = bundle.getParcelableArrayList("parcelifsc");
        remitterid = bundle.getString("remitterid");
        mobile = bundle.getString("mobile");

        // Without an Ifsc argument, the first list entry is used, so an empty list throws
        // IndexOutOfBoundsException here.
        if (parcelifsc != null) {
            editTexts.get(0).setText(parcelifsc.getBankName());
            editTexts.get(1).setText(parcelifsc.getiFSCCODE());
        } else {
            editTexts.get(0).setText(ifscCodeLists.get(0).getBankName());
            editTexts.get(1).setText(ifscCodeLists.get(0).getiFSCCODE());
        }

        editTexts.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out);
                // The form is replaced inside framebeneficiary, and addToBackStack(null) lets the
                // back button return to it.
                transaction.replace(R.id.framebeneficiary, BankListFragment.newInstance(ifscCodeLists));
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The indices follow the BindViews order: 2 mobile, 3 name, 4 account, 1 IFSC. The
                // bank name at index 0 is not sent.
                String ben_mob = editTexts.get(2).getText().toString();
                String ben_name = editTexts.get(3).getText().toString();
                String ben_acc = editTexts.get(4).getText().toString();
                String ben_ifsc = editTexts.get(1).getText().toString();

                impstransballoader.setVisibility(View.VISIBLE);

                new ImpsSession(getActivity());
                // The loader made visible just above is handed to DMROperations together with the
                // activity.
                DMROperations operations = new DMROperations(getActivity(), impstransballoader);
                // Argument order is mobile, name, account, the fixed account type "Savings", IFSC,
                // then the remitter id and mobile read from the intent.
                operations.addBeneficiary(ben_mob, ben_name, ben_acc, "Savings", ben_ifsc, remitterid, mobile);

            }
        });


    }


}
