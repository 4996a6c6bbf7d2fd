package com.lanbefen.apnaonlineseva.reports;

import static com.lanbefen.apnaonlineseva.reports.Reports.open;
import static com.lanbefen.apnaonlineseva.reports.Reports.rows;
import static com.lanbefen.apnaonlineseva.reports.Reports.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.TestSupport;
import com.lanbefen.apnaonlineseva.activity.report.PurchaseReportActivity;
import com.lanbefen.apnaonlineseva.activity.report.RechargeReportActivity;
import com.lanbefen.apnaonlineseva.dialog.RechargeBottomSheetFragment;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.time.LocalDate;

/** Job 2: the duration text opens the date sheet; its two calendars reopen the report for the range (flag "2"). */
@RunWith(RobolectricTestRunner.class)
public class DateRangeTest {

    /** Clicks today's day in the calendar under this view, as a finger on the month page would. */
    private static boolean tapToday(View view) throws Exception {
        if (view.getClass().getSimpleName().equals("DayView") && view.isEnabled() && view.getVisibility() == View.VISIBLE) {
            Method date = view.getClass().getMethod("getDate");
            date.setAccessible(true);
            if (CalendarDay.today().equals(date.invoke(view))) {
                return view.performClick();
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapToday(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Intent report(String flag) {
        return new Intent().putExtra("flag", flag);
    }

    @Test
    public void theCalendarsReopenTheReportForTheRange() throws Exception {
        TestSupport.login(TestSupport.RETAILER, TestSupport.RETAILER_PASS);
        Reports.recharge(TestSupport.RETAILER, TestSupport.RETAILER_PASS, "9876543210", "100");
        RechargeReportActivity report = open(RechargeReportActivity.class, report("1"));
        rows(report, R.id.rechargelist, 1);

        report.findViewById(R.id.textduration).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RechargeBottomSheetFragment sheet = null;
        for (Fragment f : report.getSupportFragmentManager().getFragments()) {
            sheet = f instanceof RechargeBottomSheetFragment ? (RechargeBottomSheetFragment) f : sheet;
        }
        View content = sheet.getView();
        TabLayout tabs = content.findViewById(R.id.tabsduration);
        assertEquals("Start Date", tabs.getTabAt(0).getText().toString());
        assertEquals("End Date", tabs.getTabAt(1).getText().toString());

        String today = LocalDate.now().toString();
        assertTrue(tapToday(content.findViewById(R.id.calendarView1)));
        assertEquals(today, ((EditText) report.findViewById(R.id.startdate)).getText().toString());
        ViewPager pager = content.findViewById(R.id.viewpagerduration);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, tabs.getSelectedTabPosition());

        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tapToday(content.findViewById(R.id.calendarView2)));
        Intent next = shadowOf(report).getNextStartedActivity();
        assertEquals(RechargeReportActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("flag"));
        assertEquals(today, next.getStringExtra("startdate"));
        assertEquals(today, next.getStringExtra("enddate"));
        assertTrue(report.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isAdded());

        View row = rows(open(RechargeReportActivity.class, next), R.id.rechargelist, 1).get(0);
        assertEquals("9876543210", text(row, R.id.textnumber));
    }

    @Test
    public void aRangeWithoutRowsShowsTheServersMessage() throws Exception {
        TestSupport.login(TestSupport.RETAILER, TestSupport.RETAILER_PASS);
        Reports.recharge(TestSupport.RETAILER, TestSupport.RETAILER_PASS, "9876543210", "100");
        Reports.sendBalance(TestSupport.DISTRIBUTOR, TestSupport.DISTRIBUTOR_PASS, TestSupport.RETAILER, "250");
        Intent lastYear = report("2").putExtra("startdate", LocalDate.now().minusYears(1).toString())
                .putExtra("enddate", LocalDate.now().minusDays(11).toString());
        String message = "No records from " + LocalDate.now().minusYears(1) + " to " + LocalDate.now().minusDays(11);

        // The recharge report shows it in the custom alert and no list.
        RechargeReportActivity recharges = open(RechargeReportActivity.class, lastYear);
        assertEquals(message, Reports.alert());
        assertNull(((RecyclerView) recharges.findViewById(R.id.rechargelist)).getAdapter());

        // The purchase report shows it in a Snackbar.
        PurchaseReportActivity purchases = open(PurchaseReportActivity.class, lastYear);
        View screen = purchases.getWindow().getDecorView();
        TestSupport.waitFor(() -> Reports.shows(screen, message));
    }
}
