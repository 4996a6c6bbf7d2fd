/*
 * Covers the search dialog opened from the user list's toolbar menu. openSearch opens the list
 * from home tile 5, or takes a list already open, triggers the search menu item and returns the
 * dialog after checking it is a SearchDialog on screen. From there the user button opens a new
 * list of matches, the microphone starts speech recognition whose first result fills the text, and
 * the customer number button starts the recharge report for that number. The last test runs
 * offline to check that neither list is left loading.
 */
package com.lanbefen.apnaonlineseva.users;

import static com.lanbefen.apnaonlineseva.TestSupport.follow;
import static com.lanbefen.apnaonlineseva.TestSupport.login;
import static com.lanbefen.apnaonlineseva.TestSupport.started;
import static com.lanbefen.apnaonlineseva.TestSupport.tapHomeTile;
import static com.lanbefen.apnaonlineseva.TestSupport.waitFor;
import static com.lanbefen.apnaonlineseva.users.Screens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.TestSupport;
import com.lanbefen.apnaonlineseva.activity.report.RechargeReportActivity;
import com.lanbefen.apnaonlineseva.activity.user.ViewUserActivity;
import com.lanbefen.apnaonlineseva.dialog.SearchDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Job 3: the user list's search menu opens SearchDialog; its buttons search users or a customer's recharges. */
@RunWith(RobolectricTestRunner.class)
public class SearchDialogTest {

    @Test
    public void userButtonListsTheMatchingUsersBelowTheCaller() throws Exception {
        login(TestSupport.MASTER, TestSupport.MASTER_PASS);
        Dialog search = openSearch();
        ((EditText) search.findViewById(R.id.editname)).setText("9000000003");
        // Searching closes the dialog before the result list opens.
        search.findViewById(R.id.btnuser).performClick();
        assertFalse(search.isShowing());
        List<String> rows = rows(follow(ViewUserActivity.class));
        assertEquals(1, rows.size());
        // A full mobile number matches exactly one user, the seeded retailer.
        assertTrue(rows.get(0), rows.get(0).startsWith("Singh Recharge Point ( Amit Singh ) 9000000003"));

        // A distributor does not find the account above it.
        login(TestSupport.DISTRIBUTOR, TestSupport.DISTRIBUTOR_PASS);
        search = openSearch();
        ((EditText) search.findViewById(R.id.editname)).setText("Ravi");
        search.findViewById(R.id.btnuser).performClick();
        // The result list still opens for a search with no matches; the outcome shows only as a
        // toast.
        follow(ViewUserActivity.class);
        // showedToast checks every toast shown so far, not just the latest.
        waitFor(() -> ShadowToast.showedToast("user does not exists"));
    }

    @Test
    public void voiceFillsTheTextAndCustomerNoOpensThatNumbersRecharges() throws Exception {
        login(TestSupport.MASTER, TestSupport.MASTER_PASS);
        tapHomeTile(5);
        ViewUserActivity screen = follow(ViewUserActivity.class);
        Dialog search = openSearch(screen);
        // The microphone starts the speech recogniser for a result, which Robolectric records
        // instead of running.
        search.findViewById(R.id.voicecap).performClick();
        Intent voice = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, voice.getAction());
        // Two candidates are returned; only the first is expected in the text field.
        ArrayList<String> heard = new ArrayList<>(List.of("9876543210", "98765"));
        // Hands the result back to the list activity with RESULT_OK, as if the recogniser had
        // finished.
        shadowOf(screen).receiveResult(voice, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        // A condition that holds at once, giving pending work a turn before the text is read.
        waitFor(() -> true);
        assertEquals("9876543210", ((EditText) search.findViewById(R.id.editname)).getText().toString());

        search.findViewById(R.id.btncustno).performClick();
        // The report gets flag "-1" and the typed number as name for a customer number search.
        Intent report = started(RechargeReportActivity.class);
        assertEquals("-1", report.getStringExtra("flag"));
        assertEquals("9876543210", report.getStringExtra("name"));
    }

    @Test
    public void aNetworkFailureEndsTheLoadingOfTheListAndOfTheSearch() throws Exception {
        login(TestSupport.MASTER, TestSupport.MASTER_PASS);
        tapHomeTile(5);
        // Offline before the list opens, so its first load fails.
        TestSupport.offline();
        ViewUserActivity list = follow(ViewUserActivity.class);
        assertEquals(list.getString(R.string.no_connection), TestSupport.alert());
        // The failure ends the loading state: the progress view is gone and the user layout is
        // shown.
        assertEquals(View.GONE, list.findViewById(R.id.report_progress).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.layoutuser).getVisibility());

        Dialog search = openSearch(list);
        ((EditText) search.findViewById(R.id.editname)).setText("9000000003");
        search.findViewById(R.id.btnuser).performClick();
        // The search starts a new list whose load also fails; waiting for its progress view to go
        // covers that failure.
        ViewUserActivity found = follow(ViewUserActivity.class);
        waitFor(() -> found.findViewById(R.id.report_progress).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, found.findViewById(R.id.layoutuser).getVisibility());
        // Exactly two toasts have been shown over the whole test.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    /** Opens the user list from the home tile and its search menu. */
    private static Dialog openSearch() {
        tapHomeTile(5);
        return openSearch(follow(ViewUserActivity.class));
    }

    private static Dialog openSearch(ViewUserActivity screen) {
        Toolbar toolbar = screen.findViewById(R.id.app_bar);
        // The toolbar menu can be filled after the screen starts, so the search item is awaited
        // before it is triggered.
        waitFor(() -> toolbar.getMenu().findItem(R.id.action_search) != null);
        // Runs the item as a tap would, with no flags.
        toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        Dialog search = ShadowDialog.getLatestDialog();
        assertTrue(search instanceof SearchDialog && search.isShowing());
        return search;
    }
}
