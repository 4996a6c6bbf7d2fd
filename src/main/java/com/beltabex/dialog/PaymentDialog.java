/*
 * A confirmation dialog for paying an amount to one beneficiary. The constructor only stores its
 * inputs. onCreate sets the layout, binds the views, creates the API service and session, copies
 * the beneficiary fields, and shows a summary message. It then wires the confirm button through
 * submitPayment. On confirm, a PIN shorter than 8 characters puts an error message in the error
 * view. Otherwise the loader is shown and the entered text is stored in ipin.
 */
package com.beltabex.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.beltabex.R;
import com.beltabex.bean.BeneficiaryDetail;
import com.beltabex.bean.ResponceOutput;
import com.beltabex.retrofit.APIService;
import com.beltabex.retrofit.RetrofitClient;
import com.beltabex.utils.ImpsSession;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;
import java.util.List;

public class PaymentDialog extends Dialog {


    @BindView(R.id.ipinedit)
    EditText pineditext;

    @BindView(R.id.material_design_linear_spin_fade_loader2)
    AVLoadingIndicatorView avLoadingIndicatorView;

    /**
     * The list order fixes the indices used below: 0 is the summary message, 1 is the resend link,
     * 2 is the error text and 3 is the confirm button.
     */
    @BindViews({R.id.ld_message, R.id.resendIPIN, R.id.ld_error_message, R.id.btn_confirm})
    List<TextView> textViews;

    private ProgressDialog progressDialog;

    private String remark;

    private String amount;

    private ResponceOutput responceOutput;

    private StringBuilder stringBuilder;

    private HashMap<String, String> hashMap;
    Activity activity;
    private APIService apiService;
    private ImpsSession sessionManager;
    private String ipin;
    private TextView resetipin;
    BeneficiaryDetail benificiary;

    private String ben_acc_name;
    private String ben_acc_no;
    private String ben_bank_name;
    private String ben_ifsc;
    private String ben_name;
    private String ben_mob;
    private String mes;
    private String con_id;
    private int ben_id;
    private String accname;
    private ProgressDialog progressDialog2;
    private String narration;

    /**
     * benificiary must not be null, because onCreate reads its fields without a check.
     */
    public PaymentDialog(Activity activity, String remark, String amount, ResponceOutput responceOutput, BeneficiaryDetail benificiary) {
        super(activity);
        this.activity = activity;
        this.remark = remark;
        this.amount = amount;
        this.responceOutput = responceOutput;
        this.benificiary = benificiary;
    }

    public void hideSoftKeyboard(EditText ed) {

        // A null field is skipped, so no InputMethodManager lookup happens.
        if (null != ed) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(ed.getWindowToken(), 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_confirm_page);

        // Binding the dialog looks views up in its content, so it must follow setContentView; the
        // fields used below are null before this call.
        ButterKnife.bind(this);
        apiService = RetrofitClient.getApiService();

        sessionManager = new ImpsSession(activity.getApplicationContext());

        hashMap = sessionManager.getUserDetails();

        stringBuilder = new StringBuilder();

        pineditext.requestFocus();

        ben_id = benificiary.getBeneficiaryID();

        ben_bank_name = benificiary.getBankName();
        ben_acc_no = benificiary.getAccountNumber();
        ben_ifsc = benificiary.getIfscCode();
        ben_name = benificiary.getBeneficiaryName();
        ben_mob = benificiary.getContactNumber();
        ben_acc_name = benificiary.getAcountName();


        // For example, an amount of "500" produces a message beginning "500 Will be Payed to the
        // Beneficiary Account" followed by the account name, number, bank and IFSC in that order.
        textViews.get(0).setText(String.format("%s Will be Payed to the Beneficiary Account %s with Account no %s of Bank %s with ifsc code %s", amount, ben_acc_name, ben_acc_no, ben_bank_name, ben_ifsc));
        // The resend link only shows a short "clicked" toast.
        textViews.get(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(activity,"clicked",Toast.LENGTH_SHORT).show();
            }
        });

        submitPayment(textViews.get(3));


    }

    private void submitPayment(TextView textview) {

        textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the character count is checked: a 7-character entry shows the error, and
                // any entry of 8 or more characters goes on.
                if (pineditext.getText().toString().length() < 8) {
                    textViews.get(2).setText("Error! Need to enter pin of 8 digits");
                } else {

                    avLoadingIndicatorView.setVisibility(View.VISIBLE);
                    ipin = pineditext.getText().toString();
                    ImpsSession impsSession = new ImpsSession(activity);
                    impsSession.getUserDetails();



                }
            }
        });

    }



}
