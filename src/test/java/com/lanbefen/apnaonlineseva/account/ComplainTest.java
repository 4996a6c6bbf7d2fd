/*
 * Tests the complaint screen in two ways: sending a complaint from home tile 7 as the distributor,
 * and opening the screen with a recharge passed in, as the Help entry does. The first test checks
 * the send button starts disabled and is enabled after both subject and description are typed. It
 * then checks that the server stored the complaint and the app moved on to the complaint report.
 * The second test builds the intent by hand and checks that the transaction id field is filled
 * from the passed recharge.
 */
package com.lanbefen.apnaonlineseva.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.TestSupport;
import com.lanbefen.apnaonlineseva.activity.ComplainActivity;
import com.lanbefen.apnaonlineseva.activity.report.ComplainReportActivity;
import com.lanbefen.apnaonlineseva.model.RechargeReport;
import com.lanbefen.localserver.LocalServer;
import com.lanbefen.localserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 9: a complaint from the home tile, and the Help entry with the transaction id filled in. */
@RunWith(RobolectricTestRunner.class)
public class ComplainTest {
    @Test
    public void complaintIsRecordedAndOpensTheComplaintReport() throws Exception {
        TestSupport.login(TestSupport.DISTRIBUTOR, TestSupport.DISTRIBUTOR_PASS);
        TestSupport.tapHomeTile(7);
        ComplainActivity complain = TestSupport.follow(ComplainActivity.class);

        // The button starts disabled and is enabled after both text fields have text.
        assertFalse(complain.findViewById(R.id.btnsendcomplain).isEnabled());
        ((EditText) complain.findViewById(R.id.editsubtid)).setText("Wallet top-up");
        ((EditText) complain.findViewById(R.id.editdescribe)).setText("Top-up of yesterday not credited");
        assertTrue(complain.findViewById(R.id.btnsendcomplain).isEnabled());
        complain.findViewById(R.id.btnsendcomplain).performClick();

        // A sent complaint starts the complaint report with flag "1", and the toast carries the
        // server's complaint number.
        Intent report = TestSupport.started(ComplainReportActivity.class);
        assertEquals("1", report.getStringExtra("flag"));
        assertEquals("Complaint 5001 registered", TestSupport.toast());
        List<Store.Row> rows = LocalServer.get().store().rows("complaints");
        assertEquals(1, rows.size());
        assertEquals(TestSupport.DISTRIBUTOR, rows.get(0).owner());
        JsonObject row = rows.get(0).json();
        // No type is picked in the test, yet the stored type is General enquiry.
        assertEquals("General enquiry", row.get("complainType").getAsString());
        assertEquals("Wallet top-up", row.get("subject").getAsString());
        assertEquals("Top-up of yesterday not credited", row.get("complain").getAsString());
    }

    @Test
    public void helpOnARechargeFillsInItsTransactionId() throws Exception {
        TestSupport.login(TestSupport.RETAILER, TestSupport.RETAILER_PASS);
        // Gson builds a RechargeReport with only tid set, which is all this check reads.
        RechargeReport recharge = new Gson().fromJson("{\"tid\":\"TX5007\"}", RechargeReport.class);
        // flag is put as an int, count as a string, and the recharge as a parcelable extra under
        // parcelrecharge.
        Intent help = new Intent().putExtra("flag", 1).putExtra("count", "1").putExtra("parcelrecharge", recharge);
        ComplainActivity complain = TestSupport.open(ComplainActivity.class, help);

        // The subject field is filled with the recharge's tid.
        assertEquals("TX5007", ((EditText) complain.findViewById(R.id.editsubtid)).getText().toString());
    }
}
