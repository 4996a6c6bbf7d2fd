/*
 * Lists remitter mobile numbers and starts a remitter check for the number the user taps. A tap
 * shows the loading indicator and removes all whitespace from the number shown in the row. If an
 * AutoCompleteTextView was supplied, it copies the number there, then hands it to a new
 * DMROperations together with the indicator, the input layout and the button. The two constructors
 * differ only in that field: the shorter one leaves it null, so the copy step is skipped.
 */
package com.beltabex.adapter;

import android.app.Activity;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltabex.R;
import com.beltabex.retrofit.DMROperations;
import com.beltabex.utils.ImpsSession;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;

public class RemitterListRecycler extends RecyclerView.Adapter<RemitterListRecycler.ViewHolder>
{

    /**
     * Each entry is shown as it stands; spaces are removed only when a row is tapped.
     */
    private ArrayList<String> items;
    private Activity activity;
    private HashMap<String,String> hashMap;
    private TextInputLayout textInputLayout;private AVLoadingIndicatorView avLoadingIndicatorView;
    private Button button;
    private AutoCompleteTextView autoCompleteTextView;

    public RemitterListRecycler(Activity activity, ArrayList<String> items,
                                AVLoadingIndicatorView avLoadingIndicatorView,
                                TextInputLayout textInputLayout, Button button)
    {
        this.activity=activity;
        this.items=items;
        this.avLoadingIndicatorView=avLoadingIndicatorView;
        this.textInputLayout=textInputLayout;
        this.button=button;

    }

    /**
     * Use this form when the tapped number should also be written into the search field.
     */
    public RemitterListRecycler(Activity activity, ArrayList<String> items,
                                AVLoadingIndicatorView avLoadingIndicatorView,
                                TextInputLayout textInputLayout, Button button, AutoCompleteTextView autoCompleteTextView)
    {
        this.activity=activity;
        this.items=items;
        this.avLoadingIndicatorView=avLoadingIndicatorView;
        this.textInputLayout=textInputLayout;
        this.button=button;
        this.autoCompleteTextView=autoCompleteTextView;

    }

    @Override
    public RemitterListRecycler.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.remitter_list_item_layout, parent, false);
        return new RemitterListRecycler.ViewHolder(view);


    }

    @Override
    public void onBindViewHolder(final RemitterListRecycler.ViewHolder holder, final int position)
    {
        ImpsSession impsSession=new ImpsSession(activity);
        hashMap=impsSession.getUserDetails();
        holder.rem_mobile.setText(items.get(position));

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The indicator is made visible before the check is started, so it shows while the
                // request runs.
                avLoadingIndicatorView.setVisibility(View.VISIBLE);
                // only set when built with the AutoCompleteTextView constructor
                if (autoCompleteTextView != null) {
                    // Removing whitespace turns "12345 67890" into "1234567890"; the same cleaned
                    // value is passed to the check below.
                    autoCompleteTextView.setText(holder.rem_mobile.getText().toString().replaceAll("\\s",""));
                }
               // A new DMROperations is built per tap and given the caller's views so it can
               // update them during the check.
               DMROperations dmrOperations=new DMROperations(activity,avLoadingIndicatorView,textInputLayout,button);
               // The number is read from the row's text view at tap time rather than from the
               // list.
               dmrOperations.checkRemitter(holder.rem_mobile.getText().toString().replaceAll("\\s",""));
            }
        });


    }

    /**
     * One row per stored number; an empty list shows no rows.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder
    {
        private final View mView;
        private TextView rem_mobile;
        private ImageView header;

        private ViewHolder(View view)
        {
            super(view);
            mView = view;
            header=view.findViewById(R.id.header);
            rem_mobile=view.findViewById(R.id.rem_mobile);

        }
    }
}
