/*
 * Checks that the plans button on both the mobile recharge screen and the DTH pay screen opens
 * WebViewActivity, and that the local server's /plans page lists the operators by category.
 */
package com.lanbefen.apnaonlineseva.recharge;

import static com.lanbefen.apnaonlineseva.TestSupport.follow;
import static com.lanbefen.apnaonlineseva.TestSupport.open;
import static com.lanbefen.apnaonlineseva.recharge.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.TestSupport;
import com.lanbefen.apnaonlineseva.activity.service.DatadthRechargeActivity;
import com.lanbefen.apnaonlineseva.activity.service.MobileRechargeActivity;
import com.lanbefen.apnaonlineseva.activity.webview.WebViewActivity;
import com.lanbefen.apnaonlineseva.model.Operator;
import com.lanbefen.localserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class PlansPageTest {

    /** The plans button of both recharge screens shows the server's plans page, which lists the operators. */
    @Test
    public void plansButtonsShowTheOperatorsPage() throws Exception {
        TestSupport.login(TestSupport.RETAILER, TestSupport.RETAILER_PASS);
        // The page's address is the local server's base URL plus /plans, and the web view must
        // load exactly this.
        String plans = LocalServer.get().url() + "/plans";
        MobileRechargeActivity mobile = open(MobileRechargeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MobileRechargeActivity.class).putExtra("mobfrom", "normal"));
        tap(mobile.getWindow().getDecorView(), R.id.btnplans);
        WebViewActivity page = follow(WebViewActivity.class);
        assertEquals(plans, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        // The DTH pay screen is opened directly. Its operator is the store's entry at index 1
        // under key "2", parsed with Gson into the Operator passed as parcelsp, and count "2" goes
        // with it.
        Operator dishTv = new Gson().fromJson(LocalServer.get().store().operators.get("2").get(1), Operator.class);
        DatadthRechargeActivity dth = open(DatadthRechargeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DatadthRechargeActivity.class).putExtra("parcelsp", dishTv).putExtra("number", "12345678")
                .putExtra("count", "2").putExtra("hint", "Enter DTH number"));
        tap(dth.getWindow().getDecorView(), R.id.btnplans);
        // For the DTH screen, only that WebViewActivity opens is checked, not its URL.
        follow(WebViewActivity.class);

        // The page is fetched over HTTP directly and must hold a DTH heading and a table row with
        // Dish TV, DT and DTH. The HTML is used as the failure message, so a mismatch prints the
        // page.
        try (InputStream in = new URL(plans).openStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html, html.contains("<h2>DTH</h2>") && html.contains("<td>Dish TV</td><td>DT</td><td>DTH</td>"));
        }
    }
}
