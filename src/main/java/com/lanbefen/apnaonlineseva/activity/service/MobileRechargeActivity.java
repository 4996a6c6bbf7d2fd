/*
 * Lets the user recharge a phone number from the wallet balance. onCreate binds the views, reads
 * the wallet balance from the session's user details and, when launched with mobfrom "contact",
 * fills in the contact's name and number. It then asks for operators of category "1"; the prepaid
 * and postpaid radio buttons change count and ask again. The operator row opens a bottom sheet
 * that gets the operators list, the operator and position text views, count and the logo, and
 * onFragmentInteraction replaces the operators list. The amount watcher and wallet checkbox gate
 * the recharge button, whose click validates the number, confirms in a dialog and sends the
 * request for the operator at the index held in the position text view.
 */
package com.lanbefen.apnaonlineseva.activity.service;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.activity.GetContactsActivity;
import com.lanbefen.apnaonlineseva.activity.webview.WebViewActivity;
import com.lanbefen.apnaonlineseva.dialog.MyBottomSheetDialogFragment;
import com.lanbefen.apnaonlineseva.dialog.SearchDialog;
import com.lanbefen.apnaonlineseva.model.ContactVO;
import com.lanbefen.apnaonlineseva.model.Operator;
import com.lanbefen.apnaonlineseva.retrofit.APIService;
import com.lanbefen.apnaonlineseva.retrofit.RestServiceUrlImpl;
import com.lanbefen.apnaonlineseva.retrofit.RetrofitClient;
import com.lanbefen.apnaonlineseva.utils.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MobileRechargeActivity extends AppCompatActivity implements View.OnClickListener, MyBottomSheetDialogFragment.OnFragmentInteractionListener {

    /**
     * Log tag for the recharge request logs; getName gives the fully qualified class name.
     */
    private static final String TAG = MobileRechargeActivity.class.getName();

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null until then.
     */
    @BindView(R.id.app_bar)
    Toolbar toolbar;
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.checkbox_cheese)
    CheckBox checkbox_cheese;
    @BindView(R.id.recharge_progress)
    ProgressBar recharge_progress;
    @BindView(R.id.layoutrect)
    RelativeLayout layoutrecharge;
    @BindView(R.id.wvPortal)
    WebView wvPortal;
    @BindView(R.id.layoutop)
    LinearLayout layoutop;
    /**
     * The code uses these by index: 0 contact name, 1 operator, 2 wallet balance, 3 position. The
     * position view holds the chosen operator's index as text, and the recharge flow parses it
     * with Integer.parseInt.
     */
    @BindViews({R.id.textname, R.id.textoperator, R.id.textwallet, R.id.position})
    List<TextView> textViews;
    /**
     * Index 0 is the mobile number and index 1 the amount.
     */
    @BindViews({R.id.textnumber, R.id.editamount})
    List<EditText> editTexts;
    /**
     * Index 0 opens plans and index 1 is the recharge button.
     */
    @BindViews({R.id.btnplans, R.id.btnrechare})
    List<Button> buttons;
    /**
     * Index 0 is the contact picker icon and index 1 the operator logo.
     */
    @BindViews({R.id.iconcontact, R.id.logoimage})
    List<ImageView> imageViews;
    /**
     * Index 0 is prepaid and index 1 postpaid; both use this activity's onClick.
     */
    @BindViews({R.id.radioprepaid, R.id.radiopostapid})
    List<RadioButton> radioButtons;
    private ContactVO parceluser;
    /**
     * Starts empty and is replaced whole by onFragmentInteraction; the recharge flow looks
     * operators up by the position index, so a lookup on an empty list throws inside the recharge
     * try block.
     */
    private ArrayList<Operator> operators = new ArrayList<>();
    private String mobfrom, mobile;
    private String amount, bal;
    /**
     * User details from the session; only the "balance" key is read, for the wallet text.
     */
    private HashMap<String, String> hashMap;
    /**
     * Operator category sent to getOperator and to the bottom sheet: "1" at start and for prepaid,
     * "4" for postpaid.
     */
    private String count = "1";
    private APIService apiService;
    private SessionManager sessionManager;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindDrawables(findViewById(R.id.layoutmobilerecharge));
        System.gc();
    }

    /**
     * Works depth first: each child is handled before its parent calls removeAllViews, so the
     * whole subtree is reached. AdapterView is skipped because its removeAllViews throws
     * UnsupportedOperationException.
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
        setContentView(R.layout.activity_mobile_recharge);
        ButterKnife.bind(this);
        apiService = RetrofitClient.getApiService();
        sessionManager = new SessionManager(getApplicationContext());
        hashMap = sessionManager.getUserDetails();
        // The launching intent must carry mobfrom: with no such extra getStringExtra returns null
        // and the equals call below throws NullPointerException.
        mobfrom = getIntent().getStringExtra("mobfrom");
        if (mobfrom.equals("contact")) {
            // Only the "contact" path fills the name and number, and it uses the contact's first
            // number.
            parceluser = getIntent().getParcelableExtra("parceluser");
            textViews.get(0).setText(parceluser.getContactName());
            // Everything except digits and the plus sign is removed before the prefix check below.
            String number = parceluser.getContactNumbers().get(0).replaceAll("[^+0-9]", "");
            // Strip the country code prefix
            if (number.length() >= 13 && number.substring(0, 1).equalsIgnoreCase("+")) {
                // For example, "+91 98765-43210" becomes "9876543210": spaces and dashes go first,
                // then the plus sign and the two country-code digits are dropped, and ten digits
                // are kept. A shorter number is kept as it is.
                number = number.substring(3, 13);
            }
            editTexts.get(0).setText(number);
        }
        // The contact picker is started with startActivity, so this screen gets no result back
        // from it.
        imageViews.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MobileRechargeActivity.this, GetContactsActivity.class);
                startActivity(intent);
            }
        });
        // The helper gets the image and text view lists; "1" matches count's starting value, so
        // the first request is for prepaid.
        RestServiceUrlImpl restServiceUrlImpl = new RestServiceUrlImpl(this, imageViews, textViews);
        restServiceUrlImpl.getOperator("1");
        setupToolbar();
        radioButtons.get(0).setOnClickListener(this);
        radioButtons.get(1).setOnClickListener(this);
        // The plans button opens WebViewActivity with no extras.
        buttons.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MobileRechargeActivity.this, WebViewActivity.class);
                startActivity(intent);
            }
        });
        // The balance is shown after the wallet label, separated by a space.
        textViews.get(2).setText(String.format("%s %s", getString(R.string.waletbal), hashMap.get("balance")));
        // Declared final so the checkbox listener below can call it directly.
        final TextWatcher amountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recharge is enabled only when the amount has at least two characters and the
                // wallet checkbox is checked. The enabled state is recomputed on amount text
                // changes and on the checkbox. amount is assigned only in the enabled case, so it
                // keeps the last value that enabled the button.
                if (s.toString().length() > 1) {
                    if (checkbox_cheese.isChecked()) {
                        amount = s.toString();
                        buttons.get(1).setBackground(getResources().getDrawable(R.drawable.buttonlogin));
                        buttons.get(1).setEnabled(true);
                    } else {
                        buttons.get(1).setBackground(getResources().getDrawable(R.drawable.buttondissblelogin));
                        buttons.get(1).setEnabled(false);
                    }
                } else {
                    buttons.get(1).setBackground(getResources().getDrawable(R.drawable.buttondissblelogin));
                    buttons.get(1).setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        editTexts.get(1).addTextChangedListener(amountWatcher);
        // Checking the wallet option after the amount was typed recomputes the button as well.
        checkbox_cheese.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Only the text argument matters; the watcher ignores the position arguments, so
                // zeros are passed.
                amountWatcher.onTextChanged(editTexts.get(1).getText(), 0, 0, 0);
            }
        });
        // Opens the operator chooser with the operators list as it stands, which can still be
        // empty.
        layoutop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(MobileRechargeActivity.this, "clicked", Toast.LENGTH_SHORT).show();
                BottomSheetDialogFragment myBottomSheet = MyBottomSheetDialogFragment.newInstance(operators, textViews.get(1), textViews.get(3), count, imageViews.get(1));
                myBottomSheet.setAllowEnterTransitionOverlap(true);
                myBottomSheet.show(getSupportFragmentManager(), myBottomSheet.getTag());
            }
        });
        // Checks run in this order: empty number, fewer than 10 characters, wallet checkbox
        // unchecked, then the confirmation dialog. Each failure shows its own toast.
        buttons.get(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editTexts.get(0).getText().toString().isEmpty()) {
                    Toast.makeText(MobileRechargeActivity.this, "Mobile number cannot be empty", Toast.LENGTH_SHORT).show();
                } else {
                    // length counts characters, so an 11-digit number also passes here.
                    if (editTexts.get(0).getText().toString().length() < 10) {
                        Toast.makeText(MobileRechargeActivity.this, "Mobile number cannot be less than 10 digits", Toast.LENGTH_SHORT).show();
                    } else {
                        mobile = editTexts.get(0).getText().toString();
                        if (checkbox_cheese.isChecked()) {
                            try {
                                Log.d(TAG, "sendRechargeRequest: mobile=" + mobile);
                                Log.d(TAG, "sendRechargeRequest: amount=" + amount);
                                // The operator index is parsed from the position text view each
                                // time it is needed; a non-numeric text throws
                                // NumberFormatException, which the catch below reports.
                                Log.d(TAG, "sendRechargeRequest: operatorcode=" + operators.get(Integer.parseInt(textViews.get(3).getText().toString())).getInCode());
                                Log.d(TAG, "sendRechargeRequest: servicetype=" + operators.get(Integer.parseInt(textViews.get(3).getText().toString())).getServiceType());
                                SweetAlertDialog dialog = new SweetAlertDialog(MobileRechargeActivity.this, SweetAlertDialog.WARNING_TYPE)
                                        .setTitleText("Do want to proceed?")
                                        .setContentText("Recharge to " + mobile + "(" + operators.get(Integer.parseInt(textViews.get(3).getText().toString())).getServiceProvider() + ") with amount " + amount)
                                        .setCancelText("No,cancel!")
                                        .setConfirmText("Yes,recharge!")
                                        .showCancelButton(true);

                                dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        if (sDialog != null) {
                                            sDialog.dismissWithAnimation();
                                        }

                                        // amount, mobile and the position index are read when Yes
                                        // is tapped, not when the dialog was built, so a selection
                                        // changed in between is what gets sent.
                                        RestServiceUrlImpl restServiceUrlImpl = new RestServiceUrlImpl(MobileRechargeActivity.this);
                                        restServiceUrlImpl.sendRechargeRequest(amount, mobile, operators.get(Integer.parseInt(textViews.get(3).getText().toString())).getInCode(), operators.get(Integer.parseInt(textViews.get(3).getText().toString())).getServiceType());
                                    }

                                }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        if (sDialog != null) {
                                            sDialog.dismissWithAnimation();
                                        }
                                    }
                                }).show();
                            } catch (Exception ex) {
                                // This handler covers only building and showing the dialog; the
                                // confirm listener runs later, outside this try.
                                ex.printStackTrace();
                                Toast.makeText(MobileRechargeActivity.this, "Exception Occured", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Reached when the number is valid but the wallet option is off.
                            Toast.makeText(MobileRechargeActivity.this, "Please check the wallet option", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing after super drops the saved view state as well, so nothing from this bundle
        // comes back on recreation.
        outState.clear();
    }

    /**
     * The notifications item is consumed with no action. Search opens SearchDialog, and its window
     * gets a transparent background only after show, when the window exists.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_notifications) {
            return true;
        } else if (id == R.id.action_search) {
            final SearchDialog searchDialog = new SearchDialog(this);
            searchDialog.show();
            searchDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The back arrow in the toolbar finishes this activity.
     */
    protected void setupToolbar() {
        // Handling the resources of the toolbar
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * The cast holds because only the two radio buttons register this listener. count changes only
     * when the clicked button is checked, but operators are requested on every click, even if
     * count did not change.
     */
    @Override
    public void onClick(View view) {
        // Is the view now checked?
        boolean checked = ((RadioButton) view).isChecked();
        // Check which radio button was clicked
        switch (view.getId()) {
            case R.id.radioprepaid:
                if (checked)
                    count = "1";
                break;
            case R.id.radiopostapid:
                if (checked)
                    count = "4";
                break;
        }
        RestServiceUrlImpl restServiceUrlImpl = new RestServiceUrlImpl(this, imageViews, textViews);
        restServiceUrlImpl.getOperator(count);
    }

    @Override
    public void onFragmentInteraction(ArrayList<Operator> operatorlist) {
        Log.d("operators", String.valueOf(operatorlist.size()));
        // The list is stored by reference, replacing the earlier list.
        operators = operatorlist;
    }
}
