/*
 * Describes a utility bill payment: consumer mobile, name and number, due date, amount and
 * operator, all held as strings under the JSON keys in the annotations. It can be built empty and
 * filled by setters, or built whole by the six-argument constructor. As a Parcelable it can move
 * between Android components. writeToParcel and the Parcel constructor must list the six fields in
 * the same order.
 */
package com.lanbefen.apnaonlineseva.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UtilityPayment implements Parcelable {

    @SerializedName("consumerMobile")
    @Expose
    private String consumerMobile;
    @SerializedName("consumerName")
    @Expose
    private String consumerName;
    @SerializedName("consumerNumber")
    @Expose
    private String consumerNumber;
    @SerializedName("dueDate")
    @Expose
    private String dueDate;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("operator")
    @Expose
    private String operator;

    protected UtilityPayment(Parcel in) {
        // readValue reads the type tag that writeValue wrote before each value, so a null field
        // comes back as null without a separate flag byte. The cast to String holds because only
        // strings are written.
        consumerMobile = (String) in.readValue(String.class.getClassLoader());
        consumerName = (String) in.readValue(String.class.getClassLoader());
        consumerNumber = (String) in.readValue(String.class.getClassLoader());
        dueDate = (String) in.readValue(String.class.getClassLoader());
        amount = (String) in.readValue(String.class.getClassLoader());
        operator = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<UtilityPayment> CREATOR = new Creator<UtilityPayment>() {
        @Override
        public UtilityPayment createFromParcel(Parcel in) {
            return new UtilityPayment(in);
        }

        @Override
        public UtilityPayment[] newArray(int size) {
            return new UtilityPayment[size];
        }
    };

    /**
     * Empty constructor for Gson and for callers that fill fields through the setters.
     */
    public UtilityPayment() {
    }

    /**
     * Argument order is mobile, name, number, due date, amount, operator. All are Strings, so
     * swapped arguments compile without any warning.
     */
    public UtilityPayment(String consumerMobile, String consumerName, String consumerNumber, String dueDate, String amount, String operator) {
        this.consumerMobile = consumerMobile;
        this.consumerName = consumerName;
        this.consumerNumber = consumerNumber;
        this.dueDate = dueDate;
        this.amount = amount;
        this.operator = operator;
    }

    public String getConsumerMobile() {
        return consumerMobile;
    }

    public void setConsumerMobile(String consumerMobile) {
        this.consumerMobile = consumerMobile;
    }

    public String getConsumerName() {
        return consumerName;
    }

    public void setConsumerName(String consumerName) {
        this.consumerName = consumerName;
    }

    public String getConsumerNumber() {
        return consumerNumber;
    }

    public void setConsumerNumber(String consumerNumber) {
        this.consumerNumber = consumerNumber;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    /**
     * Same order as the Parcel constructor; reordering either side alone hands values to the wrong
     * fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(consumerMobile);
        dest.writeValue(consumerName);
        dest.writeValue(consumerNumber);
        dest.writeValue(dueDate);
        dest.writeValue(amount);
        dest.writeValue(operator);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
