/*
 * Checks the recharge report's date range selection and the message shown for a range with no
 * records. Tapping the duration text opens RechargeBottomSheetFragment, with a start calendar and
 * an end calendar on two tabs. Picking a start day fills the report's start date and moves to the
 * end tab. Picking an end day starts a new report with flag "2" and both dates as extras, finishes
 * the old report and removes the sheet. A second test repeats the picks after the activity is
 * recreated with the sheet open, and a third opens the recharge and purchase reports for a past
 * range.
 */
package com.lanbefen.apnaonlineseva.reports;

import static com.lanbefen.apnaonlineseva.TestSupport.alert;
import static com.lanbefen.apnaonlineseva.TestSupport.idle;
import static com.lanbefen.apnaonlineseva.TestSupport.open;
import static com.lanbefen.apnaonlineseva.TestSupport.shows;
import static com.lanbefen.apnaonlineseva.TestSupport.started;
import static com.lanbefen.apnaonlineseva.TestSupport.tapDay;
import static com.lanbefen.apnaonlineseva.TestSupport.text;
import static com.lanbefen.apnaonlineseva.reports.Reports.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.TestSupport;
import com.lanbefen.apnaonlineseva.activity.report.PurchaseReportActivity;
import com.lanbefen.apnaonlineseva.activity.report.RechargeReportActivity;
import com.lanbefen.apnaonlineseva.dialog.RechargeBottomSheetFragment;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;

/** Job 2: the duration text opens the date sheet; its two calendars reopen the report for the range (flag "2"). */
@RunWith(RobolectricTestRunner.class)
public class DateRangeTest {

    private static Intent report(String flag) {
        // Flag "1" is used for the plain report and "2" for a date range, which also needs
        // startdate and enddate extras.
        return new Intent().putExtra("flag", flag);
    }

    @Test
    public void theCalendarsReopenTheReportForTheRange() throws Exception {
        TestSupport.login(TestSupport.RETAILER, TestSupport.RETAILER_PASS);
        Reports.recharge(TestSupport.RETAILER, TestSupport.RETAILER_PASS, "9876543210", "100");
        RechargeReportActivity report = open(RechargeReportActivity.class, report("1"));
        rows(report, R.id.rechargelist, 1);

        report.findViewById(R.id.textduration).performClick();
        idle();
        // The loop keeps the last RechargeBottomSheetFragment among the report's fragments.
        RechargeBottomSheetFragment sheet = null;
        for (Fragment f : report.getSupportFragmentManager().getFragments()) {
            sheet = f instanceof RechargeBottomSheetFragment ? (RechargeBottomSheetFragment) f : sheet;
        }
        View content = sheet.getView();
        TabLayout tabs = content.findViewById(R.id.tabsduration);
        assertEquals("Start Date", tabs.getTabAt(0).getText().toString());
        assertEquals("End Date", tabs.getTabAt(1).getText().toString());

        // Dates travel in LocalDate's ISO year-month-day form, so today's string can be compared
        // with the extras and with the start date field.
        String today = LocalDate.now().toString();
        assertTrue(tapDay(content.findViewById(R.id.calendarView1), CalendarDay.today()));
        // The chosen start day is written into the report's own start date field.
        assertEquals(today, ((EditText) report.findViewById(R.id.startdate)).getText().toString());
        ViewPager pager = content.findViewById(R.id.viewpagerduration);
        // After a start day the sheet moves to page 1, and the tab bar follows to the End Date
        // tab.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, tabs.getSelectedTabPosition());

        idle();
        assertTrue(tapDay(content.findViewById(R.id.calendarView2), CalendarDay.today()));
        // Choosing the end day starts a new report with flag "2" and today as both the start and
        // the end date.
        Intent next = started(RechargeReportActivity.class);
        assertEquals("2", next.getStringExtra("flag"));
        assertEquals(today, next.getStringExtra("startdate"));
        assertEquals(today, next.getStringExtra("enddate"));
        assertTrue(report.isFinishing());
        idle();
        // Once pending work has run, the sheet is no longer added, so it closes along with the old
        // report.
        assertFalse(sheet.isAdded());

        // Opening the started intent shows the one recharge made today, since today lies inside a
        // today-to-today range.
        View row = rows(open(RechargeReportActivity.class, next), R.id.rechargelist, 1).get(0);
        assertEquals("9876543210", text(row, R.id.textnumber));
    }

    /** The date sheet is open when the report is recreated (rotation): a start and an end day still reopen the report. */
    @Test
    public void theDateSheetStillWorksAfterTheReportIsRecreated() throws Exception {
        TestSupport.login(TestSupport.RETAILER, TestSupport.RETAILER_PASS);
        ActivityController<RechargeReportActivity> controller =
                Robolectric.buildActivity(RechargeReportActivity.class, report("1")).setup();
        controller.get().findViewById(R.id.textduration).performClick();
        idle();
        String today = LocalDate.now().toString();

        // recreate() yields a new activity instance, so the sheet is then looked up in the new
        // activity's fragment manager and the day taps go to the restored sheet.
        RechargeReportActivity report = controller.recreate().get();
        idle();
        RechargeBottomSheetFragment sheet = sheet(report);
        assertTrue(tapDay(sheet.getView().findViewById(R.id.calendarView1), CalendarDay.today()));
        idle();
        assertTrue(tapDay(sheet.getView().findViewById(R.id.calendarView2), CalendarDay.today()));
        Intent next = started(RechargeReportActivity.class);
        assertEquals(today, next.getStringExtra("startdate"));
        assertEquals(today, next.getStringExtra("enddate"));
        assertTrue(report.isFinishing());
        idle();
        assertFalse(sheet.isAdded());
    }

    /**
     * Returns the last RechargeBottomSheetFragment among the report's fragments, or null when none
     * is attached.
     */
    private static RechargeBottomSheetFragment sheet(RechargeReportActivity report) {
        RechargeBottomSheetFragment sheet = null;
        for (Fragment f : report.getSupportFragmentManager().getFragments()) {
            sheet = f instanceof RechargeBottomSheetFragment ? (RechargeBottomSheetFragment) f : sheet;
        }
        return sheet;
    }

    @Test
    public void aRangeWithoutRowsShowsTheServersMessage() throws Exception {
        TestSupport.login(TestSupport.RETAILER, TestSupport.RETAILER_PASS);
        Reports.recharge(TestSupport.RETAILER, TestSupport.RETAILER_PASS, "9876543210", "100");
        // The distributor sends 250 to the retailer, which gives the purchase report a record made
        // today as well.
        Reports.sendBalance(TestSupport.DISTRIBUTOR, TestSupport.DISTRIBUTOR_PASS, TestSupport.RETAILER, "250");
        // The range ends 11 days ago, so today's recharge and today's transfer both fall outside
        // it.
        Intent lastYear = report("2").putExtra("startdate", LocalDate.now().minusYears(1).toString())
                .putExtra("enddate", LocalDate.now().minusDays(11).toString());
        // The expected message joins the same two ISO dates that go into the extras.
        String message = "No records from " + LocalDate.now().minusYears(1) + " to " + LocalDate.now().minusDays(11);

        // The recharge report shows it in the custom alert and no list.
        RechargeReportActivity recharges = open(RechargeReportActivity.class, lastYear);
        assertEquals(message, alert());
        // With an empty range, no adapter is set on the list at all.
        assertNull(((RecyclerView) recharges.findViewById(R.id.rechargelist)).getAdapter());

        // The purchase report shows it in a Snackbar.
        PurchaseReportActivity purchases = open(PurchaseReportActivity.class, lastYear);
        View screen = purchases.getWindow().getDecorView();
        // On the purchase report the message is awaited anywhere on its screen rather than in the
        // alert.
        TestSupport.waitFor(() -> shows(screen, message));
    }
}
