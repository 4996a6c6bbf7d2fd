/*
 * Builds the home screen: the account balance, a scrolling news line and two grids of service
 * shortcuts. onViewCreated reads the session details and switches the application resources to the
 * saved language code. It then writes the balance, starts the asynchronous news request and fills
 * both grids. News in English is shown directly. Any other language is first sent to a translation
 * service, and the first text that comes back is shown. Index 0 of textViews is the balance label
 * and index 1 is the news line, and both the grid setup and the callbacks rely on that order.
 */
package com.lanbefen.apnaonlineseva.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.activity.LoginActivity;
import com.lanbefen.apnaonlineseva.adapter.recycleradapter.CustomAdapterRecharge;
import com.lanbefen.apnaonlineseva.model.Authentication;
import com.beltabex.bean.Constants;
import com.lanbefen.apnaonlineseva.model.LanguageBean;
import com.lanbefen.apnaonlineseva.model.News;
import com.lanbefen.apnaonlineseva.model.RequestApi;
import com.lanbefen.apnaonlineseva.model.RequestInput;
import com.lanbefen.apnaonlineseva.model.ResponceOutput;
import com.lanbefen.apnaonlineseva.retrofit.APIService;
import com.lanbefen.apnaonlineseva.retrofit.RetrofitClient;
import com.beltabex.retrofit.RetrofitLanguageApiClient;
import com.lanbefen.apnaonlineseva.utils.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment implements View.OnClickListener {
    /**
     * The order follows the annotation: 0 is the balance text and 1 is the news line.
     */
    @BindViews({R.id.texttotal,R.id.someTextView})
   List<TextView> textViews;
  /**
   * The order follows the annotation: 0 holds the horizontal service grid and 1 holds the
   * four-column payment grid.
   */
  @BindViews({R.id.my_recycler_view1,R.id.my_recycler_view3})
  List<RecyclerView> recyclerViews;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    Toolbar toolbar;
    String flag;
    private APIService apiService;
    private  HashMap<String,String> hm;
    private   String number,count;
    private static final int CONTACT_PICKER_RESULT = 1;
    private   Intent intent,i;
    public ArrayList<String> list1 = new ArrayList<String>();
    private ArrayList<String> productArrayList,bal;
    GridLayoutManager gridLayoutManager;
    private ProgressDialog progressDialog;
    /**
     * Static and shared by both grids: paymentGrid runs after serviceGrid, so it is left holding
     * the payment adapter.
     */
    private static RecyclerView.Adapter adapter;
    private SessionManager sessionManager;
    private static final int MY_SOCKET_TIMEOUT_MS = 50000;
 private SwipeRefreshLayout mSwipeRefreshLayout;
private   boolean checked;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An exception anywhere in setup is printed and skips the remaining steps. For example, a
        // failure during the locale switch means neither the balance nor the grids get filled.
        try {
            sessionManager = new SessionManager(getActivity().getApplicationContext());
            hm=sessionManager.getUserDetails();
            apiService= RetrofitClient.getApiService();
            // Both branches apply the session's lang_code to the application-wide Resources
            // configuration. setLocale is used from API 17, and the locale field is assigned
            // directly below that.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Resources res = getActivity().getApplicationContext().getResources();
                DisplayMetrics dm = res.getDisplayMetrics();
                Configuration conf = res.getConfiguration();
                conf.setLocale(new Locale(hm.get("lang_code"))); // API 17+ only.
                res.updateConfiguration(conf, dm);
            }else {
                Resources res = getActivity().getApplicationContext().getResources();
                DisplayMetrics dm = res.getDisplayMetrics();
                Configuration conf = res.getConfiguration();
                conf.locale = new Locale(hm.get("lang_code"));
                res.updateConfiguration(conf, dm);
            }
            // The localized label and the stored balance are joined with one space, so a label
            // "Balance" and a balance "250" show as "Balance 250".
            textViews.get(0).setText(String.format("%s %s",getString(R.string.acc_balance),hm.get("balance")));
            // Only queues the request. The news line is filled later on the main thread when the
            // callback runs, while the grids below are set up immediately.
            getNews();
            serviceGrid(view);
            paymentGrid(view);
        }catch (Exception ex)
        { ex.printStackTrace();

        }
    }

    private void getNews() {
        // Reads a fresh copy of the session map, so the credentials and language code come from
        // the stored session at call time.
        SessionManager sessionManager = new SessionManager(getActivity());
        HashMap<String, String> hashMap = sessionManager.getUserDetails();
        // The request nests the user id and password as authentication, together with the wlid
        // value that selects the news.
        RequestApi newsRequest = new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"), hashMap.get("pass")), new News(hashMap.get("wlid"))));
        Call<ResponceOutput> call = apiService.getNews(LoginActivity.contentype, newsRequest);
        call.enqueue(new Callback<ResponceOutput>() {
            @Override
            public void onResponse(Call<ResponceOutput> call, Response<ResponceOutput> response) {
                // Only a 200 response with status "1" changes the news line. Other responses, and
                // network failures, leave it as it was; a non-200 reply or a failure shows an alert
                // while the page is still attached.
                if (response.code() == 200) {
                    if (response.body().getStatus().equals("1")) {
                        // English text goes straight into the news line. Any other code sends the
                        // text to the translation service, and translateText fills the line when
                        // its reply arrives.
                        if (hashMap.get("lang_code").equals("en")) {
                            textViews.get(1).setText(response.body().getNews().getNews());
                            // These keep the news text on one line and mark the view selected,
                            // which a marquee ellipsize setting needs before the text will scroll.
                            textViews.get(1).setHorizontallyScrolling(true);
                            textViews.get(1).setSelected(true);
                        } else {
                            translateText(response.body().getNews().getNews(), hashMap.get("lang_code"));
                        }
                    }
                } else if (isAdded()) {
                    String err = RetrofitClient.errorText(response);
                    LoginActivity.showCustomAlert(err,getActivity(),getLayoutInflater());
                }
            }

            @Override
            public void onFailure(Call<ResponceOutput> call, Throwable t) {
                if (isAdded()) {
                    LoginActivity.showCustomAlert(getString(R.string.no_connection),getActivity(),getLayoutInflater());
                }
            }
        });
    }
    /**
     * Fills grid 0 as a single horizontal row of 15 localized service labels. The list order is
     * the order the items are shown in.
     */
    private void serviceGrid(View view)
    {
        gridLayoutManager = new GridLayoutManager(view.getContext().getApplicationContext(), 1,GridLayoutManager.HORIZONTAL,false);
        recyclerViews.get(0).setHasFixedSize(true);
        recyclerViews.get(0).setLayoutManager(gridLayoutManager);
        recyclerViews.get(0).setItemAnimator(new DefaultItemAnimator());
        productArrayList = new ArrayList<String>();
        productArrayList.add(getString(R.string.mobile));
        productArrayList.add(getString(R.string.datacard));
        productArrayList.add(getString(R.string.dth));
        productArrayList.add(getString(R.string.imps));
        productArrayList.add(getString(R.string.flight));
        productArrayList.add(getString(R.string.hotel));
        productArrayList.add(getString(R.string.bus));
        productArrayList.add(getString(R.string.electricity));
        productArrayList.add(getString(R.string.gas));
        productArrayList.add(getString(R.string.train));
        productArrayList.add(getString(R.string.water));
        productArrayList.add(getString(R.string.pan));
        productArrayList.add(getString(R.string.insurance));
        productArrayList.add(getString(R.string.landline));
        productArrayList.add(getString(R.string.broadband));
        // Mode 1 tells CustomAdapterRecharge that this list is the service grid. The payment grid
        // passes 2 with a different list.
        adapter = new CustomAdapterRecharge(productArrayList, getActivity(),1);
        recyclerViews.get(0).setAdapter(adapter);

    }
    private void paymentGrid(View view)
    {
        // Fills grid 1 as four columns laid out vertically, so its 12 labels make 3 rows.
        gridLayoutManager = new GridLayoutManager(view.getContext().getApplicationContext(), 4,GridLayoutManager.VERTICAL,false);
        recyclerViews.get(1).setHasFixedSize(true);
        recyclerViews.get(1).setLayoutManager(gridLayoutManager);
        recyclerViews.get(1).setItemAnimator(new DefaultItemAnimator());
        // A new list replaces the field, so the service adapter keeps its own list and is not
        // changed by this method.
        productArrayList = new ArrayList<String>();
        productArrayList.add(getString(R.string.to_contact));
        productArrayList.add(getString(R.string.add_balance));
        productArrayList.add(getString(R.string.balance_request));
        productArrayList.add(getString(R.string.utility_request));
        productArrayList.add(getString(R.string.add_user));
        productArrayList.add(getString(R.string.view_user));
        productArrayList.add(getString(R.string.my_discount));
        productArrayList.add(getString(R.string.complain));
        productArrayList.add(getString(R.string.recharge_report));
        productArrayList.add(getString(R.string.fund_trnas));
        productArrayList.add(getString(R.string.purch_reports));
        productArrayList.add(getString(R.string.transactipons));
        adapter = new CustomAdapterRecharge(productArrayList, getActivity(),2);
        recyclerViews.get(1).setAdapter(adapter);

    }



    @Override
    public void onClick(View view) {

    }
    /**
     * Sends the text with the language code as a form map with plain format. On a 200 reply,
     * element 0 of the returned text list replaces the news line with the same scrolling settings
     * that the English path uses.
     */
    private void translateText(String textStrings,String code)
    {
        Map<String, String> data = new HashMap<>();
        // The key value comes from Constants and is sent with every translation request.
        data.put("key", Constants.key);
        data.put("text", textStrings);
        data.put("lang", code);
        data.put("format", "plain");
        Call<LanguageBean> languageBeanCall = RetrofitLanguageApiClient.getApiService().translateText(LoginActivity.contentype,data);
        languageBeanCall.enqueue(new Callback<LanguageBean>() {
            @Override
            public void onResponse(Call<LanguageBean> call, Response<LanguageBean> response) {
                // A non-200 response shows an "Exception" alert and a network failure says so, but
                // only while the page is attached (the user may have left it); the news line stays empty.
                if (response.code()==200)
                {
                    String trans_text = response.body().getText().get(0);
                    textViews.get(1).setText(trans_text);
                    textViews.get(1).setHorizontallyScrolling(true);
                    textViews.get(1).setSelected(true);
                }else if (isAdded()) {
                    LoginActivity.showCustomAlert("Exception",getActivity(),getLayoutInflater());
                }
            }

            @Override
            public void onFailure(Call<LanguageBean> call, Throwable t) {
                if (isAdded()) {
                    LoginActivity.showCustomAlert(getString(R.string.no_connection),getActivity(),getLayoutInflater());
                }
              }
        });

    }
}
