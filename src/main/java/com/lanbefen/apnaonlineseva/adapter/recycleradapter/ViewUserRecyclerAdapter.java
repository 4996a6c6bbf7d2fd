/*
 * Binds each user record in a list to a row layout showing firm and name, balance, mobile number
 * and a round initials badge, and opens a detail screen for the tapped row. onCreateViewHolder
 * inflates the row, and ViewHolder caches its child views. onBindViewHolder fills those views from
 * the list position and stores the record on the holder, so the click handler sends the record the
 * row currently shows. The constructor keeps the list it is given as is, so getItemCount reports
 * the size of that same list.
 */
package com.lanbefen.apnaonlineseva.adapter.recycleradapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.activity.user.ViewUserDetailActivity;
import com.lanbefen.apnaonlineseva.model.UserDetails;

import java.util.ArrayList;
import java.util.List;

public class ViewUserRecyclerAdapter extends RecyclerView.Adapter<ViewUserRecyclerAdapter.ViewHolder> {

    private List<UserDetails> mValues=new ArrayList<>();
    Activity activity;
    /**
     * Scratch value rewritten on every bind before the badge is built; it carries nothing from one
     * row to the next.
     */
    private String initial;
    public ViewUserRecyclerAdapter(Activity activity,List<UserDetails> items) {
        mValues = items;
        this.activity=activity;
    }

    @Override
    public ViewUserRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_user_list, parent, false);
        return new ViewUserRecyclerAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewUserRecyclerAdapter.ViewHolder holder, final int position) {
        // Keeping the record on the holder lets the click listener read whichever record the
        // recycled row shows when tapped, not the one from an earlier bind.
        holder.userDetails=mValues.get(position);

        holder.textname.setText(String.format("%s ( %s )",holder.userDetails.getFirmName(),holder.userDetails.getName()));
        holder.textbalance.setText(String.format("%s %s",activity.getString(R.string.acc_balance),holder.userDetails.getBalance()));
        holder.textmobile.setText(holder.userDetails.getMobile());
        String name=holder.userDetails.getName();
        if(name.isEmpty() && name.equals("")){
            initial="N";
        }else {
            // Initials come from the first character of the name and the first character of its
            // second whitespace-separated word: "Asha Rao" gives "AR" and "Asha" gives "A"; any
            // words after the second are ignored.
            String[] words = name.split("\\s+");
            char firstInitial = name.charAt(0);
            if (words.length > 1) {
                char secondInitial = words[1].charAt(0);
                initial = new String(new char[]{firstInitial, secondInitial});
            } else {
                initial = new String(new char[]{firstInitial});
            }
        }
        // The badge is a round drawable that draws the initials on the deeppurle colour resource.
        TextDrawable drawable = TextDrawable.builder().
                buildRound(initial,activity.getResources().getColor(R.color.deeppurle));

        holder.imageicon.setImageDrawable(drawable);
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        holder.mView.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view) {
                Intent intent=new Intent(activity, ViewUserDetailActivity.class);
                // The record is attached under the key "parceluser", which the detail activity
                // needs in order to read it back.
                intent.putExtra("parceluser",holder.userDetails);
                activity.startActivity(intent);

            }
        });
    }


    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private TextView textname;
        private TextView textmobile;
        private ImageView imageicon;
        private TextView textbalance;
        private UserDetails userDetails;
        private ViewHolder(View view) {
            super(view);
            mView = view;
            textname = view.findViewById(R.id.textname);
            textmobile = view.findViewById(R.id.textmobile);
            imageicon = view.findViewById(R.id.imageicon);
            textbalance = view.findViewById(R.id.textbalance);

        }

    }

}
