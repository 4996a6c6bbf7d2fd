/*
 * Drives a two-level navigation menu: the main list shows one label per row, rows 0 to 2 open a
 * submenu panel and row 6 starts MobileRechargeActivity. Opening a submenu hides the main panel,
 * slides the submenu panel in, sets its header text and fills the sub RecyclerView with a new
 * SubNavItemRecyclerAdapter. The panels, sub list, back image and header text all belong to the
 * caller and are changed directly by the click listeners. Tapping the back image reverses the
 * switch by hiding the submenu and sliding the main panel back in.
 */
package com.lanbefen.apnaonlineseva.adapter.recycleradapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.activity.service.MobileRechargeActivity;

import java.util.ArrayList;

public class NavItemRecyclerViewAdapter extends RecyclerView.Adapter<NavItemRecyclerViewAdapter.ViewHolder> {
    /**
     * mValues holds the main-menu labels, one row each; items is rebuilt whenever a submenu opens
     * and is handed to the sub adapter.
     */
    private final ArrayList<String> mValues;
    private ArrayList<String> items;
    Activity activity;
    RelativeLayout subnav_menu;
    RecyclerView sublist;
    private Animation slide_in, slide_out;
    RelativeLayout relativeLayout;
    ImageView imageView;
    TextView textView;
    private View view;
    private Intent intent;
    private SubNavItemRecyclerAdapter mAdapter;

    /**
     * All panels and views come from the caller and are shared with it; the label list is stored
     * by reference.
     */
    public NavItemRecyclerViewAdapter(Activity activity, ArrayList<String> items, RelativeLayout mainPanel, RelativeLayout subnav_menu, RecyclerView sublist, ImageView imageView, TextView textView) {
        // mainPanel is the main menu panel and is stored as relativeLayout.
        mValues = items;
        this.subnav_menu = subnav_menu;
        this.activity = activity;
        this.sublist = sublist;
        this.imageView = imageView;
        this.textView = textView;
        this.relativeLayout = mainPanel;
    }

    @Override
    public NavItemRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                    int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_navitems, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Both animations are reloaded on every bind and kept in fields, so the click listeners
        // use the most recently loaded instance.
        slide_in = AnimationUtils.loadAnimation(activity.getApplicationContext(),
                R.anim.push_left_in);
        slide_out = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.push_left_out);
        holder.itemname.setText(mValues.get(position));
        // The shared back image gets a fresh listener on every bind; each one does the same thing,
        // hiding the submenu and sliding the main panel back in.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subnav_menu.setVisibility(View.GONE);
                relativeLayout.startAnimation(slide_in);
                relativeLayout.setVisibility(View.VISIBLE);
            }
        });
        // Only rows 0 to 2 have submenus, so only they show the expand icon; the else branch
        // resets the icon on recycled holders.
        if (position == 0 || position == 1 || position == 2) {
            holder.imageexpand.setVisibility(View.VISIBLE);
        } else {
            holder.imageexpand.setVisibility(View.GONE);
        }
        holder.vGlobalMenuHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == 0 || position == 1 || position == 2) {
                    // The main panel is hidden before the submenu slides in, so only one of the
                    // two panels is visible at a time.
                    relativeLayout.setVisibility(View.GONE);
                    subnav_menu.startAnimation(slide_in);
                    subnav_menu.setVisibility(View.VISIBLE);
                    if (position == 0) {
                        // Row 0 builds six recharge or bill entries under its header text; rows 1
                        // and 2 each get a single coming-soon entry under their own header.
                        items = new ArrayList<>();
                        textView.setText(activity.getString(R.string.recharge_orpayfor));
                        items.add(activity.getString(R.string.mobile));
                        items.add(activity.getString(R.string.dth));
                        items.add(activity.getString(R.string.datacard));
                        items.add(activity.getString(R.string.gas));
                        items.add(activity.getString(R.string.electricity));
                        items.add(activity.getString(R.string.insurance));
                    } else if (position == 1) {
                        items = new ArrayList<>();
                        textView.setText(activity.getString(R.string.book_tickets));
                        items.add(activity.getString(R.string.com_soon));
                    } else {
                        items = new ArrayList<>();
                        textView.setText(activity.getString(R.string.offers));
                        items.add(activity.getString(R.string.com_soon));
                    }
                    // A new sub adapter and layout manager are attached on every open, with the
                    // tapped row's position passed along.
                    mAdapter = new SubNavItemRecyclerAdapter(activity, items, position);
                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activity.getApplicationContext());
                    sublist.setLayoutManager(mLayoutManager);
                    sublist.setItemAnimator(new DefaultItemAnimator());
                    sublist.setAdapter(mAdapter);
                } else if (position == 6) {
                    intent = new Intent(activity, MobileRechargeActivity.class);
                    intent.putExtra("mobfrom", "normal");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per label in mValues.
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView itemname;
        public ImageView imageexpand;
        public LinearLayout vGlobalMenuHeader;
        public final View mView;


        public ViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            itemname = itemView.findViewById(R.id.itemname);
            // vGlobalMenuHeader is the tappable part of each row and receives the click listener.
            vGlobalMenuHeader = (LinearLayout) itemView
                    .findViewById(R.id.vGlobalMenuHeader);
            imageexpand = itemView.findViewById(R.id.imageexpand);
        }
    }

}
