package com.beltabex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltabex.R;
import com.beltabex.adapter.ImpsPagerAdapter;

/**
 * The remitter's transfer screen, started with "parceloutput" (beneficiaries), "parcelifsc"
 * (banks), "mobile" and "remitterid": a Payment tab (pay a verified beneficiary) and a Beneficiary
 * tab (add one; its screens take turns in framebeneficiary). The payment result, or one that
 * comes back from the remitter screen opened after a verified beneficiary, goes on to the caller.
 */
public class ImpsTransferBalance extends AppCompatActivity {

    @BindView(R.id.app_bar)
    Toolbar toolbar;
    @BindView(R.id.tabsimps)
    TabLayout tabsimps;
    @BindView(R.id.viewpagerimps)
    ViewPager viewpagerimps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imps_transfer_balance);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle("Remitter " + getIntent().getStringExtra("mobile"));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tabsimps.addTab(tabsimps.newTab().setText("Payment"));
        tabsimps.addTab(tabsimps.newTab().setText("Beneficiary"));
        viewpagerimps.setAdapter(new ImpsPagerAdapter(getSupportFragmentManager(), tabsimps.getTabCount()));
        viewpagerimps.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabsimps));
        tabsimps.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewpagerimps));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1) {
            setResult(1, data);
            finish();
        }
    }
}
