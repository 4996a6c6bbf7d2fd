/*
 * Shows one user's details, passed in the "parceluser" Parcelable extra, and opens a fund transfer
 * dialog for that user. onCreate binds the views and fills eight text views by their index in the
 * @BindViews list. It then wires imageadd to the dialog. onDestroy detaches drawables the same way
 * as the user list screen.
 */
package com.lanbefen.apnaonlineseva.activity.user;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.dialog.FundTranferDialog;
import com.lanbefen.apnaonlineseva.model.UserDetails;

import java.util.List;

public class ViewUserDetailActivity extends AppCompatActivity {

    @BindView(R.id.app_bar)
    Toolbar toolbar;
    /**
     * The order of ids sets the indices used in onCreate: 0 name, 1 user id, 2 email, 3 mobile, 4
     * firm name, 5 city (shown in textaddress), 6 locked amount, 7 balance. Reordering the ids
     * shifts which value lands in which view.
     */
    @BindViews({R.id.textname, R.id.textuserid, R.id.textemail, R.id.textmobile, R.id.textfirmname, R.id.textaddress, R.id.textlockamt, R.id.textbalance})
    List<TextView> textViews;

    @BindView(R.id.imageadd)
    ImageView imageadd;
    private UserDetails parceluser;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindDrawables(findViewById(R.id.viewuserdetails));
        System.gc();
    }

    /**
     * Same recursive cleanup as the list screen: backgrounds lose their callbacks, and
     * non-AdapterView groups are emptied after their children are visited.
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
        setContentView(R.layout.activity_view_user_detail);
        ButterKnife.bind(this);
        setupToolbar("User Details");
        // The launching intent must supply "parceluser"; without it parceluser is null and the
        // first setText call throws.
        parceluser = getIntent().getParcelableExtra("parceluser");
        textViews.get(0).setText(parceluser.getName());
        textViews.get(1).setText(parceluser.getUserId());
        textViews.get(2).setText(parceluser.getEmail());
        textViews.get(3).setText(parceluser.getMobile());
        // Labelled lines join label and value with one space through "%s %s", for example the
        // firmname string, a space, then the firm name.
        textViews.get(4).setText(String.format("%s %s", getString(R.string.firmname), parceluser.getFirmName()));
        textViews.get(5).setText(String.format("%s %s", getString(R.string.city), parceluser.getCity()));
        textViews.get(6).setText(String.format("%s %s", "Locked Amount :", parceluser.getLockedAmount()));
        textViews.get(7).setText(String.format("%s %s", getString(R.string.acc_balance), parceluser.getBalance()));

        imageadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog receives the same UserDetails object shown on this screen.
                FundTranferDialog fundTranferDialog = new FundTranferDialog(ViewUserDetailActivity.this, parceluser);
                fundTranferDialog.show();
                fundTranferDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        });
    }

    /**
     * Unlike the list screen, the toolbar is not installed as the support action bar; it only gets
     * a title and a back arrow that calls finish().
     */
    protected void setupToolbar(String text) {
        toolbar.setTitle(text);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
