/*
 * Lists the operators of one category. onCreate reads the category through the overridable
 * category method, titles the toolbar from it and starts the operator fetch with the progress bar.
 * Rows appear only when onFragmentInteraction is called with a list, and the adapter also receives
 * the category. Subclasses change only category, which is why onCreate reads it through the method
 * instead of the extra.
 */
package com.lanbefen.apnaonlineseva.activity.service;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.adapter.recycleradapter.OperatorRecyclerViewAdapter;
import com.lanbefen.apnaonlineseva.dialog.MyBottomSheetDialogFragment;
import com.lanbefen.apnaonlineseva.model.Operator;
import com.lanbefen.apnaonlineseva.retrofit.RestServiceUrlImpl;

import java.util.ArrayList;

/**
 * The operators of the category in the "count" extra ("5" insurance, "6" gas, "7" electricity). A
 * tap opens RechargedthdataActivity with the operator and the category.
 */
public class UtilityListActivity extends AppCompatActivity implements MyBottomSheetDialogFragment.OnFragmentInteractionListener {

    @BindView(R.id.app_bar)
    Toolbar toolbar;
    @BindView(R.id.operatorlist)
    RecyclerView operatorlist;
    @BindView(R.id.datacard_progress)
    ProgressBar datacard_progress;
    /**
     * Set once in onCreate and read again in onFragmentInteraction, so it must be assigned before
     * any operators arrive.
     */
    private String count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operator_list);
        ButterKnife.bind(this);
        // Calls the overridable method, so DTHListActivity gets "2" and DatacardListActivity gets
        // "3" without any extra.
        count = category();
        if (count.equals("2")) {
            setupToolbar(getString(R.string.dth));
        } else if (count.equals("3")) {
            setupToolbar(getString(R.string.datacard));
        } else if (count.equals("5")) {
            setupToolbar(getString(R.string.insurance));
        } else if (count.equals("6")) {
            setupToolbar(getString(R.string.gas));
        } else {
            setupToolbar(getString(R.string.electricity));
        }
        // The fetch receives this activity and the progress bar, and it only starts the call: the
        // list stays empty until onFragmentInteraction runs.
        new RestServiceUrlImpl(this, datacard_progress).getOperator(count);
    }

    /**
     * The operator category to list.
     */
    protected String category() {
        return getIntent().getStringExtra("count");
    }

    protected void setupToolbar(String title) {
        setSupportActionBar(toolbar);
        // The action bar's own title is hidden, and the text is set directly on the toolbar.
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

    @Override
    public void onFragmentInteraction(ArrayList<Operator> operatorlist) {
        this.operatorlist.setLayoutManager(new LinearLayoutManager(this));
        this.operatorlist.setItemAnimator(new DefaultItemAnimator());
        // Each call replaces the layout manager, animator and adapter, so a repeated delivery
        // shows only the latest list.
        this.operatorlist.setAdapter(new OperatorRecyclerViewAdapter(this, count, operatorlist));
    }
}
