/*
 * Holds one payment in a bundled payment request as ten strings: beneficiary id, name, account
 * number, contact number, amount, consumer id, type, remark, ipin and account name. The public
 * constructor fills every field once, and there are no setters. Gson writes the fields under their
 * @SerializedName keys, and the Parcelable code carries the same ten strings between components.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BundledPayment implements Parcelable {

    @Expose
    @SerializedName("beneficiaryID")
    private String beneficiaryID;
    @Expose
    @SerializedName("beneficiaryName")
    private String beneficiaryName;
    @Expose
    @SerializedName("accountNumber")
    private String accountNumber;
    @Expose
    @SerializedName("contactNumber")
    private String contactNumber;
    /**
     * The amount is kept as a string, so no numeric parsing or range check happens here; whatever
     * text the caller passes is carried as is.
     */
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("consumerID")
    private String consumerID;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("remark")
    private String remark;
    @Expose
    @SerializedName("ipin")
    private String ipin;
    @Expose
    @SerializedName("acountName")
    private String acountName;

    /**
     * All ten parameters are Strings in field order, so a swapped argument still compiles;
     * acountName comes last here, as it does in the Parcel order.
     */
    public BundledPayment(String beneficiaryID, String beneficiaryName, String accountNumber, String contactNumber, String amount, String consumerID, String type, String remark, String ipin,String acountName) {
        this.beneficiaryID = beneficiaryID;
        this.beneficiaryName = beneficiaryName;
        this.accountNumber = accountNumber;
        this.contactNumber = contactNumber;
        this.amount = amount;
        this.consumerID = consumerID;
        this.type = type;
        this.remark = remark;
        this.ipin = ipin;
        this.acountName=acountName;
    }

    /**
     * Reads the ten strings in exactly the order writeToParcel writes them, with acountName last;
     * reading them out of order would shift every later value into the wrong field.
     */
    protected BundledPayment(Parcel in) {
        beneficiaryID = in.readString();
        beneficiaryName = in.readString();
        accountNumber = in.readString();
        contactNumber = in.readString();
        amount = in.readString();
        consumerID = in.readString();
        type = in.readString();
        remark = in.readString();
        ipin = in.readString();
        acountName = in.readString();
    }

    public String getBeneficiaryID() {
        return beneficiaryID;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getAmount() {
        return amount;
    }

    public String getConsumerID() {
        return consumerID;
    }

    public String getType() {
        return type;
    }

    public String getRemark() {
        return remark;
    }

    public String getIpin() {
        return ipin;
    }


    public String getAcountName() {
        return acountName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(beneficiaryID);
        parcel.writeString(beneficiaryName);
        parcel.writeString(accountNumber);
        parcel.writeString(contactNumber);
        parcel.writeString(amount);
        parcel.writeString(consumerID);
        parcel.writeString(type);
        parcel.writeString(remark);
        parcel.writeString(ipin);
        parcel.writeString(acountName);
    }

    /**
     * Android finds this public static CREATOR by name to rebuild instances from a Parcel,
     * including as elements of typed lists.
     */
    public static final Creator<BundledPayment> CREATOR = new Creator<BundledPayment>() {
        @Override
        public BundledPayment createFromParcel(Parcel in) {
            return new BundledPayment(in);
        }

        @Override
        public BundledPayment[] newArray(int size) {
            return new BundledPayment[size];
        }
    };
}
