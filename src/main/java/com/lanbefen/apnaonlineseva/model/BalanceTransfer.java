/*
 * Serves two roles: an outgoing request that holds only startDate and endDate, and a report row
 * that Gson fills from the reply and Android passes between components as a Parcelable. The Parcel
 * constructor and writeToParcel must list the same thirteen fields in the same order, and CREATOR
 * rebuilds instances through that constructor.
 */
package com.lanbefen.apnaonlineseva.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request payload "BalanceTransfer" (the date range) and one row of the balance transfer
 * report: a transfer the user sent, with the sender's opening and closing balance.
 */
public class BalanceTransfer implements Parcelable {
    /**
     * Only the request sets the two dates; in a parsed row they stay null unless the reply carries
     * them.
     */
    @SerializedName("startDate")
    @Expose
    private String startDate;
    @SerializedName("endDate")
    @Expose
    private String endDate;
    /**
     * The boxed Integer and Double fields keep a missing reply value as null rather than 0, so
     * callers must check for null before unboxing.
     */
    @SerializedName("transferId")
    @Expose
    private Integer transferId;
    @SerializedName("toName")
    @Expose
    private String toName;
    @SerializedName("firmname")
    @Expose
    private String firmname;
    @SerializedName("tomobile")
    @Expose
    private String tomobile;
    @SerializedName("transferAmount")
    @Expose
    private Double transferAmount;
    @SerializedName("fromOpenBal")
    @Expose
    private Double fromOpenBal;
    @SerializedName("fromClosingBal")
    @Expose
    private Double fromClosingBal;
    @SerializedName("narration")
    @Expose
    private String narration;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Builds the request; every report field is left null.
     */
    public BalanceTransfer(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * Reads the fields in the order writeToParcel writes them; writeValue/readValue keep nulls.
     */
    protected BalanceTransfer(Parcel in) {
        startDate = (String) in.readValue(String.class.getClassLoader());
        endDate = (String) in.readValue(String.class.getClassLoader());
        transferId = (Integer) in.readValue(Integer.class.getClassLoader());
        toName = (String) in.readValue(String.class.getClassLoader());
        firmname = (String) in.readValue(String.class.getClassLoader());
        tomobile = (String) in.readValue(String.class.getClassLoader());
        transferAmount = (Double) in.readValue(Double.class.getClassLoader());
        fromOpenBal = (Double) in.readValue(Double.class.getClassLoader());
        fromClosingBal = (Double) in.readValue(Double.class.getClassLoader());
        narration = (String) in.readValue(String.class.getClassLoader());
        date = (String) in.readValue(String.class.getClassLoader());
        time = (String) in.readValue(String.class.getClassLoader());
        status = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Android calls createFromParcel when unparcelling, and it hands the parcel to the Parcel
     * constructor, so the read order there decides the result.
     */
    public static final Creator<BalanceTransfer> CREATOR = new Creator<BalanceTransfer>() {
        @Override
        public BalanceTransfer createFromParcel(Parcel in) {
            return new BalanceTransfer(in);
        }

        @Override
        public BalanceTransfer[] newArray(int size) {
            return new BalanceTransfer[size];
        }
    };

    public Integer getTransferId() {
        return transferId;
    }

    public String getToName() {
        return toName;
    }

    public String getFirmname() {
        return firmname;
    }

    public String getTomobile() {
        return tomobile;
    }

    public Double getTransferAmount() {
        return transferAmount;
    }

    public Double getFromOpenBal() {
        return fromOpenBal;
    }

    public Double getFromClosingBal() {
        return fromClosingBal;
    }

    public String getNarration() {
        return narration;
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

    /**
     * status is the only field with a setter, so it is the one value that can change on an
     * existing row.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        // Zero, because no field holds a file descriptor.
        return 0;
    }

    /**
     * Each writeValue tags its value with a type, so nulls survive the round trip. Reordering here
     * without the same change in the Parcel constructor shifts every later read. For example,
     * writing narration before fromClosingBal makes the reader cast a String to Double and throw
     * ClassCastException.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(startDate);
        dest.writeValue(endDate);
        dest.writeValue(transferId);
        dest.writeValue(toName);
        dest.writeValue(firmname);
        dest.writeValue(tomobile);
        dest.writeValue(transferAmount);
        dest.writeValue(fromOpenBal);
        dest.writeValue(fromClosingBal);
        dest.writeValue(narration);
        dest.writeValue(date);
        dest.writeValue(time);
        dest.writeValue(status);
    }
}
