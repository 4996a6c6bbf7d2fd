/*
 * Serves the two pages of a date-range picker to a ViewPager. Position 0 builds a start-date page
 * and position 1 builds an end-date page. The date fields, the pager and the bottom sheet passed
 * to the constructor are handed on to those pages. getCount reports the tab count given to the
 * constructor, while getItem builds pages only for positions 0 and 1.
 */
package com.beltabex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.beltabex.dialog.DMRBottomSheetFragment;
import com.beltabex.fragment.EndDateFragment;
import com.beltabex.fragment.StartDateFragment;

public class DMRDurationAdapter extends FragmentStatePagerAdapter {

    int mNumOfTabs;
    ViewPager viewPager;
    EditText startdate,enddate;
    String flag;
    private DMRBottomSheetFragment dmrBottomSheetFragment;

    public DMRDurationAdapter(FragmentManager fm, int NumOfTabs, ViewPager viewPager,
                              EditText startdate, EditText enddate,
                              DMRBottomSheetFragment dmrBottomSheetFragment,String flag) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
        this.viewPager=viewPager;
        this.startdate=startdate;
        this.enddate=enddate;
        this.dmrBottomSheetFragment=dmrBottomSheetFragment;
        this.flag=flag;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {

            case 0:

                // The start page receives the pager and the start-date field.
                return StartDateFragment.newInstance("1","2",viewPager,startdate);

            case 1:
                // The end page receives this adapter's flag, its own end-date field, the bottom
                // sheet and the start-date field as well.
                return EndDateFragment.newInstance(flag,"2",enddate,dmrBottomSheetFragment,startdate);
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
