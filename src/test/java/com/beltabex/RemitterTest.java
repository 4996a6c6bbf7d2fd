/*
 * Drives the remitter check screen under Robolectric against the local server, with a fresh login
 * before each test. Each test types a mobile number and taps check, then transferIntent reads the
 * intent the screen started for a result. It checks the extras the transfer screen gets: the
 * mobile, the remitter id, the beneficiary list and the five-entry bank list. The known case seeds
 * a remitter and a beneficiary first. The unknown case passes through the length check and
 * registration before it reaches the same intent.
 */
package com.beltabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import com.beltabex.activity.ImpsConsumerAuthActivity;
import com.beltabex.activity.ImpsTransferBalance;
import com.beltabex.bean.Ifsc;
import com.beltabex.bean.MyArrayList;
import com.lanbefen.apnaonlineseva.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Job 1: a known remitter goes on to the transfer screen; an unknown one registers first, then goes on the same way. */
@RunWith(RobolectricTestRunner.class)
public class RemitterTest {
    /**
     * The screen under test. A test can reassign it when it reopens the screen, so check and
     * transferIntent always act on the latest one.
     */
    private ImpsConsumerAuthActivity auth;

    @Before
    public void openTheRemitterScreen() throws Exception {
        // Logging in also reseeds the local server, so no test sees remitters left over from
        // another.
        TestSupport.login(Dmr.USER, Dmr.PASS);
        auth = Dmr.remitterScreen();
    }

    /**
     * Types the number and taps the check button. Nothing here waits for the server's reply, so
     * callers wait before they assert on its effect.
     */
    private void check(String mobile) {
        ((EditText) auth.findViewById(R.id.remmobile)).setText(mobile);
        auth.findViewById(R.id.btnremcheck).performClick();
    }

    /** The transfer screen's intent, with the remitter's beneficiaries and the banks. */
    private Intent transferIntent(String mobile, String remId, int beneficiaries) {
        // Takes the intent of the ImpsTransferBalance start that was made for a result from the
        // remitter screen. The checks below read that intent's extras.
        Intent next = Dmr.startedForResult(auth, ImpsTransferBalance.class).intent;
        assertEquals(mobile, next.getStringExtra("mobile"));
        assertEquals(remId, next.getStringExtra("remitterid"));
        ArrayList<MyArrayList> list = next.getParcelableArrayListExtra("parceloutput");
        // The count depends on the test: one for the seeded known remitter, and zero for a
        // remitter registered just now.
        assertEquals(beneficiaries, list.size());
        ArrayList<Ifsc> banks = next.getParcelableArrayListExtra("parcelifsc");
        // The bank entries come from the server's seed data, not from the remitter, so both tests
        // expect the same first code and the same count.
        assertEquals("SBIN0000001", banks.get(0).getiFSCCODE());
        assertEquals(5, banks.size());
        return next;
    }

    @Test
    public void aKnownRemitterGoesOnToItsBeneficiaries() throws Exception {
        // The remitter and a verified beneficiary are seeded before the check, so the lookup finds
        // both.
        String remId = Dmr.remitter("9822000003", "Kamla Devi");
        Dmr.beneficiary("9822000003", remId, "Mohan Lal", "22220000", true);
        check("9822000003");
        Intent next = transferIntent("9822000003", remId, 1);
        assertEquals("Welcome Kamla Devi", TestSupport.toast());
        // A known remitter needs no name, so the name layout stays hidden.
        assertEquals(View.GONE, auth.findViewById(R.id.layoutremname).getVisibility());
        ImpsTransferBalance transfer = TestSupport.open(ImpsTransferBalance.class, next);
        // Opening the transfer screen with that same intent shows the mobile reaching its toolbar
        // title.
        assertEquals("Remitter 9822000003", ((Toolbar) transfer.findViewById(R.id.app_bar)).getTitle().toString());

        // The next time the remitter is listed, and a tap checks it.
        auth = Dmr.remitterScreen();
        // Row 0 of the remitter list is the remitter checked above. Tapping it fills the mobile
        // field and leads to the same transfer intent.
        TestSupport.row(auth.findViewById(R.id.remitterlist), 0).performClick();
        assertEquals("9822000003", ((EditText) auth.findViewById(R.id.remmobile)).getText().toString());
        transferIntent("9822000003", remId, 1);
    }

    @Test
    public void anUnknownRemitterRegistersThenGoesOn() {
        // Not ten digits: the field says so and nothing is asked.
        check("98220");
        // Five digits fail the ten-digit check on the field itself, before any request.
        assertNotNull(((EditText) auth.findViewById(R.id.remmobile)).getError());
        // Drains the queued main-looper tasks first, so the null below means nothing was started,
        // not that it simply hadn't run yet.
        TestSupport.idle();
        assertNull(shadowOf(auth).getNextStartedActivityForResult());

        check("9822000004");
        // An unknown number shows the register button only after the reply is handled, so the
        // looper is run until the button is visible.
        TestSupport.waitFor(() -> auth.findViewById(R.id.btnremregister).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, auth.findViewById(R.id.layoutremname).getVisibility());
        auth.findViewById(R.id.btnremregister).performClick();
        // Tapping register with an empty name stops at the name layout's error.
        assertEquals("Enter the remitter's name", ((TextInputLayout) auth.findViewById(R.id.layoutremname)).getError().toString());

        ((EditText) auth.findViewById(R.id.remname)).setText("Suresh Yadav");
        auth.findViewById(R.id.btnremregister).performClick();
        // Waits for the toast with exactly the text the registration reply produces.
        Dmr.waitToast("1//Remitter Suresh Yadav registered");
        // The test did not seed this remitter, so its id is read back from the server's remitters
        // table by mobile.
        String remId = Dmr.row("remitters", "mobile", "9822000004").get("REMID").getAsString();
        // After registering, the screen continues just as for a known remitter, but with no
        // beneficiaries yet.
        transferIntent("9822000004", remId, 0);
    }
}
