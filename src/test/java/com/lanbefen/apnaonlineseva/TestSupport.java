package com.lanbefen.apnaonlineseva;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanbefen.apnaonlineseva.activity.LoginActivity;
import com.lanbefen.apnaonlineseva.activity.MainActivity;
import com.lanbefen.apnaonlineseva.model.Authentication;
import com.lanbefen.apnaonlineseva.model.RequestApi;
import com.lanbefen.apnaonlineseva.model.RequestInput;
import com.lanbefen.apnaonlineseva.model.Token;
import com.lanbefen.apnaonlineseva.model.UserDetails;
import com.lanbefen.apnaonlineseva.retrofit.RetrofitClient;
import com.lanbefen.apnaonlineseva.utils.SessionManager;
import com.lanbefen.localserver.LocalServer;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

/**
 * Shared by the tests: the local server with fresh seed data, a session as the login screen stores it, a wait
 * for the app's asynchronous replies (the HTTP calls run on their own threads and answer on the main looper), and
 * the steps every area takes on the screens: open and follow them, tap rows and tiles, read what they show.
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

    /** Stops the local server, so the app's next calls fail as with no network; the next server() starts anew. */
    public static void offline() {
        LocalServer.get().stop();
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

    /** Runs the tasks the main looper holds now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Creates, starts and resumes the screen with this intent. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Creates, starts and resumes the screen with an intent that names only it. */
    public static <T extends Activity> T open(Class<T> screen) {
        return open(screen, null);
    }

    /** Waits for the app to start a screen, checks that it is this one and returns the app's intent. */
    public static Intent started(Class<?> screen) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Opens the screen the app started, with the app's own intent (see started). */
    public static <T extends Activity> T follow(Class<T> screen) {
        return open(screen, started(screen));
    }

    /** Opens MainActivity (logged in already) and taps this tile of the home payments grid, once the grid shows. */
    public static void tapHomeTile(int position) {
        tapHomeTile(R.id.my_recycler_view3, position);
    }

    /**
     * Opens MainActivity (logged in already) and taps this tile of the home grid with this id, once the grid shows
     * (the home page comes only after the user-detail refresh answers); returns MainActivity.
     */
    public static MainActivity tapHomeTile(int gridId, int position) {
        MainActivity main = open(MainActivity.class);
        waitFor(() -> {
            RecyclerView grid = main.findViewById(gridId);
            return grid != null && grid.getAdapter() != null && grid.getAdapter().getItemCount() > position;
        });
        row(main.findViewById(gridId), position).findViewById(R.id.card_view).performClick();
        return main;
    }

    /** Lays the view out on a phone-wide area (Robolectric draws nothing, so lists make no rows by themselves). */
    public static <V extends View> V layout(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        return view;
    }

    /** The view of row i of the list, laid out. */
    public static View row(RecyclerView list, int i) {
        return layout(list).findViewHolderForAdapterPosition(i).itemView;
    }

    /** The text of the text view with this id under the view. */
    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The resource the image view with this id under the view was set from. */
    public static int image(View parent, int id) {
        return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The text of the latest toast: LoginActivity.showCustomAlert's, or a plain toast's; null when none showed. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View alert = toast.getView() == null ? null : toast.getView().findViewById(R.id.textalert);
        return alert != null ? ((TextView) alert).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Waits for LoginActivity.showCustomAlert and returns its text. */
    public static String alert() {
        waitFor(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null);
        return text(ShadowToast.getLatestToast().getView(), R.id.textalert);
    }

    /** Whether a text view under this view shows exactly this text (a Snackbar's, for one). */
    public static boolean shows(View view, String text) {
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

    /** Clicks this day in the calendar under this view, as a finger on the month page would. */
    public static boolean tapDay(View view, CalendarDay day) throws Exception {
        if (view.getClass().getSimpleName().equals("DayView") && view.isEnabled() && view.getVisibility() == View.VISIBLE) {
            Method date = view.getClass().getMethod("getDate");
            date.setAccessible(true);
            if (day.equals(date.invoke(view))) {
                return view.performClick();
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapDay(((ViewGroup) view).getChildAt(i), day)) {
                    return true;
                }
            }
        }
        return false;
    }
}
