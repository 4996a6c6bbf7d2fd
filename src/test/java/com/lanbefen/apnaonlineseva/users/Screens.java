package com.lanbefen.apnaonlineseva.users;

import static com.lanbefen.apnaonlineseva.TestSupport.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.activity.MainActivity;
import com.lanbefen.localserver.Account;
import com.lanbefen.localserver.LocalServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** What the users tests do on the screens: open them, follow the app to the next one, read lists, pick items. */
final class Screens {
    private Screens() {
    }

    /** Opens MainActivity (logged in already) and taps this tile of the home payments grid. */
    static void tapHomeTile(int position) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> {
            RecyclerView grid = main.findViewById(R.id.my_recycler_view3);
            return grid != null && grid.findViewHolderForAdapterPosition(position) != null;
        });
        RecyclerView grid = main.findViewById(R.id.my_recycler_view3);
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.card_view).performClick();
    }

    /** Starts the screen the app started last, with the app's own intent. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Class<T> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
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

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Taps the item at this index of the spinner's items (its drop-down leaves out the one shown). */
    static void pick(MaterialSpinner spinner, int index) {
        waitFor(() -> spinner.getItems() != null && spinner.getItems().size() > index);
        int row = index > spinner.getSelectedIndex() ? index - 1 : index;
        spinner.getListView().performItemClick(null, row, row);
        waitFor(() -> true);
    }

    static Account account(String userId) {
        return LocalServer.get().store().accounts.get(userId);
    }
}
