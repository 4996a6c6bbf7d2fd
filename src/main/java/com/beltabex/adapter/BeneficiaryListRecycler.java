/*
 * Fills a beneficiary picker shown inside a bottom sheet dialog and copies the chosen beneficiary
 * into a form. The constructor keeps only entries whose status is "1", copying them into the
 * adapter's own list, so the caller's list is left unchanged and later changes to it are not seen
 * here. Each bind shows the account number as stored. It shows the name directly for English, or
 * asks the translation service for it in the session language. It also draws a round badge of
 * initials. A tap writes the row's position and the name and account into the caller's views, then
 * closes the dialog.
 */
package com.beltabex.adapter;

import android.app.Activity;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.beltabex.R;
import com.beltabex.bean.Constants;
import com.lanbefen.apnaonlineseva.model.LanguageBean;
import com.beltabex.bean.MyArrayList;
import com.beltabex.retrofit.DMROperations;
import com.beltabex.retrofit.RetrofitLanguageApiClient;
import com.beltabex.utils.ImpsSession;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BeneficiaryListRecycler extends RecyclerView.Adapter<BeneficiaryListRecycler.ViewHolder>
{

    /**
     * Filled once in the constructor with the active entries; every position used in this adapter
     * counts rows of this filtered list, not of the caller's list.
     */
    private ArrayList<MyArrayList> items= new ArrayList<>();
    /**
     * Holds the initials for the row being bound; each bind rebuilds it before use, so nothing
     * carries over from one row to the next.
     */
    private String initial;
    Activity activity;
    BottomSheetDialogFragment dialog;
    private TextView count,srnoben;
    private List<MaterialEditText> materialEditTexts;
private ImageView imageView;
private HashMap<String,String> hashMap;
    /**
     * The views and the dialog belong to the caller; this adapter writes into them on a tap and
     * never creates them.
     */
    public BeneficiaryListRecycler(Activity activity,ArrayList<MyArrayList> items,TextView count,BottomSheetDialogFragment dialog,List<MaterialEditText> materialEditTexts,
                                   TextView srnoben)
    {
        this.activity=activity;
        this.dialog=dialog;
        this.count=count;
        this.materialEditTexts=materialEditTexts;

        this.srnoben=srnoben;
        // keep only beneficiaries with status "1"
        for (MyArrayList myArrayList:items)
        {
            if(myArrayList.getMap().getStatus().equals("1"))
            {
                this.items.add(myArrayList);
            }
        }

    }

    @Override
    public BeneficiaryListRecycler.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.beneficiary_each_row, parent, false);
        return new BeneficiaryListRecycler.ViewHolder(view);


    }

    @Override
    public void onBindViewHolder(final BeneficiaryListRecycler.ViewHolder holder, final int position)
    {
        ImpsSession impsSession=new ImpsSession(activity);
        hashMap=impsSession.getUserDetails();
        // Account numbers are never sent for translation; only the name is.
        holder.ben_accno.setText(items.get(position).getMap().getAccount());

        if(hashMap.get("lang_code").equals("en")) {
           holder.ben_name.setText(items.get(position).getMap().getName());
        }else {
            // Same request shape as for bank names: lang becomes "en-" plus the session code, and
            // the beneficiary name is sent as plain text.
            Map<String,String> map=new HashMap<String, String>();
            map.put("key", Constants.key);
            map.put("text", items.get(position).getMap().getName());
            map.put("lang", "en-"+hashMap.get("lang_code"));
            map.put("format", "plain");

            Call<LanguageBean> call = RetrofitLanguageApiClient.getApiService().translateText(DMROperations.contentype,map);
            call.enqueue(new Callback<LanguageBean>() {
                @Override
                public void onResponse(Call<LanguageBean> call, Response<LanguageBean> response) {

                    // Non-200 replies and failures show the stored name again. A reply for a row the
                    // holder no longer shows is dropped.
                    if (holder.getAdapterPosition() != position) {
                        return;
                    }
                    if (response.code() == 200) {
                        holder.ben_name.setText(response.body().getText().get(0));
                    } else {
                        holder.ben_name.setText(items.get(position).getMap().getName());
                    }
                }

                @Override
                public void onFailure(Call<LanguageBean> call, Throwable t) {
                    if (holder.getAdapterPosition() == position) {
                        holder.ben_name.setText(items.get(position).getMap().getName());
                    }
                }
            });
        }

        // initials from the first and second word of the name
        char ch = items.get(position).getMap().getName().charAt(0);
        // Only the first two words count: "Alpha Beta Gamma" gives "AB" and "Alpha" gives "A".
        // They come from the row's name, not the text view, which a translation fills later.
        String[] results = items.get(position).getMap().getName().split("\\s+");

        // A single-word name gives a one-letter badge; otherwise the first letter of the second
        // word is added after the first letter of the name.
        if(results.length == 1){
            initial = new String(new char[]{ch});}
        else {
            char ch1 = results[1].charAt(0);
            initial = new String(new char[]{ch, ch1});
        }

        // The badge colour comes from the deeppurle resource, so every row uses the same colour
        // and only the letters differ.
        TextDrawable drawable= TextDrawable.builder().buildRound(initial,activity.getResources().getColor(R.color.deeppurle));
        holder.header.setImageDrawable(drawable);

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The position is zero-based within the filtered list, so tapping the third shown
                // row writes "2".
                srnoben.setText(String.format("%d",position));
                // The list must hold at least two fields: index 0 receives the stored name, never
                // the translated one, and index 1 receives the account number.
                materialEditTexts.get(0).setText(items.get(position).getMap().getName());
                materialEditTexts.get(1).setText(items.get(position).getMap().getAccount());
                // The dialog is dismissed only after both fields and the position are written.
                dialog.dismiss();

            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Caches the row's badge, name, account and verify views so binds do not search the layout
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        private final View mView;
        private TextView ben_name,ben_accno,ben_verify;
        private ImageView header,verifyben;


        private ViewHolder(View view)
        {
            super(view);
            mView = view;
            header=view.findViewById(R.id.header);
            ben_name=view.findViewById(R.id.ben_name);
            ben_accno=view.findViewById(R.id.ben_accno);
            verifyben=view.findViewById(R.id.verifyben);

        }
    }
}
