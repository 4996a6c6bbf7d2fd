/*
 * Serves the two main transfer pages to a ViewPager: a new DMRMoneyTransferFragment at position 0
 * and a new BeneficiaryFragment at position 1, each built fresh on every getItem call. The page
 * count comes from the constructor.
 */
package com.beltabex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.beltabex.fragment.BeneficiaryFragment;
import com.beltabex.fragment.DMRMoneyTransferFragment;

public class ImpsPagerAdapter extends FragmentStatePagerAdapter {

    int mNumOfTabs;

    public ImpsPagerAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {

            case 0:
                return new DMRMoneyTransferFragment();

            case 1:
                return new BeneficiaryFragment();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
