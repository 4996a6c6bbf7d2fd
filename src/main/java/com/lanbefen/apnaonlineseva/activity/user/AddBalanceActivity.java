/*
 * Lets the signed-in user credit balance to a chosen retailer or distributor. Picking a type in
 * the first spinner posts a view-user request for that role, and the reply fills the second
 * spinner. Picking a user enables the amount field; text in amount reveals the remark, and text in
 * the remark reveals Add, which posts the add-balance request. Both requests hide the form behind
 * a progress dialog from showProgress and restore it on reply or failure. The role, amount, remark
 * and chosen user live in fields shared by these listeners.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.activity.LoginActivity;
import com.lanbefen.apnaonlineseva.activity.MainActivity;
import com.lanbefen.apnaonlineseva.model.AddBalance;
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

public class AddBalanceActivity extends AppCompatActivity {
  @BindView(R.id.addbalance_progress) ProgressBar addbalance_progress;
  @BindView(R.id.btnadd) Button btn;
  @BindView(R.id.layoutfundtransfer) LinearLayout layoutfundtransfer;
  private UserDetails userDetails;
  private APIService apiService;
  /**
   * Session values read in onCreate. The keys used are userid and pass, which authenticate every
   * request, and urole, where "3" adds DISTRIBUTOR to the type list.
   */
  private HashMap<String, String> hashMap;
  /**
   * Role sent with the view-user request ("5" for RETAILER, "4" for DISTRIBUTOR), and the
   * untrimmed amount and remark text that Add sends.
   */
  private String roleid, amount, remark;
  @BindView(R.id.app_bar) Toolbar toolbar;
  /**
   * Index 0 is the user-type spinner and index 1 the user spinner, following the order of the ids
   * listed here.
   */
  @BindViews({ R.id.spinnertypeuser, R.id.spinnerusers }) List<MaterialSpinner> materialSpinners;
  /**
   * Index 0 is the amount field and index 1 the remark field.
   */
  @BindViews({ R.id.editamt, R.id.editremark }) List<EditText> editTexts;

  @Override protected void onDestroy() {
    super.onDestroy();
    // A background drawable's callback points back at its view, so clearing the callbacks and
    // detaching the children lets the destroyed layout be released.
    unbindDrawables(findViewById(R.id.addbalance));
    System.gc();
  }

  private void unbindDrawables(View view) {
    if (view.getBackground() != null) {
      view.getBackground().setCallback(null);
    }
    // AdapterView children are skipped because AdapterView does not support removeAllViews and
    // throws if asked.
    if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        unbindDrawables(((ViewGroup) view).getChildAt(i));
      }
      ((ViewGroup) view).removeAllViews();
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_balance);
    ButterKnife.bind(this);
    setupToolbar(getString(R.string.add_balance));
    apiService = RetrofitClient.getApiService();
    SessionManager sessionManager = new SessionManager(getApplicationContext());
    hashMap = sessionManager.getUserDetails();
    List<String> categories = new ArrayList<>();
    categories.add(getString(R.string.select_type));
    categories.add("RETAILER");
    // Only a urole of "3" sees DISTRIBUTOR, at spinner position 2; RETAILER is always position 1,
    // and position 0 is the prompt.
    if (hashMap.get("urole").equals("3")) {
      categories.add("DISTRIBUTOR");
    }
    materialSpinners.get(0).setItems(categories);
    materialSpinners.get(0).setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {

      @Override
      public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
        Snackbar.make(view, item, Snackbar.LENGTH_LONG).show();
        // A new type drops the user picked from the earlier list (clearing the amount and the
        // remark hides the remark and Add).
        userDetails = null;
        editTexts.get(0).setEnabled(false);
        editTexts.get(0).setText("");
        editTexts.get(1).setText("");
        // Example: choosing RETAILER (position 1) sets roleid to "5" and shows the user spinner.
        // The prompt row hides the user spinner and leaves roleid as it was.
        if (position == 1) {
          roleid = "5";
          materialSpinners.get(1).setVisibility(View.VISIBLE);
        } else if (position == 2) {
          roleid = "4";
          materialSpinners.get(1).setVisibility(View.VISIBLE);
        } else {
          materialSpinners.get(1).setVisibility(View.GONE);
        }
        // The view-user request carries the session credentials together with the session userid
        // and the current roleid.
        RequestApi requestApi =
            new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"), hashMap.get("pass")),
                new ViewUser(hashMap.get("userid"), roleid)));
        fetchUser(requestApi);
      }
    });

    //amount
    editTexts.get(0).addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The check trims, so spaces alone count as empty, but amount keeps the untrimmed text.
        // Clearing the remark here also fires the remark watcher, which hides Add.
        if (charSequence.toString().trim().length() > 0) {
          amount = charSequence.toString();
          editTexts.get(1).setVisibility(View.VISIBLE);
        } else {
          amount = "";
          editTexts.get(1).setText("");
          editTexts.get(1).setVisibility(View.GONE);
        }
      }

      @Override public void afterTextChanged(Editable editable) {
      }
    });

    //remark
    editTexts.get(1).addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (charSequence.toString().trim().length() > 0) {
          remark = charSequence.toString();
          btn.setVisibility(View.VISIBLE);
        } else {
          remark = "";
          btn.setVisibility(View.GONE);
        }
      }

      @Override public void afterTextChanged(Editable editable) {
      }
    });
    btn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // Add shows only once the remark has text. That needs amount text, which needs the amount
        // field enabled, which happens only when a user row is chosen, so in this flow userDetails
        // is set here.
        RequestApi requestApi = new RequestApi(new RequestInput(
            new com.lanbefen.apnaonlineseva.model.Authentication(hashMap.get("userid"), hashMap.get("pass")),
            new AddBalance(amount, remark, userDetails.getUserId(), String.valueOf(userDetails.getRoleId()))));
        addBalance(requestApi);
      }
    });
  }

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

  public void addBalance(RequestApi requestApi) {
    // This is the dialog actually shown. showProgress(false) in the callbacks only restores the
    // form, so this dialog has to be dismissed explicitly.
    SweetAlertDialog sweetAlertDialog = showProgress(true);
    Call<AddBalance> addBalanceCall = apiService.addUserBalance(LoginActivity.contentype, requestApi);
    addBalanceCall.enqueue(new Callback<AddBalance>() {
      @Override public void onResponse(Call<AddBalance> call, Response<AddBalance> response) {
        showProgress(false);
        if (sweetAlertDialog != null) {
          sweetAlertDialog.dismiss();
        }
        // Any 200 reply shows the server message as a toast. Only status "1" also opens the
        // success dialog, whose ok button returns to MainActivity.
        if (response.code() == 200) {
          String status = response.body().getStatus();
          String msg = response.body().getMessage();
          if (status.equalsIgnoreCase("1")) {
            new SweetAlertDialog(AddBalanceActivity.this, SweetAlertDialog.SUCCESS_TYPE).setTitleText("Done!")
                .setContentText(msg)
                .setCustomImage(R.mipmap.tick)
                .setConfirmText("ok")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                  @Override public void onClick(SweetAlertDialog sDialog) {
                    Intent intent = new Intent(AddBalanceActivity.this, MainActivity.class);
                    // CLEAR_TOP reuses an existing MainActivity in the task and removes the
                    // activities above it; this activity then finishes.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                  }
                })
                .show();
          }
          Toast.makeText(AddBalanceActivity.this, msg, Toast.LENGTH_SHORT).show();
        } else {
          // Non-200 replies show whatever text RetrofitClient.errorText extracts from the
          // response.
          String err = RetrofitClient.errorText(response);
          LoginActivity.showCustomAlert(err, getApplicationContext(), getLayoutInflater());
        }
      }

      // A network failure closes the progress dialog, restores the form and says the server
      // could not be reached.
      @Override public void onFailure(Call<AddBalance> call, Throwable t) {
        showProgress(false);
        if (sweetAlertDialog != null) {
          sweetAlertDialog.dismiss();
        }
        LoginActivity.showCustomAlert(getString(R.string.no_connection), getApplicationContext(), getLayoutInflater());
      }
    });
  }

  private void fetchUser(RequestApi requestApi) {
    SweetAlertDialog sweetAlertDialog = showProgress(true);
    Call<ViewUser> viewUserCall = apiService.viewUser(LoginActivity.contentype, requestApi);
    viewUserCall.enqueue(new Callback<ViewUser>() {
      @Override public void onResponse(Call<ViewUser> call, Response<ViewUser> response) {
        showProgress(false);
        if (sweetAlertDialog != null) {
          sweetAlertDialog.dismiss();
        }
        if (response.code() == 200) {
          if (response.body().getStatus().equalsIgnoreCase("1")) {
            if (response.body().getStatus().equalsIgnoreCase("0")) {
              Toast.makeText(AddBalanceActivity.this, "user does not exists", Toast.LENGTH_SHORT).show();
            } else {
              // Row 0 of the new list is the select-user prompt, so each user appears one row
              // after its index in users.
              ArrayList<UserDetails> users = response.body().getUsers();
              ArrayList<String> strings = new ArrayList<>();
              strings.add(getString(R.string.select_user));
              for (UserDetails userDetails : users) {
                strings.add(userDetails.getName() + "(" + userDetails.getMobile() + ")");
              }
              materialSpinners.get(1).setItems(strings);
              materialSpinners.get(1).setSelectedIndex(0);
              // The listener is replaced on every fetch and captures this reply's users, so
              // positions always refer to the list currently shown.
              materialSpinners.get(1).setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {

                @Override public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                  Snackbar.make(view, item, Snackbar.LENGTH_LONG).show();
                  if (position != 0) {
                    // Example: the second user row (position 2) selects users.get(1).
                    userDetails = users.get(position - 1);
                    editTexts.get(0).setEnabled(true);
                  } else {
                    // Selecting the prompt row drops the previously chosen userDetails and clears
                    // the amount, which hides the remark and Add.
                    userDetails = null;
                    editTexts.get(0).setEnabled(false);
                    editTexts.get(0).setText("");
                  }
                }
              });
            }
          } else {
            // Any status other than "1" is reported as a missing user.
            Toast.makeText(AddBalanceActivity.this, "user does not exists", Toast.LENGTH_SHORT).show();
          }
        } else {
          String err = RetrofitClient.errorText(response);
          Toast.makeText(AddBalanceActivity.this, err, Toast.LENGTH_SHORT).show();
        }
      }

      // A failure restores the form and shows the no-connection message as a toast. The user
      // spinner keeps its earlier items.
      @Override public void onFailure(Call<ViewUser> call, Throwable t) {
        showProgress(false);
        if (sweetAlertDialog != null) {
          sweetAlertDialog.dismiss();
        }
        Toast.makeText(AddBalanceActivity.this, getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
      }
    });
  }

  /**
   * With show true, this builds and shows a non-cancelable progress dialog; with false, it builds
   * one that is never shown. In both cases the form is hidden or shown at once, then faded to
   * alpha 0 or 1 over the system short animation time, and its visibility is set again when the
   * fade ends.
   */
  @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2) private SweetAlertDialog showProgress(final boolean show) {
    SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
    if (show) {
      pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
      pDialog.setTitleText("Loading");
      pDialog.setCancelable(false);
      pDialog.show();
    }
    int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
    layoutfundtransfer.setVisibility(show ? View.GONE : View.VISIBLE);
    layoutfundtransfer.animate()
        .setDuration(shortAnimTime)
        .alpha(show ? 0 : 1)
        .setListener(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            layoutfundtransfer.setVisibility(show ? View.GONE : View.VISIBLE);
          }
        });
    return pDialog;
  }
}
