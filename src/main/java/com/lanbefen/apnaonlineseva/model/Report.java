/*
 * Holds a report response: a message and status, plus lists of purchase, utility,
 * balance-transfer, transaction and recharge rows, each under its own JSON key. Any list whose key
 * is absent from the JSON stays null, so callers must null-check. As a Parcelable it can travel
 * between Android components.
 */
package com.lanbefen.apnaonlineseva.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Report implements Parcelable {
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("PurchaseReport")
    @Expose
    private ArrayList<PurchaseReport> purchaseReport = null;
    @SerializedName("utility")
    @Expose
    private ArrayList<UtilityReport> utilityReports = null;
    @SerializedName("BalanceTransfer")
    @Expose
    private ArrayList<BalanceTransfer> balanceTransfers = null;
    @SerializedName("TransactionReport")
    @Expose
    private ArrayList<TransactionReport> transactionReport = null;
    @SerializedName("RechargeReport")
    @Expose
    private ArrayList<RechargeReport> rechargeReport;

    /**
     * Reads in the same order writeToParcel writes: four typed lists, then status. Only these
     * cross a parcel; message and the purchase list are not read here.
     */
    protected Report(Parcel in) {
        utilityReports = in.createTypedArrayList(UtilityReport.CREATOR);
        rechargeReport = in.createTypedArrayList(RechargeReport.CREATOR);
        balanceTransfers = in.createTypedArrayList(BalanceTransfer.CREATOR);
        transactionReport = in.createTypedArrayList(TransactionReport.CREATOR);
        status = in.readString();
    }

    public static final Creator<Report> CREATOR = new Creator<Report>() {
        @Override
        public Report createFromParcel(Parcel in) {
            return new Report(in);
        }

        @Override
        public Report[] newArray(int size) {
            return new Report[size];
        }
    };

    public ArrayList<PurchaseReport> getPurchaseReport() {
        return purchaseReport;
    }

    /**
     * Returns the same list as getUtilityReports.
     */
    public ArrayList<UtilityReport> getUtility() {
        return utilityReports;
    }

    public ArrayList<BalanceTransfer> getBalanceTransfers() {
        return balanceTransfers;
    }

    @SerializedName("status")

    @Expose
    private String status;

    public String getMessage() {
        return message;
    }

    public ArrayList<UtilityReport> getUtilityReports() {
        return utilityReports;
    }

    public ArrayList<TransactionReport> getTransactionReport() {
        return transactionReport;
    }

    public ArrayList<RechargeReport> getRechargeReport() {
        return rechargeReport;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeTypedList writes each element through its own writeToParcel, so every element type here
     * must stay Parcelable, and the order must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeTypedList(utilityReports);
        parcel.writeTypedList(rechargeReport);
        parcel.writeTypedList(balanceTransfers);
        parcel.writeTypedList(transactionReport);
        parcel.writeString(status);
    }
}
