/*
 * Setup logs in and registers a remitter, then adds and verifies a beneficiary and pays it 100
 * through the server, so the store holds one transfer dated today. Tests open ImpsReportActivity
 * in one of three ways: through the home tile, with flag "1" for the default range, or with flag
 * "2" plus startdate and enddate extras. list() waits for the adapter, which is set only once the
 * report reply arrives, and checks the row count and that the report layout shows. The date-sheet
 * tests pick today as the start and the end date, then expect a new report started for that range
 * and this one finishing.
 */
package com.beltabex;

import static com.lanbefen.apnaonlineseva.TestSupport.image;
import static com.lanbefen.apnaonlineseva.TestSupport.row;
import static com.lanbefen.apnaonlineseva.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import com.beltabex.activity.ImpsReportActivity;
import com.beltabex.dialog.DMRBottomSheetFragment;
import com.google.gson.JsonObject;
import com.lanbefen.apnaonlineseva.TestSupport;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;

/** Job 4: the user's transfers in the default range, and the date sheet that reopens the report for a range. */
@RunWith(RobolectricTestRunner.class)
public class ImpsReportTest {
    private static final String REMITTER = "9822000005";
    /**
     * LocalDate.toString gives yyyy-MM-dd, the form the subtitle, the start-date field and the
     * intent extras are compared in.
     */
    private final String today = LocalDate.now().toString();

    @Before
    public void aTransferToday() throws Exception {
        TestSupport.login(Dmr.USER, Dmr.PASS);
        String remId = Dmr.remitter(REMITTER, "Kamla Devi");
        // The beneficiary is verified first, and pay() finds it by name in the server's rows.
        Dmr.beneficiary(REMITTER, remId, "Mohan Lal", "22220000", true);
        Dmr.pay(REMITTER, "Mohan Lal", "100");
    }

    /** Waits for the report's list and returns it, laid out. */
    private static RecyclerView list(ImpsReportActivity report, int rows) {
        RecyclerView list = report.findViewById(R.id.impsreportlist);
        // The adapter appears only after the server replies, so this polls rather than asserting
        // at once.
        TestSupport.waitFor(() -> list.getAdapter() != null);
        assertEquals(rows, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, report.findViewById(R.id.layoutreport).getVisibility());
        return list;
    }

    private static void recordTransfer(String status) {
        // Copies the paid transfer so the recorded row differs only in status and the stored
        // original stays unchanged.
        JsonObject row = Dmr.row("imps", "beneName", "Mohan Lal").deepCopy();
        row.addProperty("status", status);
        // Recorded under the logged-in retailer, so that user's report lists it.
        Dmr.store().record("imps", Dmr.USER, row);
    }

    @Test
    public void theHomeTileListsTheTransfersWithTheirStatus() {
        recordTransfer("FAILED");
        recordTransfer("PENDING");
        // The seventh home tile opens the report; follow() returns the activity it started.
        TestSupport.tapHomeTile(6);
        ImpsReportActivity report = TestSupport.follow(ImpsReportActivity.class);
        // With no dates given, the range runs from ten days back to today.
        assertEquals(LocalDate.now().minusDays(10) + " to " + today,
                ((Toolbar) report.findViewById(R.id.app_bar)).getSubtitle().toString());

        // Three rows: the real payment first, then the FAILED and PENDING copies in the order they
        // were recorded.
        RecyclerView list = list(report, 3);
        View paid = row(list, 0);
        JsonObject server = Dmr.row("imps", "status", "SUCCESS");
        assertEquals("Mohan Lal", text(paid, R.id.ben_name));
        assertEquals("22220000", text(paid, R.id.accno));
        assertEquals("Amount : 100.0", text(paid, R.id.textamt));
        assertEquals("Closing Balance : 900.0", text(paid, R.id.closingbal));
        assertEquals("Receipt id : " + server.get("recieptId").getAsString(), text(paid, R.id.receiptid));
        // Each status has its own icon: tick for SUCCESS, cross for FAILED, pending for PENDING.
        assertEquals(R.mipmap.tick, image(paid, R.id.imagestatus));
        assertEquals(R.mipmap.cross, image(row(list, 1), R.id.imagestatus));
        assertEquals(R.mipmap.pending, image(row(list, 2), R.id.imagestatus));
    }

    @Test
    public void theDateSheetReopensTheReportForTheRange() throws Exception {
        ImpsReportActivity report = TestSupport.open(ImpsReportActivity.class, new Intent().putExtra("flag", "1"));
        list(report, 1);
        report.findViewById(R.id.textduration).performClick();
        TestSupport.idle();
        // The bottom sheet is the only fragment the report has added, so it sits at index 0.
        DMRBottomSheetFragment sheet = (DMRBottomSheetFragment) report.getSupportFragmentManager().getFragments().get(0);
        View content = sheet.getDialog().findViewById(R.id.tabsduration).getRootView();
        // Picking the start date fills the report's start-date field and moves the sheet's pager
        // to the end-date page.
        assertTrue(TestSupport.tapDay(content.findViewById(R.id.calendarView1), CalendarDay.today()));
        assertEquals(today, ((EditText) report.findViewById(R.id.startdate)).getText().toString());
        assertEquals(1, ((ViewPager) content.findViewById(R.id.viewpagerduration)).getCurrentItem());
        // Lets the pager settle before the second calendar is tapped.
        TestSupport.idle();
        assertTrue(TestSupport.tapDay(content.findViewById(R.id.calendarView2), CalendarDay.today()));
        // The end-date pick starts a new report for the range with flag "2", and this one
        // finishes.
        Intent next = TestSupport.started(ImpsReportActivity.class);
        assertEquals("2", next.getStringExtra("flag"));
        assertEquals(today, next.getStringExtra("startdate"));
        assertEquals(today, next.getStringExtra("enddate"));
        assertTrue(report.isFinishing());
        // The range of today alone still holds the payment.
        list(TestSupport.open(ImpsReportActivity.class, next), 1);

        // A range before the transfer lists nothing.
        list(TestSupport.open(ImpsReportActivity.class, new Intent().putExtra("flag", "2")
                .putExtra("startdate", LocalDate.now().minusYears(1).toString())
                .putExtra("enddate", LocalDate.now().minusDays(1).toString())), 0);
    }

    @Test
    public void theDateSheetStillFillsTheDatesAfterARotation() throws Exception {
        ActivityController<ImpsReportActivity> screen = Robolectric.buildActivity(ImpsReportActivity.class,
                new Intent().putExtra("flag", "1")).setup();
        list(screen.get(), 1);
        screen.get().findViewById(R.id.textduration).performClick();
        TestSupport.idle();
        // Rebuilds the activity as a rotation would; the restored sheet must now write into the
        // new activity's fields.
        screen.recreate();
        ImpsReportActivity report = screen.get();
        View content = ((DMRBottomSheetFragment) report.getSupportFragmentManager().getFragments().get(0)).getDialog()
                .findViewById(R.id.tabsduration).getRootView();
        assertTrue(TestSupport.tapDay(content.findViewById(R.id.calendarView1), CalendarDay.today()));
        // The date appears on the recreated report, not on the activity that opened the sheet.
        assertEquals(today, ((EditText) report.findViewById(R.id.startdate)).getText().toString());
        TestSupport.idle();
        assertTrue(TestSupport.tapDay(content.findViewById(R.id.calendarView2), CalendarDay.today()));
        Intent next = TestSupport.started(ImpsReportActivity.class);
        assertEquals(today, next.getStringExtra("startdate"));
        assertEquals(today, next.getStringExtra("enddate"));
        // The range pick also closes the recreated report, just as without the rotation.
        assertTrue(report.isFinishing());
    }
}
