/*
 * Tests the balance request screen, reached from home tile 2 as the retailer, against the local
 * server. setUp logs in, which reseeds the server, taps the tile and opens the screen the app
 * started. fill types the first count entries of VALUES into the matching FIELDS, and recorded
 * reads what the server stored under balanceRequests. The tests cover a full request, the order in
 * which empty fields are reported followed by a zero amount, and an error reply followed by a
 * network failure.
 */
package com.lanbefen.apnaonlineseva.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.TestSupport;
import com.lanbefen.apnaonlineseva.activity.BalanceRequestActivity;
import com.lanbefen.apnaonlineseva.activity.MainActivity;
import com.lanbefen.apnaonlineseva.retrofit.RetrofitClient;
import com.lanbefen.localserver.LocalServer;
import com.lanbefen.localserver.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Job 8: the balance request from its home tile. */
@RunWith(RobolectricTestRunner.class)
public class BalanceRequestTest {
    /**
     * The form's fields in the order the test expects them to be checked. VALUES holds the text
     * for each field at the same index.
     */
    private static final int[] FIELDS = {R.id.editbankname, R.id.editbranchname, R.id.editaccname, R.id.editaccno,
            R.id.editifsc, R.id.edittransacid, R.id.editamount, R.id.editremarks, R.id.editpaymentdate};
    private static final String[] VALUES = {"State Bank of India", "Gaya Main", "Amit Singh", "30012345678",
            "SBIN0000001", "UTR778899", "2500", "April top-up", "2024-04-02"};
    /**
     * One test reassigns this to a screen built while the base URL pointed elsewhere.
     */
    private BalanceRequestActivity request;

    @Before
    public void setUp() throws Exception {
        TestSupport.login(TestSupport.RETAILER, TestSupport.RETAILER_PASS);
        TestSupport.tapHomeTile(2);
        request = TestSupport.follow(BalanceRequestActivity.class);
    }

    private void fill(int count) {
        // With count 0 nothing is typed. Fields past count keep whatever an earlier fill put in
        // them.
        for (int i = 0; i < count; i++) {
            ((EditText) request.findViewById(FIELDS[i])).setText(VALUES[i]);
        }
    }

    private static List<Store.Row> recorded() {
        return LocalServer.get().store().rows("balanceRequests");
    }

    @Test
    public void requestIsRecordedAndReturnsHome() {
        fill(9);
        request.findViewById(R.id.btnreqbal).performClick();

        // Once the server accepts the request, the screen starts MainActivity and finishes itself.
        TestSupport.started(MainActivity.class);
        assertTrue(request.isFinishing());
        assertEquals("Balance request of Rs 2500 has been sent", TestSupport.toast());
        assertEquals(1, recorded().size());
        JsonObject row = recorded().get(0).json();
        assertEquals(TestSupport.RETAILER, recorded().get(0).owner());
        // RTGS is the stored payment mode even though no field sets it.
        assertEquals("RTGS", row.get("paymentMode").getAsString());
        assertEquals("SBIN0000001", row.get("ifscCode").getAsString());
        assertEquals("UTR778899", row.get("transactionId").getAsString());
    }

    @Test
    public void emptyFieldsShowTheirErrorInOrderAndABadAmountTheServersMessage() {
        // Each pass fills one more field, so FIELDS[filled] is the first empty field. It must
        // carry an error and the next field must have none, which shows the checks run in order
        // and stop at the first empty field.
        for (int filled = 0; filled < 9; filled++) {
            fill(filled);
            request.findViewById(R.id.btnreqbal).performClick();
            assertTrue(((EditText) request.findViewById(FIELDS[filled])).getError() != null);
            // The last field has no next field to check.
            if (filled + 1 < 9) {
                assertNull(((EditText) request.findViewById(FIELDS[filled + 1])).getError());
            }
        }
        // No tap made with an empty field reached the server.
        assertTrue(recorded().isEmpty());

        fill(9);
        ((EditText) request.findViewById(R.id.editamount)).setText("0");
        request.findViewById(R.id.btnreqbal).performClick();
        TestSupport.waitFor(() -> TestSupport.toast() != null);
        assertEquals("Enter a valid amount", TestSupport.toast());
        assertFalse(request.isFinishing());
        assertTrue(recorded().isEmpty());
    }

    @Test
    public void serverErrorShowsTheServersTextAndANetworkFailureSaysSo() {
        // Kept so that the finally block restores the base URL even if building the screen throws.
        String rest = RetrofitClient.baseUrl;
        // The same screen, built while the REST root points where the server has no such endpoint.
        RetrofitClient.baseUrl = rest + "nowhere/";
        try {
            // The assertion below names nowhere/requestBalance even though the URL was restored
            // first. So this screen keeps the base URL it was built with, while later screens get
            // the normal one.
            request = TestSupport.open(BalanceRequestActivity.class, request.getIntent());
        } finally {
            RetrofitClient.baseUrl = rest;
        }
        fill(9);
        request.findViewById(R.id.btnreqbal).performClick();
        // The raw body of the error reply is shown in the custom alert, and the form stays
        // visible.
        assertEquals("{\"status\":\"0\",\"message\":\"No such endpoint: nowhere/requestBalance\"}", TestSupport.alert());
        assertEquals(View.VISIBLE, request.findViewById(R.id.scrollreq).getVisibility());

        // With the server stopped, the toast shows the app's no_connection string.
        TestSupport.offline();
        request.findViewById(R.id.btnreqbal).performClick();
        String noConnection = RuntimeEnvironment.getApplication().getString(R.string.no_connection);
        TestSupport.waitFor(() -> noConnection.equals(TestSupport.toast()));
        assertEquals(View.VISIBLE, request.findViewById(R.id.scrollreq).getVisibility());
        // Neither failed attempt stored a row.
        assertTrue(recorded().isEmpty());
    }
}
