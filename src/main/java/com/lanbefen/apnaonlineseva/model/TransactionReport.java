/*
 * Serves as both the request and the row type of the transaction report. The constructor sets the
 * date range that is sent. Gson fills the ledger fields of each row. The class is Parcelable so
 * that a row can be handed to another screen. The report screen can rewrite three text fields
 * through setters, and those edits are kept when the row is parcelled.
 */
package com.lanbefen.apnaonlineseva.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request payload "TransactionReport" (the date range, end date first) and one ledger row of
 * the transaction report. The report screen sets narration, number and status on the row.
 */
public class TransactionReport implements Parcelable {
    /**
     * endDate and startDate are the request fields. The reply rows leave them null unless the
     * server echoes them.
     */
    @SerializedName("endDate")
    @Expose
    private String endDate;
    @SerializedName("startDate")
    @Expose
    private String startDate;
    @SerializedName("transId")
    @Expose
    private String transId;
    @SerializedName("narration")
    @Expose
    private String narration;
    @SerializedName("number")
    @Expose
    private String number;
    /**
     * The balances are boxed Doubles, so a key missing from the reply stays null instead of 0.0.
     * Unboxing one without a null check would throw.
     */
    @SerializedName("openingBal")
    @Expose
    private Double openingBal;
    @SerializedName("credit")
    @Expose
    private Double credit;
    @SerializedName("debit")
    @Expose
    private Double debit;
    /**
     * Rows are meant to satisfy closingBal = openingBal + credit - debit. For example, 500.0 + 0.0
     * - 120.0 gives 380.0. Nothing in this class checks that.
     */
    @SerializedName("closingBal")
    @Expose
    private Double closingBal;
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
     * The end date is the first argument, matching the order the request fields are declared in.
     */
    public TransactionReport(String endDate, String startDate) {
        this.endDate = endDate;
        this.startDate = startDate;
    }

    /**
     * Reads the fields in the order writeToParcel writes them; writeValue/readValue keep nulls.
     */
    protected TransactionReport(Parcel in) {
        // Reads twelve values in writeToParcel's order. The Double class loader is used for the
        // four balance slots.
        endDate = (String) in.readValue(String.class.getClassLoader());
        startDate = (String) in.readValue(String.class.getClassLoader());
        transId = (String) in.readValue(String.class.getClassLoader());
        narration = (String) in.readValue(String.class.getClassLoader());
        number = (String) in.readValue(String.class.getClassLoader());
        openingBal = (Double) in.readValue(Double.class.getClassLoader());
        credit = (Double) in.readValue(Double.class.getClassLoader());
        debit = (Double) in.readValue(Double.class.getClassLoader());
        closingBal = (Double) in.readValue(Double.class.getClassLoader());
        date = (String) in.readValue(String.class.getClassLoader());
        time = (String) in.readValue(String.class.getClassLoader());
        status = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<TransactionReport> CREATOR = new Creator<TransactionReport>() {
        @Override
        public TransactionReport createFromParcel(Parcel in) {
            return new TransactionReport(in);
        }

        @Override
        public TransactionReport[] newArray(int size) {
            return new TransactionReport[size];
        }
    };

    public String getTransId() {
        return transId;
    }

    public String getNarration() {
        return narration;
    }

    /**
     * The only setters are for narration, number and status. All other row fields stay as the
     * server sent them.
     */
    public void setNarration(String narration) {
        this.narration = narration;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public Double getOpeningBal() {
        return openingBal;
    }

    public Double getCredit() {
        return credit;
    }

    public Double getDebit() {
        return debit;
    }

    public Double getClosingBal() {
        return closingBal;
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

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must mirror the constructor above. Moving a balance write out of line
        // would cause a ClassCastException when the value is read back as a String.
        dest.writeValue(endDate);
        dest.writeValue(startDate);
        dest.writeValue(transId);
        dest.writeValue(narration);
        dest.writeValue(number);
        dest.writeValue(openingBal);
        dest.writeValue(credit);
        dest.writeValue(debit);
        dest.writeValue(closingBal);
        dest.writeValue(date);
        dest.writeValue(time);
        dest.writeValue(status);
    }
}
