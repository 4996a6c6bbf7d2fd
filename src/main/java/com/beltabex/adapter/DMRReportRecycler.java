/*
 * Shows money-transfer report entries, one row per entry. Each row gives the beneficiary name, the
 * account number, labelled receipt id, closing balance and amount, then date and time joined by a
 * space. A status icon comes from the entry's status text. The adapter keeps the list it is given
 * only when that list is not empty.
 */
package com.beltabex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltabex.R;
import com.beltabex.bean.List;
import com.beltabex.dialog.DMRBottomSheetFragment;

import java.util.ArrayList;

public class DMRReportRecycler extends RecyclerView.Adapter<DMRReportRecycler.ViewHolder>
{
private Double amt;
private TextView sp;
DMRBottomSheetFragment dialog;
/*declare variable*/
ImageView imageView;
private TextView pos;
RelativeLayout relativeLayout;
private Intent intent;
private Animation slide_in, slide_out;
private String status;
private View view;
RelativeLayout subnav_menu;
RecyclerView sublist;
/**
 * Starts as the adapter's own empty list, so getItemCount has a list to count even when the
 * constructor keeps nothing.
 */
ArrayList<List> dmrreports = new ArrayList<>();

private Activity activity;

public DMRReportRecycler(Activity activity, ArrayList<List> items)
{
        // An empty incoming list is not kept, so entries the caller adds to its own list later
        // never appear in this adapter.
        if(items.size()>0)
        this.dmrreports=items;
        this.activity=activity;
        }

@Override
public DMRReportRecycler.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
{
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.imps_layout_list,parent,false);
        return new ViewHolder(view);
        }

@Override
public void onBindViewHolder(final DMRReportRecycler.ViewHolder holder, final int position)
        {
                // Any exception while filling the row is printed and swallowed. Fields not yet set
                // keep whatever text the recycled view already showed.
                try
                {
                        final List list=dmrreports.get(position);
                        holder.ben_name.setText(list.getBeneName());
                        holder.accno.setText(list.getAccountNo());
                        // Values are placed after fixed labels: a receipt id of 123 shows as
                        // "Receipt id : 123".
                        holder.receiptid.setText(String.format("Receipt id : %s",list.getRecieptId()));
                        holder.closingbal.setText(String.format("Closing Balance : %s",list.getClBal()));
                        holder.textamt.setText(String.format("Amount : %s",list.getAmount()));
                        holder.textdate.setText(String.format("%s %s",list.getDate(),list.getTime()));

                        // The match is exact and case-sensitive: "SUCCESS" gives the tick, and any
                        // of the three failure spellings gives the cross. Anything else, such as
                        // "Success" or "PENDING", gets the pending icon.
                        if (list.getStatus().equals("SUCCESS"))
                        {

                                holder.imagestatus.setImageResource(R.mipmap.tick);
                        }
                        else if (list.getStatus().equals("FAIL") || list.getStatus().equals("FAILED") || list.getStatus().equals("FAILURE"))
                        {

                                holder.imagestatus.setImageResource(R.mipmap.cross);
                        } else {

                                holder.imagestatus.setImageResource(R.mipmap.pending);
                        }

                }catch (Exception ex)
                {
                        ex.printStackTrace();
                }
                holder.mView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v)
                        {

                        }
                });

        }

@Override
public int getItemCount()
        {

        // Counts the kept list, which is the adapter's own empty list when the constructor got an
        // empty one.
        return dmrreports.size();
        }

/**
 * Caches the row's six text views and its status image.
 */
public class ViewHolder extends RecyclerView.ViewHolder
{
        private final View mView;
        private ImageView imagestatus;

        private TextView ben_name, accno, textamt,textdate,closingbal,receiptid;

        public ViewHolder(View view)
        {
                super(view);
                mView=view;
                ben_name=view.findViewById(R.id.ben_name);
                accno=view.findViewById(R.id.accno);
                textamt=view.findViewById(R.id.textamt);
                textdate=view.findViewById(R.id.textdate);
                closingbal=view.findViewById(R.id.closingbal);
                receiptid=view.findViewById(R.id.receiptid);
                imagestatus=view.findViewById(R.id.imagestatus);
        }
}
}
