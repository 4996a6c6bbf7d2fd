/*
 * Drives the Add Balance form opened from home tile 1 and checks balances on the server afterwards
 * through Screens.account. Each test picks a user type, then waits for that type's user list to
 * arrive before picking a user. The order matters: amount, remark and the add button become usable
 * only after a user is picked. One test changes the type after filling the form to check that the
 * later fields reset. Another confirms that a distributor is offered only retailers and that the
 * server refuses a transfer to the account above it.
 */
package com.lanbefen.apnaonlineseva.users;

import static com.lanbefen.apnaonlineseva.TestSupport.follow;
import static com.lanbefen.apnaonlineseva.TestSupport.login;
import static com.lanbefen.apnaonlineseva.TestSupport.tapHomeTile;
import static com.lanbefen.apnaonlineseva.TestSupport.waitFor;
import static com.lanbefen.apnaonlineseva.users.Screens.account;
import static com.lanbefen.apnaonlineseva.users.Screens.pick;
import static com.lanbefen.apnaonlineseva.users.Screens.success;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.TestSupport;
import com.lanbefen.apnaonlineseva.activity.LoginActivity;
import com.lanbefen.apnaonlineseva.activity.MainActivity;
import com.lanbefen.apnaonlineseva.activity.user.AddBalanceActivity;
import com.lanbefen.apnaonlineseva.model.AddBalance;
import com.lanbefen.apnaonlineseva.model.Authentication;
import com.lanbefen.apnaonlineseva.model.RequestApi;
import com.lanbefen.apnaonlineseva.model.RequestInput;
import com.lanbefen.apnaonlineseva.retrofit.RetrofitClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** Job 6: Add Balance (home tile): type, user, amount, remark; the server moves the balance. */
@RunWith(RobolectricTestRunner.class)
public class AddBalanceTest {

    /**
     * Master 50000 - 250 = 49750 and retailer 1000 + 250 = 1250; confirming the dialog returns to
     * MainActivity and finishes the form.
     */
    @Test
    public void masterSendsBalanceToItsRetailer() throws Exception {
        login(TestSupport.MASTER, TestSupport.MASTER_PASS);
        AddBalanceActivity form = openForm();
        MaterialSpinner types = form.findViewById(R.id.spinnertypeuser);
        assertEquals(List.of("--Select User Type--", "RETAILER", "DISTRIBUTOR"), types.getItems());
        pick(types, 1);
        pickUser(form, "Amit Singh(9000000003)");
        send(form, "250");
        SweetAlertDialog done = success();
        assertEquals(49750.0, account(TestSupport.MASTER).balance, 0);
        assertEquals(1250.0, account(TestSupport.RETAILER).balance, 0);

        done.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        follow(MainActivity.class);
        assertTrue(form.isFinishing());
    }

    @Test
    public void changingTheTypeDropsTheUserPickedBefore() throws Exception {
        login(TestSupport.MASTER, TestSupport.MASTER_PASS);
        AddBalanceActivity form = openForm();
        MaterialSpinner types = form.findViewById(R.id.spinnertypeuser);
        pick(types, 1);
        pickUser(form, "Amit Singh(9000000003)");
        ((EditText) form.findViewById(R.id.editamt)).setText("100");
        ((EditText) form.findViewById(R.id.editremark)).setText("first");
        assertEquals(View.VISIBLE, form.findViewById(R.id.btnadd).getVisibility());

        // Switching to DISTRIBUTOR (index 2) must clear the picked user and lock the rest of the
        // form.
        pick(types, 2);
        MaterialSpinner users = form.findViewById(R.id.spinnerusers);
        // Waits for the new type's list to load before checking the reset, so the checks do not
        // run against the old list.
        waitFor(() -> users.getItems().contains("Sita Devi(9000000002)"));
        assertEquals("--Select User--", users.getText().toString());
        assertFalse(form.findViewById(R.id.editamt).isEnabled());
        assertEquals(View.GONE, form.findViewById(R.id.editremark).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.btnadd).getVisibility());

        pickUser(form, "Sita Devi(9000000002)");
        send(form, "100");
        success();
        // Distributor 10000 + 100 = 10100 and the retailer stays at 1000, so the first pick was
        // not used.
        assertEquals(10100.0, account(TestSupport.DISTRIBUTOR).balance, 0);
        assertEquals(1000.0, account(TestSupport.RETAILER).balance, 0);
    }

    @Test
    public void distributorServesOnlyRetailersBelowIt() throws Exception {
        login(TestSupport.DISTRIBUTOR, TestSupport.DISTRIBUTOR_PASS);
        AddBalanceActivity form = openForm();
        assertEquals(List.of("--Select User Type--", "RETAILER"),
                ((MaterialSpinner) form.findViewById(R.id.spinnertypeuser)).getItems());
        // The server refuses a user who is not below the caller (here the account above it).
        AddBalance reply = RetrofitClient.getApiService().addUserBalance(LoginActivity.contentype,
                new RequestApi(new RequestInput(new Authentication(TestSupport.DISTRIBUTOR, TestSupport.DISTRIBUTOR_PASS),
                        new AddBalance("10", "up", TestSupport.MASTER, "3")))).execute().body();
        // The refusal comes back as status "0" with a message, and the distributor's balance stays
        // at 10000.
        assertEquals("0", reply.getStatus());
        assertEquals("User not found below you", reply.getMessage());
        assertEquals(10000.0, account(TestSupport.DISTRIBUTOR).balance, 0);
    }

    private static AddBalanceActivity openForm() {
        tapHomeTile(1);
        return follow(AddBalanceActivity.class);
    }

    /** Picks this user from the user spinner once the list for the type has arrived. */
    private static void pickUser(AddBalanceActivity form, String label) {
        MaterialSpinner users = form.findViewById(R.id.spinnerusers);
        // The items can be null until the reply for the chosen type arrives, hence the null check
        // before contains.
        waitFor(() -> users.getItems() != null && users.getItems().contains(label));
        pick(users, users.getItems().indexOf(label));
        // Picking a user is what enables the amount field.
        assertTrue(form.findViewById(R.id.editamt).isEnabled());
    }

    private static void send(AddBalanceActivity form, String amount) {
        ((EditText) form.findViewById(R.id.editamt)).setText(amount);
        ((EditText) form.findViewById(R.id.editremark)).setText("stock");
        // The remark is always "stock"; the click sends the request and the success dialog is
        // checked by the caller.
        form.findViewById(R.id.btnadd).performClick();
    }
}
