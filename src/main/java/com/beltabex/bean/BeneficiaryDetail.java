/*
 * Holds one beneficiary record that Gson maps from JSON through the @SerializedName keys and that
 * passes between Android components as a Parcelable. No setter or public constructor exists, so
 * the fields are filled only by JSON mapping or by the Parcel constructor that CREATOR calls. A
 * Parcel carries no field names, so writeToParcel and the Parcel constructor must walk the fields
 * in the same order.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BeneficiaryDetail implements Parcelable {


    @Expose
    @SerializedName("accountNumber")
    private String accountNumber;
    @Expose
    @SerializedName("acountName")
    private String acountName;
    @Expose
    @SerializedName("bankName")
    private String bankName;
    @Expose
    @SerializedName("beneficiaryID")
    private Integer beneficiaryID;
    @Expose
    @SerializedName("beneficiaryName")
    private String beneficiaryName;
    @Expose
    @SerializedName("beneficiaryStatus")
    private Integer beneficiaryStatus;
    @Expose
    @SerializedName("consumerID")
    private Integer consumerID;
    @Expose
    @SerializedName("contactNumber")
    private String contactNumber;
    @Expose
    @SerializedName("ifscCode")
    private String ifscCode;
    @Expose
    @SerializedName("registrationStatus")
    private Boolean registrationStatus;
    @Expose
    @SerializedName("verified")
    private Boolean verified;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAcountName() {
        return acountName;
    }

    public String getBankName() {
        return bankName;
    }

    public Integer getBeneficiaryID() {
        return beneficiaryID;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public Integer getBeneficiaryStatus() {
        return beneficiaryStatus;
    }

    public Integer getConsumerID() {
        return consumerID;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public Boolean getRegistrationStatus() {
        return registrationStatus;
    }

    public Boolean getVerified() {
        return verified;
    }

    /**
     * Each nullable Integer comes after a presence byte: 0 means null and no int follows, and any
     * other byte means an int follows. Each Boolean is a single byte: 0 is null, 1 is true, and
     * any other value is false; writeToParcel writes false as 2.
     */
    protected BeneficiaryDetail(Parcel in) {
        accountNumber = in.readString();
        acountName = in.readString();
        bankName = in.readString();
        if (in.readByte() == 0) {
            beneficiaryID = null;
        } else {
            beneficiaryID = in.readInt();
        }
        beneficiaryName = in.readString();
        if (in.readByte() == 0) {
            beneficiaryStatus = null;
        } else {
            beneficiaryStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            consumerID = null;
        } else {
            consumerID = in.readInt();
        }
        contactNumber = in.readString();
        ifscCode = in.readString();
        byte tmpRegistrationStatus = in.readByte();
        registrationStatus = tmpRegistrationStatus == 0 ? null : tmpRegistrationStatus == 1;
        byte tmpVerified = in.readByte();
        verified = tmpVerified == 0 ? null : tmpVerified == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountNumber);
        dest.writeString(acountName);
        dest.writeString(bankName);
        // For example, beneficiaryID 42 writes byte 1 and then 42, while null writes only byte 0,
        // so the reader must not read an int after it.
        if (beneficiaryID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(beneficiaryID);
        }
        dest.writeString(beneficiaryName);
        if (beneficiaryStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(beneficiaryStatus);
        }
        if (consumerID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(consumerID);
        }
        dest.writeString(contactNumber);
        dest.writeString(ifscCode);
        // This maps null to 0, true to 1 and false to 2; false cannot use 0 because the reader
        // takes 0 as null. Trace: false writes 2, the reader sees that 2 is not 0, and 2 == 1 is
        // false, so it restores false.
        dest.writeByte((byte) (registrationStatus == null ? 0 : registrationStatus ? 1 : 2));
        dest.writeByte((byte) (verified == null ? 0 : verified ? 1 : 2));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild the object from a Parcel;
     * newArray only allocates an empty array.
     */
    public static final Parcelable.Creator<BeneficiaryDetail> CREATOR = new Parcelable.Creator<BeneficiaryDetail>() {
        @Override
        public BeneficiaryDetail createFromParcel(Parcel in) {
            return new BeneficiaryDetail(in);
        }

        @Override
        public BeneficiaryDetail[] newArray(int size) {
            return new BeneficiaryDetail[size];
        }
    };
}
