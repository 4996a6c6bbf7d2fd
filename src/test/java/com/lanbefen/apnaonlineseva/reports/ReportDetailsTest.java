/*
 * Opens report screens directly, taps a row and checks what ReportDetailsActivity shows for it,
 * for every kind of report. assertFields reads the seven detail views in the order of FIELDS and
 * compares them with the expected strings by position. The screen reuses the same slots for
 * different data per report kind, such as customer name and consumer number for a bill.
 * complaintSubject checks that the Help button is visible, taps it and returns the subject
 * prefilled on the complaint screen. The recharge and bill tests use it; a ledger row's Help must
 * stay hidden.
 */
package com.lanbefen.apnaonlineseva.reports;

import static com.lanbefen.apnaonlineseva.TestSupport.follow;
import static com.lanbefen.apnaonlineseva.TestSupport.image;
import static com.lanbefen.apnaonlineseva.TestSupport.open;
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
import com.lanbefen.apnaonlineseva.activity.report.ReportDetailsActivity;
import com.lanbefen.apnaonlineseva.activity.report.TransactionReportActivity;
import com.lanbefen.apnaonlineseva.activity.report.UtilityBillReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3: a row opens ReportDetailsActivity with that row's values; Help on a recharge or a bill opens a complaint. */
@RunWith(RobolectricTestRunner.class)
public class ReportDetailsTest {
    private static final String RT = TestSupport.RETAILER, RT_PASS = TestSupport.RETAILER_PASS;
    private static final String DT = TestSupport.DISTRIBUTOR, DT_PASS = TestSupport.DISTRIBUTOR_PASS;
    /**
     * The expected strings passed to assertFields follow this order, so index 3 is always the
     * date.
     */
    private static final int[] FIELDS = {R.id.textamount, R.id.texttype, R.id.textnarration, R.id.textdate,
            R.id.textopbal, R.id.textclsbal, R.id.texttransid};

    /** Opens the report, taps its first row and returns the details screen. */
    private static ReportDetailsActivity details(Class<? extends Activity> report, int list, int rowCount) {
        Activity screen = open(report, new Intent().putExtra("flag", "1"));
        // The first row is whichever the list laid out at position 0; tapping it starts the
        // details screen that follow picks up.
        rows(screen, list, rowCount).get(0).performClick();
        return follow(ReportDetailsActivity.class);
    }

    /** The seven detail fields in screen order; the date field only by its day part. */
    private static void assertFields(Activity details, String... expected) {
        // Expects at least seven strings; fewer would throw on expected[i] before any mismatch is
        // reported.
        for (int i = 0; i < FIELDS.length; i++) {
            String shown = text(details.getWindow().getDecorView(), FIELDS[i]);
            // The date view shows more after a comma; only the part before the first comma is
            // compared with today() in year-month-day form.
            assertEquals(expected[i], i == 3 ? shown.split(",")[0] : shown);
        }
    }

    private static String today() {
        return java.time.LocalDate.now().toString();
    }

    private static String complaintSubject(ReportDetailsActivity details) {
        View help = details.findViewById(R.id.btnhelp);
        // Help must be visible before the click, or the complaint screen would never open.
        assertEquals(View.VISIBLE, help.getVisibility());
        help.performClick();
        // The subject field is filled from the tapped row's transaction id.
        return text(follow(ComplainActivity.class).getWindow().getDecorView(), R.id.editsubtid);
    }

    @Test
    public void rechargeAndBillDetailsWithHelp() throws Exception {
        TestSupport.login(RT, RT_PASS);
        Reports.recharge(RT, RT_PASS, "9876543210", "100");
        Reports.payBill(RT, RT_PASS, "CN42", "200");

        // Recharge of 100 from a 1000 balance: opening 1000.0, closing 900.0, with the operator id
        // shown separately.
        ReportDetailsActivity recharge = details(RechargeReportActivity.class, R.id.rechargelist, 1);
        assertFields(recharge, "₹ 100", "Transaction for", "Recharge order for 9876543210", today(),
                "₹ 1000.0", "₹ 900.0", "Txn Id :RC5001");
        assertEquals("Operator Id : OP5001", text(recharge.getWindow().getDecorView(), R.id.textOpid));
        assertEquals(R.mipmap.reportsuccess, image(recharge.getWindow().getDecorView(), R.id.imgsucc));
        assertEquals("RC5001", complaintSubject(recharge));

        // For a bill the opening and closing slots hold the customer name and consumer number with
        // a leading space, and the due date goes to the commission view.
        ReportDetailsActivity bill = details(UtilityBillReportActivity.class, R.id.rechargelist, 1);
        assertFields(bill, "₹ 200", "Transaction for", "Utility payment for 9123456780", today(),
                " Mohan Lal", " CN42", "Txn Id: UT5002");
        assertEquals("Due date : 2024-05-01", text(bill.getWindow().getDecorView(), R.id.textComm));
        assertEquals("UT5002", complaintSubject(bill));
    }

    @Test
    public void ledgerPurchaseAndComplaintDetails() throws Exception {
        TestSupport.login(RT, RT_PASS);
        Reports.sendBalance(DT, DT_PASS, RT, "250");
        Reports.recharge(RT, RT_PASS, "9876543210", "100");
        Reports.complain(RT, RT_PASS, "RC5002");

        Activity ledger = open(TransactionReportActivity.class, new Intent().putExtra("flag", "1"));
        // Row 0 is the 250 credit; row 1 is the recharge, 1250 - 100 = 1150.
        rows(ledger, R.id.transactlist, 2).get(1).performClick();
        ReportDetailsActivity debit = follow(ReportDetailsActivity.class);
        assertFields(debit, "₹ 100.0", "Transaction for 9876543210", "Recharge - 9876543210", today(),
                "₹ 1250.0", "₹ 1150.0", "Txn Id :RC5002");
        assertEquals(R.mipmap.reportsuccess, image(debit.getWindow().getDecorView(), R.id.imgsucc));
        // Ledger details offer no Help, unlike the recharge and bill reports.
        assertEquals(View.GONE, debit.findViewById(R.id.btnhelp).getVisibility());

        // Purchase balances are shown with two decimals and no rupee sign.
        ReportDetailsActivity received = details(PurchaseReportActivity.class, R.id.rechargelist, 1);
        assertFields(received, "₹ 250.0", "Transaction for Sita Devi", "Balance received from Sita Devi", today(),
                "1000.00", "1250.00", "Txn Id: 5001");

        // For a complaint the slots hold title, status, type, subject and firm name, with the
        // pending icon.
        ReportDetailsActivity complaint = details(ComplainReportActivity.class, R.id.rechargelist, 1);
        assertFields(complaint, "Recharge not received", "Under review", "Recharge", today(),
                "Subject: RC5002", "Firm name: Singh Recharge Point", "Txn Id:5003");
        assertEquals(R.mipmap.reportpending, image(complaint.getWindow().getDecorView(), R.id.imgsucc));
    }

    @Test
    public void fundTransferDetails() throws Exception {
        TestSupport.login(DT, DT_PASS);
        Reports.sendBalance(DT, DT_PASS, RT, "300");

        ReportDetailsActivity sent = details(BalanceTransferReportActivity.class, R.id.rechargelist, 1);
        assertFields(sent, "₹ 300.0", "Transaction for 9000000003", "Balance transferred to Amit Singh", today(),
                "10000.00", "9700.00", "Txn Id: 5001");
        assertEquals(R.mipmap.reportsuccess, image(sent.getWindow().getDecorView(), R.id.imgsucc));
    }
}
