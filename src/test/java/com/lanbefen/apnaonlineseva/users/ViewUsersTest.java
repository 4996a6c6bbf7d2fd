/*
 * Checks the View User list from home tile 5 for both roles, and its paging. Rows come from
 * Screens.rows as "firm ( name ) mobile balance", so prefixes check who a row is and suffixes its
 * balance. The master's list holds its whole downline and the distributor's only its own retailer;
 * the paging test adds users through the API before the screen opens, so the first load already
 * spans two pages.
 */
package com.lanbefen.apnaonlineseva.users;

import static com.lanbefen.apnaonlineseva.TestSupport.follow;
import static com.lanbefen.apnaonlineseva.TestSupport.login;
import static com.lanbefen.apnaonlineseva.TestSupport.tapHomeTile;
import static com.lanbefen.apnaonlineseva.TestSupport.text;
import static com.lanbefen.apnaonlineseva.TestSupport.waitFor;
import static com.lanbefen.apnaonlineseva.users.Screens.rows;
import static com.lanbefen.apnaonlineseva.users.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.TestSupport;
import com.lanbefen.apnaonlineseva.activity.user.ViewUserActivity;
import com.lanbefen.apnaonlineseva.activity.user.ViewUserDetailActivity;
import com.lanbefen.apnaonlineseva.activity.LoginActivity;
import com.lanbefen.apnaonlineseva.model.Authentication;
import com.lanbefen.apnaonlineseva.model.RequestApi;
import com.lanbefen.apnaonlineseva.model.RequestInput;
import com.lanbefen.apnaonlineseva.model.UserDetails;
import com.lanbefen.apnaonlineseva.retrofit.APIService;
import com.lanbefen.apnaonlineseva.retrofit.RetrofitClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 1: the home tile View User lists the users below the caller on the screen, 20 at a time; a row opens its details. */
@RunWith(RobolectricTestRunner.class)
public class ViewUsersTest {

    @Test
    public void masterSeesItsWholeDownline_distributorOnlyItsRetailers() throws Exception {
        login(TestSupport.MASTER, TestSupport.MASTER_PASS);
        tapHomeTile(5);
        List<String> rows = rows(follow(ViewUserActivity.class));
        assertEquals(2, rows.size());
        // The distributor comes first, with its 10000.0 balance at the end of the row.
        assertTrue(rows.get(0), rows.get(0).startsWith("Devi Mobiles ( Sita Devi ) 9000000002"));
        assertTrue(rows.get(0), rows.get(0).endsWith("10000.0"));
        // The retailer under that distributor also appears for the master.
        assertTrue(rows.get(1), rows.get(1).startsWith("Singh Recharge Point ( Amit Singh ) 9000000003"));

        login(TestSupport.DISTRIBUTOR, TestSupport.DISTRIBUTOR_PASS);
        tapHomeTile(5);
        ViewUserActivity screen = follow(ViewUserActivity.class);
        rows = rows(screen);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("Singh Recharge Point ( Amit Singh ) 9000000003"));
        assertEquals("Users", ((Toolbar) screen.findViewById(R.id.app_bar)).getTitle());

        // Tapping the only row opens that retailer's details, whose id is RT1003.
        shown(screen).get(0).performClick();
        assertEquals("RT1003", text(follow(ViewUserDetailActivity.class).findViewById(R.id.viewuserdetails), R.id.textuserid));
    }

    @Test
    public void theListShowsTwentyThenTheRestAtItsEnd() throws Exception {
        login(TestSupport.DISTRIBUTOR, TestSupport.DISTRIBUTOR_PASS);
        APIService api = RetrofitClient.getApiService();
        // 24 retailers with mobiles 9100000010 (i = 0) to 9100000033 (i = 23); with the seeded
        // retailer the distributor has 25 users.
        for (int i = 0; i < 24; i++) {
            api.addUser(LoginActivity.contentype, new RequestApi(new RequestInput(
                    new Authentication(TestSupport.DISTRIBUTOR, TestSupport.DISTRIBUTOR_PASS),
                    new UserDetails("Shop " + i, "Firm " + i, "-", "-", "-", "-", "91000000" + (10 + i), "e@x", 5,
                            TestSupport.DISTRIBUTOR)))).execute();
        }
        tapHomeTile(5);
        ViewUserActivity screen = follow(ViewUserActivity.class);
        rows(screen);
        RecyclerView list = screen.findViewById(R.id.userlist);
        // The first load stops at 20 users.
        assertEquals(20, list.getAdapter().getItemCount());
        // Scrolling to the last loaded position, 19, makes the list fetch the remaining 5, giving
        // 25.
        list.scrollToPosition(19);
        waitFor(() -> list.getAdapter().getItemCount() == 25);
        // Scrolls to the end so the last row is laid out and can be read.
        list.scrollToPosition(24);
        List<String> rows = rows(screen);
        // The last user added appears as the list's last row.
        assertTrue(rows.toString(), rows.get(rows.size() - 1).startsWith("Firm 23 ( Shop 23 ) 9100000033"));
    }
}
