/*
 * Shared helpers for the report tests. Each seeding method wraps the caller's credentials and a
 * payload in RequestApi(RequestInput(Authentication, …)) and runs the call synchronously with
 * execute(). It then asserts the reply's status is "1", so a refused request fails the test at
 * once. rows waits for a report screen's adapter and checks its item count. It then lays the list
 * out and collects the attached row views.
 */
package com.lanbefen.apnaonlineseva.reports;

import static com.lanbefen.apnaonlineseva.TestSupport.layout;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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

import java.util.ArrayList;
import java.util.List;

/**
 * The reports tests' shared steps: rows recorded through the server's own endpoints, as the app's
 * recharge, bill, complaint and balance screens send them, and the rows a report screen shows.
 */
final class Reports {
    private Reports() {
    }

    private static APIService api() {
        return RetrofitClient.getApiService();
    }

    /**
     * "1" is the success status the server replies with; any other value fails the calling test
     * here.
     */
    private static void ok(String status) {
        assertEquals("1", status);
    }

    static void recharge(String user, String pass, String mobile, String amount) throws Exception {
        // execute() blocks the test thread until the reply arrives; operator "AT" and "PREPAID"
        // are fixed for every recharge.
        ok(api().sendRechargeRequst(LoginActivity.contentype, new RequestApi(new RequestInput(
                new Authentication(user, pass), new Recharge(amount, mobile, "AT", "PREPAID")))).execute().body().getStatus());
    }

    static void payBill(String user, String pass, String consumerNo, String amount) throws Exception {
        // The mobile, customer name, due date and "BSR" are fixed, which is why the bill rows and
        // details in the tests always show 9123456780, Mohan Lal and that due date.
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

    /** Waits for the report's reply and returns the list's rows, laid out. */
    static List<View> rows(Activity screen, int listId, int expected) {
        RecyclerView list = screen.findViewById(listId);
        // The adapter is set only once the report's reply is handled, so its presence marks the
        // data as loaded.
        TestSupport.waitFor(() -> list.getAdapter() != null);
        assertEquals(expected, list.getAdapter().getItemCount());
        // Without a layout pass the RecyclerView has no child views; only rows that layout
        // attaches are returned, which can be fewer than the item count.
        layout(list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }
}
