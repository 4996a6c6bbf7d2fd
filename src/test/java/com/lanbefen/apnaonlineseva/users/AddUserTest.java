/*
 * Drives the Add User form end to end under Robolectric and checks the outcome in the app's
 * dialogs and toasts and in the local server's account store. Each test logs in, opens the form
 * from home tile 4 through openForm, picks spinner items with Screens.pick and types the fields
 * through fill, which ends by tapping Add. On the type spinner, index 1 gives a retailer (role 5,
 * which needs an upline picked in the second spinner) and index 2 a distributor (role 4 under the
 * master). Account checks read LocalServer's store directly, so they see what the server saved
 * rather than what the screen shows.
 */
package com.lanbefen.apnaonlineseva.users;

import static com.lanbefen.apnaonlineseva.TestSupport.follow;
import static com.lanbefen.apnaonlineseva.TestSupport.login;
import static com.lanbefen.apnaonlineseva.TestSupport.tapHomeTile;
import static com.lanbefen.apnaonlineseva.TestSupport.waitFor;
import static com.lanbefen.apnaonlineseva.users.Screens.pick;
import static com.lanbefen.apnaonlineseva.users.Screens.rows;
import static com.lanbefen.apnaonlineseva.users.Screens.success;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.TestSupport;
import com.lanbefen.apnaonlineseva.activity.LoginActivity;
import com.lanbefen.apnaonlineseva.activity.user.AddUserActivity;
import com.lanbefen.apnaonlineseva.activity.user.ViewUserActivity;
import com.lanbefen.apnaonlineseva.model.Authentication;
import com.lanbefen.apnaonlineseva.model.RequestApi;
import com.lanbefen.apnaonlineseva.model.RequestInput;
import com.lanbefen.apnaonlineseva.model.UserDetails;
import com.lanbefen.apnaonlineseva.retrofit.RetrofitClient;
import com.lanbefen.localserver.Account;
import com.lanbefen.localserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Job 5: Add User. Role 3 adds a retailer under one of its distributors or a distributor under itself; role 4
 * adds retailers under itself; success shows the dialog, then the user list.
 */
@RunWith(RobolectricTestRunner.class)
public class AddUserTest {

    @Test
    public void masterAddsARetailerUnderItsDistributorThenSeesItInTheList() throws Exception {
        login(TestSupport.MASTER, TestSupport.MASTER_PASS);
        AddUserActivity form = openForm();
        // Index 1 of the type spinner is the retailer type; with index 0 selected, pick taps
        // drop-down row 0.
        pick(form.findViewById(R.id.spinnertypeuser), 1);
        MaterialSpinner uplines = form.findViewById(R.id.spinnerusers);
        // Picking the retailer type loads the uplines; two items means the placeholder at index 0
        // plus the single distributor the master has.
        waitFor(() -> uplines.getItems().size() == 2);
        assertEquals("Sita Devi(9000000002)", uplines.getItems().get(1));
        pick(uplines, 1);
        fill(form, "Nita Rao", "Rao Mobiles", "9111111111");
        // Blocks until the success dialog is up, so the account checked below has been answered
        // for by then.
        SweetAlertDialog done = success();
        assertTrue(done.getContentText(), done.getContentText().startsWith("User added. Login id: RT"));
        // The new retailer has role 5 under the distributor picked in the upline spinner, not
        // under the master who added it.
        assertAccount("9111111111", 5, TestSupport.DISTRIBUTOR);

        done.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(form.isFinishing());
        List<String> rows = rows(follow(ViewUserActivity.class));
        // Two seeded users below the master plus the new retailer.
        assertEquals(3, rows.size());
        assertTrue(rows.toString(), rows.toString().contains("Rao Mobiles ( Nita Rao ) 9111111111"));
    }

    @Test
    public void masterAddsADistributor_distributorAddsARetailer() throws Exception {
        login(TestSupport.MASTER, TestSupport.MASTER_PASS);
        AddUserActivity form = openForm();
        // Index 2 is the distributor type, which asks for no upline, so fill can follow at once.
        pick(form.findViewById(R.id.spinnertypeuser), 2);
        fill(form, "Dev Das", "Das Traders", "9222222222");
        success();
        // A distributor added by the master sits directly under the master with role 4.
        assertAccount("9222222222", 4, TestSupport.MASTER);

        login(TestSupport.DISTRIBUTOR, TestSupport.DISTRIBUTOR_PASS);
        form = openForm();
        // A distributor gets no type choice, yet its new user still lands as a retailer under
        // itself.
        assertEquals(View.GONE, form.findViewById(R.id.spinnertypeuser).getVisibility());
        fill(form, "Raj Pal", "Pal Store", "9333333333");
        success();
        assertAccount("9333333333", 5, TestSupport.DISTRIBUTOR);
    }

    @Test
    public void theServerRefusesAUsedMobileAndARetailerWithoutADistributor() throws Exception {
        login(TestSupport.MASTER, TestSupport.MASTER_PASS);
        AddUserActivity form = openForm();
        pick(form.findViewById(R.id.spinnertypeuser), 2);
        // 9000000003 already belongs to the seeded retailer, so the server refuses it.
        fill(form, "Copy", "Copy Firm", "9000000003");
        waitFor(() -> "Mobile number 9000000003 is already registered".equals(ShadowToast.getTextOfLatestToast()));
        // No dialog is left showing after the refusal.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A retailer with no distributor picked goes without an upline.
        form = openForm();
        pick(form.findViewById(R.id.spinnertypeuser), 1);
        fill(form, "Lone", "Lone Shop", "9444444444");
        waitFor(() -> "You cannot add this user".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(LocalServer.get().store().byMobile("9444444444"));
        // The store still holds only its three seeded accounts, so neither attempt added anything.
        assertEquals(3, LocalServer.get().store().accounts.size());
    }

    @Test
    public void masterIsAskedForATypeAndARetailerGetsNoUplineLeftFromBefore() throws Exception {
        login(TestSupport.MASTER, TestSupport.MASTER_PASS);
        // A second distributor, so that the upline list keeps the index picked before when it comes again.
        RetrofitClient.getApiService().addUser(LoginActivity.contentype, new RequestApi(new RequestInput(
                new Authentication(TestSupport.MASTER, TestSupport.MASTER_PASS), new UserDetails("Dev Das",
                "Das Traders", "-", "-", "-", "-", "9222222222", "e@x", 4, TestSupport.MASTER)))).execute();
        AddUserActivity form = openForm();
        // No type is picked yet, so tapping Add only toasts the type placeholder; the typed fields
        // stay filled for the Add tap further down.
        fill(form, "Nita Rao", "Rao Mobiles", "9111111111");
        assertEquals("--Select User Type--", ShadowToast.getTextOfLatestToast());

        MaterialSpinner types = form.findViewById(R.id.spinnertypeuser), uplines = form.findViewById(R.id.spinnerusers);
        pick(types, 1);
        // Three items: the placeholder and the two distributors.
        waitFor(() -> uplines.getItems().size() == 3);
        pick(uplines, 1);
        // Traced through pick: with index 1 selected, index 2 maps to drop-down row 1, and going
        // back to index 1 with index 2 selected also maps to row 1.
        pick(types, 2);
        pick(types, 1);
        waitFor(() -> form.findViewById(R.id.layoutadd).getVisibility() == View.VISIBLE);
        // Changing the type away and back has reset the upline spinner to its placeholder instead
        // of the distributor picked before.
        assertEquals("--Select User--", uplines.getText().toString());
        // The fields still hold the values typed earlier, so this tap sends a retailer with no
        // upline.
        form.findViewById(R.id.btnadduser).performClick();
        waitFor(() -> "You cannot add this user".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(LocalServer.get().store().byMobile("9111111111"));
    }

    @Test
    public void aNetworkFailureShowsTheFormAgainWithAMessage() throws Exception {
        login(TestSupport.MASTER, TestSupport.MASTER_PASS);
        AddUserActivity form = openForm();
        // Going offline after the form opened fails only the calls made from here on.
        TestSupport.offline();
        MaterialSpinner types = form.findViewById(R.id.spinnertypeuser);
        // Picking the retailer type starts the upline request, the first call to fail.
        pick(types, 1);
        String noConnection = form.getString(R.string.no_connection);
        // This failure is reported in an alert, not a toast.
        assertEquals(noConnection, TestSupport.alert());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // With retailer at index 1 selected, index 2 maps to drop-down row 1; the distributor type
        // needs no upline request.
        pick(types, 2);
        fill(form, "Dev Das", "Das Traders", "9222222222");
        // The failed add reports the same text as a toast, and the form stays visible so it can be
        // sent again.
        waitFor(() -> noConnection.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, form.findViewById(R.id.layoutadd).getVisibility());
    }

    private static AddUserActivity openForm() {
        tapHomeTile(4);
        return follow(AddUserActivity.class);
    }

    /** Types the fields in turn (each unlocks the next) and taps Add. */
    private static void fill(AddUserActivity form, String name, String firm, String mobile) {
        // Waits until the form shows its field block before typing into it.
        waitFor(() -> form.findViewById(R.id.layoutadd).getVisibility() == View.VISIBLE);
        // The two arrays pair up by position, and their order is the order in which the form
        // enables the fields; the email is the same fixed address in every test.
        int[] ids = {R.id.editname, R.id.editfirmname, R.id.editmobile, R.id.editemail};
        String[] values = {name, firm, mobile, "shop@example.com"};
        for (int i = 0; i < ids.length; i++) {
            EditText field = form.findViewById(ids[i]);
            // Fails at once if the previous field's text did not enable this one.
            assertTrue(field.isEnabled());
            field.setText(values[i]);
        }
        assertTrue(form.findViewById(R.id.btnadduser).isEnabled());
        form.findViewById(R.id.btnadduser).performClick();
    }

    private static void assertAccount(String mobile, int role, String upline) {
        // byMobile gives null for an unknown mobile, so a missing account fails here with a
        // NullPointerException on the next line rather than an assertion message.
        Account a = LocalServer.get().store().byMobile(mobile);
        assertEquals(role, a.roleId);
        assertEquals(upline, a.uplineId);
    }
}
