/*
 * Shows a list of sub-menu labels and turns a tap on one into the launch of a service screen. The
 * tapped row's position picks the target, but only when the menu position given at construction is
 * 0. For any other menu position, or a row past index 5, a tap does nothing. Rows 3, 4 and 5 all
 * open UtilityListActivity and differ only in the count extra they send.
 */
package com.lanbefen.apnaonlineseva.adapter.recycleradapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.activity.service.DTHListActivity;
import com.lanbefen.apnaonlineseva.activity.service.DatacardListActivity;
import com.lanbefen.apnaonlineseva.activity.service.MobileRechargeActivity;
import com.lanbefen.apnaonlineseva.activity.service.UtilityListActivity;

import java.util.ArrayList;

public class SubNavItemRecyclerAdapter extends RecyclerView.Adapter<SubNavItemRecyclerAdapter.ViewHolder> {

    /**
     * These are the labels, one per row. Their size is the row count, and a row's index also picks
     * its tap target, so the order of the list matters.
     */
    private final ArrayList<String> mValues;
    private View view;
    private Animation slide_in;
    /**
     * Identifies which parent menu this sub-list belongs to; only menu position 0 has tap actions.
     */
    int menuposition;
    Activity activity;

    public SubNavItemRecyclerAdapter(Activity activity,ArrayList<String> items,int menuposition) {
        mValues = items;
        this.activity = activity;
        this.menuposition = menuposition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_subnav_items, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        slide_in = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.push_left_in);
        holder.itemname.setText(mValues.get(position));

        // The listener captures the position as bound; rebinding the holder replaces it with a new
        // one.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            public Intent intent;

            @Override
            public void onClick(View v) {
                if (menuposition == 0) {
                    switch (position) {
                        case 0:
                            // Mobile recharge is started with a "normal" mobfrom extra and
                            // FLAG_ACTIVITY_NEW_TASK, and without the slide transition the other
                            // rows use.
                            intent = new Intent(activity, MobileRechargeActivity.class);
                            intent.putExtra("mobfrom", "normal");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                            break;

                        case 1:
                            intent = new Intent(activity, DTHListActivity.class);
                            activity.startActivity(intent);
                            // push_left_in is given as both the enter and exit animation,
                            // replacing the default transition.
                            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                            break;

                        case 2:
                            intent = new Intent(activity, DatacardListActivity.class);
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                            break;

                        case 3:
                            intent = new Intent(activity, UtilityListActivity.class);
                            // The three utility rows share one screen and differ only in this
                            // extra: row 3 sends "6", row 4 sends "7" and row 5 sends "5".
                            intent.putExtra("count","6");
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                            break;

                        case 4:
                            intent = new Intent(activity, UtilityListActivity.class);
                            intent.putExtra("count","7");
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                            break;

                        case 5:
                            intent = new Intent(activity, UtilityListActivity.class);
                            intent.putExtra("count","5");
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                            break;
                    }
                }
             }
        });
    }


    @Override
    public int getItemCount() {
        // One row per label, so an empty list shows nothing.
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public TextView itemname;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            // The label view is looked up once per inflated layout and reused on every bind.
            itemname = view.findViewById(R.id.itemname);
        }
    }
}
