/*
 * Supplies the two pages of a date-range picker: a start-date page and an end-date page. The start
 * page is handed the ViewPager and the start-date EditText. The end page is handed the flag, the
 * end-date EditText, the bottom sheet and the start-date field. FragmentStatePagerAdapter calls
 * getItem to create a page when it is needed.
 */
package com.lanbefen.apnaonlineseva.adapter.viewpageradapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.lanbefen.apnaonlineseva.dialog.RechargeBottomSheetFragment;
import com.lanbefen.apnaonlineseva.fragment.EndDateFragment;
import com.lanbefen.apnaonlineseva.fragment.StartDateFragment;

public class RechargeDurationAdapter extends FragmentStatePagerAdapter {
    int mNumOfTabs;
    ViewPager viewPager;
    EditText startdate,enddate;
    RechargeBottomSheetFragment rechargeBottomSheetFragment;
    String flag;

    public RechargeDurationAdapter(FragmentManager fm, int NumOfTabs, ViewPager viewPager, EditText startdate, EditText enddate, RechargeBottomSheetFragment rechargeBottomSheetFragment, String flag) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
        this.viewPager = viewPager;
        this.startdate = startdate;
        this.enddate = enddate;
        this.rechargeBottomSheetFragment =rechargeBottomSheetFragment;
        this.flag=flag;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment=null;

        // Only positions 0 and 1 map to a page, and any other position returns null, while
        // getCount reports the tab count given to the constructor.
        switch (position) {
            case 0:
                fragment = StartDateFragment.newInstance("1", "2",viewPager,startdate);
                break;
            case 1:
                fragment = EndDateFragment.newInstance(flag, "2",enddate,rechargeBottomSheetFragment,startdate);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
