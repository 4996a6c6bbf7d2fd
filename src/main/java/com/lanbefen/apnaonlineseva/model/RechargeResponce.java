package com.lanbefen.apnaonlineseva.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of a recharge or a bill payment: status "1" on success, the message, and the wallet
 * balance after the debit.
 */
public class RechargeResponce {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("closingBalance")
    @Expose
    private double closingBalance;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public double getClosingBalance() {
        return closingBalance;
    }
}
