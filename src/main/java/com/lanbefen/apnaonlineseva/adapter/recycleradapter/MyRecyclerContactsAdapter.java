/*
 * Shows each ContactVO as a row with the contact name, a round badge of one or two initials and
 * the first phone number with whitespace removed, and opens MobileRechargeActivity with that
 * contact when the row is tapped. The holder looks up the row's views once per inflation, and
 * onBindViewHolder does all per-row work using the activity and color list given to the
 * constructor.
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
import com.lanbefen.apnaonlineseva.activity.service.MobileRechargeActivity;
import com.lanbefen.apnaonlineseva.model.ContactVO;

import java.util.ArrayList;
import java.util.Random;

public class MyRecyclerContactsAdapter extends RecyclerView.Adapter<MyRecyclerContactsAdapter.MyCustomViewHolder> {
    Activity activity;
    private ArrayList<ContactVO> listItems;
    /**
     * initial and colorid are shared by every row: each bind overwrites them before building its
     * badge, so between binds they hold the last bound row's values.
     */
    private String initial;
    private ArrayList<Integer> colors;
    private int colorid;
    MyRecyclerContactsAdapter myRecyclerAdapter;
    public class MyCustomViewHolder extends RecyclerView.ViewHolder {
        public TextView textname, textmobile;
        public ImageView header;
        public final View mView;

        /**
         * The holder finds the name, number and badge views once per inflated row, so binding does
         * not search the view tree each time.
         */
        public MyCustomViewHolder(View itemView) {
            super(itemView);
            mView=itemView;
            textname = itemView.findViewById(R.id.textname);
            textmobile = itemView.findViewById(R.id.textmobile);
            header = itemView.findViewById(R.id.header);

        }
    }
    /**
     * The caller's lists are stored by reference, so later changes to listItems appear once the
     * adapter is notified.
     */
    public MyRecyclerContactsAdapter(Activity activity,ArrayList<ContactVO> listItems,ArrayList<Integer>colors) {
        this.listItems = listItems;
        this.activity=activity;
        this.colors=colors;
    }
    @Override
    public MyCustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // With a null parent the row root's layout_ attributes are not applied, since the inflater
        // has no parent to build layout params from.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.contacts_list_layout, null);
        MyCustomViewHolder myViewHolder = new MyCustomViewHolder(itemView);
        return myViewHolder;
    }
    @Override
    public void onBindViewHolder(final MyCustomViewHolder holder, final int position) {
        final ContactVO listItem = listItems.get(position);
        holder.textname.setText(listItem.getContactName());
        // Everything after the name is inside this try. An exception, such as a null name, skips
        // the badge, the number and the click listener for that row. The name is trimmed, so one
        // ending in a space has no empty second word, and an empty name gets a blank badge.
        try{
            String name=listItem.getContactName().trim();
            boolean hasSpace=name.contains(" ");
            // An empty trimmed name gives a space as the first initial, so the badge still builds
            // with blank text.
            char firstInitial=name.isEmpty()?' ':name.charAt(0);

            if(hasSpace){
                // Splitting on runs of whitespace lets "ab  cd" yield "ab" and "cd" and the
                // initials "ac"; only the first two words count, so "ab cd ef" also gives "ac".
                String[] words=name.split("\\s+");
                String secondWord=words[1];
                char secondInitial=secondWord.charAt(0);
                initial=new String(new char[]{
                        firstInitial,
                        secondInitial
                });
            }else{
                initial=new String(new char[]{
                        firstInitial
                });
            }
            for (Integer color:colors) {
                Random r=new Random();
                long number=r.nextLong();
                Character ch=String.valueOf(number).charAt(0);
                if(ch.toString().equals(String.valueOf(position))){
                    colorid=color;
                }else{
                    colorid=R.color.teal;
                }
            }
            // getColor resolves colorid as a color resource id, and the builder draws the initials
            // on a filled circle of that color.
            TextDrawable drawable = TextDrawable.builder()
                    .buildRound(initial,activity.getResources().getColor(colorid));
            holder. header.setImageDrawable(drawable);
            // Only the first stored number is shown; with none, the number view is left unchanged.
            // For example "98 76 54" is shown as "987654".
            if(listItem.getContactNumbers().size()!=0){
                holder.textmobile.setText(listItem.getContactNumbers().get(0).replaceAll("\\s",""));
            }
              holder.mView.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      // mobfrom set to "contact" marks this start as coming from a contact pick,
                      // and the whole ContactVO goes under parceluser.
                      Intent intent=new Intent(activity, MobileRechargeActivity.class);
                      intent.putExtra("mobfrom","contact");
                      intent.putExtra("parceluser",listItem);
                      activity.startActivity(intent);
                  }
              });
        } catch (Exception e) {
               e.printStackTrace();
        }


    }
    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return (null != listItems ? listItems.size() : 0);
    }
}
