/*
 * Tests the transfer flow against the local server. A beneficiary is picked from the bottom sheet,
 * the payment is confirmed, and the result is carried back through the remitter screen to
 * MainActivity and the receipt. Each test logs in, which reseeds the server, then seeds a remitter
 * and beneficiaries before opening any screen. sheetList finds the BankListBottomSheet fragment
 * the transfer screen opened and returns its list, which the tests tap by row position. The other
 * tests cover paying with nothing picked, paying over the balance, paying with the server stopped,
 * and sheet rows when the session language is set to Hindi.
 */
package com.beltabex;

import static com.lanbefen.apnaonlineseva.TestSupport.row;
import static com.lanbefen.apnaonlineseva.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.beltabex.activity.ImpsConsumerAuthActivity;
import com.beltabex.activity.ImpsReportActivity;
import com.beltabex.activity.ImpsTransferBalance;
import com.amulyakhare.textdrawable.TextDrawable;
import com.beltabex.dialog.BankListBottomSheet;
import com.beltabex.utils.ImpsSession;
import com.lanbefen.apnaonlineseva.TestSupport;
import com.lanbefen.apnaonlineseva.activity.ImpsPaySuccessActivity;
import com.lanbefen.apnaonlineseva.activity.MainActivity;
import com.lanbefen.apnaonlineseva.model.Language;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.lang.reflect.Field;
import java.util.Arrays;

/** Job 3: pay a picked beneficiary; the result goes back through the screens to MainActivity and the receipt. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {
    /**
     * The one remitter mobile that every test seeds and then checks.
     */
    private static final String REMITTER = "9822000001";

    /** The beneficiary sheet that the Payment tab opened, waited for. */
    private static RecyclerView sheetList(ImpsTransferBalance screen) {
        // Runs the queued main-looper tasks first, so a sheet whose showing is still queued is
        // attached before the fragments are searched.
        TestSupport.idle();
        BankListBottomSheet sheet = null;
        // If several sheet fragments are present, the last in the manager's list is kept. With
        // none, sheet stays null and the dialog lookup ends the test with a NullPointerException.
        for (android.support.v4.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof BankListBottomSheet) {
                sheet = (BankListBottomSheet) f;
            }
        }
        // The rows live in the sheet's dialog, not in the activity's view tree, so they are looked
        // up there.
        return sheet.getDialog().findViewById(R.id.my_recycler_viewoperator);
    }

    @Test
    public void payThePickedBeneficiaryAndSeeTheReceipt() throws Exception {
        TestSupport.login(Dmr.USER, Dmr.PASS);
        String remId = Dmr.remitter(REMITTER, "Kamla Devi");
        // One of the three beneficiaries is unverified, so the sheet lists only the two verified
        // ones, and row 1 of that list is Rita Sharma.
        Dmr.beneficiary(REMITTER, remId, "Unverified First", "11110000", false);
        Dmr.beneficiary(REMITTER, remId, "Mohan Lal", "22220000", true);
        Dmr.beneficiary(REMITTER, remId, "Rita Sharma", "33330000", true);

        // The home IMPS tile opens the remitter screen for a result.
        MainActivity main = TestSupport.tapHomeTile(R.id.my_recycler_view1, 3);
        ShadowActivity.IntentForResult toAuth = Dmr.startedForResult(main, ImpsConsumerAuthActivity.class);
        ImpsConsumerAuthActivity auth = TestSupport.open(ImpsConsumerAuthActivity.class, toAuth.intent);
        ImpsTransferBalance transfer = Dmr.transferScreen(auth, REMITTER);

        // The sheet lists the verified ones; the second is picked.
        RecyclerView list = sheetList(transfer);
        assertEquals(2, list.getAdapter().getItemCount());
        // Picking row 1 fills the name and account fields from that beneficiary.
        row(list, 1).performClick();
        assertEquals("Rita Sharma", ((EditText) transfer.findViewById(R.id.ben_name)).getText().toString());
        assertEquals("33330000", ((EditText) transfer.findViewById(R.id.ben_accno)).getText().toString());
        ((EditText) transfer.findViewById(R.id.amount)).setText("250");
        transfer.findViewById(R.id.btnpay).performClick();
        // Pay first opens a confirmation dialog, and the payment is sent from its confirm button.
        SweetAlertDialog confirm = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        confirm.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // The screen finishes once the paid reply is handled, so waiting for isFinishing waits for
        // that reply.
        TestSupport.waitFor(transfer::isFinishing);

        // The server paid Rita from the retailer's balance.
        assertEquals(750.0, Dmr.store().accounts.get(Dmr.USER).balance, 0.001);
        // The receipt id the server stored for this payment is the value the screen must hand
        // back.
        String transNo = Dmr.row("imps", "beneName", "Rita Sharma").get("recieptId").getAsString();
        // Result code 1 and the receipt id under parcelcons are what gets fed to the remitter
        // screen next.
        assertEquals(1, shadowOf(transfer).getResultCode());
        Intent result = shadowOf(transfer).getResultIntent();
        assertEquals(transNo, result.getStringExtra("parcelcons"));

        // The result goes back through the remitter screen to MainActivity, which opens the receipt.
        shadowOf(auth).receiveResult(transfer.getIntent(), 1, result);
        assertTrue(auth.isFinishing());
        // Then MainActivity gets the remitter screen's result, together with the intent that
        // started that screen, and starts the receipt.
        shadowOf(main).receiveResult(toAuth.intent, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        ImpsPaySuccessActivity receipt = TestSupport.follow(ImpsPaySuccessActivity.class);
        View screen = receipt.getWindow().getDecorView();
        assertEquals("250", text(screen, R.id.textamount));
        assertEquals("Rita Sharma", text(screen, R.id.textadd));
        assertEquals("33330000", text(screen, R.id.textNumber));
        assertEquals(transNo, text(screen, R.id.textTransactionId));
        // The balance line is filled in later than the other fields, so it is waited for. 750.0 is
        // the balance after the 250 payment.
        TestSupport.waitFor(() -> text(screen, R.id.textWalletBalance).equals("750.0"));

        // The report link starts the IMPS report with flag "1".
        receipt.findViewById(R.id.layoutimpsreport).performClick();
        assertEquals("1", TestSupport.started(ImpsReportActivity.class).getStringExtra("flag"));
        receipt.findViewById(R.id.layoutappshome).performClick();
        // Masks the flags so other flags on the home intent don't affect the check for CLEAR_TOP.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, TestSupport.started(MainActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void payNeedsAPickedBeneficiaryAndTheBalance() throws Exception {
        TestSupport.login(Dmr.USER, Dmr.PASS);
        String remId = Dmr.remitter(REMITTER, "Kamla Devi");
        Dmr.beneficiary(REMITTER, remId, "Mohan Lal", "22220000", true);
        // There is a single verified beneficiary here, so row 0 of the sheet is Mohan Lal.
        ImpsTransferBalance transfer = Dmr.transferScreen(Dmr.remitterScreen(), REMITTER);
        RecyclerView list = sheetList(transfer);

        // Nothing picked: the Snackbar, and no confirmation.
        ((EditText) transfer.findViewById(R.id.amount)).setText("250");
        // With an amount typed but no beneficiary picked, pay shows a Snackbar and no confirmation
        // dialog.
        transfer.findViewById(R.id.btnpay).performClick();
        View root = transfer.getWindow().getDecorView();
        // The Snackbar text is found by walking the whole decor view, and it is waited for because
        // it may appear only after a posted step.
        TestSupport.waitFor(() -> TestSupport.shows(root, "Need to Add Beneficiary first"));
        // Passes for any latest dialog that is not a SweetAlertDialog, and also when there is no
        // dialog at all.
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof SweetAlertDialog));

        // More than the balance: the server's message, the screen stays and nothing is debited.
        row(list, 0).performClick();
        ((EditText) transfer.findViewById(R.id.amount)).setText("5000");
        // 5000 is above the balance of 1000, so the server refuses it after confirmation.
        transfer.findViewById(R.id.btnpay).performClick();
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        Dmr.waitToast("Insufficient balance");
        assertTrue(!transfer.isFinishing());
        // The balance is still 1000 and the screen stays open, ready for another try.
        assertEquals(1000.0, Dmr.store().accounts.get(Dmr.USER).balance, 0.001);

        // No network: the message, the loader gone and the form still there for another try.
        TestSupport.offline();
        transfer.findViewById(R.id.btnpay).performClick();
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        Dmr.waitToast("Could not reach the server");
        // After the failure the loader is hidden as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, transfer.findViewById(R.id.payauth_loader).getVisibility());
        assertTrue(!transfer.isFinishing());
    }

    @Test
    public void inAnotherLanguageEachSheetRowShowsItsOwnName() throws Exception {
        TestSupport.login(Dmr.USER, Dmr.PASS);
        // With Hindi set, the sheet rows go through translation. The expected list below relies on
        // that translation failing and each row falling back to its own stored name.
        new ImpsSession(RuntimeEnvironment.getApplication()).updateLang(new Language("Hindi", "hi"));
        String remId = Dmr.remitter(REMITTER, "Kamla Devi");
        String[] names = {"Amit Kumar", "Bina Rao", "Chetan Das", "Deepa Jain", "Esha Roy"};
        for (int i = 0; i < names.length; i++) {
            // Gives account numbers 44440000 to 44440004, one for each name in order.
            Dmr.beneficiary(REMITTER, remId, names[i], "4444000" + i, true);
        }
        // The reused row takes no late reply meant for another row, and shows its own name when its translation fails.
        assertEquals(Arrays.asList("Esha Roy"),
                Dmr.scrollOffline(sheetList(Dmr.transferScreen(Dmr.remitterScreen(), REMITTER)), R.id.ben_name));
    }

    @Test
    public void theSheetShowsInitialsInAnotherLanguage() throws Exception {
        TestSupport.login(Dmr.USER, Dmr.PASS);
        new ImpsSession(RuntimeEnvironment.getApplication()).updateLang(new Language("Hindi", "hi"));
        String remId = Dmr.remitter(REMITTER, "Kamla Devi");
        Dmr.beneficiary(REMITTER, remId, "Mohan Lal", "22220000", true);
        // One verified beneficiary, so row 0 is Mohan Lal.
        View row = row(sheetList(Dmr.transferScreen(Dmr.remitterScreen(), REMITTER)), 0);
        // The name may change after the row is bound, so it is waited for before the initials are
        // read.
        TestSupport.waitFor(() -> text(row, R.id.ben_name).equals("Mohan Lal"));
        // The drawable's letters are kept in its private field text, so they are read by
        // reflection.
        Field letters = TextDrawable.class.getDeclaredField("text");
        letters.setAccessible(true);
        // For Mohan Lal the expected initials are the first letters of its two words, M and L.
        assertEquals("ML", letters.get(((ImageView) row.findViewById(R.id.header)).getDrawable()));
    }
}
