/*
 * Lists operators as rows with a circular logo and the provider name, translating the name through
 * a language API call when the session language is not English. Which constructor built the
 * adapter decides what a tap does: the seven-argument one fills the caller's name, position and
 * logo views and dismisses the bottom sheet, while the three-argument one leaves those fields null
 * so a tap opens RechargedthdataActivity with the operator. The logo URL comes from the provider
 * name lowercased with whitespace and hyphens removed.
 */
package com.lanbefen.apnaonlineseva.adapter.recycleradapter;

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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.activity.LoginActivity;
import com.lanbefen.apnaonlineseva.activity.service.RechargedthdataActivity;
import com.lanbefen.apnaonlineseva.dialog.MyBottomSheetDialogFragment;
import com.beltabex.bean.Constants;
import com.lanbefen.apnaonlineseva.model.LanguageBean;
import com.lanbefen.apnaonlineseva.model.Operator;
import com.beltabex.retrofit.RetrofitLanguageApiClient;
import com.lanbefen.apnaonlineseva.utils.ImageUrlUtils;
import com.lanbefen.apnaonlineseva.utils.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OperatorRecyclerViewAdapter extends RecyclerView.Adapter<OperatorRecyclerViewAdapter.ViewHolder> {
    private ArrayList<Operator> items;
    Activity activity;
    RelativeLayout relativeLayout;
    RelativeLayout subnav_menu;
    RecyclerView sublist;
    private Animation slide_in, slide_out;
    private View view;
    private SubNavItemRecyclerAdapter mAdapter;
    private String count;
    private TextView sp, pos;
    MyBottomSheetDialogFragment dialog;
    private HashMap<String, String> hashMap;
    private ImageView imageView;


    /**
     * Picker mode: sp, pos and dialog must all be non-null for taps to fill them, and imageView
     * receives the logo in the same branch.
     */
    public OperatorRecyclerViewAdapter(Activity activity, ArrayList<Operator> items, TextView sp, TextView pos, String count, MyBottomSheetDialogFragment dialog, ImageView imageView) {
        this.items = items;
        this.activity = activity;
        this.sp = sp;
        this.pos = pos;
        this.dialog = dialog;
        this.count = count;
        this.imageView = imageView;

    }

    /**
     * Navigation mode: sp, pos, dialog and imageView stay null, so every tap takes the
     * activity-starting branch.
     */
    public OperatorRecyclerViewAdapter(Activity activity, String count, ArrayList<Operator> items) {
        this.items = items;
        this.activity = activity;
        this.count = count;
    }

    @Override
    public OperatorRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                     int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.operator_view_lsit_ietms, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Session details are read on every bind; lang_code must be present, since equals is
        // called on its value.
        SessionManager sessionManager = new SessionManager(activity);
        hashMap = sessionManager.getUserDetails();
        if (hashMap.get("lang_code").equals("en")) {
            holder.textsp.setText(items.get(position).getServiceProvider());
        } else {
            // For other languages the name is translated from English, with lang set to "en-" plus
            // the code, so "hi" gives "en-hi". The row keeps its previous text until the reply
            // arrives. A reply is written only while the row still shows this position; a failed
            // call shows the untranslated name, and a non-200 reply shows an alert.
            Map<String, String> params = new HashMap<>();
            params.put("key", Constants.key);
            // The request carries the untranslated provider name as text and asks for plain-text
            // output.
            params.put("text", items.get(position).getServiceProvider());
            params.put("lang", "en-" + hashMap.get("lang_code"));
            params.put("format", "plain");

            Call<LanguageBean> call = RetrofitLanguageApiClient.getApiService().translateText(LoginActivity.contentype, params);
            call.enqueue(new Callback<LanguageBean>() {
                @Override
                public void onResponse(Call<LanguageBean> call, Response<LanguageBean> response) {

                    if (response.code() == 200) {
                        // position was captured when this bind ran, and the holder may since have
                        // been recycled for another row, so getAdapterPosition keeps the reply out
                        // of the wrong row.
                        if (holder.getAdapterPosition() == position) {
                            // Only the first string of the reply's text list is used.
                            holder.textsp.setText(response.body().getText().get(0));
                        }
                    } else {
                        LoginActivity.showCustomAlert(activity.getString(R.string.exception), activity.getApplicationContext(), activity.getLayoutInflater());
                    }
                }

                @Override
                public void onFailure(Call<LanguageBean> call, Throwable t) {
                    if (holder.getAdapterPosition() == position) {
                        holder.textsp.setText(items.get(position).getServiceProvider());
                    }
                }
            });
        }
        // The logo key is the provider name lowercased with whitespace and hyphens stripped, so
        // "Ab Cd-Ef" becomes "abcdef"; Glide loads it cropped to a circle.
        Glide.with(activity).load(ImageUrlUtils.getOperatorLogo(items.get(position).getServiceProvider().toLowerCase().replaceAll("\\s", "").replaceAll("\\-", ""))).apply(RequestOptions.circleCropTransform()).into(holder.imagesp);
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sp != null && pos != null && dialog != null) {

                    sp.setText(items.get(position).getServiceProvider());
                    // The position is written as text, so row 3 yields "3" for the caller to read
                    // back.
                    pos.setText("" + position);
                    Glide.with(activity).load(ImageUrlUtils.getOperatorLogo(items.get(position).getServiceProvider().toLowerCase().replaceAll("\\s", "").replaceAll("\\-", ""))).apply(RequestOptions.circleCropTransform()).into(imageView);
                    // Dismissing closes the bottom sheet once the choice has been written to the
                    // caller's views.
                    dialog.dismiss();
                } else {
                    Intent intent = new Intent(activity, RechargedthdataActivity.class);
                    // The operator goes in as a Parcelable. count is passed through
                    // unchanged.
                    intent.putExtra("parcelsp", items.get(position));
                    intent.putExtra("count", count);
                    activity.startActivity(intent);
                    // The new screen slides in with the same push-left animation pair the
                    // navigation menu uses.
                    activity.overridePendingTransition(R.anim.push_left_in,
                            R.anim.push_left_out);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per operator in the caller's list.
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textsp;
        public final View mView;
        public ImageView imagesp;

        /**
         * The holder caches the name and logo views so binding does not search the row each time.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            textsp = itemView.findViewById(R.id.textsp);
            imagesp = itemView.findViewById(R.id.imagesp);
        }
    }
}
