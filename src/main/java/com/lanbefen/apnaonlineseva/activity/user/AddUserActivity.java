/*
 * Builds a form for creating a user account and sends it to the server. onCreate reads the
 * session's user details map. For session role "3" it shows a type spinner and, for RETAILER,
 * loads candidate uplines into a second spinner through fetchUser; for any other role it fixes
 * roleid to "5" and the upline to the session user id. The four text fields unlock one another in
 * order, the last one enables the submit button, and the click hands a request to addUser. Both
 * network calls hide the form behind a progress dialog from showProgress and restore it in their
 * callbacks.
 */
package com.lanbefen.apnaonlineseva.activity.user;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.activity.LoginActivity;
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

/**
 * The view fields below are null until ButterKnife.bind runs in onCreate, so nothing may touch
 * them before that call.
 */
public class AddUserActivity extends AppCompatActivity {


    @BindView(R.id.btnadduser)
    Button btnadduser;
    @BindView(R.id.app_bar)
    Toolbar toolbar;
    @BindView(R.id.layoutadd)
    RelativeLayout layoutadd;
    @BindView(R.id.adduser_progress)
    ProgressBar adduser_progress;
    /**
     * The order of ids fixes the list indexes the watchers use: 0 name, 1 firm name, 2 mobile, 3
     * email.
     */
    @BindViews({R.id.editname, R.id.editfirmname, R.id.editmobile, R.id.editemail}) List<EditText> editTexts;
    /**
     * Index 0 is the user type picker and index 1 is the upline picker that fetchUser fills.
     */
    @BindViews({R.id.spinnertypeuser, R.id.spinnerusers}) List<MaterialSpinner> materialSpinners;

    /**
     * Address, state, city and pincode are never read from the form; these placeholder texts go
     * into every UserDetails sent by the submit click.
     */
    private String address="Contact Admin to Edit";
    private String state="Contact Admin to Edit";
    private String city="Contact Admin to Edit";
    private String pincode="Contact Admin to Edit";
    /**
     * The watchers and spinner listeners write these values and the submit click reads them.
     * roleid and uplineid stay null until the role branch in onCreate or a spinner selection sets
     * them.
     */
    private String firmname,name,email,mobile,roleid,uplineid;
    private APIService apiService;
    /**
     * The session map from SessionManager; its keys "urole", "userid" and "pass" drive the role
     * branch and every request's Authentication.
     */
    private HashMap<String ,String> hashMap;
    /**
     * Holds the upline last picked in the user spinner.
     */
    private UserDetails userDetails;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy so the whole view tree under the root layout is detached
        // before a garbage collection is requested.
        unbindDrawables(findViewById(R.id.aduser));
        System.gc();
    }
    /**
     * Walks the view tree depth first. It clears each background's callback so the drawable no
     * longer points at its view, then recurses into the children before removing them. AdapterView
     * is skipped because removeAllViews is unsupported on it and would throw.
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
        setContentView(R.layout.activity_add_user);
        apiService = RetrofitClient.getApiService();
        // Must run before the toolbar and view lists are used below, since bind is what assigns
        // them.
        ButterKnife.bind(this);
        setupToolbar("Add User");
        SessionManager sessionManager=new SessionManager(getApplicationContext());
        hashMap=sessionManager.getUserDetails();
        final List<String> categories = new ArrayList<>();
        // The prompt takes index 0, so in the listener below position 1 is RETAILER and position 2
        // is DISTRIBUTOR.
        categories.add(getString(R.string.select_type));
        // Only a session role of "3" chooses the new user's type. Any other role creates a role-5
        // user whose upline is the session user itself, so both spinners are hidden.
        if(hashMap.get("urole").equals("3")) {
            categories.add("RETAILER");
            categories.add("DISTRIBUTOR");
            materialSpinners.get(0).setVisibility(View.VISIBLE);
            materialSpinners.get(1).setVisibility(View.VISIBLE);
        }
        else {
            materialSpinners.get(0).setVisibility(View.GONE);
            materialSpinners.get(1).setVisibility(View.GONE);
            roleid="5";
            uplineid=hashMap.get("userid");
        }

        // For roles other than "3" the list holds only the prompt, and the spinner stays hidden.
        materialSpinners.get(0).setItems(categories);
        materialSpinners.get(0).setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                Snackbar.make(view, item, Snackbar.LENGTH_LONG).show();
                // RETAILER means role 5. The upline must be picked from the users fetched with
                // type "4", so uplineid is cleared until a user is chosen.
                if(position==1){
                    materialSpinners.get(1).setVisibility(View.VISIBLE);
                    roleid="5";
                    uplineid=null;
                    RequestApi requestApi=new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"),hashMap.get("pass")),new ViewUser(hashMap.get("userid"),"4")));
                    fetchUser(requestApi);
                }
                // DISTRIBUTOR means role 4 with the session user as upline, so no upline list is
                // needed. Choosing the prompt at position 0 changes neither roleid nor uplineid.
                if(position==2){
                    roleid="4";
                    uplineid=hashMap.get("userid");
                    materialSpinners.get(1).setVisibility(View.GONE);
                }
            }
        });

        // A non-empty name enables the firm name field; clearing it disables firm name, mobile and
        // email. A value is stored only while the text is non-empty, so clearing a field keeps its
        // last non-empty text in the member.
        editTexts.get(0).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.toString().length()>0){
                    name=charSequence.toString();
                    editTexts.get(1).setEnabled(true);
                }
                else {
                    editTexts.get(1).setEnabled(false);
                   editTexts.get(2).setEnabled(false);
                   editTexts.get(3).setEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Same pattern one step down: a firm name enables mobile, and clearing it disables mobile
        // and email.
        editTexts.get(1).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.toString().length()>0){
                    firmname=charSequence.toString();
                    editTexts.get(2).setEnabled(true);
                }
                else {
                    editTexts.get(2).setEnabled(false);
                    editTexts.get(3).setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // A non-empty mobile enables email; clearing it disables email only.
        editTexts.get(2).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.toString().length()>0){
                    mobile=charSequence.toString();
                    editTexts.get(3).setEnabled(true);
                }
                else {
                    editTexts.get(3).setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // This is the only place the submit button is enabled, and it is tied to the email text
        // alone.
        editTexts.get(3).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.toString().length()>0){
                    email=charSequence.toString();
                    btnadduser.setEnabled(true);
                }
                else {
                    btnadduser.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        btnadduser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For role "3" roleid is null until a type is chosen, so the type is asked for
                // first.
                if(roleid==null){
                    Toast.makeText(AddUserActivity.this,getString(R.string.select_type),Toast.LENGTH_SHORT).show();
                    return;
                }
                // roleid holds only "4" or "5" here, so Integer.valueOf yields 4 or 5. uplineid is
                // sent as it stands, which for RETAILER is null until an upline is picked.
                RequestApi requestApi=new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"),hashMap.get("pass")),new UserDetails(name,firmname,address,city,pincode,state,mobile,email,Integer.valueOf(roleid),uplineid)));
                addUser(requestApi);
            }
        });


    }

    /**
     * Posts a view-user request. On a 200 response with status "1" it fills the upline spinner
     * with "name(mobile)" entries after a prompt at index 0; other statuses and errors only show
     * an alert.
     */
    private void fetchUser(RequestApi requestApi) {
        final SweetAlertDialog sweetAlertDialog = showProgress(true);
        Call<ViewUser> userCall= apiService.viewUser(LoginActivity.contentype,requestApi);
        userCall.enqueue(new Callback<ViewUser>() {
            @Override
            public void onResponse(Call<ViewUser> call, Response<ViewUser> response) {
                // showProgress(false) brings the form back, while the dialog returned by the
                // earlier call with true is dismissed separately.
                showProgress(false);
                if (sweetAlertDialog!=null) {
                    sweetAlertDialog.dismiss();
                }
                if (response.code()==200){
                    if (response.body().getStatus().equalsIgnoreCase("1")) {

                        if (response.body().getStatus().equalsIgnoreCase("0")){
                            Toast.makeText(AddUserActivity.this,"user does not exists",Toast.LENGTH_SHORT).show();
                        }
                        else {
                            final ArrayList<UserDetails> users=response.body().getUsers();
                            ArrayList<String> usercategorylist=new ArrayList<>();
                            usercategorylist.add(getString(R.string.select_user));
                            // Example: users A with mobile 111 and B with mobile 222 give
                            // ["prompt", "A(111)", "B(222)"]. Position 2 then maps to
                            // users.get(1), which is B.
                            for(UserDetails details:users){
                                usercategorylist.add(details.getName()+"("+details.getMobile()+")");
                            }
                            materialSpinners.get(1).setItems(usercategorylist);
                            // Resets the spinner to the prompt so a reloaded list does not keep an
                            // old index; the type listener has already cleared uplineid.
                            materialSpinners.get(1).setSelectedIndex(0);
                            materialSpinners.get(1).setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
                                @Override
                                public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                                    Snackbar.make(view, item, Snackbar.LENGTH_LONG).show();
                                    // The offset of 1 skips the prompt. Picking the prompt clears
                                    // uplineid, so the submit sends no upline.
                                    if(position!=0){
                                        userDetails=users.get(position-1);
                                        uplineid=userDetails.getUserId();
                                    }
                                    else {
                                        uplineid=null;
                                    }

                                }
                            });
                        }
                    }

                    else {
                        LoginActivity.showCustomAlert("Operators does not exist",getApplicationContext(),getLayoutInflater());
                    }
                }
                else {
                    // For a non-200 response the text comes from RetrofitClient.errorText and is
                    // shown as an alert.
                    String err = RetrofitClient.errorText(response);
                    LoginActivity.showCustomAlert(err,getApplicationContext(),getLayoutInflater());
                }
            }

            @Override
            public void onFailure(Call<ViewUser> call, Throwable t) {
                showProgress(false);
                if (sweetAlertDialog!=null) {
                    sweetAlertDialog.dismiss();
                }
                // Reached when the request cannot be completed or the response cannot be read, and
                // it shows the no-connection text.
                LoginActivity.showCustomAlert(getString(R.string.no_connection),getApplicationContext(),getLayoutInflater());
            }
        });
    }

    /**
     * Sets the title and back arrow; tapping the arrow finishes the activity.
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

    /**
     * Posts the new user. Any 200 response toasts the server message, but only status "1" opens
     * the success dialog. Non-200 responses and failures only toast, leaving the form filled so
     * the user can try again.
     */
    private void addUser(RequestApi requestApi) {
        final SweetAlertDialog sweetAlertDialog = showProgress(true);
        Call<ViewUser> userCall= apiService.addUser(LoginActivity.contentype,requestApi);
        userCall.enqueue(new Callback<ViewUser>() {
            @Override
            public void onResponse(Call<ViewUser> call, Response<ViewUser> response) {
                if (sweetAlertDialog!=null) {
                    sweetAlertDialog.dismiss();
                }
                showProgress(false);
                if (response.code()==200){
                   String status=response.body().getStatus();
                    Toast.makeText(AddUserActivity.this,response.body().getMessage(),Toast.LENGTH_SHORT).show();

                    if (status.equalsIgnoreCase("1")) {
                        new SweetAlertDialog(AddUserActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText("Done!")
                                .setContentText(response.body().getMessage())
                                .setCustomImage(R.mipmap.tick)
                                .setConfirmText("ok")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        // The success dialog's confirm opens the user list with
                                        // roleid extra "0" before this screen finishes with a
                                        // slide transition.
                                        Intent intent=new Intent(AddUserActivity.this,ViewUserActivity.class);
                                        intent.putExtra("roleid","0");
                                        startActivity(intent);
                                        if (sDialog!=null) {
                                            sDialog.dismiss();
                                        }
                                        finish();
                                        overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);

                                    }
                                })
                                .show();
                    }
                }

                else {
                    String err = RetrofitClient.errorText(response);
                    Toast.makeText(AddUserActivity.this,err,Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ViewUser> call, Throwable t) {
                if (sweetAlertDialog!=null) {
                    sweetAlertDialog.dismiss();
                }
                showProgress(false);
                Toast.makeText(AddUserActivity.this,getString(R.string.no_connection),Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * With true it shows a non-cancelable progress dialog and fades the form out. With false it
     * shows the form and fades it back in. Each call builds a new dialog and returns it, so
     * callers keep the one from the true call to dismiss later.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public SweetAlertDialog showProgress(final boolean show) {
        SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        if(show) {
            pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
            pDialog.setTitleText("Loading");
            pDialog.setCancelable(false);
            pDialog.show();
        }
        final int shortAnimTime =
                getResources().getInteger(android.R.integer.config_shortAnimTime);
        // Visibility is set now and again when the fade ends, so the form ends in the requested
        // state after the animation.
        layoutadd.setVisibility(show ? View.GONE : View.VISIBLE);
        layoutadd.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                layoutadd.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });
        return pDialog;
    }
}
