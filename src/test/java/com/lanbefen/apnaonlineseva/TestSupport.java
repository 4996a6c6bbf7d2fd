package com.lanbefen.apnaonlineseva;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanbefen.apnaonlineseva.activity.LoginActivity;
import com.lanbefen.apnaonlineseva.model.Authentication;
import com.lanbefen.apnaonlineseva.model.RequestApi;
import com.lanbefen.apnaonlineseva.model.RequestInput;
import com.lanbefen.apnaonlineseva.model.Token;
import com.lanbefen.apnaonlineseva.model.UserDetails;
import com.lanbefen.apnaonlineseva.retrofit.RetrofitClient;
import com.lanbefen.apnaonlineseva.utils.SessionManager;
import com.lanbefen.localserver.LocalServer;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * Shared by the tests: the local server with fresh seed data, a session as the login screen stores it, and a wait
 * for the app's asynchronous replies (the HTTP calls run on their own threads and answer on the main looper).
 */
public final class TestSupport {
    public static final String MASTER = "MD1001", MASTER_PASS = "master123";
    public static final String DISTRIBUTOR = "DT1002", DISTRIBUTOR_PASS = "dist123";
    public static final String RETAILER = "RT1003", RETAILER_PASS = "retail123";

    private TestSupport() {
    }

    /** The local server, reseeded, with the app's base URLs pointing at it. */
    public static LocalServer server() {
        LocalServer server = LocalServer.get();
        server.reset();
        return server;
    }

    /** Reseeds the server and stores the account's session (the login reply and the typed password). */
    public static UserDetails login(String userId, String password) throws Exception {
        server();
        Token token = null;
        UserDetails user = RetrofitClient.getApiService().login(LoginActivity.contentype,
                new RequestApi(new RequestInput(new Authentication(userId, password), token))).execute().body();
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        session.createLoginSession(user);
        session.savePassword(password);
        return user;
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

}
