/*
 * Builds the utility-report request from a date range and also holds each bill-payment row that
 * Gson parses from the reply. The class is Parcelable so that a row can be passed on to another
 * screen. All fields, request and reply alike, travel through writeValue and readValue in one
 * fixed order. narration is the only field a caller can change after parsing.
 */
package com.lanbefen.apnaonlineseva.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request payload "UtilityReport" (the date range) and one bill payment row of the utility
 * report.
 */
public class UtilityReport implements Parcelable {
    /**
     * startDate and endDate are the only request fields. Unlike the recharge and transaction
     * reports, the start date comes first here.
     */
    @SerializedName("startDate")
    @Expose
    private String startDate;
    @SerializedName("endDate")
    @Expose
    private String endDate;
    /**
     * transactionId through narration are reply fields. Every one of them is a String, amount and
     * dates included, so formatting or sums need parsing.
     */
    @SerializedName("transactionId")
    @Expose
    private String transactionId;
    @SerializedName("operatorId")
    @Expose
    private String operatorId;
    @SerializedName("serviceName")
    @Expose
    private String serviceName;
    /**
     * mobile and customerMobile are separate keys in the reply. Mixing them up would show the
     * wrong number.
     */
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("customerMobile")
    @Expose
    private String customerMobile;
    @SerializedName("customerName")
    @Expose
    private String customerName;
    @SerializedName("accountNo")
    @Expose
    private String accountNo;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("billDueDate")
    @Expose
    private String billDueDate;
    @SerializedName("submitDate")
    @Expose
    private String submitDate;
    @SerializedName("submitTime")
    @Expose
    private String submitTime;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("narration")
    @Expose
    private String narration;

    /**
     * Sets only the date range. Every reply field stays null until Gson or a Parcel fills it.
     */
    public UtilityReport(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * Reads the fields in the order writeToParcel writes them; writeValue/readValue keep nulls.
     */
    protected UtilityReport(Parcel in) {
        // Reads fifteen values in the exact order writeToParcel writes them. A null written by
        // writeValue comes back as null.
        startDate = (String) in.readValue(String.class.getClassLoader());
        endDate = (String) in.readValue(String.class.getClassLoader());
        transactionId = (String) in.readValue(String.class.getClassLoader());
        operatorId = (String) in.readValue(String.class.getClassLoader());
        serviceName = (String) in.readValue(String.class.getClassLoader());
        mobile = (String) in.readValue(String.class.getClassLoader());
        customerMobile = (String) in.readValue(String.class.getClassLoader());
        customerName = (String) in.readValue(String.class.getClassLoader());
        accountNo = (String) in.readValue(String.class.getClassLoader());
        amount = (String) in.readValue(String.class.getClassLoader());
        billDueDate = (String) in.readValue(String.class.getClassLoader());
        submitDate = (String) in.readValue(String.class.getClassLoader());
        submitTime = (String) in.readValue(String.class.getClassLoader());
        status = (String) in.readValue(String.class.getClassLoader());
        narration = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<UtilityReport> CREATOR = new Creator<UtilityReport>() {
        @Override
        public UtilityReport createFromParcel(Parcel in) {
            return new UtilityReport(in);
        }

        @Override
        public UtilityReport[] newArray(int size) {
            return new UtilityReport[size];
        }
    };

    /**
     * The getters expose reply fields only. The request dates are never read back.
     */
    public String getTransactionId() {
        return transactionId;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getAmount() {
        return amount;
    }

    public String getBillDueDate() {
        return billDueDate;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public String getStatus() {
        return status;
    }

    public String getNarration() {
        return narration;
    }

    /**
     * This is the only mutator, so a caller can rewrite the narration before the row is parcelled.
     */
    public void setNarration(String narration) {
        this.narration = narration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep these fifteen writes in step with the reads in the Parcel constructor. Adding a
        // field means adding it at the same position in both places.
        dest.writeValue(startDate);
        dest.writeValue(endDate);
        dest.writeValue(transactionId);
        dest.writeValue(operatorId);
        dest.writeValue(serviceName);
        dest.writeValue(mobile);
        dest.writeValue(customerMobile);
        dest.writeValue(customerName);
        dest.writeValue(accountNo);
        dest.writeValue(amount);
        dest.writeValue(billDueDate);
        dest.writeValue(submitDate);
        dest.writeValue(submitTime);
        dest.writeValue(status);
        dest.writeValue(narration);
    }
}
