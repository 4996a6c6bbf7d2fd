/*
 * Callback contract for delivering a received one-time password string.
 */
package com.beltabex.otp;

public interface OTPListener {
    void otpReceived(String otp);
}
