/*
 * Shows one report entry in full detail, choosing which model to read from a string "count" extra
 * in the launching intent. onCreate binds the views, reads "count", unpacks the matching
 * parcelable and writes its values by index into nine text views and two image views. The status
 * icon is picked from the record's status text. The help button sends the shown record and the
 * same count on to the complaint screen. onDestroy walks the layout to drop drawable callbacks and
 * detach child views.
 */
package com.lanbefen.apnaonlineseva.activity.report;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.activity.ComplainActivity;
import com.lanbefen.apnaonlineseva.model.BalanceTransfer;
import com.lanbefen.apnaonlineseva.model.Complain;
import com.lanbefen.apnaonlineseva.model.PurchaseReport;
import com.lanbefen.apnaonlineseva.model.RechargeReport;
import com.lanbefen.apnaonlineseva.model.TransactionReport;
import com.lanbefen.apnaonlineseva.model.UtilityReport;
import com.lanbefen.apnaonlineseva.utils.ImageUrlUtils;

import java.util.List;

public class ReportDetailsActivity extends AppCompatActivity {

    /**
     * Index 0 is the status icon and index 1 is the logo.
     */
    @BindViews({R.id.imgsucc, R.id.imglogo})
    List<ImageView> imageViews;
    /**
     * Indexes follow the id order in the annotation, from amount at 0 to commission at 8, but each
     * count branch decides what text goes into each slot.
     */
    @BindViews({R.id.textamount, R.id.texttype, R.id.textnarration, R.id.textdate,
            R.id.textopbal, R.id.textclsbal, R.id.texttransid, R.id.textOpid, R.id.textComm})
    List<TextView> textViews;
    @BindView(R.id.btnhelp)
    Button btnhelp;
    @BindView(R.id.app_bar)
    Toolbar toolbar;
    /**
     * Selects the branch: "1" recharge, "2" transaction, "3" complaint, "4" balance transfer, "5"
     * utility, "6" purchase; any other value leaves the text views as the layout defines them.
     */
    private String count;
    /**
     * Only the model that matches count is filled; the others stay null for the life of the
     * activity.
     */
    private RechargeReport rechargeReport;

    private TransactionReport transactionReport;
    private BalanceTransfer balanceTransfer;
    private Complain parcelcomplain;
    private  PurchaseReport purchaseReport;
    private  UtilityReport utilityReport;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The root is found by the id reportdetails, so the layout must define that id or the walk
        // starts from null and throws.
        unbindDrawables(findViewById(R.id.reportdetails));
        // This only asks the runtime to collect and gives no guarantee that anything is freed.
        System.gc();

    }

    // Releases drawable callbacks and detaches child views so the hierarchy can be collected.
    private void unbindDrawables(View view) {
        // A background drawable keeps its view as its callback; clearing the callback lets the
        // drawable outlive the view without holding it.
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        // AdapterView is skipped because its removeAllViews throws UnsupportedOperationException.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            // Depth-first, so children are cleared before their parent detaches them.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }

    /**
     * String.format uses the device locale here, so %.2f on 12.5 gives "12.50", or "12,50" in
     * locales that use a decimal comma.
     */
    @SuppressLint("DefaultLocale")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_details);
        // The bound fields stay null until this runs, so it must come after setContentView and
        // before any toolbar or list access.
        ButterKnife.bind(ReportDetailsActivity.this);
        toolbar.setTitle("Report Details");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ButterKnife.bind(this);

        // The intent must carry "count"; without it this is null and the equals calls below throw
        // NullPointerException.
        count = getIntent().getStringExtra("count");

        if (count.equals("1")) {
            // Recharge, transaction, transfer, utility and purchase records all arrive under the
            // "parcelreport" key.
            rechargeReport = getIntent().getParcelableExtra("parcelreport");

            // The amount gets a rupee prefix, so an amount of 100 shows as "₹ 100".
            textViews.get(0).setText(String.format("₹ %s", rechargeReport.getAmount()));
            textViews.get(1).setText(String.format("%s", getResources().getString(R.string.transactionfor)));
            textViews.get(2).setText(String.format("%s %s", getString(R.string.recharge_order_for), rechargeReport.getMobile()));
            // Date and time are joined by a comma with no space, so date D and time T show as
            // "D,T".
            textViews.get(3).setText(String.format("%s,%s", rechargeReport.getDate(), rechargeReport.getTime()));
            textViews.get(4).setText(String.format("₹ %s", rechargeReport.getOpenBal()));
            textViews.get(5).setText(String.format("₹ %s", rechargeReport.getCloseBal()));
            textViews.get(6).setText(String.format("Txn Id :%s", rechargeReport.getTid()));

            // The logo key is the provider name lowercased with whitespace and hyphens removed, so
            // "Ab Cd-Ef" becomes "abcdef"; Glide crops the loaded image to a circle.
            Glide.with(this)
                    .load(ImageUrlUtils.getOperatorLogo(rechargeReport.getServiceProvider().toLowerCase().replaceAll("\\s", "")
                            .replaceAll("\\-", "")))
                    .apply(RequestOptions.circleCropTransform())
                    .into(imageViews.get(1));

            // The match is case-sensitive. Only "SUCCESS" shows the help button, and any value
            // other than "SUCCESS" or "FAILED", lowercase ones included, gets the pending icon.
            if (rechargeReport.getValidation().equals("SUCCESS")) {
                btnhelp.setVisibility(View.VISIBLE);
                imageViews.get(0).setImageResource(R.mipmap.reportsuccess);
            } else if (rechargeReport.getValidation().equals("FAILED")) {
                btnhelp.setVisibility(View.GONE);
                imageViews.get(0).setImageResource(R.mipmap.reportfailed);
            } else {
                btnhelp.setVisibility(View.GONE);
                imageViews.get(0).setImageResource(R.mipmap.reportpending);
            }
            // Slots 7 and 8 are filled only by counts 1 and 5.
            textViews.get(7).setText(String.format("Operator Id : %s", rechargeReport.getOid()));
            textViews.get(8).setText(String.format("Commission : %s", rechargeReport.getComm()));
        } else if (count.equals("2")) {
            transactionReport = getIntent().getParcelableExtra("parcelreport");
            textViews.get(1).setText(String.format("%s %s", getResources().getString(R.string.transactionfor), transactionReport.getNumber()));
            textViews.get(2).setText(transactionReport.getNarration());
            // A zero credit marks a debit entry: credit 0 with debit 250 shows "₹ 250". Any
            // nonzero credit is shown even if the debit is also set.
            if (transactionReport.getCredit() == 0) {
                textViews.get(0).setText(String.format("₹ %s", transactionReport.getDebit()));
            } else {
                textViews.get(0).setText(String.format("₹ %s", transactionReport.getCredit()));
            }
            textViews.get(3).setText(String.format("%s,%s", transactionReport.getDate(), transactionReport.getTime()));
            textViews.get(4).setText(String.format("₹ %s", transactionReport.getOpeningBal()));
            textViews.get(5).setText(String.format("₹ %s", transactionReport.getClosingBal()));
            textViews.get(6).setText(String.format("Txn Id :%s", transactionReport.getTransId()));

            // Exact lowercase matches only; any other status leaves the icon from the layout.
            if (transactionReport.getStatus().equals("success")) {

                imageViews.get(0).setImageResource(R.mipmap.reportsuccess);
            } else if (transactionReport.getStatus().equals("failed")) {
                imageViews.get(0).setImageResource(R.mipmap.fail);
            }

        } else if (count.equalsIgnoreCase("3")) {

            // Complaints are read from the "parcelcomplain" key, not "parcelreport".
            parcelcomplain = getIntent().getParcelableExtra("parcelcomplain");

            if (parcelcomplain.getStatus().equals("SUCCESS")) {
                imageViews.get(0).setImageResource(R.mipmap.reportsuccess);
            } else if (parcelcomplain.getStatus().equals("FAILED")) {
                imageViews.get(0).setImageResource(R.mipmap.reportfailed);
            } else {
                imageViews.get(0).setImageResource(R.mipmap.reportpending);
            }
            // The amount, type and narration slots hold the complaint text, admin message and
            // complaint type.
            textViews.get(0).setText(parcelcomplain.getComplain());
            textViews.get(1).setText(parcelcomplain.getAdminMessage());
            textViews.get(2).setText(parcelcomplain.getComplainType());
            textViews.get(3).setText(String.format("%s,%s", parcelcomplain.getDate(), parcelcomplain.getTime()));
            textViews.get(4).setText(String.format("%s %s", getString(R.string.subject), parcelcomplain.getSubject()));
            textViews.get(5).setText(String.format("%s %s", getString(R.string.firm_name), parcelcomplain.getFirmName()));
            // %d needs an integer id, which is appended directly after the txn_id string.
            textViews.get(6).setText(String.format("%s%d", getString(R.string.txn_id), parcelcomplain.getId()));
            // The logo is a fixed mipmap here, not loaded by Glide.
            imageViews.get(1).setImageResource(R.mipmap.complain);

        }
       else if (count.equals("4")) {
            balanceTransfer = getIntent().getParcelableExtra("parcelreport");
            textViews.get(1).setText(String.format("%s %s", getResources().getString(R.string.transactionfor), balanceTransfer.getTomobile()));
            textViews.get(2).setText(balanceTransfer.getNarration());
              textViews.get(0).setText(String.format("₹ %s", balanceTransfer.getTransferAmount()));

            textViews.get(3).setText(String.format("%s,%s", balanceTransfer.getDate(), balanceTransfer.getTime()));
            // %.2f needs a float or double, so 1234.5 shows as "1234.50"; these are the
            // sender-side balances.
            textViews.get(4).setText(String.format("%.2f", balanceTransfer.getFromOpenBal()));
            textViews.get(5).setText(String.format("%.2f", balanceTransfer.getFromClosingBal()));
            textViews.get(6).setText(String.format("%s %s", getString(R.string.txn_id), balanceTransfer.getTransferId()));

            if (balanceTransfer.getStatus().equals("success")) {
                imageViews.get(0).setImageResource(R.mipmap.reportsuccess);
            } else if (balanceTransfer.getStatus().equals("failed")) {
               imageViews.get(0).setImageResource(R.mipmap.fail);
            }
        }
        else if (count.equals("5")) {
            utilityReport = getIntent().getParcelableExtra("parcelreport");
            textViews.get(0).setText(String.format("₹ %s", utilityReport.getAmount()));

            textViews.get(1).setText(String.format("%s", getResources().getString(R.string.transactionfor)));
            textViews.get(2).setText(String.format("%s %s", getString(R.string.util_payfor), utilityReport.getMobile()));
            textViews.get(3).setText(String.format("%s,%s", utilityReport.getSubmitDate(), utilityReport.getSubmitTime()));
            textViews.get(4).setText(String.format(" %s", utilityReport.getCustomerName()));
            textViews.get(5).setText(String.format(" %s", utilityReport.getAccountNo()));
            textViews.get(6).setText(String.format("%s %s", getString(R.string.txn_id), utilityReport.getTransactionId()));

            Glide.with(this)
                    .load(ImageUrlUtils.getOperatorLogo(utilityReport.getServiceName().toLowerCase().replaceAll("\\s", "")
                            .replaceAll("\\-", "")))
                    .apply(RequestOptions.circleCropTransform())
                    .into(imageViews.get(1));
            // Help is made visible before any status check, and only an exact lowercase "failed"
            // below hides it again.
            btnhelp.setVisibility(View.VISIBLE);
            // Case-insensitive, so "FAILED", "Fail" and "failure" all get the failed icon.
            if (utilityReport.getStatus().equalsIgnoreCase("SUCCESS")) {
                imageViews.get(0).setImageResource(R.mipmap.reportsuccess);
            } else if (utilityReport.getStatus().equalsIgnoreCase("FAILED") ||
                    utilityReport.getStatus().equalsIgnoreCase("FAIL") ||
                    utilityReport.getStatus().equalsIgnoreCase("FAILURE")) {
                imageViews.get(0).setImageResource(R.mipmap.reportfailed);
            } else {
                imageViews.get(0).setImageResource(R.mipmap.reportpending);
            }

             textViews.get(7).setText(String.format("Operator Id : %s", utilityReport.getOperatorId()));
             textViews.get(8).setText(String.format("Due date : %s", utilityReport.getBillDueDate()));

            // A second, case-sensitive pass: "success" sets the same icon again, while "failed"
            // hides help and replaces the reportfailed icon with the fail mipmap.
            if (utilityReport.getStatus().equals("success")) {
                btnhelp.setVisibility(View.VISIBLE);
                imageViews.get(0).setImageResource(R.mipmap.reportsuccess);
            } else if (utilityReport.getStatus().equals("failed")) {
                btnhelp.setVisibility(View.GONE);
                 imageViews.get(0).setImageResource(R.mipmap.fail);
            }

        }
        else if (count.equals("6")) {
            purchaseReport = getIntent().getParcelableExtra("parcelreport");
            textViews.get(1).setText(String.format("%s %s", getResources().getString(R.string.transactionfor), purchaseReport.getFromName()));
             textViews.get(2).setText(purchaseReport.getNarration());
              textViews.get(0).setText(String.format("₹ %s", purchaseReport.getTransferAmount()));

            textViews.get(3).setText(String.format("%s,%s", purchaseReport.getDate(), purchaseReport.getTime()));
            // Unlike count 4, a purchase shows the receiver-side opening and closing balances,
            // formatted with %.2f.
            textViews.get(4).setText(String.format("%.2f", purchaseReport.getToOpenBal()));
            textViews.get(5).setText(String.format("%.2f", purchaseReport.getToclosingBal()));
            textViews.get(6).setText(String.format("%s %s", getString(R.string.txn_id), purchaseReport.getTransferId()));
        }

        // The listener is attached for every count, but this method sets the button's visibility
        // only in the count 1 and 5 branches.
        btnhelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ReportDetailsActivity.this, ComplainActivity.class);
                // Count "1" sends the recharge report under "parcelrecharge". Every other count
                // sends the utility report, which only count "5" fills, so other counts send null.
                if (count.equals("1")) {
                    i.putExtra("parcelrecharge", rechargeReport);
                } else {
                    i.putExtra("parcelrecharge", utilityReport);
                }
                i.putExtra("count", count);
                i.putExtra("flag", 1);
                startActivity(i);
            }
        });

    }


}
