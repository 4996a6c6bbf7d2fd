/*
 * Shows a list of banks, one row per Ifsc entry, and opens the beneficiary registration screen for
 * the bank the user taps. On each bind the adapter reads the user details from ImpsSession. If
 * lang_code is "en" it shows the stored bank name at once; for any other code it sends the name to
 * the translation service and fills the row when the reply arrives. A click replaces the
 * framebeneficiary container with a DMRBenificiaryRegister fragment built from that row's Ifsc and
 * adds the change to the back stack. The activity passed in must be an AppCompatActivity, because
 * the click handler casts it to reach the support fragment manager.
 */
package com.beltabex.adapter;

import android.app.Activity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltabex.R;
import com.beltabex.bean.Constants;
import com.beltabex.bean.Ifsc;
import com.lanbefen.apnaonlineseva.model.LanguageBean;
import com.beltabex.fragment.DMRBenificiaryRegister;
import com.beltabex.retrofit.DMROperations;
import com.beltabex.retrofit.RetrofitLanguageApiClient;
import com.beltabex.utils.ImpsSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankListRecycler extends RecyclerView.Adapter<BankListRecycler.ViewHolder>
{
    private String count;

    /*declare variable*/
    private ImageView imageView;
    private TextView pos;
    RelativeLayout relativeLayout;
    private Animation slide_in, slide_out;
    private View view;
    RelativeLayout subnav_menu;
    RecyclerView sublist;
    /**
     * Held by reference, not copied: the row count and every bind and click read this list, so any
     * change to it needs a notify call before the rows show it.
     */
    private ArrayList<Ifsc> items;
    Activity activity;
    /**
     * Overwritten on every bind with the current session details, so a language change made in the
     * session shows up on the next rebind.
     */
    private HashMap<String,String> hashMap;

    public BankListRecycler(Activity activity,ArrayList<Ifsc> items)
    {
        this.items=items;
        this.activity=activity;

    }

    @Override
    public BankListRecycler.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
  View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bank_list_items, parent, false);
  return new BankListRecycler.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BankListRecycler.ViewHolder holder, final int position)
    {
        // A new session reader is made per bind, so the language is read again for each row rather
        // than cached.
        ImpsSession impsSession=new ImpsSession(activity);
        hashMap=impsSession.getUserDetails();

        if(hashMap.get("lang_code").equals("en")) {
           holder.textbank.setText(items.get(position).getBankName());
        }else {
            // The request asks for English to the user's language: a lang_code of "hi" gives the
            // lang value "en-hi", and the bank name is sent as plain text.
            Map<String,String> map=new HashMap<String, String>();
            map.put("key", Constants.key);
            map.put("text", items.get(position).getBankName());
            map.put("lang", "en-"+hashMap.get("lang_code"));
            map.put("format", "plain");

            // The call is asynchronous, so its reply can arrive after this holder has been
            // recycled for another row, which is why both callbacks compare positions first.
            Call<LanguageBean> call = RetrofitLanguageApiClient.getApiService().translateText(DMROperations.contentype,map);
            call.enqueue(new Callback<LanguageBean>() {
                @Override
                public void onResponse(Call<LanguageBean> call, Response<LanguageBean> response) {

                    // Only HTTP 200 uses the first translated string. Any other code falls back to
                    // the stored bank name. A reply for a row the holder no longer shows is dropped.
                    if (holder.getAdapterPosition() != position) {
                        return;
                    }
                    if (response.code() == 200) {
                        holder.textbank.setText(response.body().getText().get(0));
                    } else {
                        holder.textbank.setText(items.get(position).getBankName());
                    }
                }

                // A failed call shows the stored bank name.
                @Override
                public void onFailure(Call<LanguageBean> call, Throwable t) {
                    if (holder.getAdapterPosition() == position) {
                        holder.textbank.setText(items.get(position).getBankName());
                    }
                }
            });
        }

        // The listener keeps the position from bind time and looks up the Ifsc only when the row
        // is tapped.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Ifsc ifsc=items.get(position);
                FragmentTransaction mFragmentTransaction = ((AppCompatActivity)activity).getSupportFragmentManager().beginTransaction();
                // The animations are set before replace so that they apply to that replace.
                mFragmentTransaction.setCustomAnimations(R.anim.push_left_in,R.anim.push_left_out);
                mFragmentTransaction.replace(R.id.framebeneficiary, DMRBenificiaryRegister.newInstance(ifsc));
                // Adding to the back stack lets the back button bring the bank list back instead
                // of leaving the screen.
                mFragmentTransaction.addToBackStack(null);
                mFragmentTransaction.commit();

            }
        });

    }

    @Override
    public int getItemCount()
    {

        return items.size();
    }



    /**
     * Looks up the row's text and image views once, so binds can reuse them without searching the
     * layout again.
     */
    public  class ViewHolder extends RecyclerView.ViewHolder
    {
        public final View mView;

       public ImageView imagesp;
        public TextView textbank;

        public ViewHolder(View view)
        {
            super(view);
            mView = view;
          textbank=view.findViewById(R.id.textbank);
          imagesp=view.findViewById(R.id.imagesp);
        }
    }
}
