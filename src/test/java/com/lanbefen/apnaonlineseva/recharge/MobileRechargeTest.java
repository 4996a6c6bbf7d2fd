/*
 * Covers the mobile recharge screen opened as from the home tile, with the "mobfrom" extra set to
 * "normal". Setup logs in as the retailer, whose wallet starts at 1000.0, and waits until the
 * prepaid operator Airtel is shown. fill() types the number, ticks the wallet option and types the
 * amount. The tests then tap recharge and confirm through the shared Steps helpers, and read the
 * outcome from the success dialog, toasts, the local server's "recharges" rows and the balance.
 * Failure cases check that nothing is stored and the balance stays at 1000.0.
 */
package com.lanbefen.apnaonlineseva.recharge;

import static com.lanbefen.apnaonlineseva.TestSupport.open;
import static com.lanbefen.apnaonlineseva.TestSupport.started;
import static com.lanbefen.apnaonlineseva.TestSupport.text;
import static com.lanbefen.apnaonlineseva.recharge.Steps.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.TestSupport;
import com.lanbefen.apnaonlineseva.activity.MainActivity;
import com.lanbefen.apnaonlineseva.activity.service.MobileRechargeActivity;
import com.lanbefen.apnaonlineseva.dialog.MyBottomSheetDialogFragment;
import com.lanbefen.localserver.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MobileRechargeTest {
    private MobileRechargeActivity screen;

    /** The home tile's start: the prepaid operators load and the first one is shown. */
    @Before
    public void openFromHome() throws Exception {
        TestSupport.login(TestSupport.RETAILER, TestSupport.RETAILER_PASS);
        screen = open(MobileRechargeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MobileRechargeActivity.class).putExtra("mobfrom", "normal"));
        // Waiting for the operator text means the operator load has finished before any test
        // touches the form.
        TestSupport.waitFor(() -> text(screen.getWindow().getDecorView(), R.id.textoperator).equals("Airtel"));
    }

    private void fill(String number, String amount) {
        type(screen.getWindow().getDecorView(), R.id.textnumber, number);
        ((CheckBox) screen.findViewById(R.id.checkbox_cheese)).setChecked(true);
        type(screen.getWindow().getDecorView(), R.id.editamount, amount);
    }

    private List<JsonObject> recharges() {
        // Each stored row is turned into its JSON object, so tests can read fields such as mobile
        // and serviceProvider.
        return LocalServer.get().store().rows("recharges").stream().map(r -> r.json()).toList();
    }

    @Test
    public void postpaidOperatorFromTheSheetIsRechargedAndTheWalletDebited() {
        tap(screen.getWindow().getDecorView(), R.id.radiopostapid);
        // Switching to postpaid reloads the operators and shows the first postpaid one.
        TestSupport.waitFor(() -> text(screen.getWindow().getDecorView(), R.id.textoperator).equals("Airtel Postpaid"));
        tap(screen.getWindow().getDecorView(), R.id.layoutop);
        MyBottomSheetDialogFragment sheet = null;
        // The sheet is found among the screen's fragments; the loop keeps the last
        // MyBottomSheetDialogFragment it meets.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            sheet = f instanceof MyBottomSheetDialogFragment ? (MyBottomSheetDialogFragment) f : sheet;
        }
        // The sheet lists three postpaid operators. Tapping index 1 picks Jio Postpaid, sets it on
        // the screen and dismisses the sheet.
        tapRow(rows(sheet.getView(), R.id.my_recycler_viewoperator, 3), 1);
        assertEquals("Jio Postpaid", text(screen.getWindow().getDecorView(), R.id.textoperator));
        assertFalse(sheet.isAdded());

        fill("9876543210", "50");
        assertTrue(screen.findViewById(R.id.btnrechare).isEnabled());
        tap(screen.getWindow().getDecorView(), R.id.btnrechare);
        // The confirmation shows the number followed by the picked operator in brackets.
        assertTrue(text(dialog().getWindow().getDecorView(), R.id.content_text).contains("9876543210(Jio Postpaid)"));
        confirm();

        String[] shown = success();
        assertTrue(shown[0], shown[0].contains("successful"));
        // Each detail line is a string resource, a space and the value; 950.0 is 1000.0 minus the
        // 50 recharged.
        assertArrayEquals(new String[]{screen.getString(R.string.forr) + " 9876543210",
                screen.getString(R.string.amount) + " 50", screen.getString(R.string.acc_balance) + " 950.0"},
                new String[]{shown[1], shown[2], shown[3]});
        assertEquals(950.0, balance(TestSupport.RETAILER), 0);
        JsonObject row = recharges().get(0);
        assertEquals("Jio Postpaid", row.get("serviceProvider").getAsString());
        assertEquals("9876543210", row.get("mobile").getAsString());

        // OK on the success dialog starts MainActivity and finishes the recharge screen.
        tap(dialog().getWindow().getDecorView(), R.id.okbtn);
        started(MainActivity.class);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void walletOptionCheckedAfterTheAmountEnablesRecharge() {
        type(screen.getWindow().getDecorView(), R.id.textnumber, "9876543210");
        type(screen.getWindow().getDecorView(), R.id.editamount, "50");
        // tap() ticks the checkbox only after the amount is typed, and the button still becomes
        // enabled, so the order of the inputs does not matter.
        tap(screen.getWindow().getDecorView(), R.id.checkbox_cheese);
        assertTrue(screen.findViewById(R.id.btnrechare).isEnabled());
        tap(screen.getWindow().getDecorView(), R.id.btnrechare);
        assertTrue(text(dialog().getWindow().getDecorView(), R.id.content_text).endsWith("with amount 50"));
    }

    @Test
    public void networkFailureOnRechargeIsTold() {
        fill("9876543210", "50");
        tap(screen.getWindow().getDecorView(), R.id.btnrechare);
        // The app goes offline only after the confirmation is shown, so only the request made on
        // confirm fails.
        TestSupport.offline();
        confirm();
        TestSupport.waitFor(() -> screen.getString(R.string.no_connection).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog().isShowing());
    }

    @Test
    public void shortNumberShowsItsToastAndSendsNothing() {
        // Five digits fail the ten-digit check before any dialog appears. dialog() is null because
        // no dialog was shown in this test, and nothing reaches the server.
        fill("98765", "50");
        tap(screen.getWindow().getDecorView(), R.id.btnrechare);
        assertEquals("Mobile number cannot be less than 10 digits", ShadowToast.getTextOfLatestToast());
        assertNull(dialog());
        assertTrue(recharges().isEmpty());
        assertEquals(1000.0, balance(TestSupport.RETAILER), 0);
    }

    @Test
    public void rechargeNeedsTheWalletOptionAndTheBalance() {
        type(screen.getWindow().getDecorView(), R.id.editamount, "50");
        // With an amount typed but no wallet tick, the button stays disabled.
        assertFalse("wallet option unchecked", screen.findViewById(R.id.btnrechare).isEnabled());

        // 5000 exceeds the 1000.0 balance, yet the confirmation still appears. The refusal comes
        // back only after confirm, as an "Insufficient balance" toast, and nothing is stored.
        fill("9876543210", "5000");
        tap(screen.getWindow().getDecorView(), R.id.btnrechare);
        confirm();
        TestSupport.waitFor(() -> "Insufficient balance".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(recharges().isEmpty());
        assertEquals(1000.0, balance(TestSupport.RETAILER), 0);
    }
}
