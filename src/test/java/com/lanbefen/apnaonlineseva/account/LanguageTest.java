/*
 * Tests the language list and what a tap on it does: it stores the language code and name,
 * translates the profile fields into the session, and restarts MainActivity with CLEAR_TOP.
 * Further tests break the chain of translation calls halfway and tap while offline. setUp logs in
 * as the master user, opens the list and waits for its adapter, because rows can only be read once
 * the adapter is set.
 */
package com.lanbefen.apnaonlineseva.account;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beltabex.retrofit.RetrofitLanguageApiClient;
import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.TestSupport;
import com.lanbefen.apnaonlineseva.activity.LanguageListActivity;
import com.lanbefen.apnaonlineseva.activity.MainActivity;
import com.lanbefen.apnaonlineseva.utils.SessionManager;

import com.lanbefen.localserver.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/** Job 7: the language list, and a tap that stores the language and the translated profile. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        TestSupport.login(TestSupport.MASTER, TestSupport.MASTER_PASS);
        list = TestSupport.open(LanguageListActivity.class).findViewById(R.id.langaglist);
        TestSupport.waitFor(() -> list.getAdapter() != null);
    }

    /**
     * A fresh SessionManager is built on each call so the values read are the ones stored at that
     * moment.
     */
    private static HashMap<String, String> session() {
        return new SessionManager(RuntimeEnvironment.getApplication()).getUserDetails();
    }

    @Test
    public void tapStoresTheLanguageTranslatesTheProfileAndRestartsMain() {
        assertEquals(23, list.getAdapter().getItemCount());
        // Row 22 is the Hindi entry, as the next assertion confirms from its label.
        TestSupport.row(list, 22).performClick();
        assertEquals("Hindi", TestSupport.text(list.findViewHolderForAdapterPosition(22).itemView, R.id.itemname));

        Intent next = TestSupport.started(MainActivity.class);
        // Masking with the flag checks that CLEAR_TOP is set whatever other flags the intent
        // carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        HashMap<String, String> user = session();
        assertEquals("hi", user.get("lang_code"));
        assertEquals("Hindi", user.get("lang_name"));
        // The stand-in returns the text it was given, so the profile keeps its values and order.
        assertEquals("Ravi Kumar", user.get("name"));
        assertEquals("Kumar Telecom", user.get("firmname"));
        assertEquals("12 Station Road", user.get("address"));
    }

    @Test
    public void tapAfterABrokenChainSavesOnlyTheNewTranslations() {
        String service = RetrofitLanguageApiClient.baseUrl;
        // The wait ends only on the "Exception" toast raised when the later translation call
        // fails.
        TestSupport.row(list, 14).performClick();
        // The first field's translation is on its way; the next call meets no service.
        RetrofitLanguageApiClient.baseUrl = LocalServer.get().url() + "/nowhere/";
        try {
            TestSupport.waitFor(() -> "Exception".equals(TestSupport.toast()));
        } finally {
            // The address is restored before the second tap so that tap's chain can run to the
            // end.
            RetrofitLanguageApiClient.baseUrl = service;
        }

        // After a second, complete run every field, country included, must hold its expected value
        // in its own key.
        TestSupport.row(list, 14).performClick();
        TestSupport.started(MainActivity.class);
        HashMap<String, String> user = session();
        assertEquals("Ravi Kumar", user.get("name"));
        assertEquals("Kumar Telecom", user.get("firmname"));
        assertEquals("India", user.get("country"));
        assertEquals("12 Station Road", user.get("address"));
    }

    @Test
    public void networkFailureHidesTheSpinnerAndSaysSo() {
        String noConnection = RuntimeEnvironment.getApplication().getString(R.string.no_connection);
        TestSupport.offline();
        TestSupport.row(list, 22).performClick();
        // An offline tap must show the no-connection alert and hide the spinner.
        assertEquals(noConnection, TestSupport.alert());
        assertEquals(View.GONE, list.getRootView().findViewById(R.id.report_progress).getVisibility());

        // Reopening the list while offline reports the failed load as a toast once its progress
        // view is hidden.
        LanguageListActivity again = TestSupport.open(LanguageListActivity.class);
        TestSupport.waitFor(() -> again.findViewById(R.id.report_progress).getVisibility() == View.GONE);
        assertEquals(noConnection, TestSupport.toast());
    }
}
