/*
 * Exercises the recharge report's customer number search as the retailer. Recharges are first made
 * through the Reports helper, then the report is opened with flag "1". searchCustomer drives the
 * toolbar's search action, the search dialog and its Customer No. button, and returns the report
 * screen that follows. The tests check the matching rows, the no-connection alert and the alert
 * for a number with no recharges.
 */
package com.lanbefen.apnaonlineseva.reports;

import static com.lanbefen.apnaonlineseva.TestSupport.alert;
import static com.lanbefen.apnaonlineseva.TestSupport.follow;
import static com.lanbefen.apnaonlineseva.TestSupport.open;
import static com.lanbefen.apnaonlineseva.TestSupport.text;
import static com.lanbefen.apnaonlineseva.reports.Reports.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.TestSupport;
import com.lanbefen.apnaonlineseva.activity.report.RechargeReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Job 4: the recharge report's search menu, "Customer No.", reopens the report with that number's recharges. */
@RunWith(RobolectricTestRunner.class)
public class CustomerNumberSearchTest {

    /** From an open recharge report: search menu, type the number, "Customer No."; returns the reopened report. */
    private static RechargeReportActivity searchCustomer(RechargeReportActivity report, String number) {
        ((Toolbar) report.findViewById(R.id.app_bar)).getMenu().performIdentifierAction(R.id.action_search, 0);
        // The search dialog is the latest dialog shown after the menu action.
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.editname)).setText(number);
        search.findViewById(R.id.btncustno).performClick();
        // The button must close the dialog before the new report screen is followed.
        assertFalse(search.isShowing());
        return follow(RechargeReportActivity.class);
    }

    @Test
    public void customerNumberShowsThatNumbersRecharges() throws Exception {
        TestSupport.login(TestSupport.RETAILER, TestSupport.RETAILER_PASS);
        Reports.recharge(TestSupport.RETAILER, TestSupport.RETAILER_PASS, "9876543210", "100");
        Reports.recharge(TestSupport.RETAILER, TestSupport.RETAILER_PASS, "9811111111", "50");
        Reports.recharge(TestSupport.RETAILER, TestSupport.RETAILER_PASS, "9876543210", "20");
        // This recharge is the distributor's, so the retailer's report leaves it out; the three
        // retailer recharges give the 3 rows waited for below.
        Reports.recharge(TestSupport.DISTRIBUTOR, TestSupport.DISTRIBUTOR_PASS, "9876543210", "30");
        RechargeReportActivity report = open(RechargeReportActivity.class, new Intent().putExtra("flag", "1"));
        rows(report, R.id.rechargelist, 3);

        // Two of the retailer's recharges are for 9876543210. They come newest first, 20 before
        // 100, and the 9811111111 one is filtered out.
        List<View> found = rows(searchCustomer(report, "9876543210"), R.id.rechargelist, 2);
        assertEquals("20", text(found.get(0), R.id.textamt));
        assertEquals("9876543210", text(found.get(0), R.id.textnumber));
        assertEquals("100", text(found.get(1), R.id.textamt));
    }

    @Test
    public void customerNumberWithoutNetworkSaysSoAndShowsTheLayout() throws Exception {
        TestSupport.login(TestSupport.RETAILER, TestSupport.RETAILER_PASS);
        RechargeReportActivity report = open(RechargeReportActivity.class, new Intent().putExtra("flag", "1"));
        // The app goes offline only after the first load ends, so that load is untouched and the
        // failure belongs to the search.
        TestSupport.waitFor(() -> report.findViewById(R.id.report_progress).getVisibility() == View.GONE);
        TestSupport.offline();

        RechargeReportActivity search = searchCustomer(report, "9876543210");
        TestSupport.waitFor(() -> search.findViewById(R.id.report_progress).getVisibility() == View.GONE);
        assertEquals(search.getString(R.string.no_connection), alert());
        // Even after the failure, the report layout stays visible.
        assertEquals(View.VISIBLE, search.findViewById(R.id.layoutreport).getVisibility());
    }

    @Test
    public void unknownCustomerNumberShowsReportDoesNotExist() throws Exception {
        TestSupport.login(TestSupport.RETAILER, TestSupport.RETAILER_PASS);
        Reports.recharge(TestSupport.RETAILER, TestSupport.RETAILER_PASS, "9876543210", "100");
        RechargeReportActivity report = open(RechargeReportActivity.class, new Intent().putExtra("flag", "1"));
        rows(report, R.id.rechargelist, 1);

        searchCustomer(report, "9000000099");
        // 9000000099 has no recharges, so the alert shows the server's message for it.
        assertEquals("report does not exist", alert());
    }
}
