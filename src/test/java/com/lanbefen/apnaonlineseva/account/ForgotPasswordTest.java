/*
 * Drives the forgot-password dialog opened from the login screen against the local server, for a
 * registered number, an unknown number and no network. setUp opens the login screen, clicks the
 * forgot link and keeps the latest dialog. Each test then types a mobile number, waits for the
 * dialog to close, and checks the toast and the "sms" rows the server recorded.
 */
package com.lanbefen.apnaonlineseva.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.TestSupport;
import com.lanbefen.apnaonlineseva.activity.LoginActivity;
import com.lanbefen.apnaonlineseva.dialog.ForgotPassDialog;
import com.lanbefen.localserver.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 2: forgot password from the login screen, for a registered and an unknown mobile. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
    private Dialog dialog;

    @Before
    public void setUp() {
        TestSupport.server();
        LoginActivity login = TestSupport.open(LoginActivity.class);
        login.findViewById(R.id.textforgot).performClick();
        // getLatestDialog returns the most recently shown dialog, and the instanceof check stops
        // every test early if the click opened anything else.
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ForgotPassDialog);
    }

    /**
     * Only the text is set and nothing is clicked; the wait then blocks until the dialog no longer
     * shows, which the tests need before they read the toast.
     */
    private void type(String mobile) {
        ((EditText) dialog.findViewById(R.id.editmobile)).setText(mobile);
        TestSupport.waitFor(() -> !dialog.isShowing());
    }

    @Test
    public void registeredMobileGetsItsLoginDetails() {
        type("9000000002");

        assertEquals("Your login details have been sent to 9000000002", TestSupport.toast());
        // The first row of the "sms" table is the single message expected, and its "text" field
        // holds the body sent.
        assertEquals("Your login id is DT1002 and your password is dist123",
                LocalServer.get().store().rows("sms").get(0).json().get("text").getAsString());
    }

    @Test
    public void unknownMobileGetsTheServersMessage() {
        type("9123456789");

        assertEquals("Mobile number 9123456789 is not registered", TestSupport.toast());
        // No message may be recorded for a number the server does not know.
        assertTrue(LocalServer.get().store().rows("sms").isEmpty());
    }

    @Test
    public void networkFailureClosesTheDialogAndSaysSo() {
        // Going offline before typing makes only the request fail, yet the dialog must still
        // close.
        TestSupport.offline();
        type("9000000002");

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_connection), TestSupport.toast());
    }
}
