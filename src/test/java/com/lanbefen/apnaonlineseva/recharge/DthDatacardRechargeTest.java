/*
 * Walks the DTH and data card recharge flows as the retailer: operator list, number screen, pay
 * screen with wallet option and amount, confirmation dialog and success dialog. Results are
 * checked on screen, in the local server's "recharges" rows and in the retailer's wallet balance.
 * payScreen gathers the shared steps up to a filled pay form, so the edit test and the failure
 * test start from the same point. The data card test stops at the number screen and checks what
 * the list passes to it.
 */
package com.lanbefen.apnaonlineseva.recharge;

import static com.lanbefen.apnaonlineseva.TestSupport.follow;
import static com.lanbefen.apnaonlineseva.TestSupport.open;
import static com.lanbefen.apnaonlineseva.TestSupport.row;
import static com.lanbefen.apnaonlineseva.TestSupport.text;
import static com.lanbefen.apnaonlineseva.recharge.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.TestSupport;
import com.lanbefen.apnaonlineseva.activity.service.DTHListActivity;
import com.lanbefen.apnaonlineseva.activity.service.DatacardListActivity;
import com.lanbefen.apnaonlineseva.activity.service.DatadthRechargeActivity;
import com.lanbefen.apnaonlineseva.activity.service.RechargedthdataActivity;
import com.lanbefen.localserver.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DthDatacardRechargeTest {

    @Before
    public void login() throws Exception {
        TestSupport.login(TestSupport.RETAILER, TestSupport.RETAILER_PASS);
    }

    @Test
    public void dthOperatorNumberAndAmountRecharge() {
        DTHListActivity list = open(DTHListActivity.class);
        View operators = list.getWindow().getDecorView();
        // Dish TV is the second of four operators. Waiting for 4 rows also means the load has
        // finished, so the progress view must be hidden.
        assertEquals("Dish TV", text(row(rows(operators, R.id.operatorlist, 4), 1), R.id.textsp));
        assertEquals(View.GONE, list.findViewById(R.id.datacard_progress).getVisibility());
        tapRow(rows(operators, R.id.operatorlist, 4), 1);

        RechargedthdataActivity numberScreen = follow(RechargedthdataActivity.class);
        View form = numberScreen.getWindow().getDecorView();
        assertEquals(numberScreen.getString(R.string.dth), ((Toolbar) form.findViewById(R.id.app_bar)).getTitle());
        // "123" leaves the proceed button disabled, while the eight digits of "12345678" are
        // accepted.
        type(form, R.id.number, "123");
        assertFalse(form.findViewById(R.id.btnproceed).isEnabled());
        type(form, R.id.number, "12345678");
        tap(form, R.id.btnproceed);

        DatadthRechargeActivity pay = follow(DatadthRechargeActivity.class);
        View payForm = pay.getWindow().getDecorView();
        // The number typed on the previous screen is carried over into the pay form.
        assertEquals("12345678", text(payForm, R.id.textnumber));
        ((CheckBox) pay.findViewById(R.id.checkbox_cheese)).setChecked(true);
        type(payForm, R.id.editamount, "300");
        tap(payForm, R.id.btnrechare);
        assertEquals("Pay bill to 12345678 with amount 300", text(dialog().getWindow().getDecorView(), R.id.content_text));
        confirm();

        // The success lines are message, number, amount and balance. The balance line ends with
        // 700.0, which is the retailer's 1000.0 minus the 300 paid.
        String[] shown = success();
        assertTrue(shown[1].endsWith("12345678"));
        assertTrue(shown[3].endsWith(" 700.0"));
        assertEquals(700.0, balance(TestSupport.RETAILER), 0);
        // The first stored recharge row holds both the operator picked from the list and the
        // number, so both reached the server.
        JsonObject row = LocalServer.get().store().rows("recharges").get(0).json();
        assertEquals("Dish TV", row.get("serviceProvider").getAsString());
        assertEquals("12345678", row.get("mobile").getAsString());
    }

    /** From the DTH list's second operator to the pay screen for this number, wallet option checked, amount 300. */
    private static DatadthRechargeActivity payScreen(String number) {
        // Index 1 of the four-row list is Dish TV, as the first test checks.
        tapRow(rows(open(DTHListActivity.class).getWindow().getDecorView(), R.id.operatorlist, 4), 1);
        RechargedthdataActivity numberScreen = follow(RechargedthdataActivity.class);
        type(numberScreen.getWindow().getDecorView(), R.id.number, number);
        tap(numberScreen.getWindow().getDecorView(), R.id.btnproceed);
        DatadthRechargeActivity pay = follow(DatadthRechargeActivity.class);
        ((CheckBox) pay.findViewById(R.id.checkbox_cheese)).setChecked(true);
        type(pay.getWindow().getDecorView(), R.id.editamount, "300");
        return pay;
    }

    @Test
    public void numberEditedOnThePayScreenIsTheOneRecharged() {
        View payForm = payScreen("12345678").getWindow().getDecorView();
        // Overwriting the carried-over number on the pay screen must change both the confirmation
        // text and the stored row.
        type(payForm, R.id.textnumber, "87654321");
        tap(payForm, R.id.btnrechare);
        assertEquals("Pay bill to 87654321 with amount 300", text(dialog().getWindow().getDecorView(), R.id.content_text));
        confirm();
        assertTrue(success()[1].endsWith("87654321"));
        assertEquals("87654321", LocalServer.get().store().rows("recharges").get(0).json().get("mobile").getAsString());
    }

    @Test
    public void networkFailureIsToldAndTheFormComesBack() {
        DatadthRechargeActivity pay = payScreen("12345678");
        tap(pay.getWindow().getDecorView(), R.id.btnrechare);
        // The app goes offline only after the confirmation dialog is up, so the tap itself is
        // unaffected and the failure hits the request sent on confirm.
        TestSupport.offline();
        confirm();
        TestSupport.waitFor(() -> pay.getString(R.string.no_connection).equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the pay form is visible again and the confirmation dialog is gone.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.layoutrecharge).getVisibility());
        assertFalse(dialog().isShowing());
    }

    @Test
    public void datacardListShowsItsOperatorsAndPassesItsCategory() {
        DatacardListActivity list = open(DatacardListActivity.class);
        View operators = list.getWindow().getDecorView();
        assertEquals("Airtel Data Card", text(row(rows(operators, R.id.operatorlist, 2), 1), R.id.textsp));
        // Tapping the first data card operator passes count "3" and a data card hint to the number
        // screen, so the same number screen serves both lists.
        tapRow(rows(operators, R.id.operatorlist, 2), 0);
        RechargedthdataActivity numberScreen = follow(RechargedthdataActivity.class);
        assertEquals("3", numberScreen.getIntent().getStringExtra("count"));
        assertEquals(numberScreen.getString(R.string.enter_datacard),
                ((TextInputLayout) numberScreen.findViewById(R.id.textinputnumber)).getHint());
    }
}
