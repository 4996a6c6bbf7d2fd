/*
 * Binds one of six report lists into a single shared row layout: recharge, transaction, complaint,
 * balance transfer, utility bill and purchase. The string count ("1" to "6") chooses the list, the
 * owning activity and the binding branch. Each constructor stores one list, its activity and
 * count, and onBindViewHolder, getItemCount and the click handler all branch on that same count,
 * so the count passed in must match the list's type. For transaction, balance transfer and
 * purchase rows, the status is derived by recomputing the closing balance from the opening balance
 * and amount, and it is written back onto the model. Tapping a row starts ReportDetailsActivity
 * with that model and the count as extras, so the details screen can tell which type it received.
 */
package com.lanbefen.apnaonlineseva.adapter.recycleradapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.activity.report.BalanceTransferReportActivity;
import com.lanbefen.apnaonlineseva.activity.report.ComplainReportActivity;
import com.lanbefen.apnaonlineseva.activity.report.PurchaseReportActivity;
import com.lanbefen.apnaonlineseva.activity.report.RechargeReportActivity;
import com.lanbefen.apnaonlineseva.activity.report.ReportDetailsActivity;
import com.lanbefen.apnaonlineseva.activity.report.TransactionReportActivity;
import com.lanbefen.apnaonlineseva.activity.report.UtilityBillReportActivity;
import com.lanbefen.apnaonlineseva.dialog.MyBottomSheetDialogFragment;
import com.lanbefen.apnaonlineseva.model.BalanceTransfer;
import com.lanbefen.apnaonlineseva.model.Complain;
import com.lanbefen.apnaonlineseva.model.PurchaseReport;
import com.lanbefen.apnaonlineseva.model.RechargeReport;
import com.lanbefen.apnaonlineseva.model.TransactionReport;
import com.lanbefen.apnaonlineseva.model.UtilityReport;
import com.lanbefen.apnaonlineseva.utils.ImageUrlUtils;

import java.util.ArrayList;

public class ReportRecyclerViewAdapter extends RecyclerView.Adapter<ReportRecyclerViewAdapter.ViewHolder> {

    /**
     * These hold the row currently being bound. Each bind overwrites them, so they carry nothing
     * from one row to the next.
     */
    private RechargeReport rechargeReport;
    private BalanceTransfer balanceTransfer;
    private Complain complain;
    private RechargeReportActivity rechargeReportActivity;
    /**
     * The recharge, transaction and utility lists start empty, so getItemCount returns 0 for them
     * when another constructor was used. The balance transfer, complaint and purchase lists stay
     * null unless their own constructor ran.
     */
    private ArrayList<RechargeReport> rechargeReports = new ArrayList<>();
    private ArrayList<TransactionReport> transactionReports = new ArrayList<>();
    private TransactionReport transactionReport;
    private View view;
    private Animation slide_in, slide_out;
    /**
     * Set by the transaction, balance transfer and purchase branches, then read to pick the icon
     * and copied onto the model.
     */
    private String status;
    private ArrayList<BalanceTransfer> balanceTransfers;
    private ArrayList<Complain> complainReports;
    private SubNavItemRecyclerAdapter mAdapter;
    /**
     * Holds the debit, credit or transfer amount of the row being bound; it is used to recompute
     * the expected closing balance.
     */
    private Double amt;

    private ArrayList<UtilityReport>utility=new ArrayList<>();
    private UtilityReport utilityReport;

    private ArrayList<PurchaseReport>purchaseReports;
    private PurchaseReport purchaseReport;

    private ComplainReportActivity complainReportActivity;
    private BalanceTransferReportActivity balanceTransferReportActivity;
    private TransactionReportActivity transactionReportActivity;
    private UtilityBillReportActivity utilityBillReportActivity;
    private PurchaseReportActivity purchaseReportActivity;
    /**
     * This selector string is compared by every branching method. Any value other than "1" to "6"
     * binds nothing and gives zero rows.
     */
    private String count;
    private TextView pos,sp;
    private Intent intent;

    MyBottomSheetDialogFragment dialog;
    RecyclerView sublist;
    RelativeLayout subnav_menu,relativeLayout;
    ImageView imageView;

    /**
     * Each constructor sets exactly one list and its activity and leaves the rest at their
     * defaults. The count passed must be the one for that list: "1" here, then "2" to "6" in the
     * order below.
     */
    public ReportRecyclerViewAdapter(RechargeReportActivity rechargeReportActivity,String count,ArrayList<RechargeReport> rechargeReports) {
        this.rechargeReports = rechargeReports;
        this.rechargeReportActivity=rechargeReportActivity;
        this.count=count;
    }
    public ReportRecyclerViewAdapter(TransactionReportActivity transactionReportActivity,String count,ArrayList<TransactionReport> transactionReports)
    {
        this.transactionReports = transactionReports;
        this.transactionReportActivity=transactionReportActivity;
        this.count=count;
    }
    public ReportRecyclerViewAdapter(UtilityBillReportActivity utilityBillReportActivity,String count,ArrayList<UtilityReport> utility)
    {
        this.utility = utility;
        this.utilityBillReportActivity=utilityBillReportActivity;
        this.count=count;
    }

    public ReportRecyclerViewAdapter(ComplainReportActivity complainReportActivity,String count,ArrayList<Complain> complainReports)
    {
        this.complainReports=complainReports;
        this.complainReportActivity=complainReportActivity;
        this.count=count;

    }


    public ReportRecyclerViewAdapter(BalanceTransferReportActivity balanceTransferReportActivity, String count, ArrayList<BalanceTransfer> balanceTransfers) {
        this.balanceTransfers = balanceTransfers;
        this.balanceTransferReportActivity=balanceTransferReportActivity;
        this.count=count;
    }

    public ReportRecyclerViewAdapter(PurchaseReportActivity purchaseReportActivity,String count, ArrayList<PurchaseReport> purchaseReports) {
        this.purchaseReports=purchaseReports;
        this.purchaseReportActivity=purchaseReportActivity;
        this.count=count;

    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All six report types inflate this same row layout, so every branch writes into the same
        // set of views.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recharge_layout_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Counts "1" and "4" to "6" are compared with equals, and "2" and "3" with
        // equalsIgnoreCase; for digit strings both behave the same.
        if (count.equals("1")) {
            holder.texttype.setText(R.string.mobile_recharge);
            rechargeReport = rechargeReports.get(position);
            holder.textnumber.setText(rechargeReport.getMobile());
            holder.textamt.setText(rechargeReport.getAmount());
            holder.textclsbal.setText(String.format("Closing Balance : %s", rechargeReport.getCloseBal()));
            holder.textdate.setText(String.format("%s,%s", rechargeReport.getDate(), rechargeReport.getTime()));
            holder.textdebitfrom.setText(R.string.debit_from_wallet);
            // Validation is trimmed and matched exactly in upper case. Any value other than these
            // three sets no icon in this bind.
            if (rechargeReport.getValidation().trim().equals("SUCCESS")) {
                holder.imagestatus.setImageResource(R.mipmap.success);
            } else if (rechargeReport.getValidation().trim().equals("FAILED")) {
                holder.imagestatus.setImageResource(R.mipmap.fail);
            } else if (rechargeReport.getValidation().trim().equals("PENDING")) {
                holder.imagestatus.setImageResource(R.mipmap.pending);
            }
            // The logo key is the service provider name lowercased, with whitespace and hyphens
            // stripped, so "Ab Cd-Ef" becomes "abcdef". The result of getOperatorLogo is loaded by
            // Glide and cropped to a circle.
            Glide.with(rechargeReportActivity).load(ImageUrlUtils.getOperatorLogo(rechargeReports.get(position).getServiceProvider().
                    toLowerCase().replaceAll("\\s","").replaceAll("\\-",""))).apply(RequestOptions.circleCropTransform()).into(holder.imagelogo);
        }


        else if(count.equalsIgnoreCase("2"))
        {
            transactionReport = transactionReports.get(position);
            // The narration is split on runs of whitespace. Every token but the last, skipping any
            // standalone "-", builds the label, and the last token becomes the number. For
            // example, "Recharge - of 98765-43210" gives the label "Recharge of " and the number
            // "9876543210".
            String tokens[] = transactionReport.getNarration().split("\\s+");
            String text = "";
            for (int i = 0; i < tokens.length - 1; i++) {
                if (!tokens[i].equals("-")) {
                    text = text.concat(tokens[i] + " ");
                }
            }
            double opbal = transactionReport.getOpeningBal();
            // Only the extracted number goes back into the model for ReportDetailsActivity; the
            // narration stays whole, so binding the row again parses the same text.
            transactionReport.setNumber(tokens[tokens.length - 1].replaceAll("\\-",""));
            holder.texttype.setText(text);
            holder.textdebitfrom.setText(R.string.debit_from_wallet);
            holder.textnumber.setText(transactionReport.getNumber());
            // A zero credit marks a debit row, where the expected closing balance is the opening
            // balance minus the debit. With opening 500.0 and debit 100.0 the expected value is
            // 400.0, so a reported 400.0 is success and 399.99 (off by 0.01) is failed.
            if (transactionReport.getCredit() == 0) {
                amt = transactionReport.getDebit();
                holder.textamt.setText(String.format("%s", transactionReport.getDebit()));
                double clsbal = opbal - amt;
                // Status is "success" only when the reported closing balance equals the computed
                // one to the paisa. The result is stored on the model at the end of this branch.
                if (sameToThePaisa(transactionReport.getClosingBal(), clsbal)) {
                    status = "success";
                } else {
                    status = "failed";
                }
            } else {
                // Credit rows add the credit to the opening balance instead of subtracting.
                amt = transactionReport.getCredit();
                double clsbal = opbal + amt;
                if (sameToThePaisa(transactionReport.getClosingBal(), clsbal)) {
                    status = "success";
                } else {
                    status = "failed";
                }
                holder.textamt.setText(String.format("%s", transactionReport.getCredit()));
            }
            holder.textclsbal.setText(String.format("%s,%s", transactionReportActivity.getString(R.string.closing_bal), transactionReport.getClosingBal()));
            holder.textdate.setText(String.format("%s %s", transactionReport.getDate(), transactionReport.getTime()));
            holder.imagelogo.setImageResource(R.mipmap.transaction);
            // Both paths above set status to "success" or "failed", so one of these two icons is
            // always chosen for transaction rows.
            if (status.trim().equals("success")) {
                holder.imagestatus.setImageResource(R.mipmap.success);
            } else if (status.trim().trim().equals("failed")) {
                holder.imagestatus.setImageResource(R.mipmap.fail);
            }
            transactionReport.setStatus(status);
        }


        else if (count.equalsIgnoreCase("3")) {
            // Complaint rows show the subject in the number view and the sender's mobile in the
            // closing-balance view; this branch writes nothing to the amount or debit-from views.
            complain=complainReports.get(position);
            holder.texttype.setText(complain.getComplainType());
            holder.textnumber.setText(complain.getSubject());
            holder.textdate.setText(String.format("%s,%s",complain.getDate(),complain.getTime()));
            holder.textclsbal.setText(String.format("%s %s", complainReportActivity.getString(R.string.from), complain.getMobile()));
            if (complain.getStatus().trim().equals("SUCCESS")) {
                holder.imagestatus.setImageResource(R.mipmap.success);
            } else if (complain.getStatus().trim().equals("FAILED")) {
                holder.imagestatus.setImageResource(R.mipmap.fail);
            } else if (complain.getStatus().trim().equals("PENDING")) {
                holder.imagestatus.setImageResource(R.mipmap.pending);
            }
            holder.imagelogo.setImageResource(R.mipmap.complain);

        }



        else if(count.equals("4"))
        {
            balanceTransfer = balanceTransfers.get(position);
            // The five parts are joined with single spaces, and " (" and ") " carry spaces of
            // their own, so the firm name appears with extra spaces around its brackets.
            holder.texttype.setText(String.format("%s %s %s %s %s", balanceTransferReportActivity.getString(R.string.balance_credited_to), balanceTransfer.getToName(), " (", balanceTransfer.getFirmname(), ") "));
            holder.textdebitfrom.setText(R.string.debit_from_wallet);
            holder.textnumber.setText(balanceTransfer.getTomobile());
            amt = balanceTransfer.getTransferAmount();
            holder.textamt.setText(String.format("%s", amt));
            // A transfer debits the sender, so the expected closing balance is the sender's
            // opening balance minus the amount, checked to the paisa against the reported sender
            // closing balance.
            double clsbal = balanceTransfer.getFromOpenBal() - amt;
            if (sameToThePaisa(balanceTransfer.getFromClosingBal(), clsbal)) {
                status = "success";
            } else {
                status = "failed";
            }
            holder.textclsbal.setText(String.format("%s %s", balanceTransferReportActivity.getString(R.string.closing_bal), balanceTransfer.getFromClosingBal()));
            holder.textdate.setText(String.format("%s,%s", balanceTransfer.getDate(), balanceTransfer.getTime()));
            holder.imagelogo.setImageResource(R.mipmap.transaction);
            if (status.trim().equals("success")) {
                holder.imagestatus.setImageResource(R.mipmap.success);
            } else if (status.trim().trim().equals("failed")) {
                holder.imagestatus.setImageResource(R.mipmap.fail);
            }
            balanceTransfer.setStatus(status);
        }



        else if (count.equals("5")) {
            utilityReport=utility.get(position);
            holder.texttype.setText(utilityBillReportActivity.getString(R.string.uitility_bil_payto));
            // The model's narration is replaced by the pay-to string resource, so the details
            // screen receives that text rather than whatever the model held before.
            utilityReport.setNarration(utilityBillReportActivity.getString(R.string.uitility_bil_payto));
            holder.texttype.setText(utilityReport.getNarration());
            holder.textdebitfrom.setText(R.string.debit_from_wallet);
            holder.textnumber.setText(utilityReport.getCustomerMobile());
            holder.textamt.setText(String.format("%s",utilityReport.getAmount()));
            holder.textclsbal.setText(String.format("%s %s", utilityBillReportActivity.getString(R.string.acc_no),utilityReport.getAccountNo()));
            holder.textdate.setText(String.format("%s,%s",utilityReport.getSubmitDate(),utilityReport.getSubmitTime()));

            // Uses the same logo key rule as recharge rows, built here from the service name.
            Glide.with(utilityBillReportActivity).load(ImageUrlUtils.getOperatorLogo(
                    utilityReport.getServiceName().toLowerCase().replaceAll("\\s","").replaceAll("\\-","")))
                    .apply(RequestOptions.circleCropTransform()).into(holder.imagelogo);

            // Status is trimmed and compared ignoring case. "failed", "fail" and "failure" show
            // the fail icon, and any other value, blank included, shows pending.
            if(utilityReport.getStatus().trim().equalsIgnoreCase("success"))
            {
                holder.imagestatus.setImageResource(R.mipmap.success);
            }
            else if(utilityReport.getStatus().trim().trim().equalsIgnoreCase("failed") || utilityReport.getStatus().trim().trim().equalsIgnoreCase("fail") ||
                    utilityReport.getStatus().trim().trim().equalsIgnoreCase("failure"))
            {
                holder.imagestatus.setImageResource(R.mipmap.fail);
            }
            else {
                holder.imagestatus.setImageResource(R.mipmap.pending);
            }
        }

        else if(count.equals("6"))
        {
            purchaseReport = purchaseReports.get(position);
            holder.texttype.setText(String.format("%s %s", purchaseReportActivity.getString(R.string.balance_creditd_by), purchaseReport.getFromName()));
            holder.textdebitfrom.setText(R.string.debit_from_wallet);
            // Only a from-name exactly equal to this literal shows "ADMIN"; any other name shows
            // the to-mobile.
            if (purchaseReport.getFromName().equals("RB RECHARGE")) {
                holder.textnumber.setText("ADMIN");
            } else {
                holder.textnumber.setText(purchaseReport.getTomobile());
            }
            amt = purchaseReport.getTransferAmount();
            holder.textamt.setText(String.format("%s", amt));
            // A purchase adds the amount to the opening balance to get the expected value, which
            // is compared to the paisa against the reported from-closing balance.
            double clsbal = purchaseReport.getFromOpenBal() + amt;
            if (sameToThePaisa(purchaseReport.getFromClosingBal(), clsbal)) {
                status = "failed";
            } else {
                status = "success";
            }
            // The status is stored on the model before the icon is chosen, so the details screen
            // sees the same value.
            purchaseReport.setStatus(status);
            // The closing balance shown here comes from getToclosingBal, not from the from-closing
            // balance used in the comparison above.
            holder.textclsbal.setText(String.format("%s %s", purchaseReportActivity.getString(R.string.closing_bal), purchaseReport.getToclosingBal()));
            holder.textdate.setText(String.format("%s,%s", purchaseReport.getDate(), purchaseReport.getTime()));
            holder.imagelogo.setImageResource(R.mipmap.transaction);
            if (status.equals("success")) {
                holder.imagestatus.setImageResource(R.mipmap.success);
            } else if (status.equals("failed")) {
                holder.imagestatus.setImageResource(R.mipmap.fail);
            }
        }


        // A new listener is set on every bind and captures the position as it was bound. It
        // branches on count again to pick the list and the activity that launches the details
        // screen.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(count.equals("1"))
                {
                    intent=new Intent(rechargeReportActivity,ReportDetailsActivity.class);
                    // Each model goes in as a Parcelable. The
                    // details screen receives the row under "parcelreport" plus the count string,
                    // so it knows which type to unpack.
                    intent.putExtra("parcelreport",rechargeReports.get(position));
                    intent.putExtra("count","1");
                    rechargeReportActivity.startActivity(intent);
                }

                else if(count.equalsIgnoreCase("2"))
                {
                    intent=new Intent(transactionReportActivity,ReportDetailsActivity.class);
                    intent.putExtra("parcelreport",transactionReports.get(position));
                    intent.putExtra("count",count);
                    transactionReportActivity.startActivity(intent);
                }
                else if(count.equalsIgnoreCase("3"))
                {
                    intent = new Intent(complainReportActivity, ReportDetailsActivity.class);
                    // Complaints are sent under "parcelcomplain" rather than "parcelreport", so
                    // the details screen must read that key when count is "3".
                    intent.putExtra("parcelcomplain", complainReports.get(position));
                    intent.putExtra("count", count);
                    complainReportActivity.startActivity(intent);

                }
                else if(count.equalsIgnoreCase("4"))
                {
                    intent=new Intent(balanceTransferReportActivity,ReportDetailsActivity.class);
                    intent.putExtra("parcelreport",balanceTransfers.get(position));
                    intent.putExtra("count",count);
                    balanceTransferReportActivity.startActivity(intent);
                }


                else if(count.equalsIgnoreCase("5"))
                {
                    intent=new Intent(utilityBillReportActivity,ReportDetailsActivity.class);
                    intent.putExtra("parcelreport",utility.get(position));
                    intent.putExtra("count",count);
                    utilityBillReportActivity.startActivity(intent);
                }

                else if(count.equalsIgnoreCase("6"))
                {
                    intent=new Intent(purchaseReportActivity,ReportDetailsActivity.class);
                    intent.putExtra("parcelreport",purchaseReports.get(position));
                    intent.putExtra("count",count);
                    purchaseReportActivity.startActivity(intent);
                }

            }
        });


    }

    /** A reported closing balance matches the computed one when they agree to the paisa. */
    private static boolean sameToThePaisa(double reported, double computed) {
        // The tolerance is half a paisa: 400.004 and 400.0 match, while 400.01 and 400.0 do not.
        return Math.abs(reported - computed) < 0.005;
    }

    @Override
    public int getItemCount() {

        // Returns the size of the list the count selects. An unrecognised count returns 0, so no
        // row is ever bound for it.
        if(count.equals("1"))
        {
             return rechargeReports.size();
        }
        else if (count.equals("2"))
        {
            return transactionReports.size();
        }
        else if(count.equals("3"))
        {
            return complainReports.size();
        }
        else if(count.equals("4"))
        {
            return balanceTransfers.size();
        }

        else if(count.equals("5"))
        {
            return utility.size();
        }

        else if(count.equals("6"))
        {
            return purchaseReports.size();
        }
        return 0;

    }

    /**
     * Looks up every row view once per inflated layout so later binds reuse the references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private TextView texttype, textdebitfrom, textnumber, textdate, textamt, textclsbal;
        private ImageView imagestatus, imagelogo;

        public ViewHolder(View view) {
            super(view);
            mView = view;

            texttype = view.findViewById(R.id.texttype);
            textnumber = view.findViewById(R.id.textnumber);
            textamt = view.findViewById(R.id.textamt);
            textdate = view.findViewById(R.id.textdate);
            textclsbal = view.findViewById(R.id.textclsbal);
            textdebitfrom = view.findViewById(R.id.textdebitfrom);
            imagelogo = view.findViewById(R.id.imagelogo);
            imagestatus = view.findViewById(R.id.imagestatus);
        }

    }

}
