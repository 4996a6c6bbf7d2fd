/*
 * Requests a language list from a remote API through Retrofit and shows it in a RecyclerView.
 * onCreate shows the progress bar, sends the request, and waits for one of two callbacks; each
 * callback hides the bar first. A 200 response is turned into a fixed list of 23 name-and-code
 * pairs for the adapter; any other code or a failure shows an alert instead.
 * onConfigurationChanged reapplies myLocale whenever that field is set.
 */
package com.lanbefen.apnaonlineseva.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.adapter.recycleradapter.LagItemRecyclerAdpater;
import com.beltabex.bean.Constants;
import com.lanbefen.apnaonlineseva.model.Langs;
import com.lanbefen.apnaonlineseva.model.Language;
import com.lanbefen.apnaonlineseva.model.LanguageBean;
import com.lanbefen.apnaonlineseva.retrofit.APIService;
import com.beltabex.retrofit.RetrofitLanguageApiClient;
import com.lanbefen.apnaonlineseva.retrofit.RetrofitClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LanguageListActivity extends AppCompatActivity {

    private Locale myLocale;
    @BindView(R.id.app_bar)
    Toolbar toolbar;
    @BindView(R.id.langaglist)
    RecyclerView langaglist;
    @BindView(R.id.report_progress)
    ProgressBar report_progress;
    private LagItemRecyclerAdpater mAdapter;
    private APIService apiService;
    private int textid;

    /**
     * When myLocale is set, forces it onto the incoming configuration and the JVM default. This
     * keeps the chosen locale across rotation and other configuration changes.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

        if (myLocale != null) {

            newConfig.locale = myLocale;
            Locale.setDefault(myLocale);
            getBaseContext().getResources().updateConfiguration(newConfig, getBaseContext().getResources().getDisplayMetrics());

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and clears the view tree under the root layout.
        unbindDrawables(findViewById(R.id.layoutlang));
        System.gc();
    }

    /**
     * Recursively detaches background drawable callbacks and empties every ViewGroup, skipping
     * AdapterView, which does not support removeAllViews.
     */
    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_list);
        ButterKnife.bind(LanguageListActivity.this);
        // The progress bar is shown before the request. Both callbacks hide it, whatever the
        // status code.
        showProgress(true);
        // Read from the launching intent; it is 0 when the extra is absent.
        textid = this.getIntent().getIntExtra("textid", 0);
        final Map<String, String> data = new HashMap<>();
        data.put("key", Constants.key);
        // The request sends the API key and a ui value fixed to "en".
        data.put("ui", "en");
        // The content type comes from LoginActivity's static field. enqueue runs the call
        // asynchronously and posts the callbacks to the main thread.
        Call<LanguageBean> call = RetrofitLanguageApiClient.getApiService().getLangaugeList(LoginActivity.contentype, data);
        call.enqueue(new Callback<LanguageBean>() {
            @Override
            public void onResponse(Call<LanguageBean> call, Response<LanguageBean> response) {
                showProgress(false);
                // Only 200 counts as success; any other code, including other 2xx codes, takes the
                // error branch.
                if (response.code() == 200) {
                    LanguageBean languageBean = response.body();

                    // The body is used without a null check.
                    Langs langs = languageBean.getLangs();

                    ArrayList<Language> languages = new ArrayList<>();

                    // Each entry pairs the name returned by the server with a fixed code. The
                    // order is alphabetical by code except "hi", which comes last.
                    languages.add(new Language(langs.getAf(), "af"));
                    languages.add(new Language(langs.getAm(), "am"));
                    languages.add(new Language(langs.getAr(), "ar"));
                    languages.add(new Language(langs.getAz(), "az"));
                    languages.add(new Language(langs.getBa(), "ba"));
                    languages.add(new Language(langs.getBe(), "be"));
                    languages.add(new Language(langs.getBn(), "bn"));
                    languages.add(new Language(langs.getDe(), "de"));
                    languages.add(new Language(langs.getEl(), "el"));
                    languages.add(new Language(langs.getEn(), "en"));
                    languages.add(new Language(langs.getEo(), "eo"));
                    languages.add(new Language(langs.getFa(), "fa"));
                    languages.add(new Language(langs.getFr(), "fr"));
                    languages.add(new Language(langs.getGu(), "gu"));
                    languages.add(new Language(langs.getId(), "id"));
                    languages.add(new Language(langs.getJa(), "ja"));
                    languages.add(new Language(langs.getLa(), "la"));
                    languages.add(new Language(langs.getNe(), "ne"));
                    languages.add(new Language(langs.getPa(), "pa"));
                    languages.add(new Language(langs.getTa(), "ta"));
                    languages.add(new Language(langs.getTe(), "te"));
                    languages.add(new Language(langs.getUr(), "ur"));
                    languages.add(new Language(langs.getHi(), "hi"));

                    // The adapter also receives the progress bar.
                    mAdapter = new LagItemRecyclerAdpater(LanguageListActivity.this, languages, report_progress);
                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                    langaglist.setLayoutManager(mLayoutManager);
                    langaglist.setItemAnimator(new DefaultItemAnimator());
                    langaglist.setAdapter(mAdapter);

                } else {
                    // The error text is built from the response by RetrofitClient and shown with
                    // LoginActivity's alert helper.
                    String error = RetrofitClient.errorText(response);
                    LoginActivity.showCustomAlert(error, getApplicationContext(), getLayoutInflater());
                }
            }

            // A network failure hides the progress bar and tells the user; the list stays empty.
            @Override
            public void onFailure(Call<LanguageBean> call, Throwable t) {
                // A network failure hides the progress bar and tells the user, and the list stays
                // empty.
                showProgress(false);
                LoginActivity.showCustomAlert(getString(R.string.no_connection), getApplicationContext(), getLayoutInflater());
            }
        });





    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
            langaglist.setVisibility(show ? View.GONE : View.VISIBLE);
            langaglist.animate().setDuration(shortAnimTime).alpha(
                    show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    langaglist.setVisibility(show ? View.GONE : View.VISIBLE);
                }
            });

            report_progress.setVisibility(show ? View.VISIBLE : View.GONE);
            report_progress.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    report_progress.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });
        } else {
            report_progress.setVisibility(show ? View.VISIBLE : View.GONE);
            langaglist.setVisibility(show ? View.GONE : View.VISIBLE);
        }


    }
}
