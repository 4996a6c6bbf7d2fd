/*
 * Lists users fetched from the server in userlist, either the result of a single search or all
 * users of one role. onCreate reads the "roleid" intent extra: "-1" sends a search request built
 * from the "paramserch" extra through viewOneUser, and any other value sends a role listing
 * through viewUser. Both requests carry the "userid" and "pass" session values from
 * SessionManager. Each request hides the list behind the progress spinner with showProgress(true),
 * and onResponse or onFailure restores it; Retrofit runs these callbacks on the main thread.
 * viewUser shows 20 rows at a time and appends more from the full response as the last row comes
 * into view.
 */
package com.lanbefen.apnaonlineseva.activity.user;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.leinardi.android.speeddial.SpeedDialOverlayLayout;
import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.activity.LoginActivity;
import com.lanbefen.apnaonlineseva.activity.MainActivity;
import com.lanbefen.apnaonlineseva.adapter.recycleradapter.ViewUserRecyclerAdapter;
import com.lanbefen.apnaonlineseva.dialog.MyBottomSheetUserFragment;
import com.lanbefen.apnaonlineseva.dialog.SearchDialog;
import com.lanbefen.apnaonlineseva.model.AdvancedSearchUser;
import com.lanbefen.apnaonlineseva.model.Authentication;
import com.lanbefen.apnaonlineseva.model.RequestApi;
import com.lanbefen.apnaonlineseva.model.RequestInput;
import com.lanbefen.apnaonlineseva.model.UserDetails;
import com.lanbefen.apnaonlineseva.model.ViewUser;
import com.lanbefen.apnaonlineseva.retrofit.APIService;
import com.lanbefen.apnaonlineseva.retrofit.RetrofitClient;
import com.lanbefen.apnaonlineseva.utils.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewUserActivity extends AppCompatActivity {

    private static final int ADD_ACTION_POSITION = 4;
    @BindView(R.id.userlist)
    RecyclerView userlist;
    @BindView(R.id.app_bar)
    Toolbar toolbar;
    @BindView(R.id.report_progress)
    ProgressBar report_progress;
    @BindView(R.id.fab_adduser)
    FloatingActionButton fab_adduser;
    @BindView(R.id.layoutuser)
    RelativeLayout layoutuser;
    @BindView(R.id.textfilter)
    TextView textfilter;
    @BindView(R.id.overlay)
    SpeedDialOverlayLayout speedDialOverlayLayout;
    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Set in viewUser and read by its scroll listener, which needs findLastVisibleItemPosition.
     * viewOneUser uses its own local manager and leaves this field as it is.
     */
    private LinearLayoutManager mLayoutManager;
    private ViewUserRecyclerAdapter mAdapter;
    /**
     * roleid comes from the "roleid" extra and picks which request is sent; paramserch holds the
     * search text only when roleid is "-1".
     */
    private String roleid, paramserch;
    private APIService apiService;
    /**
     * Session values read once in onCreate. The "userid" and "pass" entries authenticate every
     * request, and "userid" also names the requester in the role listing.
     */
    private HashMap<String, String> hashMap;
    /**
     * Page of users backing the adapter in viewUser. It starts with at most 20 entries and grows
     * by up to 20 each time the list is scrolled to its last row.
     */
    private List<UserDetails> userDetails = new ArrayList<>();
    /**
     * Assigned in viewUser only when more than ten users with role id "4" came back.
     */
    private Drawable drawable;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindDrawables(findViewById(R.id.viewuseract));
        System.gc();
    }

    /**
     * Walks the tree depth first: each view's background loses its callback, so the drawable no
     * longer refers back to the view. Each child is visited before its parent empties itself with
     * removeAllViews. AdapterView is skipped because its removeAllViews throws
     * UnsupportedOperationException, so list-backed views keep their children.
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
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * The refresh item reassigns apiService from RetrofitClient, and the search item opens
     * SearchDialog over this screen. Both fall through to the superclass, whose result is
     * returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_refresh) {

            apiService = RetrofitClient.getApiService();

        } else if (id == R.id.action_search) {
            SearchDialog searchDialog = new SearchDialog(ViewUserActivity.this);
            searchDialog.show();
            // A transparent ColorDrawable lets only the dialog's own layout show behind
            // its content.
            searchDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_user);
        // Must follow setContentView: binding looks up each @BindView id in the inflated layout,
        // and every later use of toolbar, fab_adduser, textfilter or userlist depends on it.
        ButterKnife.bind(this);
        initSpeedDial();
        setupToolbar(getString(R.string.user));
        apiService = RetrofitClient.getApiService();

        // The launching intent must carry "roleid"; if it is absent, roleid is null and the equals
        // call below throws a NullPointerException.
        roleid = getIntent().getStringExtra("roleid");
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        hashMap = sessionManager.getUserDetails();
        // The value "-1" selects search mode instead of a role and routes to viewOneUser with the
        // text from "paramserch".
        if (roleid.equals("-1")) {

            paramserch = getIntent().getStringExtra("paramserch");
            Log.d("paramserch", paramserch);
            RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"), hashMap.get("pass")), new AdvancedSearchUser(paramserch)));
            Log.d("paramserch", requestApi.getRequestInput().getAdvancedSearchUser().getMobile());
            viewOneUser(requestApi);
        } else {
            // Role mode: the request names the logged-in user's id and the requested roleid.
            RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"), hashMap.get("pass")), new ViewUser(hashMap.get("userid"), roleid)));
            viewUser(requestApi);
        }
        fab_adduser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ViewUserActivity.this, AddUserActivity.class);
                startActivity(intent);
            }
        });

        textfilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyBottomSheetUserFragment myBottomSheet = MyBottomSheetUserFragment.newInstance(1);
                myBottomSheet.setAllowEnterTransitionOverlap(true);
                myBottomSheet.show(getSupportFragmentManager(), myBottomSheet.getTag());
            }
        });

    }

    private void initSpeedDial() {

    }

    private void showToast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    /**
     * Installs the bound toolbar as the support action bar, hides the action bar's own title, then
     * sets text on the toolbar directly; the back arrow closes the screen with finish(). It must
     * run after ButterKnife.bind, since toolbar is null before that.
     */
    protected void setupToolbar(String text) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle(text);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Sends the search request and shows every returned user at once in a LinearLayoutManager,
     * with no paging. A status of "0" gives a "user does not exists" toast. A non-200 code shows
     * the server's error text from RetrofitClient.errorText, and a network failure shows the
     * no_connection alert.
     */
    private void viewOneUser(RequestApi requestApi) {
        showProgress(true);

        Call<ViewUser> viewUserCall = apiService.viewOneUser(LoginActivity.contentype, requestApi);
        viewUserCall.enqueue(new Callback<ViewUser>() {
            @Override
            public void onResponse(Call<ViewUser> call, Response<ViewUser> response) {
                showProgress(false);
                // Any exception while handling the response, such as a null body or status, is
                // only logged; the spinner is already hidden and the list stays unchanged.
                try {
                    if (response.code() == 200) {
                        if (response.body().getStatus().equals("0")) {
                            Toast.makeText(ViewUserActivity.this, "user does not exists", Toast.LENGTH_SHORT).show();
                        } else {
                            ArrayList<UserDetails> users = response.body().getUsers();
                            mAdapter = new ViewUserRecyclerAdapter(ViewUserActivity.this, users);
                            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                            userlist.setLayoutManager(mLayoutManager);
                            userlist.setItemAnimator(new DefaultItemAnimator());
                            userlist.setAdapter(mAdapter);
                        }
                    } else {
                        String err = RetrofitClient.errorText(response);
                        LoginActivity.showCustomAlert(err, getApplicationContext(), getLayoutInflater());
                    }
                } catch (Exception e) {
                    Log.e("error", String.valueOf(e));
                }
            }

            @Override
            public void onFailure(Call<ViewUser> call, Throwable t) {
                showProgress(false);
                LoginActivity.showCustomAlert(getString(R.string.no_connection), getApplicationContext(), getLayoutInflater());
            }
        });
    }

    /**
     * Sends the role listing request. A 200 response whose status is "1", compared ignoring case,
     * fills the paged list. Any other status shows "Operators does not exist", and non-200 codes
     * or network failures show alerts as in viewOneUser.
     */
    private void viewUser(RequestApi requestApi) {
        showProgress(true);

        Call<ViewUser> viewUserCall = apiService.viewUser(LoginActivity.contentype, requestApi);
        viewUserCall.enqueue(new Callback<ViewUser>() {
            @Override
            public void onResponse(Call<ViewUser> call, Response<ViewUser> response) {
                showProgress(false);


                if (response.code() == 200) {
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        if (response.body().getStatus().equalsIgnoreCase("0")) {
                            Toast.makeText(ViewUserActivity.this, "user does not exists", Toast.LENGTH_SHORT).show();
                        } else {
                            final ArrayList<UserDetails> users = response.body().getUsers();
                            // Show the users in pages of 20, loading the next page when the list end is reached
                            userDetails = new ArrayList<>(users.subList(0, Math.min(20, users.size())));
                            Log.d(TAG, "onResponse: " + userDetails.size());
                            // A one-column GridLayoutManager, kept in the field so the scroll
                            // listener can query visible positions.
                            mLayoutManager = new GridLayoutManager(ViewUserActivity.this, 1);
                            userlist.setLayoutManager(mLayoutManager);
                            userlist.setItemAnimator(new DefaultItemAnimator());
                            mAdapter = new ViewUserRecyclerAdapter(ViewUserActivity.this, userDetails);
                            userlist.setAdapter(mAdapter);
                            mAdapter.notifyDataSetChanged();

                            // Paging: when the last visible position equals total - 1, the next
                            // slice of up to 20 users is copied from the full response. Example
                            // with 45 users: 20 rows show first. Reaching row 19 adds users 20 to
                            // 39, reaching row 39 adds 40 to 44, and later scrolls to the end add
                            // the empty slice subList(45, 45). The toast compares users.size()
                            // with total counted before the append, so it shows at 20 and 40 rows
                            // but not at 45.
                            userlist.setOnScrollListener(new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                    super.onScrolled(recyclerView, dx, dy);
                                    int total = mLayoutManager.getItemCount();
                                    mLayoutManager.findFirstVisibleItemPosition();
                                    int lastVisibleItemCount = mLayoutManager.findLastVisibleItemPosition();
                                    // An empty adapter gives total 0, so nothing is appended.
                                    if (total > 0) {
                                        if (((total - 1) == lastVisibleItemCount)) {

                                            userDetails.addAll(users.subList(userDetails.size(), Math.min(userDetails.size() + 20, users.size())));
                                            mAdapter.notifyDataSetChanged();
                                            if (users.size() > total) {
                                                Toast.makeText(ViewUserActivity.this, "Loading more data", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }

                                }

                                @Override
                                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                    super.onScrollStateChanged(recyclerView, newState);
                                }
                            });

                            // Counts users whose role id is "4". moreThanTen turns true once the count
                            // passes 10, so 11 such users set it and 10 do not.
                            int distributorCount = 0;
                            boolean moreThanTen = false;
                            for (UserDetails userDetails : users) {
                                if (userDetails.getRoleId().equals("4")) {
                                    distributorCount++;
                                    if (distributorCount > 10) {
                                        moreThanTen = true;
                                    }
                                }
                            }
                            if (moreThanTen) {
                                drawable = AppCompatResources.getDrawable(ViewUserActivity.this, R.drawable.ic_add_white_24dp);
                            }

                        }
                    } else {
                        LoginActivity.showCustomAlert("Operators does not exist", getApplicationContext(), getLayoutInflater());
                    }
                } else {
                    String err = RetrofitClient.errorText(response);
                    LoginActivity.showCustomAlert(err, getApplicationContext(), getLayoutInflater());
                }
            }

            @Override
            public void onFailure(Call<ViewUser> call, Throwable t) {
                showProgress(false);
                LoginActivity.showCustomAlert(getString(R.string.no_connection), getApplicationContext(), getLayoutInflater());
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {
        // Fades the user list and the progress spinner in or out.

        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        layoutuser.setVisibility(show ? View.GONE : View.VISIBLE);
        layoutuser.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                layoutuser.setVisibility(show ? View.GONE : View.VISIBLE);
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

    }

}
