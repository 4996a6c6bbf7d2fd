package com.beltabex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltabex.R;
import com.beltabex.adapter.RemitterListRecycler;
import com.beltabex.retrofit.DMROperations;
import com.beltabex.utils.ImpsSession;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * First money-transfer screen: the remitter's mobile is typed or picked from the remembered
 * remitters and checked. A known remitter goes on to ImpsTransferBalance; an unknown one gets the
 * registration form (name) and, once registered, goes on the same way. The transfer result that
 * comes back (request 1, result 1) is handed on to this screen's caller.
 */
public class ImpsConsumerAuthActivity extends AppCompatActivity {

    @BindView(R.id.app_bar)
    Toolbar toolbar;
    @BindView(R.id.remmobile)
    AutoCompleteTextView remmobile;
    @BindView(R.id.layoutremname)
    TextInputLayout layoutremname;
    @BindView(R.id.remname)
    EditText remname;
    @BindView(R.id.btnremcheck)
    Button btnremcheck;
    @BindView(R.id.btnremregister)
    Button btnremregister;
    @BindView(R.id.remloader)
    AVLoadingIndicatorView remloader;
    @BindView(R.id.remitterlist)
    RecyclerView remitterlist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imps_consumer_auth);
        ButterKnife.bind(this);
        // The caller's copy of the login details: the wallet balance is shown under the title.
        @SuppressWarnings("unchecked")
        HashMap<String, String> parcelmap = (HashMap<String, String>) getIntent().getSerializableExtra("parcelmap");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle("Money Transfer");
        if (parcelmap != null) {
            toolbar.setSubtitle("Balance : " + parcelmap.get("balance"));
        }
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The remembered remitter (ImpsSession keeps the last one found) is listed and suggested.
        ArrayList<String> numbers = new ArrayList<>();
        String last = new ImpsSession(this).getUserDetails().get(ImpsSession.KEY_REM_MOBILE);
        if (!"NA".equals(last)) {
            numbers.add(last);
        }
        remmobile.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, numbers));
        remitterlist.setLayoutManager(new LinearLayoutManager(this));
        remitterlist.setAdapter(new RemitterListRecycler(this, numbers, remloader, layoutremname, btnremregister, remmobile));

        btnremcheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mobile = mobile();
                if (mobile.length() != 10) {
                    remmobile.setError("Enter the 10 digit mobile number");
                    return;
                }
                layoutremname.setVisibility(View.GONE);
                btnremregister.setVisibility(View.GONE);
                remloader.setVisibility(View.VISIBLE);
                new DMROperations(ImpsConsumerAuthActivity.this, remloader, layoutremname, btnremregister).checkRemitter(mobile);
            }
        });

        btnremregister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = remname.getText().toString().trim();
                if (name.isEmpty()) {
                    layoutremname.setError("Enter the remitter's name");
                    return;
                }
                layoutremname.setError(null);
                remloader.setVisibility(View.VISIBLE);
                new DMROperations(ImpsConsumerAuthActivity.this, remloader, layoutremname, btnremregister).addRemitter(name, mobile());
            }
        });
    }

    private String mobile() {
        return remmobile.getText().toString().replaceAll("\\s", "");
    }

    /** A finished transfer (result 1 with amount, beneficiary and transfer number) goes on to the caller. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1) {
            setResult(1, data);
            finish();
        }
    }
}
