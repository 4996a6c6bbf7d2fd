package com.lanbefen.apnaonlineseva.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.TestSupport;
import com.lanbefen.apnaonlineseva.activity.LoginActivity;
import com.lanbefen.apnaonlineseva.model.AddBalance;
import com.lanbefen.apnaonlineseva.model.Authentication;
import com.lanbefen.apnaonlineseva.model.Complain;
import com.lanbefen.apnaonlineseva.model.Recharge;
import com.lanbefen.apnaonlineseva.model.RequestApi;
import com.lanbefen.apnaonlineseva.model.RequestInput;
import com.lanbefen.apnaonlineseva.model.UtilityPayment;
import com.lanbefen.apnaonlineseva.retrofit.APIService;
import com.lanbefen.apnaonlineseva.retrofit.RetrofitClient;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The reports tests' shared steps: rows recorded through the server's own endpoints, as the app's
 * recharge, bill, complaint and balance screens send them, and reading what a report screen shows.
 */
final class Reports {
    private Reports() {
    }

    private static APIService api() {
        return RetrofitClient.getApiService();
    }

    private static void ok(String status) {
        assertEquals("1", status);
    }

    static void recharge(String user, String pass, String mobile, String amount) throws Exception {
        ok(api().sendRechargeRequst(LoginActivity.contentype, new RequestApi(new RequestInput(
                new Authentication(user, pass), new Recharge(amount, mobile, "AT", "PREPAID")))).execute().body().getStatus());
    }

    static void payBill(String user, String pass, String consumerNo, String amount) throws Exception {
        ok(api().sendUtilityPayRequst(LoginActivity.contentype, new RequestApi(new RequestInput(
                new Authentication(user, pass), new UtilityPayment("9123456780", "Mohan Lal", consumerNo, "2024-05-01",
                amount, "BSR")))).execute().body().getStatus());
    }

    static void complain(String user, String pass, String subject) throws Exception {
        ok(api().sendComplain(LoginActivity.contentype, new RequestApi(new RequestInput(
                new Authentication(user, pass), new Complain("Recharge not received", "Recharge", subject)))).execute()
                .body().getStatus());
    }

    static void sendBalance(String user, String pass, String toUserId, String amount) throws Exception {
        ok(api().addUserBalance(LoginActivity.contentype, new RequestApi(new RequestInput(
                new Authentication(user, pass), new AddBalance(amount, "float", toUserId, "5")))).execute().body().getStatus());
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the activity that the last click on this screen started, with that intent. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    /** Waits for the report's reply and returns the list's rows, laid out. */
    static List<View> rows(Activity screen, int listId, int expected) {
        RecyclerView list = screen.findViewById(listId);
        TestSupport.waitFor(() -> list.getAdapter() != null);
        assertEquals(expected, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The resource the status (or any) image was set from. */
    static int image(View view, int id) {
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The text of the last LoginActivity.showCustomAlert, after waiting for one. */
    static String alert() {
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textalert)).getText().toString();
    }

    /** Whether a text view under this view shows exactly this text (a Snackbar's, for one). */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
