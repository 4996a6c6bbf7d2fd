package com.lanbefen.apnaonlineseva.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The My account tab of a retailer's MainActivity, once shown. */
    private static MainActivity myAccount() throws Exception {
        TestSupport.login(TestSupport.RETAILER, TestSupport.RETAILER_PASS);
        MainActivity main = HomeTest.openHome();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        TestSupport.waitFor(() -> main.findViewById(R.id.number) != null);
        return main;
    }

    @Test
    public void myAccountShowsTheProfileAndOpensItsScreens() throws Exception {
        MainActivity main = myAccount();

        assertEquals("9000000003", text(main, R.id.number));
        assertEquals("Amit Singh", text(main, R.id.textname));
        assertEquals("Wallet Balance : 1000.0", text(main, R.id.textwallet));
        assertEquals("English", text(main, R.id.textselectlang));
        main.findViewById(R.id.changelanglayout).performClick();
        assertEquals(LanguageListActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.layout1).performClick();
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals("A", profile.getStringExtra("initial"));
        UserDetailActivity detail = Screens.open(UserDetailActivity.class, profile);
        assertEquals("Amit Singh", text(detail, R.id.textname));
        assertEquals("Singh Recharge Point", text(detail, R.id.textfirm));
        assertEquals("User Id : RT1003", text(detail, R.id.textuserid));
        assertTrue(((ImageView) detail.findViewById(R.id.imageinitial)).getDrawable() instanceof TextDrawable);
    }

    /** The change password dialog, opened from the profile screen of My account. */
    private static Dialog changePassword() throws Exception {
        MainActivity main = myAccount();
        main.findViewById(R.id.layout1).performClick();
        UserDetailActivity detail = Screens.open(UserDetailActivity.class, shadowOf(main).getNextStartedActivity());
        detail.findViewById(R.id.btnchangepass).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ChangePasswordDialog);
        return dialog;
    }

    private static void type(Dialog dialog, int field, String text) {
        ((EditText) dialog.findViewById(field)).setText(text);
    }

    private static String login(String password) throws Exception {
        Token token = null;
        return RetrofitClient.getApiService().login(LoginActivity.contentype, new RequestApi(new RequestInput(
                new Authentication(TestSupport.RETAILER, password), token))).execute().body().getStatus();
    }

    @Test
    public void changePasswordStoresTheNewPasswordWhichAloneLogsInNext() throws Exception {
        Dialog dialog = changePassword();
        type(dialog, R.id.editoldpass, "retail12");
        assertEquals(View.GONE, dialog.findViewById(R.id.textinputnewpass1).getVisibility());
        type(dialog, R.id.editoldpass, TestSupport.RETAILER_PASS);
        type(dialog, R.id.editnewpass1, "fresh456");
        type(dialog, R.id.editnewpass2, "fresh45");
        assertEquals(View.GONE, dialog.findViewById(R.id.btnsavepass).getVisibility());
        type(dialog, R.id.editnewpass2, "fresh456");
        dialog.findViewById(R.id.btnsavepass).performClick();
        TestSupport.waitFor(() -> !dialog.isShowing());

        assertEquals("Password changed", Screens.toast());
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
        TestSupport.waitFor(() -> Screens.toast() != null);

        assertEquals("Invalid user id or password", Screens.toast());
        assertTrue(dialog.isShowing());
        assertEquals(TestSupport.RETAILER_PASS, new SessionManager(RuntimeEnvironment.getApplication()).getUserDetails().get("pass"));
    }
}
