/*
 * Tests the user details screen and its fund transfer dialog. openDetailsOfFirstRow opens the list
 * from home tile 5 and taps its first row, the seeded distributor; openTransfer taps the add
 * image, types amount and remark and sends. Balances are read from the local server's store
 * through Screens.account, so each transfer is checked on both sides. The seeded master starts at
 * 50000.0 and the distributor at 10000.0.
 */
package com.lanbefen.apnaonlineseva.users;

import static com.lanbefen.apnaonlineseva.TestSupport.follow;
import static com.lanbefen.apnaonlineseva.TestSupport.login;
import static com.lanbefen.apnaonlineseva.TestSupport.tapHomeTile;
import static com.lanbefen.apnaonlineseva.TestSupport.text;
import static com.lanbefen.apnaonlineseva.TestSupport.waitFor;
import static com.lanbefen.apnaonlineseva.users.Screens.account;
import static com.lanbefen.apnaonlineseva.users.Screens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.TestSupport;
import com.lanbefen.apnaonlineseva.activity.user.ViewUserActivity;
import com.lanbefen.apnaonlineseva.activity.user.ViewUserDetailActivity;
import com.lanbefen.apnaonlineseva.dialog.FundTranferDialog;
import com.lanbefen.apnaonlineseva.retrofit.RetrofitClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Job 4: a row opens the user's details; the fund transfer dialog there moves balance to that user. */
@RunWith(RobolectricTestRunner.class)
public class UserDetailsTest {

    @Test
    public void detailsShowTheUserAndTheTransferMovesTheBalance() throws Exception {
        login(TestSupport.MASTER, TestSupport.MASTER_PASS);
        ViewUserDetailActivity details = openDetailsOfFirstRow();
        View page = details.findViewById(R.id.viewuserdetails);
        // The details show the distributor's name, id and locked amount; the balance line ends
        // with the amount after its label.
        assertEquals("Sita Devi", text(page, R.id.textname));
        assertEquals("DT1002", text(page, R.id.textuserid));
        assertEquals("Locked Amount : 0", text(page, R.id.textlockamt));
        assertTrue(text(page, R.id.textbalance).endsWith(" 10000.0"));

        // A successful send closes the dialog; waiting for that orders the balance checks after
        // the server's answer.
        Dialog transfer = openTransfer(details, "1500", "stock");
        waitFor(() -> !transfer.isShowing());
        // 50000.0 - 1500 = 48500.0 for the master and 10000.0 + 1500 = 11500.0 for the
        // distributor; a delta of 0 asks for exact equality.
        assertEquals(48500.0, account(TestSupport.MASTER).balance, 0);
        assertEquals(11500.0, account(TestSupport.DISTRIBUTOR).balance, 0);
        // After the transfer a fresh list opens, and its first row shows the new balance.
        List<String> rows = rows(follow(ViewUserActivity.class));
        assertTrue(rows.get(0), rows.get(0).endsWith(" 11500.0"));
    }

    @Test
    public void aTransferAboveTheBalanceIsRefusedAndTheDialogStays() throws Exception {
        login(TestSupport.MASTER, TestSupport.MASTER_PASS);
        // 50000.5 is half a unit above the master's 50000.0.
        Dialog transfer = openTransfer(openDetailsOfFirstRow(), "50000.5", "too much");
        // The app's own message comes last; showedToast finds the server's reason among all the
        // toasts shown.
        waitFor(() -> "Balance not sent".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowToast.showedToast("Insufficient balance"));
        // A refused transfer leaves the dialog open so the amount can be changed.
        assertTrue(transfer.isShowing());
        assertEquals(50000.0, account(TestSupport.MASTER).balance, 0);
        assertEquals(10000.0, account(TestSupport.DISTRIBUTOR).balance, 0);
    }

    @Test
    public void aRefusedTransferShowsTheServersErrorText() throws Exception {
        login(TestSupport.MASTER, TestSupport.MASTER_PASS);
        ViewUserDetailActivity details = openDetailsOfFirstRow();
        String url = RetrofitClient.baseUrl;
        // The dialog takes its service when it opens: an address the server does not serve answers 404.
        RetrofitClient.baseUrl = url + "gone/";
        // finally restores the static address even if opening the dialog throws, so the tests that
        // follow reach the server again.
        try {
            openTransfer(details, "1500", "stock");
        } finally {
            RetrofitClient.baseUrl = url;
        }
        // The 404 reaches the user as an alert carrying the server's text, which names the path
        // asked for.
        String alert = TestSupport.alert();
        assertTrue(alert, alert.contains("No such endpoint: gone/addUserBalance"));
        // No money left the master.
        assertEquals(50000.0, account(TestSupport.MASTER).balance, 0);
    }

    /** From the home tile, the list's first row (the distributor). */
    private static ViewUserDetailActivity openDetailsOfFirstRow() {
        tapHomeTile(5);
        ViewUserActivity list = follow(ViewUserActivity.class);
        // shown waits for the list's rows; row 0 is the distributor.
        Screens.shown(list).get(0).performClick();
        return follow(ViewUserDetailActivity.class);
    }

    /** Taps the add image, types amount and remark, and sends. */
    private static Dialog openTransfer(ViewUserDetailActivity details, String amount, String remark) {
        details.findViewById(R.id.imageadd).performClick();
        Dialog transfer = ShadowDialog.getLatestDialog();
        assertTrue(transfer instanceof FundTranferDialog);
        // Send starts disabled and must be enabled by typing.
        assertFalse(transfer.findViewById(R.id.btnadd).isEnabled());
        ((EditText) transfer.findViewById(R.id.editamt)).setText(amount);
        ((EditText) transfer.findViewById(R.id.editremark)).setText(remark);
        transfer.findViewById(R.id.btnadd).performClick();
        return transfer;
    }
}
