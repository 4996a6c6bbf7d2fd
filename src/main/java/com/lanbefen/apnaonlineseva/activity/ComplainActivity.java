/*
 * Collects a support complaint (category, subject or transaction id, and description) and posts it
 * to the server through Retrofit, then opens the complaint report screen when the server reports
 * success. onCreate binds the views, loads the user's credentials from the session, and fills the
 * transaction id from a parcelled report when the intent's flag is 1. It also wires listeners that
 * keep the type, subject and describe fields in step with the widgets. The send button builds a
 * RequestApi from those values and hands it to sendComplain, which hides the form behind a
 * progress bar until the call returns. onDestroy detaches drawable callbacks and empties the view
 * tree.
 */
package com.lanbefen.apnaonlineseva.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.activity.report.ComplainReportActivity;
import com.lanbefen.apnaonlineseva.model.Authentication;
import com.lanbefen.apnaonlineseva.model.Complain;
import com.lanbefen.apnaonlineseva.model.RechargeReport;
import com.lanbefen.apnaonlineseva.model.RequestApi;
import com.lanbefen.apnaonlineseva.model.RequestInput;
import com.lanbefen.apnaonlineseva.model.UtilityReport;
import com.lanbefen.apnaonlineseva.retrofit.APIService;
import com.lanbefen.apnaonlineseva.retrofit.RetrofitClient;
import com.lanbefen.apnaonlineseva.utils.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComplainActivity extends AppCompatActivity {

    /**
     * type holds the chosen category label; count is the "count" intent extra that decides which
     * report class is read from the parcel.
     */
    private String type,count;
    private APIService apiService;
    @BindView(R.id.complaintype)
    MaterialSpinner complaintype;

    @BindViews({R.id.editsubtid, R.id.editdescribe})
    List<EditText> editTexts;

    @BindViews({R.id.btnsendcomplain,R.id.btnfetchcomplain})
    List<Button> buttons;

    /**
     * User details from SessionManager; the "userid" and "pass" entries become the request's
     * Authentication.
     */
    private HashMap<String, String> hashMap;
    /**
     * Read from the "flag" int extra, -1 when the extra is absent; only the value 1 triggers
     * prefilling.
     */
    private int flag;
    /**
     * Mirrors of the two text fields, rewritten on every text change; describe is sent as the
     * complaint body.
     */
    private String subject, describe;

    @BindViews({R.id.layoutcomplain,R.id.layoutcomplain2})
    List<RelativeLayout> relativeLayouts;
    @BindView(R.id.report_progress)
    ProgressBar report_progress;

    @BindView(R.id.textinput1)
    TextInputLayout textinput1;

    @BindView(R.id.app_bar)
    Toolbar toolbar;

    private RechargeReport rechargereport;
    private UtilityReport utilityReport;


    /**
     * Walks the view tree depth first, clearing each background drawable's callback and then
     * removing a ViewGroup's children after recursing into them. AdapterView is not descended into
     * because removeAllViews throws UnsupportedOperationException on it.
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
    protected void onDestroy() {
        super.onDestroy();
        // R.id.compalin is the root whose subtree gets detached.
        unbindDrawables(findViewById(R.id.compalin));
        System.gc();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain);

        // Must run before any bound field is touched; it fills complaintype, editTexts, buttons
        // and the rest through ComplainActivity_ViewBinding.
        ButterKnife.bind(this);
        apiService = RetrofitClient.getApiService();
        count=getIntent().getStringExtra("count");
        SessionManager sessionManager=new SessionManager(getApplicationContext());
        hashMap=sessionManager.getUserDetails();

        toolbar.setTitle(R.string.send_your_complain);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        flag=getIntent().getIntExtra("flag",-1);

        if(flag==1){
            // Both report types arrive under the same "parcelrecharge" key. A count of "1" means a
            // RechargeReport whose getTid fills the first field, and any other count reads a
            // UtilityReport and uses getTransactionId.
            if(count.equals("1")) {
                rechargereport=getIntent().getParcelableExtra("parcelrecharge");
                editTexts.get(0).setText(rechargereport.getTid());
            }else{
                utilityReport=getIntent().getParcelableExtra("parcelrecharge");
                editTexts.get(0).setText(utilityReport.getTransactionId());
            }
        }




        List<String> categories = new ArrayList<>();
        categories.add("General enquiry");
        categories.add("Recharge Complain");
        categories.add("Money Transfer Complain");
        categories.add("Recharge Portal");
        categories.add("Api (Integration)");
        categories.add("Long Code");
        categories.add("SMS");
        categories.add("Payment Update");
        categories.add("Others");

        editTexts.get(0).setEnabled(true);
        editTexts.get(1).setEnabled(true);

        complaintype.setItems(categories);
        // Matches the spinner's initial selection, so a complaint sent without touching the
        // spinner is filed as "General enquiry".
        type = categories.get(0);
        complaintype.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                Snackbar.make(view, item, Snackbar.LENGTH_LONG).show();
                // The category is sent as its display label, not as its position.
                type=item;
                editTexts.get(0).setEnabled(true);
                // Position 1 is "Recharge Complain", so the hint asks for a transaction id; every
                // other category gets the combined subject or transaction id hint.
                if(position==1){
                    textinput1.setHint(getString(R.string.enter_tran));
                }else{
                    textinput1.setHint(getString(R.string.enter_subject_transaction_id));
                }

            }
        });

        editTexts.get(0).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // An empty field stores "" rather than null.
                if(charSequence.toString().length()>0){
                    subject=charSequence.toString();
                }else{
                    subject="";
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        editTexts.get(1).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The send button's enabled state follows the description: typing "a" enables it,
                // and deleting back to empty disables it again.
                if(charSequence.toString().length()>0){
                    describe=charSequence.toString();
                    buttons.get(0).setEnabled(true);
                }else{
                    describe="";
                    buttons.get(0).setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });



        buttons.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nests the session credentials with a Complain built from the description, the
                // category label and the first field's current text, which is read straight from
                // the widget rather than from subject.
                RequestApi requestApi=new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"),hashMap.get("pass")), new Complain(describe,type,editTexts.get(0).getText().toString())));
                sendComplain(requestApi);
            }
        });

        buttons.get(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ComplainActivity.this, ComplainReportActivity.class);
                // The report screen gets its flag as the String "1", while this activity reads its
                // own flag as an int.
                intent.putExtra("flag", "1");
                startActivity(intent);
            }
        });



    }


    private void sendComplain(RequestApi requestApi){
            showProgress(true);
            // enqueue runs the request asynchronously, and Retrofit on Android delivers onResponse
            // and onFailure on the main thread, which is why they can touch views directly.
            Call<Complain> complainCall=apiService.sendComplain(LoginActivity.contentype,requestApi);
            complainCall.enqueue(new Callback<Complain>() {
                @Override
                public void onResponse(Call<Complain> call, Response<Complain> response) {
                    showProgress(false);
                    // Only HTTP 200 is parsed as a Complain. Its message is shown whatever its
                    // status, and only a status of "1", compared case-insensitively, moves on to
                    // the report screen while this activity stays on the back stack.
                    if(response.code()==200){
                        Complain userres=response.body();
                        LoginActivity.showCustomAlert(userres.getMessage(),getApplicationContext(),getLayoutInflater());
                        if(userres.getStatus().equalsIgnoreCase("1")) {
                            Intent intent = new Intent(ComplainActivity.this, ComplainReportActivity.class);
                            intent.putExtra("flag", "1");
                            startActivity(intent);
                        }
                    }else{

                        // Any other HTTP code is turned into readable text by
                        // RetrofitClient.errorText before being shown.
                        String err=RetrofitClient.errorText(response);
                        LoginActivity.showCustomAlert(err,getApplicationContext(),getLayoutInflater());
                    }
                }

                @Override
                public void onFailure(Call<Complain> call, Throwable t) {
                    // A network failure restores the form and tells the user, so the user can
                    // send again.
                    showProgress(false);
                    LoginActivity.showCustomAlert(getString(R.string.no_connection),getApplicationContext(),getLayoutInflater());
                }
            });

    }


    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {
        // On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
        // for very easy animations. If available, use these APIs to fade-in
        // the progress spinner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            // The fade duration comes from the platform's short animation setting.
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            // Visibility is set at once and again when the fade ends. With show true, the form
            // goes GONE and fades to alpha 0 while the progress bar becomes VISIBLE and fades to
            // 1; with false, the reverse happens. Because setListener replaces the view's previous
            // listener, a rapid second call's end state is the one kept.
            relativeLayouts.get(0).setVisibility(show ? View.GONE : View.VISIBLE);
            relativeLayouts.get(0).animate().setDuration(shortAnimTime).alpha(
                    show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    relativeLayouts.get(0).setVisibility(show ? View.GONE : View.VISIBLE);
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
            // The ViewPropertyAnimator APIs are not available, so simply show
            // and hide the relevant UI components.
            report_progress.setVisibility(show ? View.VISIBLE : View.GONE);
            // On older platforms the swap happens instantly with no fade.
            relativeLayouts.get(0).setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }


}
