package com.lanbefen.apnaonlineseva.recharge;

import static com.lanbefen.apnaonlineseva.TestSupport.idle;
import static com.lanbefen.apnaonlineseva.TestSupport.row;
import static com.lanbefen.apnaonlineseva.TestSupport.text;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.TestSupport;
import com.lanbefen.apnaonlineseva.dialog.SuccessRechargeDialog;
import com.lanbefen.localserver.LocalServer;

import org.robolectric.shadows.ShadowDialog;

/** The recharge tests' shared steps: typing, tapping, waiting for list rows and reading the dialogs. */
final class Steps {
    private Steps() {
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static void tap(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    static void tapRow(RecyclerView list, int row) {
        row(list, row).performClick();
        idle();
    }

    /** Waits for the list to show this many rows. */
    static RecyclerView rows(View root, int id, int count) {
        RecyclerView list = root.findViewById(id);
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the confirm button of the SweetAlert confirmation that is showing. */
    static void confirm() {
        tap(dialog().getWindow().getDecorView(), R.id.confirm_button);
    }

    /** Waits for the success dialog and returns its four lines: message, number, amount, balance. */
    static String[] success() {
        TestSupport.waitFor(() -> dialog() instanceof SuccessRechargeDialog && dialog().isShowing());
        View v = dialog().getWindow().getDecorView();
        return new String[]{text(v, R.id.message), text(v, R.id.mobile), text(v, R.id.amount), text(v, R.id.textbal)};
    }

    static double balance(String userId) {
        return LocalServer.get().store().accounts.get(userId).balance;
    }
}
