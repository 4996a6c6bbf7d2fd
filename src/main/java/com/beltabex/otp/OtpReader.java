package com.beltabex.otp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsMessage;

/**
 * Receives incoming SMS (android.provider.Telephony.SMS_RECEIVED, registered in the manifest; needs
 * RECEIVE_SMS) and hands the text of a message whose sender contains the bound sender name to the
 * bound listener. bind() names the screen that waits for the OTP; the last one bound gets it.
 */
public class OtpReader extends BroadcastReceiver {

    public static final String SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED";

    private static OTPListener otpListener;
    private static String receiverString;

    public static void bind(OTPListener listener, String sender) {
        otpListener = listener;
        receiverString = sender;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (!SMS_RECEIVED.equals(intent.getAction()) || bundle == null || otpListener == null) {
            return;
        }
        Object[] pdus = (Object[]) bundle.get("pdus");
        if (pdus == null) {
            return;
        }
        // A long message arrives in parts: their texts are joined before the sender is checked.
        StringBuilder text = new StringBuilder();
        String sender = null;
        for (Object pdu : pdus) {
            SmsMessage message = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    ? SmsMessage.createFromPdu((byte[]) pdu, bundle.getString("format"))
                    : SmsMessage.createFromPdu((byte[]) pdu);
            if (message == null) {
                continue;
            }
            sender = message.getDisplayOriginatingAddress();
            text.append(message.getDisplayMessageBody());
        }
        if (sender != null && sender.contains(receiverString)) {
            otpListener.otpReceived(text.toString());
        }
    }
}
