/*
 * Serves two roles in the recharge report. Its constructor builds the request filter sent to the
 * server. Gson fills the remaining fields when each row of the reply is parsed. It is Parcelable
 * so that a row can be passed to another screen. writeValue and readValue move every field,
 * including the request-only ones, in a fixed order.
 */
package com.lanbefen.apnaonlineseva.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request payload "RechargeReport" (role, operator "0" for any, the date range with the end date
 * first, user, validation "All" for any status) and one row of the recharge report.
 */
public class RechargeReport implements Parcelable {
    /**
     * roleId, operator, endDate, startDate, userId and validation are the request fields. The
     * constructor is the only code that sets them, except validation, which a reply row can also
     * carry.
     */
    @SerializedName("roleId")
    @Expose
    private String roleId;
    @SerializedName("operator")
    @Expose
    private String operator;
    @SerializedName("endDate")
    @Expose
    private String endDate;
    @SerializedName("startDate")
    @Expose
    private String startDate;
    @SerializedName("userId")
    @Expose
    private String userId;
    /**
     * tid through time are reply-only fields. They have getters but no setters, so only Gson or a
     * Parcel fills them.
     */
    @SerializedName("tid")
    @Expose
    private String tid;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    /**
     * Amounts and balances stay Strings exactly as the server sends them. Any arithmetic needs
     * parsing first.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("openBal")
    @Expose
    private String openBal;
    @SerializedName("closeBal")
    @Expose
    private String closeBal;
    @SerializedName("comm")
    @Expose
    private String comm;
    @SerializedName("oid")
    @Expose
    private String oid;
    @SerializedName("serviceProvider")
    @Expose
    private String serviceProvider;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("time")
    @Expose
    private String time;
    /**
     * validation is sent in the request as a status filter and read back per row as that row's
     * status.
     */
    @SerializedName("validation")
    @Expose
    private String validation;

    /**
     * The end date comes before the start date in the parameter list. For example, new
     * RechargeReport(role, "0", "2024-01-31", "2024-01-01", user, "All") asks for any operator and
     * any status over that month. Swapping the two dates would invert the range.
     */
    public RechargeReport(String roleId, String operator, String endDate, String startDate, String userId, String validation) {
        this.roleId = roleId;
        this.operator = operator;
        this.endDate = endDate;
        this.startDate = startDate;
        this.userId = userId;
        this.validation = validation;
    }

    /**
     * Reads the fields in the order writeToParcel writes them; writeValue/readValue keep nulls.
     */
    protected RechargeReport(Parcel in) {
        // Uses the String class loader because every value read here is a String. readValue
        // returns null where writeValue wrote null.
        roleId = (String) in.readValue(String.class.getClassLoader());
        operator = (String) in.readValue(String.class.getClassLoader());
        endDate = (String) in.readValue(String.class.getClassLoader());
        startDate = (String) in.readValue(String.class.getClassLoader());
        userId = (String) in.readValue(String.class.getClassLoader());
        tid = (String) in.readValue(String.class.getClassLoader());
        mobile = (String) in.readValue(String.class.getClassLoader());
        amount = (String) in.readValue(String.class.getClassLoader());
        openBal = (String) in.readValue(String.class.getClassLoader());
        closeBal = (String) in.readValue(String.class.getClassLoader());
        comm = (String) in.readValue(String.class.getClassLoader());
        oid = (String) in.readValue(String.class.getClassLoader());
        serviceProvider = (String) in.readValue(String.class.getClassLoader());
        date = (String) in.readValue(String.class.getClassLoader());
        time = (String) in.readValue(String.class.getClassLoader());
        validation = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<RechargeReport> CREATOR = new Creator<RechargeReport>() {
        @Override
        public RechargeReport createFromParcel(Parcel in) {
            return new RechargeReport(in);
        }

        @Override
        public RechargeReport[] newArray(int size) {
            return new RechargeReport[size];
        }
    };

    /**
     * Only the reply fields have getters. The request fields are never read back in Java.
     */
    public String getTid() {
        return tid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAmount() {
        return amount;
    }

    public String getOpenBal() {
        return openBal;
    }

    public String getCloseBal() {
        return closeBal;
    }

    public String getComm() {
        return comm;
    }

    public String getOid() {
        return oid;
    }

    public String getServiceProvider() {
        return serviceProvider;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getValidation() {
        return validation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type before writing it. That tag is what lets
        // readValue restore a null or a String in the same slot. Keep these sixteen writes aligned
        // with the sixteen reads.
        dest.writeValue(roleId);
        dest.writeValue(operator);
        dest.writeValue(endDate);
        dest.writeValue(startDate);
        dest.writeValue(userId);
        dest.writeValue(tid);
        dest.writeValue(mobile);
        dest.writeValue(amount);
        dest.writeValue(openBal);
        dest.writeValue(closeBal);
        dest.writeValue(comm);
        dest.writeValue(oid);
        dest.writeValue(serviceProvider);
        dest.writeValue(date);
        dest.writeValue(time);
        dest.writeValue(validation);
    }
}
