/*
 * Checks the status icon and text rules of ReportRecyclerViewAdapter row by row, without a
 * RecyclerView or a server reply. Rows are parsed with Gson from JSON written as the server sends
 * it. They are handed to the adapter with a report screen as host and a kind code, each test
 * pairing one model class with one code. Each row is then bound by calling onCreateViewHolder and
 * onBindViewHolder directly. Binding writes a status, and for ledger rows a number, back into the
 * model, which the tests read through the getters. A retailer login runs before each test.
 */
package com.lanbefen.apnaonlineseva.reports;

import static com.lanbefen.apnaonlineseva.TestSupport.image;
import static com.lanbefen.apnaonlineseva.TestSupport.open;
import static com.lanbefen.apnaonlineseva.TestSupport.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.TestSupport;
import com.lanbefen.apnaonlineseva.activity.report.BalanceTransferReportActivity;
import com.lanbefen.apnaonlineseva.activity.report.ComplainReportActivity;
import com.lanbefen.apnaonlineseva.activity.report.PurchaseReportActivity;
import com.lanbefen.apnaonlineseva.activity.report.RechargeReportActivity;
import com.lanbefen.apnaonlineseva.activity.report.TransactionReportActivity;
import com.lanbefen.apnaonlineseva.activity.report.UtilityBillReportActivity;
import com.lanbefen.apnaonlineseva.adapter.recycleradapter.ReportRecyclerViewAdapter;
import com.lanbefen.apnaonlineseva.model.BalanceTransfer;
import com.lanbefen.apnaonlineseva.model.Complain;
import com.lanbefen.apnaonlineseva.model.PurchaseReport;
import com.lanbefen.apnaonlineseva.model.RechargeReport;
import com.lanbefen.apnaonlineseva.model.TransactionReport;
import com.lanbefen.apnaonlineseva.model.UtilityReport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** ReportRecyclerViewAdapter's status and text rules for each kind of row, on rows as the server sends them. */
@RunWith(RobolectricTestRunner.class)
public class ReportRowRulesTest {
    /**
     * Gson's fromJson parses leniently, which is why the JSON here can use single quotes.
     */
    private static final Gson GSON = new Gson();

    @Before
    public void login() throws Exception {
        TestSupport.login(TestSupport.RETAILER, TestSupport.RETAILER_PASS);
    }

    private static <T> ArrayList<T> rows(String json, Class<T> type) {
        // Builds the runtime type ArrayList<type>, since T alone is erased and Gson would
        // otherwise return generic maps.
        return GSON.fromJson(json, TypeToken.getParameterized(ArrayList.class, type).getType());
    }

    /** A report screen to host the rows (its own default range is empty on a fresh server). */
    private static <T extends Activity> T screen(Class<T> report) {
        return open(report, new Intent().putExtra("flag", "1"));
    }

    private static ReportRecyclerViewAdapter.ViewHolder holder(ReportRecyclerViewAdapter adapter) {
        // A throwaway FrameLayout serves as the parent for inflation; view type 0 is passed for
        // every row.
        return adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
    }

    /** The row at this position bound into a new holder. */
    private static View row(ReportRecyclerViewAdapter adapter, int position) {
        return bind(adapter, holder(adapter), position);
    }

    /** Binds the row at this position into the holder, as the list does on scrolling, and returns its view. */
    private static View bind(ReportRecyclerViewAdapter adapter, ReportRecyclerViewAdapter.ViewHolder holder, int position) {
        // Calls the binding directly, as a RecyclerView would when a row scrolls into view.
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Binds every row in turn into one holder and returns the status icon each one got. */
    private static List<Integer> icons(ReportRecyclerViewAdapter adapter) {
        // One holder is reused for all rows, so an icon left over from the previous row would show
        // up as a wrong entry in the result.
        ReportRecyclerViewAdapter.ViewHolder holder = holder(adapter);
        List<Integer> icons = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            icons.add(image(bind(adapter, holder, i), R.id.imagestatus));
        }
        return icons;
    }

    @Test
    public void rechargeAndComplaintIconsFollowTheirStatus() {
        // " FAILED " with spaces still maps to the fail icon, so the status is matched after
        // trimming.
        ArrayList<RechargeReport> recharges = rows("[{'serviceProvider':'Vodafone Idea','validation':' FAILED '},"
                + "{'serviceProvider':'Jio','validation':'PENDING'},{'serviceProvider':'Jio','validation':'SUCCESS'}]",
                RechargeReport.class);
        assertEquals(List.of(R.mipmap.fail, R.mipmap.pending, R.mipmap.success),
                icons(new ReportRecyclerViewAdapter(screen(RechargeReportActivity.class), "1", recharges)));

        // The trailing space in 'SUCCESS ' still gives the success icon.
        ArrayList<Complain> complaints = rows("[{'status':'SUCCESS '},{'status':'FAILED'},{'status':'PENDING'}]", Complain.class);
        assertEquals(List.of(R.mipmap.success, R.mipmap.fail, R.mipmap.pending),
                icons(new ReportRecyclerViewAdapter(screen(ComplainReportActivity.class), "3", complaints)));
    }

    @Test
    public void ledgerRowsSplitTheNarrationAndCheckTheClosingBalance() {
        // Row 1: 500 - 100 = 400, matches. Row 2: 400 + 250.5 = 650.5, matches. Row 3: 650.5 - 50
        // = 600.5, but 650.5 is recorded, so it is failed.
        ArrayList<TransactionReport> ledger = rows("[{'narration':'Recharge - 9876543210','openingBal':500.0,'debit':100.0,"
                + "'credit':0.0,'closingBal':400.0},{'narration':'Balance Received - 9000000002','openingBal':400.0,"
                + "'debit':0.0,'credit':250.5,'closingBal':650.5},{'narration':'Bill Payment - CN42','openingBal':650.5,"
                + "'debit':50.0,'credit':0.0,'closingBal':650.5}]", TransactionReport.class);
        ReportRecyclerViewAdapter adapter = new ReportRecyclerViewAdapter(screen(TransactionReportActivity.class), "2", ledger);
        // A debit whose closing balance is not opening minus debit is marked failed.
        assertEquals(List.of(R.mipmap.success, R.mipmap.success, R.mipmap.fail), icons(adapter));
        // Binding stored "failed" in the model itself, not only in the view.
        assertEquals("failed", ledger.get(2).getStatus());

        // Bound once more (scrolled back): the same type and number, and the model keeps its narration.
        View row = row(adapter, 0);
        assertEquals("Recharge ", text(row, R.id.texttype));
        assertEquals("9876543210", text(row, R.id.textnumber));
        assertEquals("100.0", text(row, R.id.textamt));
        assertEquals("Recharge - 9876543210", ledger.get(0).getNarration());
        assertEquals("9876543210", ledger.get(0).getNumber());
        assertEquals("success", ledger.get(0).getStatus());
        // A credit row shows the credit.
        assertEquals("250.5", text(row(adapter, 1), R.id.textamt));
    }

    @Test
    public void transferAndPurchaseStatusComeFromTheBalances() {
        // 1000 - 300 = 700 matches the closing balance (success); a closing balance still at 1000
        // gives fail.
        ArrayList<BalanceTransfer> sent = rows("[{'transferAmount':300.0,'fromOpenBal':1000.0,'fromClosingBal':700.0},"
                + "{'transferAmount':300.0,'fromOpenBal':1000.0,'fromClosingBal':1000.0}]", BalanceTransfer.class);
        assertEquals(List.of(R.mipmap.success, R.mipmap.fail),
                icons(new ReportRecyclerViewAdapter(screen(BalanceTransferReportActivity.class), "4", sent)));
        assertEquals("failed", sent.get(1).getStatus());

        // Received: the sender's closing balance at opening plus the amount reads as a refund ("failed");
        // the admin sender shows "ADMIN" for the number.
        ArrayList<PurchaseReport> received = rows("[{'from_name':'Sita','to_mobile':'9000000003','transferAmount':250.0,"
                + "'fromOpenBal':1000.0,'fromClosingBal':750.0},{'from_name':'RB RECHARGE','to_mobile':'9000000003',"
                + "'transferAmount':250.0,'fromOpenBal':1000.0,'fromClosingBal':1250.0}]", PurchaseReport.class);
        ReportRecyclerViewAdapter adapter = new ReportRecyclerViewAdapter(screen(PurchaseReportActivity.class), "6", received);
        assertEquals(List.of(R.mipmap.success, R.mipmap.fail), icons(adapter));
        assertEquals("failed", received.get(1).getStatus());
        assertEquals("ADMIN", text(row(adapter, 1), R.id.textnumber));
    }

    /** Balances in paise that add up are success, though the double arithmetic is off in the last bits. */
    @Test
    public void fractionalBalancesThatAddUpAreSuccess() {
        // In double, 0.3 - 0.1 is 0.19999999999999998 and 0.2 + 0.1 is 0.30000000000000004, so an
        // exact equality test would mark both rows failed.
        ArrayList<TransactionReport> ledger = rows("[{'narration':'Recharge - 9876543210','openingBal':0.3,'debit':0.1,"
                + "'credit':0.0,'closingBal':0.2},{'narration':'Balance Received - 9000000002','openingBal':0.2,'debit':0.0,"
                + "'credit':0.1,'closingBal':0.3}]", TransactionReport.class);
        assertEquals(List.of(R.mipmap.success, R.mipmap.success),
                icons(new ReportRecyclerViewAdapter(screen(TransactionReportActivity.class), "2", ledger)));
        // The same 0.3 - 0.1 case on the transfer check.
        ArrayList<BalanceTransfer> sent = rows("[{'transferAmount':0.1,'fromOpenBal':0.3,'fromClosingBal':0.2}]",
                BalanceTransfer.class);
        assertEquals(List.of(R.mipmap.success),
                icons(new ReportRecyclerViewAdapter(screen(BalanceTransferReportActivity.class), "4", sent)));
        assertEquals("success", sent.get(0).getStatus());
    }

    @Test
    public void billStatusIgnoresCaseAndAnythingElseIsPending() {
        // 'Success' in mixed case still succeeds, both 'FAILURE' and 'fail' fail, and 'queued'
        // falls through to pending.
        ArrayList<UtilityReport> bills = rows("[{'serviceName':'BSES Rajdhani','status':'Success'},{'serviceName':'LIC',"
                + "'status':'FAILURE'},{'serviceName':'LIC','status':'fail'},{'serviceName':'LIC','status':'queued'}]",
                UtilityReport.class);
        assertEquals(List.of(R.mipmap.success, R.mipmap.fail, R.mipmap.fail, R.mipmap.pending),
                icons(new ReportRecyclerViewAdapter(screen(UtilityBillReportActivity.class), "5", bills)));
    }
}
