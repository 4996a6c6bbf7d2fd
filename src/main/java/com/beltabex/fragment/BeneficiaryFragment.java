package com.beltabex.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beltabex.R;

/**
 * The Beneficiary tab: the framebeneficiary container, in which the registration form, the bank
 * list and the OTP screen take turns. They all go through the activity's fragment manager (as
 * DMROperations, BankListRecycler and DMRBenificiaryRegister replace them), so Back steps through
 * them; the form is the first.
 */
public class BeneficiaryFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_beneficiary, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null) {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.framebeneficiary, new DMRBenificiaryRegister()).commit();
        }
    }
}
