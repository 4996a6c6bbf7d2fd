package com.beltabex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.beltabex.activity.ImpsConsumerAuthActivity;
import com.beltabex.activity.ImpsTransferBalance;
import com.beltabex.bean.BeneficiaryAdd;
import com.beltabex.bean.BeneficiaryVerify;
import com.beltabex.bean.MoneyTransfer;
import com.beltabex.bean.RemitterRegistration;
import com.beltabex.bean.RequestApi;
import com.beltabex.bean.RequestInput;
import com.beltabex.bean.ResponceOutput;
import com.beltabex.bean.Response;
import com.beltabex.bean.remitter;
import com.beltabex.retrofit.APIService;
import com.beltabex.retrofit.DMROperations;
import com.beltabex.retrofit.RetrofitClient;
import com.beltabex.retrofit.RetrofitLanguageApiClient;
import com.beltabex.utils.ImpsSession;
import com.google.gson.JsonObject;
import com.lanbefen.apnaonlineseva.TestSupport;
import com.lanbefen.apnaonlineseva.model.Authentication;
import com.lanbefen.localserver.LocalServer;
import com.lanbefen.localserver.Store;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * The money-transfer tests' shared steps: remitters and beneficiaries set up through the server's own
 * endpoints (as the module sends them), the module's screens opened for a result, and an incoming SMS
 * delivered as the system broadcasts it.
 */
public final class Dmr {
    public static final String USER = TestSupport.RETAILER, PASS = TestSupport.RETAILER_PASS;

    private Dmr() {
    }

    private static ResponceOutput call(retrofit2.Call<ResponceOutput> call) throws Exception {
        return call.execute().body();
    }

    private static APIService api() {
        return RetrofitClient.getApiService();
    }

    private static Authentication auth() {
        return new Authentication(USER, PASS);
    }

    /** Registers a remitter; returns its REMID. */
    public static String remitter(String mobile, String name) throws Exception {
        assertEquals("1", call(api().doopmeRgisterRemitter(DMROperations.contentype,
                new RequestApi(new RequestInput(auth(), new RemitterRegistration(mobile, name))))).getStatus());
        return call(api().checkRemitter(DMROperations.contentype, new RequestApi(new RequestInput(auth(), new remitter(mobile)))))
                .getrEMID();
    }

    /** Adds a beneficiary to the remitter; verifies it with the OTP the server texted when verify is true. */
    public static void beneficiary(String remMobile, String remId, String name, String account, boolean verify) throws Exception {
        ResponceOutput added = call(api().doopmeNewBeneficiary(DMROperations.contentype, new RequestApi(new RequestInput(auth(),
                new BeneficiaryAdd(name, account, "SBIN0000001", "9811122233", remId, "Savings", remMobile)))));
        assertEquals(added.getMessage(), "1", added.getStatus());
        if (verify) {
            Response r = added.getResponse();
            assertEquals("1", call(api().doopmeVerifyBeneficiary(DMROperations.contentype, new RequestApi(new RequestInput(auth(),
                    new BeneficiaryVerify(r.getmOBILENO(), r.getrEQUESTNO(), otp(remMobile), r.getrEMID()))))).getStatus());
        }
    }

    /** Pays the remitter's beneficiary of this name as the Payment tab sends it. */
    public static void pay(String remMobile, String name, String amount) throws Exception {
        JsonObject b = row("beneficiaries", "name", name);
        assertEquals("1", call(api().doopmeMoneyTransfer(DMROperations.contentype, new RequestApi(new RequestInput(auth(),
                new MoneyTransfer(b.get("mobile").getAsString(), name, "IMPS", b.get("account").getAsString(), "Savings",
                        b.get("ifsc").getAsString(), b.get("id").getAsString(), amount, remMobile))))).getStatus());
    }

    public static Store store() {
        return LocalServer.get().store();
    }

    /** The OTP in the last text message the server sent to this mobile. */
    public static String otp(String mobile) {
        return lastSms(mobile).split(" ")[0];
    }

    public static String lastSms(String mobile) {
        List<Store.Row> sms = store().rows("sms");
        for (int i = sms.size() - 1; i >= 0; i--) {
            if (sms.get(i).owner().equals(mobile)) {
                return sms.get(i).json().get("text").getAsString();
            }
        }
        throw new AssertionError("no SMS to " + mobile);
    }

    /** The server's row of a table whose key holds this value. */
    public static JsonObject row(String table, String key, String value) {
        for (Store.Row row : store().rows(table)) {
            if (row.json().get(key).getAsString().equals(value)) {
                return row.json();
            }
        }
        return null;
    }

    /** Waits for the screen to start another for a result, checks its class and request code 1, and returns it. */
    public static ShadowActivity.IntentForResult startedForResult(Activity from, Class<?> screen) {
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        TestSupport.waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivityForResult()) != null);
        assertEquals(screen.getName(), next[0].intent.getComponent().getClassName());
        assertEquals(1, next[0].requestCode);
        return next[0];
    }

    /** The remitter screen as the home tile opens it, with the session's details. */
    public static ImpsConsumerAuthActivity remitterScreen() {
        HashMap<String, String> map = new ImpsSession(RuntimeEnvironment.getApplication()).getUserDetails();
        return TestSupport.open(ImpsConsumerAuthActivity.class, new Intent().putExtra("parcelmap", map));
    }

    /** Types the remitter's mobile, checks it and opens the transfer screen that follows. */
    public static ImpsTransferBalance transferScreen(ImpsConsumerAuthActivity auth, String mobile) {
        TextView field = auth.findViewById(R.id.remmobile);
        field.setText(mobile);
        auth.findViewById(R.id.btnremcheck).performClick();
        return TestSupport.open(ImpsTransferBalance.class, startedForResult(auth, ImpsTransferBalance.class).intent);
    }

    /**
     * Shows the list one row high at its last position, then from the first on down, as quick scrolls do, with the
     * network gone before the last row comes back: that row then reuses a holder whose translation for another row
     * is still on its way. Runs the replies one at a time and returns each new text the last row showed under this id.
     */
    public static List<String> scrollOffline(RecyclerView list, int textId) throws Exception {
        int rows = list.getAdapter().getItemCount();
        for (int i = -1; i < rows; i++) {
            if (i == rows - 1) {
                answered();
                TestSupport.offline();
            }
            list.scrollToPosition(i < 0 ? rows - 1 : i);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1);
        }
        answered();
        View last = list.findViewHolderForAdapterPosition(rows - 1).itemView;
        List<String> shown = new ArrayList<>();
        String text = TestSupport.text(last, textId);
        while (!shadowOf(Looper.getMainLooper()).isIdle()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            if (!TestSupport.text(last, textId).equals(text)) {
                shown.add(text = TestSupport.text(last, textId));
            }
        }
        return shown;
    }

    /** Waits until every translation call has its reply queued on the main looper, running none of them. */
    private static void answered() throws Exception {
        Field client = RetrofitLanguageApiClient.class.getDeclaredField("okHttpClient");
        client.setAccessible(true);
        Dispatcher dispatcher = ((OkHttpClient) client.get(null)).dispatcher();
        while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0) {
            Thread.sleep(10);
        }
    }

    /** Waits for a toast with this text. */
    public static void waitToast(String text) {
        TestSupport.waitFor(() -> ShadowToast.showedToast(text));
    }

    /** Delivers an incoming SMS as the system does: an SMS_RECEIVED broadcast with the message's 3GPP pdu. */
    public static void receiveSms(String sender, String text) {
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{pdu(sender, text)}).putExtra("format", "3gpp");
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
        TestSupport.idle();
    }

    /** An SMS-DELIVER pdu (3GPP TS 23.040) from an alphanumeric sender, text in the GSM 7-bit alphabet. */
    private static byte[] pdu(String sender, String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x00); // no service centre address
        out.write(0x04); // SMS-DELIVER, no more messages
        byte[] address = septets(sender);
        out.write((sender.length() * 7 + 3) / 4); // address length in semi-octets
        out.write(0xD0); // alphanumeric address
        out.write(address, 0, address.length);
        out.write(0x00); // protocol id
        out.write(0x00); // GSM 7-bit data
        out.write(new byte[]{0x42, 0x10, 0x11, 0x21, 0x43, 0x65, 0x00}, 0, 7); // service centre time stamp
        out.write(text.length());
        byte[] body = septets(text);
        out.write(body, 0, body.length);
        return out.toByteArray();
    }

    /** Packs ASCII letters, digits and spaces (the same codes in the GSM 7-bit alphabet) seven bits each. */
    private static byte[] septets(String s) {
        byte[] out = new byte[(s.length() * 7 + 7) / 8];
        for (int i = 0, bit = 0; i < s.length(); i++) {
            for (int b = 0; b < 7; b++, bit++) {
                if ((s.charAt(i) >> b & 1) != 0) {
                    out[bit / 8] |= 1 << (bit % 8);
                }
            }
        }
        return out;
    }
}
