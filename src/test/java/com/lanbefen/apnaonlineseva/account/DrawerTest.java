/*
 * Tests the MainActivity navigation drawer as the retailer. It opens the drawer from the toolbar's
 * button, then taps main rows that open a sub-panel and rows that start screens. The sub-panel
 * replaces the main panel and the back image restores it, so the test goes back before tapping
 * another main row.
 */
package com.lanbefen.apnaonlineseva.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.TestSupport;
import com.lanbefen.apnaonlineseva.activity.MainActivity;
import com.lanbefen.apnaonlineseva.activity.service.DTHListActivity;
import com.lanbefen.apnaonlineseva.activity.service.MobileRechargeActivity;
import com.lanbefen.apnaonlineseva.activity.service.UtilityListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Job 4: the drawer's rows, sub-menus and back image. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    @Test
    public void rowsOpenSubMenusAndScreens() throws Exception {
        TestSupport.login(TestSupport.RETAILER, TestSupport.RETAILER_PASS);
        MainActivity main = HomeTest.openHome();
        Toolbar toolbar = main.findViewById(R.id.app_bar);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The button is found by type among the toolbar's children, and every ImageButton child is
        // clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // The drawer slides in as it is drawn: let the animation's time pass, then draw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        assertTrue(drawer.isDrawerVisible(GravityCompat.START));

        RecyclerView rows = main.findViewById(R.id.navlist);
        View sub = main.findViewById(R.id.subpanel);
        RecyclerView subRows = main.findViewById(R.id.subnavlist);
        // Row 0 swaps the main panel for a sub-panel titled Recharge or Pay for, which has six
        // rows.
        TestSupport.row(rows, 0).performClick();
        assertEquals(View.VISIBLE, sub.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.mainpanel).getVisibility());
        assertEquals("Recharge or Pay for", ((TextView) main.findViewById(R.id.textsubtitle)).getText().toString());
        assertEquals(6, subRows.getAdapter().getItemCount());
        TestSupport.row(subRows, 1).performClick();
        // started takes the next started activity, so each sub-row tap is checked before the next
        // tap.
        TestSupport.started(DTHListActivity.class);
        TestSupport.row(subRows, 4).performClick();
        // Sub-row 4 starts the utility list with count "7".
        Intent electricity = TestSupport.started(UtilityListActivity.class);
        assertEquals("7", electricity.getStringExtra("count"));

        // The back image hides the sub-panel and shows the main panel again.
        main.findViewById(R.id.imageback).performClick();
        assertEquals(View.GONE, sub.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.mainpanel).getVisibility());

        // Row 2 opens the Offers sub-panel, which has one row.
        TestSupport.row(rows, 2).performClick();
        assertEquals("Offers", ((TextView) main.findViewById(R.id.textsubtitle)).getText().toString());
        assertEquals(1, subRows.getAdapter().getItemCount());
        // Returns to the main panel so the last tap lands on a main row.
        main.findViewById(R.id.imageback).performClick();

        // Row 6 starts mobile recharge straight away, with mobfrom set to normal.
        TestSupport.row(rows, 6).performClick();
        Intent mobile = TestSupport.started(MobileRechargeActivity.class);
        assertEquals("normal", mobile.getStringExtra("mobfrom"));
    }
}
