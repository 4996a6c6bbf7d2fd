/*
 * Hosts the signed-in screen. onCreate binds views, turns the toolbar icon into the drawer opener,
 * fills the drawer list and adds two tabs. onStart calls refreshUser, and its callback calls
 * showPage whether or not the call succeeded. Selecting a tab also calls showPage, which picks the
 * fragment by tab position, so a page first appears only after the refresh answers. Back closes an
 * open drawer before it leaves.
 */
package com.lanbefen.apnaonlineseva.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.adapter.recycleradapter.NavItemRecyclerViewAdapter;
import com.lanbefen.apnaonlineseva.fragment.HomeFragment;
import com.lanbefen.apnaonlineseva.fragment.MyAccountFragment;
import com.lanbefen.apnaonlineseva.model.Authentication;
import com.lanbefen.apnaonlineseva.model.RequestApi;
import com.lanbefen.apnaonlineseva.model.RequestInput;
import com.lanbefen.apnaonlineseva.model.Token;
import com.lanbefen.apnaonlineseva.model.UserDetails;
import com.lanbefen.apnaonlineseva.retrofit.RetrofitClient;
import com.lanbefen.apnaonlineseva.utils.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The main shell: toolbar with the drawer, and the home and account pages under two tabs. Each time
 * it starts it refreshes the user's details (the balance) from the server, then shows the page.
 * It also receives the money-transfer result of the home IMPS tile (request code 1).
 */
public class MainActivity extends AppCompatActivity {
    @BindView(R.id.app_bar)
    Toolbar toolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.navlist)
    RecyclerView navlist;
    @BindView(R.id.subnavlist)
    RecyclerView subnavlist;
    @BindView(R.id.mainpanel)
    RelativeLayout mainpanel;
    @BindView(R.id.subpanel)
    RelativeLayout subpanel;
    @BindView(R.id.imageback)
    ImageView imageback;
    @BindView(R.id.textsubtitle)
    TextView textsubtitle;
    @BindView(R.id.tabs)
    TabLayout tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The navigation icon opens the drawer from the start edge, rather than acting as up
        // navigation.
        toolbar.setNavigationIcon(R.drawable.ic_dehaze_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });
        // Rows 0-2 open the sub-menus, row 6 opens mobile recharge (NavItemRecyclerViewAdapter).
        ArrayList<String> items = new ArrayList<>();
        // The order of these adds sets the row indexes the adapter acts on. Inserting an item
        // before "mobile recharge" would move it from row 6 to row 7.
        items.add(getString(R.string.recharge_orpayfor));
        items.add(getString(R.string.book_tickets));
        items.add(getString(R.string.offers));
        items.add(getString(R.string.nav_wallet));
        items.add(getString(R.string.nav_bank_account));
        items.add(getString(R.string.nav_saved_cards));
        items.add(getString(R.string.mobile_recharge));
        navlist.setLayoutManager(new LinearLayoutManager(this));
        navlist.setAdapter(new NavItemRecyclerViewAdapter(this, items, mainpanel, subpanel, subnavlist, imageback, textsubtitle));
        // Tab 0 is home and tab 1 is the account page, and showPage relies on these positions. The
        // first tab added becomes selected before the listener exists, so that selection triggers
        // no showPage.
        tabs.addTab(tabs.newTab().setText(R.string.tab_home));
        tabs.addTab(tabs.newTab().setText(R.string.tab_my_account));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showPage();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Reselecting the current tab does nothing, so its page is not rebuilt.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a return from a child screen, so the stored balance and
        // the page are refreshed each time.
        refreshUser();
    }

    /** Stores the balance of the server's profile, then shows the selected page with it. */
    private void refreshUser() {
        final SessionManager sessionManager = new SessionManager(getApplicationContext());
        HashMap<String, String> hm = sessionManager.getUserDetails();
        Token token = null;
        // Authenticates with the stored "userid" and "pass" entries. Unlike login, no token is
        // sent.
        RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(hm.get("userid"), hm.get("pass")), token));
        RetrofitClient.getApiService().getUserDetail(LoginActivity.contentype, requestApi).enqueue(new Callback<UserDetails>() {
            @Override
            public void onResponse(Call<UserDetails> call, Response<UserDetails> response) {
                // The body is read only on a 200 reply, and "1".equals treats a null status as
                // failure.
                if (response.code() == 200 && "1".equals(response.body().getStatus())) {
                    // Only a successful reply overwrites the stored profile. Otherwise the earlier
                    // data stays.
                    sessionManager.updateUserData(response.body());
                }
                showPage();
            }

            @Override
            public void onFailure(Call<UserDetails> call, Throwable t) {
                // The page is shown even when the call fails, using whatever the session already
                // holds.
                showPage();
            }
        });
    }

    private void showPage() {
        // A new fragment is built each time. Any position other than 1, including -1 for no
        // selection, gives the home page.
        Fragment page = tabs.getSelectedTabPosition() == 1 ? new MyAccountFragment() : new HomeFragment();
        // The callback can arrive after the activity has saved its state, when commit would throw
        // an IllegalStateException, so commitAllowingStateLoss is used.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, page).commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 1 with result code 1, which is not RESULT_OK (-1), and only
        // when extras came back.
        if (requestCode == 1 && resultCode == 1 && data != null) {
            Intent intent = new Intent(this, ImpsPaySuccessActivity.class);
            intent.putExtra("amount", data.getStringExtra("amount"));
            // The beneficiary is passed on as a plain Parcelable, so this class needs no knowledge
            // of its concrete type.
            Parcelable beneficiary = data.getParcelableExtra("parcelbeneficiary");
            intent.putExtra("parcelbeneficiary", beneficiary);
            intent.putExtra("parcelcons", data.getStringExtra("parcelcons"));
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // With the drawer open, Back only closes it. Otherwise the default handling finishes the
        // activity.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
}
