/*
 * Shows a bottom sheet that picks which users to list, then opens ViewUserActivity with a role id
 * filter. The spinner's entries depend on the logged-in user's role from the session, and a
 * "DISTRIBUTOR" entry is added only when "urole" is "3". Choosing any entry except "SELECT
 * PARTICULAR USER" starts the list at once and closes the sheet. That entry instead shows a
 * username field and a go button, whose click sends the typed text as a search.
 */
package com.lanbefen.apnaonlineseva.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.activity.user.ViewUserActivity;
import com.lanbefen.apnaonlineseva.utils.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyBottomSheetUserFragment extends BottomSheetDialogFragment {

    @BindView(R.id.spinnertypeuser)
    MaterialSpinner spinnertypeuser;
    @BindView(R.id.editusername)
    EditText editusername;
    @BindView(R.id.btngo)
    Button btngo;
    EditText editText;

    String mString;
    private int count;
    /**
     * Role id filter passed to the list: "5" for retailers, "4" for distributors and "0"
     * otherwise.
     */
    private String roleid = "";
    private HashMap<String, String> hashMap;



    /**
     * The count travels in the arguments so it survives the fragment being recreated; onCreate
     * reads it back.
     */
    public static MyBottomSheetUserFragment newInstance(int count) {
        MyBottomSheetUserFragment f = new MyBottomSheetUserFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("count", count);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Left at 0 when there are no arguments, and getInt also gives 0 when the key is
            // absent.
            count = getArguments().getInt("count");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bottom_userfilter_layout, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SessionManager sessionManager = new SessionManager(getActivity().getApplicationContext());
        hashMap = sessionManager.getUserDetails();
        // Positions follow this list order: 0 placeholder, 1 ALL, 2 particular user, 3 RETAILER, 4
        // DISTRIBUTOR when present; the listener below branches on these indexes.
        List<String> categories = new ArrayList<String>();
        categories.add("--Select User Type--");
        categories.add("ALL");
        categories.add("SELECT PARTICULAR USER");
        categories.add("RETAILER");
        if (hashMap.get("urole").equals("3")) {

            categories.add("DISTRIBUTOR");
        }

        spinnertypeuser.setItems(categories);
        spinnertypeuser.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                Snackbar.make(view, item, Snackbar.LENGTH_LONG).show();
                // Position 3 (RETAILER) sends role id "5"; position 4, present only for role "3"
                // users, sends "4".
                if (position == 3) {
                    roleid = "5";
                    editusername.setVisibility(View.INVISIBLE);
                    btngo.setVisibility(View.INVISIBLE);
                    Intent intent = new Intent(getActivity(), ViewUserActivity.class);
                    intent.putExtra("roleid", roleid);
                    startActivity(intent);
                    dismiss();
                } else if (position == 2) {
                    editusername.setVisibility(View.VISIBLE);
                    btngo.setVisibility(View.VISIBLE);

                } else if (position == 4) {
                    roleid = "4";
                    btngo.setVisibility(View.INVISIBLE);
                    editusername.setVisibility(View.INVISIBLE);
                    Intent intent = new Intent(getActivity(), ViewUserActivity.class);
                    intent.putExtra("roleid", roleid);
                    startActivity(intent);
                    dismiss();
                } else {
                    roleid = "0";
                    btngo.setVisibility(View.INVISIBLE);
                    editusername.setVisibility(View.INVISIBLE);
                    Intent intent = new Intent(getActivity(), ViewUserActivity.class);
                    intent.putExtra("roleid", roleid);
                    startActivity(intent);
                    dismiss();
                }

            }

        });

        // Role id "-1" marks a search by name; the typed text goes unchanged in "paramserch", even
        // when empty.
        btngo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ViewUserActivity.class);
                intent.putExtra("roleid", "-1");
                intent.putExtra("paramserch", editusername.getText().toString());
                startActivity(intent);
                dismiss();
            }
        });
    }
}
