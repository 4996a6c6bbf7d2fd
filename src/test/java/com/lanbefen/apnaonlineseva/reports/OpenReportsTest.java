/*
 * Seeds transactions through the server's endpoints with the Reports helpers, then opens each
 * report screen the way a user would and checks the rows its list shows. Each test logs in,
 * records its data, and taps a home tile (or the complaint screen's fetch button). It then follows
 * the started activity and reads fields by view id from the rows Reports.rows returns once the
 * list holds the expected count. The asserted balances imply a retailer starting at 1000 and a
 * distributor at 10000. One test goes offline and opens every report directly to check how each
 * handles an unreachable server.
 */
package com.lanbefen.apnaonlineseva.reports;

import static com.lanbefen.apnaonlineseva.TestSupport.follow;
import static com.lanbefen.apnaonlineseva.TestSupport.image;
import static com.lanbefen.apnaonlineseva.TestSupport.tapHomeTile;
import static com.lanbefen.apnaonlineseva.TestSupport.text;
import static com.lanbefen.apnaonlineseva.reports.Reports.rows;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.TestSupport;
import com.lanbefen.apnaonlineseva.activity.ComplainActivity;
import com.lanbefen.apnaonlineseva.activity.report.BalanceTransferReportActivity;
import com.lanbefen.apnaonlineseva.activity.report.ComplainReportActivity;
import com.lanbefen.apnaonlineseva.activity.report.PurchaseReportActivity;
import com.lanbefen.apnaonlineseva.activity.report.RechargeReportActivity;
import com.lanbefen.apnaonlineseva.activity.report.TransactionReportActivity;
import com.lanbefen.apnaonlineseva.activity.report.UtilityBillReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 1: each report opened from its start with its default range shows the rows the server recorded. */
@RunWith(RobolectricTestRunner.class)
public class OpenReportsTest {
    /**
     * Short aliases for the seeded retailer and distributor, used both to log in and to sign the
     * helpers' API calls.
     */
    private static final String RT = TestSupport.RETAILER, RT_PASS = TestSupport.RETAILER_PASS;
    private static final String DT = TestSupport.DISTRIBUTOR, DT_PASS = TestSupport.DISTRIBUTOR_PASS;

    /**
     * Worked balances for the retailer: 1000 + 250 received = 1250, then recharge 100 = 1150,
     * recharge 50 = 1100, bill 200 = 900; each report shows only its own kind of row from this
     * mix.
     */
    @Test
    public void retailerReportsFromTheHomeTiles() throws Exception {
        TestSupport.login(RT, RT_PASS);
        // The credit is recorded first, so each recharge's closing balance below is counted from
        // 1250.
        Reports.sendBalance(DT, DT_PASS, RT, "250");
        Reports.recharge(RT, RT_PASS, "9876543210", "100");
        Reports.recharge(RT, RT_PASS, "9811111111", "50");
        Reports.payBill(RT, RT_PASS, "CN42", "200");
        // Recharge report (tile 8): newest first.
        tapHomeTile(8);
        // Only the two recharges appear here, newest first, so the first recharge (100, closing
        // 1250 - 100 = 1150) sits at index 1.
        List<View> rows = rows(follow(RechargeReportActivity.class), R.id.rechargelist, 2);
        assertEquals("9811111111", text(rows.get(0), R.id.textnumber));
        assertEquals("9876543210", text(rows.get(1), R.id.textnumber));
        assertEquals("100", text(rows.get(1), R.id.textamt));
        assertEquals("Closing Balance : 1150.0", text(rows.get(1), R.id.textclsbal));
        assertEquals(R.mipmap.success, image(rows.get(1), R.id.imagestatus));

        // Utility bill report (tile 3).
        tapHomeTile(3);
        // The number shown is the fixed mobile Reports.payBill always sends, and the consumer
        // number goes to the closing-balance slot.
        rows = rows(follow(UtilityBillReportActivity.class), R.id.rechargelist, 1);
        assertEquals("9123456780", text(rows.get(0), R.id.textnumber));
        assertEquals("Acc No: CN42", text(rows.get(0), R.id.textclsbal));
        assertEquals(R.mipmap.success, image(rows.get(0), R.id.imagestatus));

        // Purchase report (tile 10): the balance received from the distributor.
        tapHomeTile(10);
        // One row for the 250 credit, closing at 1000 + 250 = 1250.
        rows = rows(follow(PurchaseReportActivity.class), R.id.rechargelist, 1);
        assertEquals("Balance credited by Sita Devi", text(rows.get(0), R.id.texttype));
        assertEquals("250.0", text(rows.get(0), R.id.textamt));
        assertEquals("Closing Balance 1250.0", text(rows.get(0), R.id.textclsbal));

        // Transaction report (tile 11): the ledger in the order it was written.
        tapHomeTile(11);
        // Four ledger rows, oldest first: credit 250, recharge 100, recharge 50, bill 200.
        rows = rows(follow(TransactionReportActivity.class), R.id.transactlist, 4);
        // The type is the narration's part before the dash, which keeps its trailing space.
        assertEquals("Balance Received ", text(rows.get(0), R.id.texttype));
        assertEquals("250.0", text(rows.get(0), R.id.textamt));
        assertEquals("9876543210", text(rows.get(1), R.id.textnumber));
        assertEquals("Closing Balance,1150.0", text(rows.get(1), R.id.textclsbal));
        // For the bill row the number slot holds the consumer number, not the mobile.
        assertEquals("CN42", text(rows.get(3), R.id.textnumber));
        assertEquals(R.mipmap.success, image(rows.get(3), R.id.imagestatus));
    }

    /**
     * Distributor side: 10000 - 300 = 9700; the retailer's later recharge adds no transfer row, so
     * the report keeps one row.
     */
    @Test
    public void distributorFundTransferReportFromItsHomeTile() throws Exception {
        TestSupport.login(DT, DT_PASS);
        Reports.sendBalance(DT, DT_PASS, RT, "300");
        Reports.recharge(RT, RT_PASS, "9876543210", "100");

        tapHomeTile(9);
        List<View> rows = rows(follow(BalanceTransferReportActivity.class), R.id.rechargelist, 1);
        // Exact label including the receiver's name, firm in brackets and the doubled spaces.
        assertEquals("Balance credited to Amit Singh  ( Singh Recharge Point ) ", text(rows.get(0), R.id.texttype));
        assertEquals("9000000003", text(rows.get(0), R.id.textnumber));
        assertEquals("300.0", text(rows.get(0), R.id.textamt));
        assertEquals("Closing Balance 9700.0", text(rows.get(0), R.id.textclsbal));
        assertEquals(R.mipmap.success, image(rows.get(0), R.id.imagestatus));
    }

    /** With no network each report hides its spinner, shows its layout again and says the server is out of reach. */
    @Test
    public void reportsWithoutNetworkSaySoAndShowTheirLayout() throws Exception {
        TestSupport.login(RT, RT_PASS);
        // Login happens first; only the report requests opened below run without network.
        TestSupport.offline();
        for (Class<? extends Activity> report : List.of(RechargeReportActivity.class, TransactionReportActivity.class,
                ComplainReportActivity.class, BalanceTransferReportActivity.class, UtilityBillReportActivity.class,
                PurchaseReportActivity.class)) {
            // Opened directly with the same "flag" extra of "1" every direct open in these tests
            // uses, not from a tile.
            Activity screen = TestSupport.open(report, new Intent().putExtra("flag", "1"));
            // The spinner going away marks the failed request as finished, so the toast is read
            // only after that.
            TestSupport.waitFor(() -> screen.findViewById(R.id.report_progress).getVisibility() == View.GONE);
            assertEquals(screen.getString(R.string.no_connection), TestSupport.toast());
            assertEquals(View.VISIBLE, screen.findViewById(R.id.layoutreport).getVisibility());
        }
    }

    /**
     * Only the retailer's own complaint is listed; the distributor's RC9999 must not appear, so
     * the count is 1, and a fresh complaint shows the pending icon.
     */
    @Test
    public void complaintReportFromTheComplaintScreen() throws Exception {
        TestSupport.login(RT, RT_PASS);
        Reports.complain(RT, RT_PASS, "RC5001");
        Reports.complain(DT, DT_PASS, "RC9999");

        tapHomeTile(7);
        ComplainActivity complaint = follow(ComplainActivity.class);
        // This report is reached from the complaint screen's fetch button, not from a home tile.
        complaint.findViewById(R.id.btnfetchcomplain).performClick();
        List<View> rows = rows(follow(ComplainReportActivity.class), R.id.rechargelist, 1);
        assertEquals("Recharge", text(rows.get(0), R.id.texttype));
        assertEquals("RC5001", text(rows.get(0), R.id.textnumber));
        assertEquals("From 9000000003", text(rows.get(0), R.id.textclsbal));
        assertEquals(R.mipmap.pending, image(rows.get(0), R.id.imagestatus));
    }
}
