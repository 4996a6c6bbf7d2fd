/*
 * Tests the My account tab of a retailer's MainActivity, the profile screen it opens, and the
 * change-password dialog reached from that screen. myAccount logs in, waits for the home page,
 * selects tab 1 and waits for its number view. changePassword then clicks the profile row, follows
 * into UserDetailActivity and opens the dialog. The private login helper calls the login API
 * directly, so tests can see which password the server now accepts.
 */
package com.lanbefen.apnaonlineseva.account;

import static com.lanbefen.apnaonlineseva.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.TestSupport;
import com.lanbefen.apnaonlineseva.activity.LanguageListActivity;
import com.lanbefen.apnaonlineseva.activity.LoginActivity;
import com.lanbefen.apnaonlineseva.activity.MainActivity;
import com.lanbefen.apnaonlineseva.activity.UserDetailActivity;
import com.lanbefen.apnaonlineseva.dialog.ChangePasswordDialog;
import com.lanbefen.apnaonlineseva.model.Authentication;
import com.lanbefen.apnaonlineseva.model.RequestApi;
import com.lanbefen.apnaonlineseva.model.RequestInput;
import com.lanbefen.apnaonlineseva.model.Token;
import com.lanbefen.apnaonlineseva.retrofit.RetrofitClient;
import com.lanbefen.apnaonlineseva.utils.SessionManager;

import com.lanbefen.localserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 5 and 6: the My account page, the profile screen, and changing the password from it. */
@RunWith(RobolectricTestRunner.class)
public class MyAccountTest {
    /** The My account tab of a retailer's MainActivity, once shown. */
    private static MainActivity myAccount() throws Exception {
        TestSupport.login(TestSupport.RETAILER, TestSupport.RETAILER_PASS);
        MainActivity main = HomeTest.openHome();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        // The tab's page is built after the selection, so the number view is polled until it
        // exists.
        TestSupport.waitFor(() -> main.findViewById(R.id.number) != null);
        return main;
    }

    @Test
    public void myAccountShowsTheProfileAndOpensItsScreens() throws Exception {
        MainActivity main = myAccount();
        View page = main.getWindow().getDecorView();

        assertEquals("9000000003", text(page, R.id.number));
        assertEquals("Amit Singh", text(page, R.id.textname));
        // The wallet line is formatted from the balance as a double, e.g. 1000.0.
        assertEquals("Wallet Balance : 1000.0", text(page, R.id.textwallet));
        assertEquals("English", text(page, R.id.textselectlang));
        main.findViewById(R.id.changelanglayout).performClick();
        TestSupport.started(LanguageListActivity.class);

        main.findViewById(R.id.layout1).performClick();
        Intent profile = TestSupport.started(UserDetailActivity.class);
        // The profile intent carries the first letter of the name as "initial"; the detail screen
        // opened with that same intent draws it as a TextDrawable.
        assertEquals("A", profile.getStringExtra("initial"));
        UserDetailActivity detail = TestSupport.open(UserDetailActivity.class, profile);
        View screen = detail.getWindow().getDecorView();
        assertEquals("Amit Singh", text(screen, R.id.textname));
        assertEquals("Singh Recharge Point", text(screen, R.id.textfirm));
        assertEquals("User Id : RT1003", text(screen, R.id.textuserid));
        assertTrue(((ImageView) detail.findViewById(R.id.imageinitial)).getDrawable() instanceof TextDrawable);
    }

    /** The change password dialog, opened from the profile screen of My account. */
    private static Dialog changePassword() throws Exception {
        MainActivity main = myAccount();
        main.findViewById(R.id.layout1).performClick();
        // follow opens the activity that the profile row click just started.
        UserDetailActivity detail = TestSupport.follow(UserDetailActivity.class);
        detail.findViewById(R.id.btnchangepass).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ChangePasswordDialog);
        return dialog;
    }

    private static void type(Dialog dialog, int field, String text) {
        ((EditText) dialog.findViewById(field)).setText(text);
    }

    private static String login(String password) throws Exception {
        // Holding the null in a Token variable makes the call resolve to the constructor parameter
        // typed Token.
        Token token = null;
        return RetrofitClient.getApiService().login(LoginActivity.contentype, new RequestApi(new RequestInput(
                new Authentication(TestSupport.RETAILER, password), token))).execute().body().getStatus();
    }

    @Test
    public void changePasswordStoresTheNewPasswordWhichAloneLogsInNext() throws Exception {
        Dialog dialog = changePassword();
        type(dialog, R.id.editoldpass, "retail12");
        // A wrong old password keeps the new-password field hidden, and a mismatched repeat keeps
        // the save button hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.textinputnewpass1).getVisibility());
        type(dialog, R.id.editoldpass, TestSupport.RETAILER_PASS);
        type(dialog, R.id.editnewpass1, "fresh456");
        type(dialog, R.id.editnewpass2, "fresh45");
        assertEquals(View.GONE, dialog.findViewById(R.id.btnsavepass).getVisibility());
        type(dialog, R.id.editnewpass2, "fresh456");
        dialog.findViewById(R.id.btnsavepass).performClick();
        TestSupport.waitFor(() -> !dialog.isShowing());

        assertEquals("Password changed", TestSupport.toast());
        // After a change the session holds the new password, and the server refuses the old one
        // while accepting the new one.
        assertEquals("fresh456", new SessionManager(RuntimeEnvironment.getApplication()).getUserDetails().get("pass"));
        assertEquals("0", login(TestSupport.RETAILER_PASS));
        assertEquals("1", login("fresh456"));
    }

    @Test
    public void refusedChangeKeepsTheStoredPasswordAndShowsTheServersMessage() throws Exception {
        Dialog dialog = changePassword();
        // The password was changed elsewhere since this session logged in.
        LocalServer.get().store().accounts.get(TestSupport.RETAILER).password = "other789";
        type(dialog, R.id.editoldpass, TestSupport.RETAILER_PASS);
        type(dialog, R.id.editnewpass1, "fresh456");
        type(dialog, R.id.editnewpass2, "fresh456");
        dialog.findViewById(R.id.btnsavepass).performClick();
        TestSupport.waitFor(() -> TestSupport.toast() != null);

        assertEquals("Invalid user id or password", TestSupport.toast());
        // On refusal the dialog stays open and the session keeps the old password.
        assertTrue(dialog.isShowing());
        assertEquals(TestSupport.RETAILER_PASS, new SessionManager(RuntimeEnvironment.getApplication()).getUserDetails().get("pass"));
    }

    @Test
    public void networkFailureShowsTheSaveButtonAgainAndSaysSo() throws Exception {
        Dialog dialog = changePassword();
        type(dialog, R.id.editoldpass, TestSupport.RETAILER_PASS);
        type(dialog, R.id.editnewpass1, "fresh456");
        type(dialog, R.id.editnewpass2, "fresh456");
        // Going offline after typing lets every local check pass, so only the request fails.
        TestSupport.offline();
        dialog.findViewById(R.id.btnsavepass).performClick();

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_connection), TestSupport.alert());
        // The save button returns and the progress view hides, so the user can try again.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btnsavepass).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.edipass_progress).getVisibility());
    }
}
