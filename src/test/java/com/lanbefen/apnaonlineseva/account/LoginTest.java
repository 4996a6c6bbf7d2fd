/*
 * Tests LoginActivity against the local server. A distributor logs in and the session stores the
 * id, password, role, name, balance and language; opening the login screen again then forwards
 * straight to MainActivity. An empty form sets a field error, and a wrong password shows the
 * server's message and stores nothing. setUp starts the server and opens a fresh login screen for
 * each test.
 */
package com.lanbefen.apnaonlineseva.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.TestSupport;
import com.lanbefen.apnaonlineseva.activity.LoginActivity;
import com.lanbefen.apnaonlineseva.activity.MainActivity;
import com.lanbefen.apnaonlineseva.utils.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/** Job 1: log in from the launcher, a stored session, a wrong password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private LoginActivity login;

    @Before
    public void setUp() {
        TestSupport.server();
        login = TestSupport.open(LoginActivity.class);
    }

    /**
     * Fills both fields and clicks login; each test checks the outcome itself afterwards.
     */
    private void logIn(String userId, String password) {
        ((EditText) login.findViewById(R.id.edituserid)).setText(userId);
        ((EditText) login.findViewById(R.id.editpassword)).setText(password);
        login.findViewById(R.id.btnlogin).performClick();
    }

    @Test
    public void logInOpensMainWithTheSession() {
        logIn(TestSupport.DISTRIBUTOR, TestSupport.DISTRIBUTOR_PASS);

        TestSupport.started(MainActivity.class);
        // A successful login must both start MainActivity and finish the login screen.
        assertTrue(login.isFinishing());
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        HashMap<String, String> user = session.getUserDetails();
        assertTrue(session.isLoggedIn());
        assertEquals(TestSupport.DISTRIBUTOR, user.get("userid"));
        assertEquals(TestSupport.DISTRIBUTOR_PASS, user.get("pass"));
        // The role is stored as the string "4", the balance as the double's text "10000.0", and
        // the language starts as "en".
        assertEquals("4", user.get("urole"));
        assertEquals("Sita Devi", user.get("name"));
        assertEquals("10000.0", user.get("balance"));
        assertEquals("en", user.get("lang_code"));

        // With the session stored, the launcher goes straight on.
        LoginActivity again = TestSupport.open(LoginActivity.class);
        TestSupport.started(MainActivity.class);
        assertTrue(again.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStoresNothing() {
        EditText userId = login.findViewById(R.id.edituserid);
        // Clicking with empty fields sets the user id error; String.valueOf is used because
        // getError returns a CharSequence, which may be null.
        login.findViewById(R.id.btnlogin).performClick();
        assertEquals(login.getString(R.string.enter_userid), String.valueOf(userId.getError()));

        logIn(TestSupport.RETAILER, "wrong");
        // The server's answer arrives asynchronously, so the test waits for a toast before reading
        // it.
        TestSupport.waitFor(() -> TestSupport.toast() != null);

        assertEquals("Invalid user id or password", TestSupport.toast());
        assertFalse(login.isFinishing());
        // A refused login starts no activity and leaves the session logged out.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(new SessionManager(RuntimeEnvironment.getApplication()).isLoggedIn());
    }
}
