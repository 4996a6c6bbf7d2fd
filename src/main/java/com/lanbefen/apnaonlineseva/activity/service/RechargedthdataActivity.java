/*
 * Collects a DTH, data card, policy or consumer number for an operator and hands it on to
 * DatadthRechargeActivity. onCreate reads the operator ("parcelsp") and a category code ("count")
 * from the intent, and the code picks the toolbar title and input hint. A text watcher keeps the
 * entered number and enables the proceed button once it is longer than three characters. Proceed
 * forwards the operator, number, count and current hint.
 */
package com.lanbefen.apnaonlineseva.activity.service;

import android.content.Intent;
import android.os.Bundle;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.model.Operator;

public class RechargedthdataActivity extends AppCompatActivity {

    @BindView(R.id.app_bar)
    Toolbar toolbar;
    @BindView(R.id.textinputnumber)
    TextInputLayout textinputnumber;
    @BindView(R.id.number)
    EditText number;
    @BindView(R.id.btnproceed)
    Button btnproceed;
    /**
     * The operator is forwarded to the next screen unchanged.
     */
    private Operator operator;
    /**
     * no holds the number only while it is longer than three characters and is "" otherwise; it
     * stays null until the first text change.
     */
    private String count, no;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindDrawables(findViewById(R.id.layoutdatarec));
        System.gc();
    }

    /**
     * Depth-first walk: children are handled before removeAllViews detaches them, and AdapterView
     * is skipped because its removeAllViews throws.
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
        setContentView(R.layout.activity_rechargedthdata);
        ButterKnife.bind(this);
        operator = getIntent().getParcelableExtra("parcelsp");
        count = getIntent().getStringExtra("count");
        // count must be present, or equals throws NullPointerException. A code other than 2, 3, 5,
        // 6 or 7 matches no branch, so setupToolbar is never called and the layout's hint stays.
        if (count.equals("2")) {
            setupToolbar(getString(R.string.dth));
            textinputnumber.setHint(getString(R.string.enter_dth));
        } else if (count.equals("3")) {
            setupToolbar(getString(R.string.datacard));
            textinputnumber.setHint(getString(R.string.enter_datacard));
        } else if (count.equals("5")) {
            setupToolbar(getString(R.string.life_insurance));
            textinputnumber.setHint(getString(R.string.enter_policy_no));
        } else if (count.equals("6") || count.equals("7")) {
            setupToolbar(getString(R.string.utility));
            textinputnumber.setHint(getString(R.string.enter_consumer_id));
        }
        number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, "123" disables the button and clears no, while "1234" enables it
                // and stores "1234".
                if (s.toString().length() > 3) {
                    no = s.toString();
                    btnproceed.setEnabled(true);
                } else {
                    no = "";
                    btnproceed.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btnproceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RechargedthdataActivity.this, DatadthRechargeActivity.class);
                intent.putExtra("parcelsp", operator);
                intent.putExtra("number", no);
                intent.putExtra("count", count);
                // The hint set by the matching branch is passed on, which tells the next screen
                // what kind of number was entered.
                intent.putExtra("hint", textinputnumber.getHint().toString());
                startActivity(intent);
            }
        });
    }


    /**
     * getSupportActionBar relies on the toolbar that setSupportActionBar installed just before it.
     * The back arrow finishes the activity.
     */
    protected void setupToolbar(String title) {
        // Handling the resources of the toolbar
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
