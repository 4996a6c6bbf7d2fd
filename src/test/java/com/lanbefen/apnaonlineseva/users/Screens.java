package com.lanbefen.apnaonlineseva.users;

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
     * Waits for the screen's user list and returns its rows as the list's adapter draws them (name, mobile,
     * balance). The list rebuilds its adapter whenever its last row shows, so the rows are bound here.
     */
    static List<String> rows(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.userlist);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            rows.add(rowText(bind(list, i)));
        }
        return rows;
    }

    /** The row view of this position, bound by the list's adapter. */
    @SuppressWarnings("unchecked")
    static View bind(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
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
