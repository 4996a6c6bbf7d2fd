/*
 * A searchable list of banks. newInstance puts the Ifsc list in the arguments and onCreate reads
 * it back. onViewCreated expands the SearchView, registers this fragment as its query listener and
 * shows the full list. Each text change runs filter and installs a new adapter holding only the
 * matches, rather than changing the existing one.
 */
package com.beltabex.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltabex.R;
import com.beltabex.adapter.BankListRecycler;
import com.beltabex.bean.Ifsc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BankListFragment extends Fragment implements SearchView.OnQueryTextListener {
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.banklist)
    RecyclerView banklist;
    private ArrayList<Ifsc> ifscs;
    private BankListRecycler mAdapter;
    private LinearLayoutManager mLayoutManager;
    private HashMap<String, String> hashMap;
    private RelativeLayout layouttoolbar;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bank_list, container, false);
        ButterKnife.bind(this, view);
        return view;

    }

    public static BankListFragment newInstance(ArrayList<Ifsc> ifscs) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("parcelifsc", ifscs);
        BankListFragment bankListFragment = new BankListFragment();
        bankListFragment.setArguments(args);
        return bankListFragment;
    }

    /**
     * The bundle is cleared after super has written into it, so this fragment's saved-state bundle
     * ends up empty.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.clear();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            ifscs = getArguments().getParcelableArrayList("parcelifsc");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setIconified(false) shows the search field open rather than as a collapsed icon.
        searchView.setIconified(false);
        searchView.setHovered(true);
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint("Enter Your Bank Name");
        mAdapter = new BankListRecycler(getActivity(), ifscs);
        mLayoutManager = new LinearLayoutManager(getActivity());
        banklist.setLayoutManager(mLayoutManager);
        banklist.setItemAnimator(new DefaultItemAnimator());
        banklist.setAdapter(mAdapter);

    }

    /**
     * Matching is a case-insensitive substring test on the bank name, with both sides lowercased
     * in the default locale. For example, "NAT" becomes "nat" and matches a bank named "National
     * Bank". The result is always a new list, so ifscs itself is never changed.
     */
    public ArrayList<Ifsc> filter(String charText) {

        ArrayList<Ifsc> banks = new ArrayList<>();

        charText = charText.toLowerCase(Locale.getDefault());

        // An empty query returns a copy of the whole list.
        if (charText.length() == 0) {
            banks.addAll(ifscs);
        } else {
            for (Ifsc bank : ifscs) {
                if (charText.length() != 0 && bank.getBankName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    banks.add(bank);
                }
            }
        }
        return banks;
    }


    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView's default behaviour; filtering
        // already happens on each change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        ArrayList<Ifsc> matches = filter(newText);
        // A fresh adapter is built and set on every keystroke, which resets the list to the new
        // matches.
        mAdapter = new BankListRecycler(getActivity(), matches);
        banklist.setAdapter(mAdapter);
        return true;
    }
}
