/*
 * Each test logs in as the shared retailer and registers the remitter through the server's
 * endpoints. It then opens the remitter screen, checks the mobile to reach the transfer screen,
 * and switches to the second tab. field() and current() always look in the fragment that currently
 * fills framebeneficiary, so the same lookups reach the OTP screen once registration swaps it in.
 * Outcomes are checked on the UI (toasts, visibility, the fragment shown) and in the local
 * server's store, where the beneficiary's status goes from "0" to "1" only after a correct OTP.
 */
package com.beltabex;

import static com.lanbefen.apnaonlineseva.TestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.EditText;

import com.beltabex.activity.ImpsConsumerAuthActivity;
import com.beltabex.activity.ImpsTransferBalance;
import com.beltabex.fragment.OtpFragment;
import com.beltabex.utils.ImpsSession;
import com.lanbefen.apnaonlineseva.TestSupport;
import com.lanbefen.apnaonlineseva.model.Language;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Job 2: add a beneficiary on the Beneficiary tab and verify it with the OTP, typed or read from the SMS. */
@RunWith(RobolectricTestRunner.class)
public class BeneficiaryTest {
    /**
     * The OTP is looked up by this mobile, in the server's SMS rows, so it must match the remitter
     * typed on the remitter screen.
     */
    private static final String REMITTER = "9822000002";
    private ImpsTransferBalance screen;

    @Before
    public void openTheBeneficiaryTab() throws Exception {
        TestSupport.login(Dmr.USER, Dmr.PASS);
        Dmr.remitter(REMITTER, "Kamla Devi");
        // transferScreen types the mobile, taps the check button and opens the ImpsTransferBalance
        // that the remitter screen started for a result.
        screen = Dmr.transferScreen(Dmr.remitterScreen(), REMITTER);
        ((TabLayout) screen.findViewById(R.id.tabsimps)).getTabAt(1).select();
        // Lets the tab switch finish before any test looks inside framebeneficiary.
        TestSupport.idle();
    }

    /** A field of the screen in framebeneficiary (the Payment tab has views with the same ids). */
    private EditText field(int id) {
        // The view belongs to whichever fragment is in the container now, so after register() this
        // reads the OTP screen's fields.
        return current().getView().findViewById(id);
    }

    /** Fills the form (on the bank shown) and registers; returns the OTP screen that follows. */
    private OtpFragment register(String account) {
        field(R.id.ben_mobileno).setText("9811122233");
        field(R.id.ben_name).setText("Mohan Lal");
        field(R.id.acc_no).setText(account);
        current().getView().findViewById(R.id.btnregister).performClick();
        // Registration goes through the server, so this polls until the OTP fragment has replaced
        // the form.
        TestSupport.waitFor(() -> current() instanceof OtpFragment);
        return (OtpFragment) current();
    }

    private Fragment current() {
        return screen.getSupportFragmentManager().findFragmentById(R.id.framebeneficiary);
    }

    private static String beneficiaryStatus() {
        // Reads the server's row rather than the screen: "0" while unverified, "1" once the OTP is
        // accepted.
        return Dmr.row("beneficiaries", "name", "Mohan Lal").get("status").getAsString();
    }

    @Test
    public void pickABankRegisterAndTypeTheOtp() {
        // The form starts on the first bank; the searchable list picks another.
        assertEquals("State Bank of India", field(R.id.ben_bankname).getText().toString());
        field(R.id.ben_bankname).performClick();
        TestSupport.idle();
        ((SearchView) screen.findViewById(R.id.searchView)).setQuery("hdfc", false);
        RecyclerView banks = screen.findViewById(R.id.banklist);
        assertEquals(1, banks.getAdapter().getItemCount());
        // Tapping a bank row fills both the bank name and its IFSC in the form.
        row(banks, 0).performClick();
        TestSupport.idle();
        assertEquals("HDFC Bank", field(R.id.ben_bankname).getText().toString());
        assertEquals("HDFC0000001", field(R.id.ben_ifsc).getText().toString());

        register("50100200300");
        assertEquals("OTP sent to " + REMITTER, TestSupport.toast());
        assertEquals("HDFC Bank", Dmr.row("beneficiaries", "name", "Mohan Lal").get("bank").getAsString());
        // Registration asks for RECEIVE_SMS, so the OTP can also arrive by SMS, as
        // theOtpComesFromTheIncomingSms shows.
        assertEquals(Manifest.permission.RECEIVE_SMS, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);

        // A wrong OTP: the server's message, and the input is back for another try.
        String otp = Dmr.otp(REMITTER);
        // Picks an OTP that surely differs from the real one: "111111" if the real OTP is
        // "000000", otherwise "000000".
        field(R.id.otp_view).setText(otp.equals("000000") ? "111111" : "000000");
        screen.findViewById(R.id.submitotp).performClick();
        Dmr.waitToast("Wrong OTP, please try again");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layoutotp).getVisibility());
        assertNotEquals(View.VISIBLE, screen.findViewById(R.id.otpreport_progress).getVisibility());
        // The rejected try leaves the beneficiary unverified on the server.
        assertEquals("0", beneficiaryStatus());

        field(R.id.otp_view).setText(otp);
        screen.findViewById(R.id.submitotp).performClick();
        Dmr.waitToast("Beneficiary Mohan Lal verified");
        assertEquals("1", beneficiaryStatus());
        // Back to the remitter screen, which lists the remitter for the next check.
        Intent toAuth = Dmr.startedForResult(screen, ImpsConsumerAuthActivity.class).intent;
        ImpsConsumerAuthActivity again = TestSupport.open(ImpsConsumerAuthActivity.class, toAuth);
        assertEquals(REMITTER, TestSupport.text(row(again.findViewById(R.id.remitterlist), 0), R.id.rem_mobile));
        // A transfer made from there comes back through this screen too.
        Intent paid = new Intent().putExtra("parcelcons", "IMPS1");
        // Result code 1 with an extra: the transfer screen finishes and passes the same intent on
        // as its own result.
        shadowOf(screen).receiveResult(toAuth, 1, paid);
        assertTrue(screen.isFinishing());
        assertEquals(paid, shadowOf(screen).getResultIntent());
    }

    @Test
    public void inAnotherLanguageEachBankRowShowsItsOwnName() throws Exception {
        // Stores Hindi in the shared session, so the bank rows go through the translation client
        // that scrollOffline waits on.
        new ImpsSession(RuntimeEnvironment.getApplication()).updateLang(new Language("Hindi", "hi"));
        field(R.id.ben_bankname).performClick();
        TestSupport.idle();
        // The reused row takes no late reply meant for another row, and shows its own bank when its translation fails.
        assertEquals(Arrays.asList("Axis Bank"), Dmr.scrollOffline(screen.findViewById(R.id.banklist), R.id.textbank));
    }

    @Test
    public void theOtpComesFromTheIncomingSms() {
        register("50100200300");
        // A message from another sender, even one with six digits, leaves the OTP field empty.
        Dmr.receiveSms("AD-OTHERS", "Your code is 123456 for something else");
        assertEquals("", field(R.id.otp_view).getText().toString());
        // The server's own text to the remitter, delivered from this sender, fills the field with
        // its leading code.
        Dmr.receiveSms("AD-iMONEY", Dmr.lastSms(REMITTER));
        assertEquals(Dmr.otp(REMITTER), field(R.id.otp_view).getText().toString());
        screen.findViewById(R.id.submitotp).performClick();
        Dmr.waitToast("Beneficiary Mohan Lal verified");
        assertEquals("1", beneficiaryStatus());
    }

    @Test
    public void aRefusedBeneficiaryKeepsTheForm() {
        field(R.id.ben_mobileno).setText("9811122233");
        field(R.id.ben_name).setText("Mohan Lal");
        // "12AB" is not a valid account number, so the server refuses it and nothing is stored.
        field(R.id.acc_no).setText("12AB");
        current().getView().findViewById(R.id.btnregister).performClick();
        Dmr.waitToast("Enter a valid account number");
        assertNotEquals(View.VISIBLE, current().getView().findViewById(R.id.impsregisterloader).getVisibility());
        assertTrue(current() instanceof com.beltabex.fragment.DMRBenificiaryRegister);
        // The setup registered only a remitter, so any beneficiary row here would mean the refused
        // one was saved.
        assertEquals(0, Dmr.store().rows("beneficiaries").size());
    }
}
