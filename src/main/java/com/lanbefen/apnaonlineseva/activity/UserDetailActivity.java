/*
 * Shows the stored profile. The data comes from SessionManager.getUserDetails, keyed by names such
 * as "name", "userid" and "pincode", and the letter badge comes from the intent. The six text
 * views are filled by index, so their order must match the BindViews list. The toolbar back icon
 * finishes the screen, and the button opens the password dialog.
 */
package com.lanbefen.apnaonlineseva.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.dialog.ChangePasswordDialog;
import com.lanbefen.apnaonlineseva.utils.SessionManager;

import java.util.HashMap;
import java.util.List;

/**
 * The stored profile with the letter badge from My account (extra "initial"); opens
 * ChangePasswordDialog.
 */
public class UserDetailActivity extends AppCompatActivity {
    @BindView(R.id.app_bar)
    Toolbar toolbar;
    @BindView(R.id.imageinitial)
    ImageView imageinitial;
    /**
     * Indexes: 0 name, 1 firm name, 2 user id, 3 mobile, 4 email, 5 address.
     */
    @BindViews({R.id.textname, R.id.textfirm, R.id.textuserid, R.id.textmobile, R.id.textemail, R.id.textaddress})
    List<TextView> textViews;
    @BindView(R.id.btnchangepass)
    Button btnchangepass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_detail);
        ButterKnife.bind(this);
        toolbar.setTitle(R.string.tab_my_account);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Reads the values stored at login or by MainActivity's last successful refresh, not fresh
        // server data.
        HashMap<String, String> hm = new SessionManager(getApplicationContext()).getUserDetails();
        // buildRound draws the "initial" extra as text on a round badge in the deeppurle colour.
        imageinitial.setImageDrawable(TextDrawable.builder()
                .buildRound(getIntent().getStringExtra("initial"), getResources().getColor(R.color.deeppurle)));
        textViews.get(0).setText(hm.get("name"));
        textViews.get(1).setText(hm.get("firmname"));
        // String.format prints a missing value as "null", for example "User Id : null".
        textViews.get(2).setText(String.format("User Id : %s", hm.get("userid")));
        textViews.get(3).setText(String.format("Mobile : %s", hm.get("mobile")));
        textViews.get(4).setText(String.format("Email : %s", hm.get("email")));
        // Joined as address, city, state pincode, country. For example, address "12 Main Rd", city
        // "Pune", state "MH", pincode "411001" and country "India" give "12 Main Rd, Pune, MH
        // 411001, India".
        textViews.get(5).setText(String.format("%s, %s, %s %s, %s", hm.get("address"), hm.get("city"),
                hm.get("state"), hm.get("pincode"), hm.get("country")));
        btnchangepass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is given this activity, not the application context, because a dialog
                // needs an activity window.
                new ChangePasswordDialog(UserDetailActivity.this).show();
            }
        });
    }
}
