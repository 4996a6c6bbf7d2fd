/*
 * Checks MainActivity's home page for a logged-in user. It covers the balance shown and stored
 * after the server's value changes, which screens the payment tiles start for a master user and
 * for a retailer, and the hand-off from the IMPS tile's result to the success screen. It also
 * checks that a failed news translation does not stop the app. openHome treats the news text
 * appearing as the sign that the page has loaded, and started clicks one tile and reports what it
 * launched.
 */
package com.lanbefen.apnaonlineseva.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.beltabex.activity.ImpsConsumerAuthActivity;
import com.beltabex.bean.Map;
import com.beltabex.retrofit.RetrofitLanguageApiClient;
import com.google.gson.Gson;
import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.TestSupport;
import com.lanbefen.apnaonlineseva.activity.BalanceRequestActivity;
import com.lanbefen.apnaonlineseva.activity.ImpsPaySuccessActivity;
import com.lanbefen.apnaonlineseva.activity.MainActivity;
import com.lanbefen.apnaonlineseva.activity.report.TransactionReportActivity;
import com.lanbefen.apnaonlineseva.activity.user.AddBalanceActivity;
import com.lanbefen.apnaonlineseva.model.Language;
import com.lanbefen.apnaonlineseva.utils.SessionManager;
import com.lanbefen.localserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Job 3: the home page (balance refreshed from the server, news, tiles) and the IMPS result it hands on. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * openHome waits for exactly this text, so it must equal the news the local server returns.
     */
    private static final String NEWS = "Welcome! Recharge, bill payment and money transfer are open 24x7.";

    /** MainActivity for the logged-in user, once its home page shows the news. */
    static MainActivity openHome() {
        MainActivity main = TestSupport.open(MainActivity.class);
        // The view is looked up again on each poll, and its absence is checked first because it
        // may not exist until the home page is built.
        TestSupport.waitFor(() -> main.findViewById(R.id.someTextView) != null
                && NEWS.equals(((TextView) main.findViewById(R.id.someTextView)).getText().toString()));
        return main;
    }

    private static String started(MainActivity main, RecyclerView grid, int tile) {
        TestSupport.row(grid, tile).findViewById(R.id.card_view).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // Gives null when the click started nothing, which is how denied tiles are detected;
        // otherwise it gives the class name, a space and the "flag" extra, where a missing extra
        // prints as "null", e.g. AddBalanceActivity's name followed by " null".
        return next == null ? null : next.getComponent().getClassName() + " " + next.getStringExtra("flag");
    }

    @Test
    public void homeShowsTheServersBalanceAndNewsAndItsTilesOpenTheirScreens() throws Exception {
        TestSupport.login(TestSupport.MASTER, TestSupport.MASTER_PASS);
        // The balance changed on the server since the login (a recharge, a transfer).
        LocalServer.get().store().accounts.get(TestSupport.MASTER).balance = 777.5;
        MainActivity main = openHome();

        assertEquals("Balance : 777.5", ((TextView) main.findViewById(R.id.texttotal)).getText().toString());
        // The refreshed balance must also be written back into the session, as the string form of
        // the double.
        assertEquals("777.5", new SessionManager(RuntimeEnvironment.getApplication()).getUserDetails().get("balance"));
        RecyclerView payments = main.findViewById(R.id.my_recycler_view3);
        assertEquals(AddBalanceActivity.class.getName() + " null", started(main, payments, 1));
        assertEquals(BalanceRequestActivity.class.getName() + " null", started(main, payments, 2));
        assertEquals(TransactionReportActivity.class.getName() + " 1", started(main, payments, 11));

    }

    @Test
    public void retailerGetsNoAccessToAddBalanceAddUserAndViewUser() throws Exception {
        TestSupport.login(TestSupport.RETAILER, TestSupport.RETAILER_PASS);
        MainActivity main = openHome();
        RecyclerView payments = main.findViewById(R.id.my_recycler_view3);
        // Tiles 1, 4 and 5 must start nothing for a retailer, and the page must show the no-access
        // message instead.
        for (int tile : new int[] {1, 4, 5}) {
            assertNull(started(main, payments, tile));
        }
        TestSupport.waitFor(() -> TestSupport.shows(main.getWindow().getDecorView(),
                "You dont have Access! Contact Admin for details"));
    }

    @Test
    public void impsTileResultOpensTheSuccessScreenWithItsExtras() throws Exception {
        TestSupport.login(TestSupport.RETAILER, TestSupport.RETAILER_PASS);
        // This Map is the app's bean type, built from JSON with Gson and passed as a parcelable
        // extra, not java.util.Map.
        Map beneficiary = new Gson().fromJson("{\"name\":\"Asha Rani\"}", Map.class);
        Intent result = new Intent().putExtra("amount", "250").putExtra("parcelbeneficiary", beneficiary)
                .putExtra("parcelcons", "FT5001");
        MainActivity main = TestSupport.tapHomeTile(R.id.my_recycler_view1, 3);
        ShadowActivity.IntentForResult imps = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ImpsConsumerAuthActivity.class.getName(), imps.intent.getComponent().getClassName());
        // The IMPS screen is started for a result with request code 1; the result is then fed back
        // with that request code and a result code of 1.
        assertEquals(1, imps.requestCode);
        shadowOf(main).receiveResult(imps.intent, 1, result);

        // The success screen must receive the amount, the consumer reference and the beneficiary
        // unchanged from the result.
        Intent next = TestSupport.started(ImpsPaySuccessActivity.class);
        assertEquals("250", next.getStringExtra("amount"));
        assertEquals("FT5001", next.getStringExtra("parcelcons"));
        assertEquals("Asha Rani", ((Map) next.getParcelableExtra("parcelbeneficiary")).getName());
    }

    @Test
    public void leavingHomeBeforeTheNewsTranslationFailsKeepsTheAppRunning() throws Exception {
        TestSupport.login(TestSupport.RETAILER, TestSupport.RETAILER_PASS);
        // With Hindi stored as the language, the home page sends the news to the translation
        // service.
        new SessionManager(RuntimeEnvironment.getApplication()).updateLang(new Language("Hindi", "hi"));
        String service = RetrofitLanguageApiClient.baseUrl;
        // The translation service answers the news with an error code.
        RetrofitLanguageApiClient.baseUrl = LocalServer.get().url() + "/translate/nowhere/";
        try {
            MainActivity main = TestSupport.open(MainActivity.class);
            TestSupport.waitFor(() -> main.findViewById(R.id.someTextView) != null);
            ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
            // A second of wall-clock time lets the failing translation reply arrive after the tab
            // switch; the name on the My account tab then shows the activity is still running.
            long end = System.currentTimeMillis() + 1000;
            TestSupport.waitFor(() -> System.currentTimeMillis() > end);
            assertEquals("Amit Singh", TestSupport.text(main.getWindow().getDecorView(), R.id.textname));
        } finally {
            // baseUrl is static, so it is restored in finally to keep the broken address out of
            // later tests.
            RetrofitLanguageApiClient.baseUrl = service;
        }
    }
}
