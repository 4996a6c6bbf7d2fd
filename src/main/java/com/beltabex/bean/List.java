/*
 * Gson model of one report row. Each field is a string read from the JSON key named in its
 * SerializedName, and there are only getters, so values come from parsing. Expose marks every
 * field for a Gson built to skip unmarked ones.
 */
package com.beltabex.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One transfer of the IMPS report ("list" of the getImpsReportAndroid reply).
 */
public class List {
    @SerializedName("beneName")
    @Expose
    private String beneName;
    @SerializedName("accountNo")
    @Expose
    private String accountNo;
    /**
     * The JSON key is spelled "recieptId". The field can be renamed, but the annotation value must
     * match the key the server sends.
     */
    @SerializedName("recieptId")
    @Expose
    private String recieptId;
    @SerializedName("clBal")
    @Expose
    private String clBal;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("status")
    @Expose
    private String status;

    public String getBeneName() {
        return beneName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getRecieptId() {
        return recieptId;
    }

    public String getClBal() {
        return clBal;
    }

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }
}
