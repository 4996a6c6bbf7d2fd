package com.lanbefen.apnaonlineseva.users;

import static com.lanbefen.apnaonlineseva.TestSupport.idle;
import static com.lanbefen.apnaonlineseva.TestSupport.text;
import static com.lanbefen.apnaonlineseva.TestSupport.waitFor;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.localserver.Account;
import com.lanbefen.localserver.LocalServer;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** What the users tests do on the screens: read the user lists, pick spinner items, await the success dialog. */
final class Screens {
    private Screens() {
    }

    /**
     * Waits for the screen's user list and returns the rows it shows on the screen (name, mobile, balance), as the
     * app's own layout passes lay them out in the activity's window.
     */
    static List<String> rows(Activity screen) {
        List<String> rows = new ArrayList<>();
        for (View row : shown(screen)) {
            rows.add(rowText(row));
        }
        return rows;
    }

    /** The row views the screen's user list shows, once its adapter has users and the main looper is idle. */
    static List<View> shown(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.userlist);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        idle();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    static String rowText(View row) {
        return text(row, R.id.textname) + " " + text(row, R.id.textmobile) + " " + text(row, R.id.textbalance);
    }

    /** Taps the item at this index of the spinner's items (its drop-down leaves out the one shown). */
    static void pick(MaterialSpinner spinner, int index) {
        waitFor(() -> spinner.getItems() != null && spinner.getItems().size() > index);
        int row = index > spinner.getSelectedIndex() ? index - 1 : index;
        spinner.getListView().performItemClick(null, row, row);
        waitFor(() -> true);
    }

    /** Waits for the SweetAlert success dialog and returns it. */
    static SweetAlertDialog success() {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == SweetAlertDialog.SUCCESS_TYPE);
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    static Account account(String userId) {
        return LocalServer.get().store().accounts.get(userId);
    }
}
