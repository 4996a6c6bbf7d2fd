package com.beltabex.bean;

/**
 * Payload type of RequestInput's "resendOtpAndroid" section. No code sends it, so it has no
 * fields.
 */
public class ResendOtpAndroid {
}
