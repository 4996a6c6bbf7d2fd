/*
 * Carries one balance request's bank and payment details to the server and reads back its outcome.
 * The constructor fills the eleven outgoing fields, and Gson fills status and message from the
 * reply, each under its SerializedName key.
 */
package com.lanbefen.apnaonlineseva.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request payload "BalanceRequest" (the payment made to the upline, and the type of request) and
 * the reply of requestBalance.
 */
public class BalanceRequest {
    @SerializedName("accountName")
    @Expose
    private String accountName;
    @SerializedName("accountNo")
    @Expose
    private String accountNo;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("bankName")
    @Expose
    private String bankName;
    @SerializedName("branchName")
    @Expose
    private String branchName;
    @SerializedName("ifscCode")
    @Expose
    private String ifscCode;
    @SerializedName("paymentDate")
    @Expose
    private String paymentDate;
    @SerializedName("paymentMode")
    @Expose
    private String paymentMode;
    @SerializedName("remark")
    @Expose
    private String remark;
    @SerializedName("transactionId")
    @Expose
    private String transactionId;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * The constructor sets neither status nor message, so a freshly built request holds null in
     * both until a reply is parsed into an instance.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Arguments are stored as given, in this order, with no checks. amount and paymentDate stay
     * strings, so any format rule belongs to the caller and the receiver.
     */
    public BalanceRequest(String accountName, String accountNo, String amount, String bankName, String branchName, String ifscCode, String paymentDate, String paymentMode, String remark, String transactionId, String type) {
        this.accountName = accountName;
        this.accountNo = accountNo;
        this.amount = amount;
        this.bankName = bankName;
        this.branchName = branchName;
        this.ifscCode = ifscCode;
        this.paymentDate = paymentDate;
        this.paymentMode = paymentMode;
        this.remark = remark;
        this.transactionId = transactionId;
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
