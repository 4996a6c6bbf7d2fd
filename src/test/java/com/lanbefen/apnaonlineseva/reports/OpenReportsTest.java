package com.lanbefen.apnaonlineseva.reports;

import static com.lanbefen.apnaonlineseva.reports.Reports.follow;
import static com.lanbefen.apnaonlineseva.reports.Reports.image;
import static com.lanbefen.apnaonlineseva.reports.Reports.open;
import static com.lanbefen.apnaonlineseva.reports.Reports.rows;
import static com.lanbefen.apnaonlineseva.reports.Reports.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.TestSupport;
import com.lanbefen.apnaonlineseva.activity.ComplainActivity;
import com.lanbefen.apnaonlineseva.activity.MainActivity;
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
    private static final String RT = TestSupport.RETAILER, RT_PASS = TestSupport.RETAILER_PASS;
    private static final String DT = TestSupport.DISTRIBUTOR, DT_PASS = TestSupport.DISTRIBUTOR_PASS;

    /** The home grid's tile at this position, clicked; returns the home screen. */
    private static MainActivity tapTile(int position) {
        MainActivity home = open(MainActivity.class, new Intent());
        RecyclerView grid = home.findViewById(R.id.my_recycler_view3);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.card_view).performClick();
        return home;
    }

    @Test
    public void retailerReportsFromTheHomeTiles() throws Exception {
        TestSupport.login(RT, RT_PASS);
        Reports.sendBalance(DT, DT_PASS, RT, "250");
        Reports.recharge(RT, RT_PASS, "9876543210", "100");
        Reports.recharge(RT, RT_PASS, "9811111111", "50");
        Reports.payBill(RT, RT_PASS, "CN42", "200");
        // Recharge report (tile 8): newest first.
        List<View> rows = rows(follow(tapTile(8), RechargeReportActivity.class), R.id.rechargelist, 2);
        assertEquals("9811111111", text(rows.get(0), R.id.textnumber));
        assertEquals("9876543210", text(rows.get(1), R.id.textnumber));
        assertEquals("100", text(rows.get(1), R.id.textamt));
        assertEquals("Closing Balance : 1150.0", text(rows.get(1), R.id.textclsbal));
        assertEquals(R.mipmap.success, image(rows.get(1), R.id.imagestatus));

        // Utility bill report (tile 3).
        rows = rows(follow(tapTile(3), UtilityBillReportActivity.class), R.id.rechargelist, 1);
        assertEquals("9123456780", text(rows.get(0), R.id.textnumber));
        assertEquals("Acc No: CN42", text(rows.get(0), R.id.textclsbal));
        assertEquals(R.mipmap.success, image(rows.get(0), R.id.imagestatus));

        // Purchase report (tile 10): the balance received from the distributor.
        rows = rows(follow(tapTile(10), PurchaseReportActivity.class), R.id.rechargelist, 1);
        assertEquals("Balance credited by Sita Devi", text(rows.get(0), R.id.texttype));
        assertEquals("250.0", text(rows.get(0), R.id.textamt));
        assertEquals("Closing Balance 1250.0", text(rows.get(0), R.id.textclsbal));

        // Transaction report (tile 11): the ledger in the order it was written.
        rows = rows(follow(tapTile(11), TransactionReportActivity.class), R.id.transactlist, 4);
        assertEquals("Balance Received ", text(rows.get(0), R.id.texttype));
        assertEquals("250.0", text(rows.get(0), R.id.textamt));
        assertEquals("9876543210", text(rows.get(1), R.id.textnumber));
        assertEquals("Closing Balance,1150.0", text(rows.get(1), R.id.textclsbal));
        assertEquals("CN42", text(rows.get(3), R.id.textnumber));
        assertEquals(R.mipmap.success, image(rows.get(3), R.id.imagestatus));
    }

    @Test
    public void distributorFundTransferReportFromItsHomeTile() throws Exception {
        TestSupport.login(DT, DT_PASS);
        Reports.sendBalance(DT, DT_PASS, RT, "300");
        Reports.recharge(RT, RT_PASS, "9876543210", "100");

        List<View> rows = rows(follow(tapTile(9), BalanceTransferReportActivity.class), R.id.rechargelist, 1);
        assertEquals("Balance credited to Amit Singh  ( Singh Recharge Point ) ", text(rows.get(0), R.id.texttype));
        assertEquals("9000000003", text(rows.get(0), R.id.textnumber));
        assertEquals("300.0", text(rows.get(0), R.id.textamt));
        assertEquals("Closing Balance 9700.0", text(rows.get(0), R.id.textclsbal));
        assertEquals(R.mipmap.success, image(rows.get(0), R.id.imagestatus));
    }

    @Test
    public void complaintReportFromTheComplaintScreen() throws Exception {
        TestSupport.login(RT, RT_PASS);
        Reports.complain(RT, RT_PASS, "RC5001");
        Reports.complain(DT, DT_PASS, "RC9999");

        ComplainActivity complaint = follow(tapTile(7), ComplainActivity.class);
        complaint.findViewById(R.id.btnfetchcomplain).performClick();
        List<View> rows = rows(follow(complaint, ComplainReportActivity.class), R.id.rechargelist, 1);
        assertEquals("Recharge", text(rows.get(0), R.id.texttype));
        assertEquals("RC5001", text(rows.get(0), R.id.textnumber));
        assertEquals("From 9000000003", text(rows.get(0), R.id.textclsbal));
        assertEquals(R.mipmap.pending, image(rows.get(0), R.id.imagestatus));
    }
}
