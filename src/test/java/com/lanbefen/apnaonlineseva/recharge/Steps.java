package com.lanbefen.apnaonlineseva.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.TestSupport;
import com.lanbefen.apnaonlineseva.dialog.SuccessRechargeDialog;
import com.lanbefen.localserver.LocalServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The recharge tests' shared steps: opening screens as the app starts them, typing, tapping list rows and
 * reading what a screen or dialog shows.
 */
final class Steps {
    private Steps() {
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Opens the activity that the last tap on this screen started, with that intent. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        return open(screen, started(from, screen));
    }

    static Intent started(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static void tap(View root, int id) {
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Lays the view out on a phone-sized area (Robolectric draws nothing, so lists make no rows by themselves). */
    static <V extends View> V layout(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /** The view of a list row. */
    static View row(RecyclerView list, int row) {
        return layout(list).findViewHolderForAdapterPosition(row).itemView;
    }

    static void tapRow(RecyclerView list, int row) {
        row(list, row).performClick();
        ShadowLooper.idleMainLooper();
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
