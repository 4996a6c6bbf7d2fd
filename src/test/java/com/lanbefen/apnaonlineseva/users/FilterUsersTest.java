/*
 * Checks the user list's filter sheet: each test opens the list from home tile 5, waits for its
 * rows, then taps the filter text and picks a user type in the sheet. Each pick reloads the list
 * into a new ViewUserActivity whose rows are compared, while the sheet is opened again on the
 * first list every time. sheet finds the bottom sheet among the list's fragments, and openFilter
 * waits for it before handing back its type spinner.
 */
package com.lanbefen.apnaonlineseva.users;

import static com.lanbefen.apnaonlineseva.TestSupport.follow;
import static com.lanbefen.apnaonlineseva.TestSupport.login;
import static com.lanbefen.apnaonlineseva.TestSupport.tapHomeTile;
import static com.lanbefen.apnaonlineseva.TestSupport.waitFor;
import static com.lanbefen.apnaonlineseva.users.Screens.pick;
import static com.lanbefen.apnaonlineseva.users.Screens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.TestSupport;
import com.lanbefen.apnaonlineseva.activity.user.ViewUserActivity;
import com.lanbefen.apnaonlineseva.dialog.MyBottomSheetUserFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 2: the list's filter sheet shows retailers, distributors (role 3 only) or the users matching a name. */
@RunWith(RobolectricTestRunner.class)
public class FilterUsersTest {

    @Test
    public void masterFiltersByRetailersDistributorsAndName() throws Exception {
        login(TestSupport.MASTER, TestSupport.MASTER_PASS);
        tapHomeTile(5);
        ViewUserActivity list = follow(ViewUserActivity.class);
        // Waits for the list's first rows so the filter text is tapped on a loaded screen.
        rows(list);

        // Index 3 is the retailer filter: only the seeded retailer remains.
        pick(openFilter(list), 3);
        List<String> rows = rows(follow(ViewUserActivity.class));
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("Amit Singh"));

        // Index 4, offered to role 3 only, keeps the one distributor.
        pick(openFilter(list), 4);
        rows = rows(follow(ViewUserActivity.class));
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("Sita Devi"));

        // Index 2 asks for a name: the sheet shows a Go button and a name field.
        pick(openFilter(list), 2);
        View sheet = sheet(list).getView();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.btngo).getVisibility());
        ((EditText) sheet.findViewById(R.id.editusername)).setText("amit");
        // The lower-case "amit" still finds Amit Singh, whose row shows 9000000003.
        sheet.findViewById(R.id.btngo).performClick();
        rows = rows(follow(ViewUserActivity.class));
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("9000000003"));
    }

    @Test
    public void aDistributorIsNotOfferedTheDistributorFilter() throws Exception {
        login(TestSupport.DISTRIBUTOR, TestSupport.DISTRIBUTOR_PASS);
        tapHomeTile(5);
        ViewUserActivity list = follow(ViewUserActivity.class);
        rows(list);
        // A distributor's sheet ends at RETAILER, with no distributor entry after it.
        assertEquals(List.of("--Select User Type--", "ALL", "SELECT PARTICULAR USER", "RETAILER"),
                openFilter(list).getItems());
    }

    /** Taps the list's filter text and returns the sheet's user type spinner. */
    private static MaterialSpinner openFilter(ViewUserActivity list) {
        list.findViewById(R.id.textfilter).performClick();
        // The sheet and its view arrive after the tap, so both are awaited before the spinner is
        // read.
        waitFor(() -> sheet(list) != null && sheet(list).getView() != null);
        return sheet(list).getView().findViewById(R.id.spinnertypeuser);
    }

    private static Fragment sheet(ViewUserActivity list) {
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            // Only an attached bottom sheet counts; isAdded skips one no longer attached.
            if (f instanceof MyBottomSheetUserFragment && f.isAdded()) {
                return f;
            }
        }
        // null until the sheet has been added, which openFilter waits out.
        return null;
    }
}
