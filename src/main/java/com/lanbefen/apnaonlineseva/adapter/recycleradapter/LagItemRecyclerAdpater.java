/*
 * Lists languages and, when one is tapped, switches the app locale and translates six stored
 * profile fields into that language before reopening the main screen. The tap saves the language
 * in the session, updates the resource configuration, collects the fields into strings and starts
 * a chain of translation requests at index 0. Each successful response appends its text to
 * trantext and requests the next index, so the requests run one at a time in list order. After the
 * sixth, the list is saved to the session, MainActivity starts and this activity finishes.
 */
package com.lanbefen.apnaonlineseva.adapter.recycleradapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.activity.LoginActivity;
import com.lanbefen.apnaonlineseva.activity.MainActivity;
import com.beltabex.bean.Constants;
import com.lanbefen.apnaonlineseva.model.Language;
import com.lanbefen.apnaonlineseva.model.LanguageBean;
import com.beltabex.retrofit.RetrofitLanguageApiClient;
import com.lanbefen.apnaonlineseva.utils.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LagItemRecyclerAdpater extends RecyclerView.Adapter<LagItemRecyclerAdpater.ViewHolder> {

    private Activity activity;
    private ArrayList<Language> langs;
    private SessionManager sessionManager;
    private HashMap<String, String> hashMap;
    private Locale myLocale;
    private ProgressBar progressBar;
    private String trans_text;
    /**
     * The fields still in their original language for the current chain. The list is rebuilt on
     * each tap, and the callback reads it to fetch the next text.
     */
    private ArrayList<String> strings;
    /**
     * Index of the field whose request is in flight. It is set before each request and advanced in
     * the callback, so it runs from 0 to 6 during one chain.
     */
    public int fieldIndex = 0;
    /**
     * Translated texts, kept in the same order as strings. The list is cleared at the start of
     * each chain and handed to the session once it holds six entries.
     */
    private ArrayList<String> trantext = new ArrayList<>();

    public LagItemRecyclerAdpater(Activity activity, ArrayList<Language> langs, ProgressBar progressBar) {
        this.activity = activity;
        this.langs = langs;
        this.progressBar = progressBar;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lang_list_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.itemname.setText(langs.get(position).getLang_name());
        // The session and its user map are replaced on every bind and shared by all rows, so a tap
        // uses the map loaded by the latest bind.
        sessionManager = new SessionManager(activity);
        hashMap = sessionManager.getUserDetails();

        holder.vGlobalMenuHeader.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onClick(View v) {
                sessionManager.updateLang(langs.get(position));
                Resources res = activity.getApplicationContext().getResources();
                // Change locale settings in the app.
                DisplayMetrics dm = res.getDisplayMetrics();
                android.content.res.Configuration conf = res.getConfiguration();
                // Builds a Locale from the language code alone, with no country, and applies it to
                // the application's resources.
                conf.locale = new Locale(langs.get(position).getLang_code());
                res.updateConfiguration(conf, dm);

                // This order fixes the order of trantext. The six entries match the fieldIndex == 6
                // stop condition.
                strings = new ArrayList<>();
                strings.add(hashMap.get("name"));
                strings.add(hashMap.get("firmname"));
                strings.add(hashMap.get("country"));
                strings.add(hashMap.get("state"));
                strings.add(hashMap.get("city"));
                strings.add(hashMap.get("address"));

                trantext.clear();
                // Only the first request starts here. The other five are chained from the response
                // callback.
                translateText(strings.get(0), langs.get(position).getLang_code(), 0);




            }
        });
    }

    /**
     * index is the position of text within strings. It is copied into fieldIndex so the callback
     * knows which field just finished.
     */
    private void translateText(String text, final String code, int index) {
        // Shown for every request in the chain. It is hidden again after the sixth response or in
        // onFailure.
        showProgress(true);
        Map<String, String> data = new HashMap<>();
        // Form fields for the translation call: the key, the text to translate, the target
        // language code and the plain format.
        data.put("key", Constants.key);
        data.put("text", text);
        data.put("lang", code);
        data.put("format", "plain");

        fieldIndex = index;
        Call<LanguageBean> translateTextCall = RetrofitLanguageApiClient.getApiService().translateText(LoginActivity.contentype, data);
        translateTextCall.enqueue(new Callback<LanguageBean>() {
            @Override
            public void onResponse(Call<LanguageBean> call, Response<LanguageBean> response) {
                // Any other status shows an alert and sends no further request, so the chain stops
                // with trantext holding only the fields done so far.
                if (response.code() == 200) {
                    // Only the first entry of the response's text list is used.
                    trans_text = response.body().getText().get(0);
                    trantext.add(trans_text);
                    fieldIndex = fieldIndex + 1;
                    // Six is the number of entries in strings. For example, after the response for
                    // index 5, fieldIndex becomes 6 and every field has a translation.
                    if (fieldIndex == 6) {
                        sessionManager.updateUserDetail(trantext);
                        Intent intent = new Intent(activity, MainActivity.class);
                        // CLEAR_TOP removes any activities above an existing MainActivity in the
                        // task, and finish() then closes this screen.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        showProgress(false);
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        translateText(strings.get(fieldIndex), code, fieldIndex);
                    }
                } else {
                    LoginActivity.showCustomAlert("Exception", activity.getApplicationContext(), activity.getLayoutInflater());
                }
            }

            @Override
            public void onFailure(Call<LanguageBean> call, Throwable t) {
                // A network or conversion failure ends the chain here, and the partial trantext is
                // not saved.
                showProgress(false);
                LoginActivity.showCustomAlert(activity.getString(R.string.no_connection), activity.getApplicationContext(), activity.getLayoutInflater());
            }
        });


    }

    @Override
    public int getItemCount() {
        return langs.size();
    }




    private void showProgress(final boolean show) {
        // On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
        // for very easy animations. If available, use these APIs to fade-in
        // the progress spinner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            int shortAnimTime = activity.getResources().getInteger(android.R.integer.config_shortAnimTime);

            // Visibility is set before the fade so a bar that is fading in is already visible. The
            // end listener sets it again once the alpha animation finishes.
            progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
            progressBar.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });
        } else {
            progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public LinearLayout vGlobalMenuHeader;
        public TextView itemname;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            this.itemname = view.findViewById(R.id.itemname);
            this.vGlobalMenuHeader = view.findViewById(R.id.vGlobalMenuHeader);
        }
    }
}
