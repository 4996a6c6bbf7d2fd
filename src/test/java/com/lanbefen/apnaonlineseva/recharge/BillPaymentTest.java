/*
 * Tests utility bill payment from an operator list through the consumer-number screen and the pay
 * screen to the bill dialog, against the local server's operators, balances and "utilities" rows.
 * billDialog walks that chain with the shared Steps helpers, and tapDay searches the calendar
 * sheet's views for a day on the month in view. The tests cover a paid gas bill with a due date
 * picked on the calendar, and the electricity and insurance lists. They also cover an offline pay,
 * a short consumer mobile refused by the server, and the due-date sheet surviving recreation of
 * the screen. The @Before login makes every test run as the retailer.
 */
package com.lanbefen.apnaonlineseva.recharge;

import static com.lanbefen.apnaonlineseva.TestSupport.alert;
import static com.lanbefen.apnaonlineseva.TestSupport.follow;
import static com.lanbefen.apnaonlineseva.TestSupport.layout;
import static com.lanbefen.apnaonlineseva.TestSupport.open;
import static com.lanbefen.apnaonlineseva.TestSupport.row;
import static com.lanbefen.apnaonlineseva.TestSupport.text;
import static com.lanbefen.apnaonlineseva.recharge.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.TestSupport;
import com.lanbefen.apnaonlineseva.activity.service.DatadthRechargeActivity;
import com.lanbefen.apnaonlineseva.activity.service.RechargedthdataActivity;
import com.lanbefen.apnaonlineseva.activity.service.UtilityListActivity;
import com.lanbefen.apnaonlineseva.dialog.MyBottomSheetCalenderFragment;
import com.lanbefen.apnaonlineseva.dialog.UtilityBillPaymentDialog;
import com.lanbefen.localserver.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class BillPaymentTest {

    @Before
    public void login() throws Exception {
        TestSupport.login(TestSupport.RETAILER, TestSupport.RETAILER_PASS);
    }

    /**
     * The "count" extra, passed as a string, chooses which category of operators the list shows.
     */
    private static UtilityListActivity list(String count) {
        return open(UtilityListActivity.class, new Intent(RuntimeEnvironment.getApplication(), UtilityListActivity.class)
                .putExtra("count", count));
    }

    /** From the home tile's operator list to the bill dialog, for the operator in that row. */
    private static DatadthRechargeActivity billDialog(String count, int row, String consumerNo, String amount) {
        UtilityListActivity list = list(count);
        // The expected row count is read from the server's operator list for that category, so the
        // screen must list every stored operator.
        tapRow(rows(list.getWindow().getDecorView(), R.id.operatorlist, LocalServer.get().store().operators.get(count).size()), row);
        RechargedthdataActivity numberScreen = follow(RechargedthdataActivity.class);
        type(numberScreen.getWindow().getDecorView(), R.id.number, consumerNo);
        tap(numberScreen.getWindow().getDecorView(), R.id.btnproceed);
        DatadthRechargeActivity pay = follow(DatadthRechargeActivity.class);
        ((CheckBox) pay.findViewById(R.id.checkbox_cheese)).setChecked(true);
        type(pay.getWindow().getDecorView(), R.id.editamount, amount);
        tap(pay.getWindow().getDecorView(), R.id.btnrechare);
        // The pay button must open the bill dialog and no other dialog.
        assertTrue(dialog() instanceof UtilityBillPaymentDialog);
        return pay;
    }

    /** Taps this day on the page (month) that the calendar sheet shows. */
    private static boolean tapDay(View view, String day) {
        if (view instanceof ViewPager) {
            ViewPager pager = (ViewPager) view;
            for (int i = 0; i < pager.getChildCount(); i++) {
                // Only the page whose left edge equals the pager's scroll offset, the month in
                // view, is searched, so the same day on a neighbouring month is never tapped; that
                // page's result is returned even when it is false.
                if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                    return tapDay(pager.getChildAt(i), day);
                }
            }
        }
        // The whole text must equal the day, so "15" does not match "5" or "115".
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(day)) {
            return view.performClick();
        }
        // Putting the instanceof test in the loop condition makes non-group views end the loop at
        // once; the search is depth-first and stops at the first match.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tapDay(((ViewGroup) view).getChildAt(i), day)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void gasBillWithDueDateFromTheCalendarIsPaid() {
        DatadthRechargeActivity pay = billDialog("6", 0, "CN1234567", "450");
        View bill = dialog().getWindow().getDecorView();
        type(bill, R.id.editconmobile, "9876543210");
        type(bill, R.id.editconname, "Ravi Kumar");
        tap(bill, R.id.editduedate);
        Fragment sheet = null;
        for (Fragment f : pay.getSupportFragmentManager().getFragments()) {
            // Keeps the last calendar sheet found among the fragments and ignores all other
            // fragments.
            sheet = f instanceof MyBottomSheetCalenderFragment ? f : sheet;
        }
        assertTrue(tapDay(layout(sheet.getView()), "15"));
        LocalDate now = LocalDate.now();
        // getMonthValue has no zero padding, so March gives "year-3-15" and not "year-03-15", the
        // format the field must show.
        String due = now.getYear() + "-" + now.getMonthValue() + "-15";
        assertEquals(due, text(bill, R.id.editduedate));
        tap(bill, R.id.btnutilpay);

        String[] shown = success();
        assertTrue(shown[1].endsWith("9876543210"));
        // The fourth line ends with the balance after the debit: 1000.0 minus 450 gives 550.0,
        // which the store must also hold.
        assertTrue(shown[3].endsWith(" 550.0"));
        assertEquals(550.0, balance(TestSupport.RETAILER), 0);
        JsonObject row = LocalServer.get().store().rows("utilities").get(0).json();
        // The row's fields are joined with "|" so that one assertion compares all of them in
        // order.
        assertEquals("Indraprastha Gas|CN1234567|Ravi Kumar|9876543210|" + due + "|450",
                String.join("|", row.get("serviceName").getAsString(), row.get("accountNo").getAsString(),
                        row.get("customerName").getAsString(), row.get("customerMobile").getAsString(),
                        row.get("billDueDate").getAsString(), row.get("amount").getAsString()));
    }

    /** Electricity ("7") and insurance ("5") list their own operators and carry their category to the bill. */
    @Test
    public void electricityAndInsuranceListsLeadToTheirBills() {
        UtilityListActivity electricity = list("7");
        assertEquals(electricity.getString(R.string.electricity), ((Toolbar) electricity.findViewById(R.id.app_bar)).getTitle());
        assertEquals("South Bihar Power", text(row(rows(electricity.getWindow().getDecorView(), R.id.operatorlist, 3), 2), R.id.textsp));
        UtilityListActivity insurance = list("5");
        assertEquals("LIC", text(row(rows(insurance.getWindow().getDecorView(), R.id.operatorlist, 2), 0), R.id.textsp));
        tapRow(rows(insurance.getWindow().getDecorView(), R.id.operatorlist, 2), 0);
        RechargedthdataActivity numberScreen = follow(RechargedthdataActivity.class);
        assertEquals(numberScreen.getString(R.string.enter_policy_no),
                ((TextInputLayout) numberScreen.findViewById(R.id.textinputnumber)).getHint());
        // After the insurance checks, the full chain is also run for the third operator on the
        // electricity list.
        billDialog("7", 2, "EL998877", "120");
    }

    @Test
    public void networkFailureAlertsAndPayComesBack() {
        billDialog("6", 0, "CN1234567", "450");
        View bill = dialog().getWindow().getDecorView();
        type(bill, R.id.editconmobile, "9876543210");
        type(bill, R.id.editconname, "Ravi Kumar");
        // Going offline after the dialog is filled in means only the pay request fails.
        TestSupport.offline();
        tap(bill, R.id.btnutilpay);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_connection), alert());
        // Pay is shown again and the progress view hidden, so the user can retry.
        assertEquals(View.VISIBLE, bill.findViewById(R.id.btnutilpay).getVisibility());
        assertEquals(View.GONE, bill.findViewById(R.id.rechargeutil_progress).getVisibility());
    }

    /** Pay with a consumer mobile short of 10 digits: no crash, the server's refusal, Pay shown again, nothing debited. */
    @Test
    public void billWithoutAValidConsumerMobileIsRefusedAndPayComesBack() {
        billDialog("6", 1, "CN1234567", "450");
        View bill = dialog().getWindow().getDecorView();
        // Nine digits, one short of a valid mobile, so the server must refuse the bill.
        type(bill, R.id.editconmobile, "987654321");
        tap(bill, R.id.btnutilpay);
        assertEquals("Enter the consumer's 10 digit mobile number", alert());
        assertEquals(View.VISIBLE, bill.findViewById(R.id.btnutilpay).getVisibility());
        // A refused bill leaves the balance at 1000.0 and writes no utilities row.
        assertEquals(1000.0, balance(TestSupport.RETAILER), 0);
        assertTrue(LocalServer.get().store().rows("utilities").isEmpty());
    }

    /** The due-date sheet is open when the screen is recreated (rotation): a day picked then closes it, no crash. */
    @Test
    public void dueDateSheetRecreatedWithTheScreenClosesOnADay() {
        DatadthRechargeActivity pay = billDialog("6", 0, "CN1234567", "450");
        tap(dialog().getWindow().getDecorView(), R.id.editduedate);
        Dialog before = dialog();
        pay.recreate();
        // idle lets the recreation finish before the latest dialog is read.
        TestSupport.idle();
        Dialog sheet = dialog();
        // The sheet shown after recreation must be a new dialog, not the one from before.
        assertNotSame(before, sheet);
        assertTrue(tapDay(layout(sheet.getWindow().getDecorView()), "15"));
        // Picking a day must close the rebuilt sheet.
        assertFalse(sheet.isShowing());
    }
}
