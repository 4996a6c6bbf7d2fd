/*
 * Models a beneficiary verification exchange. The public constructor fills the request side, while
 * Gson supplies reply values such as beneAccName, transId, sessionId, dmrAmount and status through
 * their @SerializedName keys. All twelve string fields cross a Parcel in one fixed sequence shared
 * by writeToParcel and the Parcel constructor.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyBeneficiary implements Parcelable {
    @Expose
    @SerializedName("consumerId")
    private String consumerId;
    @Expose
    @SerializedName("beneficiaryID")
    private String beneficiaryID;
    @Expose
    @SerializedName("acountName")
    private String acountName;
    @Expose
    @SerializedName("remitter")
    private String remitter;
    /**
     * Starts as "1" for objects built through the public constructor, which never sets it; the
     * Parcel constructor replaces it with whatever was written, null included.
     */
    @Expose
    @SerializedName("type")
    private String type="1";
    public  String getType(){
        return type;
    }

    public String getBeneAccName() {
        return beneAccName;
    }

    public String getTransId() {
        return transId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getDmrAmount() {
        return dmrAmount;
    }

    public String getBeneficiaryId() {
        return beneficiaryId;
    }
    @Expose
    @SerializedName("beneAccName")
    private  String beneAccName;


    @Expose
    @SerializedName("beneficiaryName")
    private String beneficiaryName;

    @Expose
    @SerializedName("transId")
    private  String transId;

    @Expose
    @SerializedName("sessionId")
    private String sessionId;

    @Expose
    @SerializedName("dmr_amount")
    private String dmrAmount;

    /**
     * Separate from beneficiaryID because the JSON keys differ in letter case, so each maps its
     * own value and nothing copies one into the other.
     */
    @Expose
    @SerializedName("beneficiaryId")
    private String beneficiaryId;

    @Expose
    @SerializedName("status")
    private  String status;

    public String getStatus() {
        return status;
    }

    /**
     * Read order must match writeToParcel line for line; since every field is a String, a mismatch
     * would silently shift values into the wrong fields rather than fail.
     */
    protected VerifyBeneficiary(Parcel in) {
        consumerId = in.readString();
        beneficiaryID = in.readString();
        acountName = in.readString();
        remitter = in.readString();
        type = in.readString();
        beneAccName = in.readString();
        beneficiaryName = in.readString();
        transId = in.readString();
        sessionId = in.readString();
        dmrAmount = in.readString();
        beneficiaryId = in.readString();
        status = in.readString();
    }

    /**
     * Fills only the five request values; the reply fields stay null until filled from JSON or a
     * Parcel, and type keeps its "1".
     */
    public VerifyBeneficiary(String beneficiaryName,String consumerId, String beneficiaryID, String acountName, String remitter) {
        this.beneficiaryName = beneficiaryName;
        this.consumerId = consumerId;
        this.beneficiaryID = beneficiaryID;
        this.acountName = acountName;
        this.remitter = remitter;

    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getConsumerId() {
        return consumerId;
    }

    public String getBeneficiaryID() {
        return beneficiaryID;
    }

    public String getAcountName() {
        return acountName;
    }

    public String getRemitter() {
        return remitter;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(consumerId);
        parcel.writeString(beneficiaryID);
        parcel.writeString(acountName);
        parcel.writeString(remitter);
        parcel.writeString(type);
        parcel.writeString(beneAccName);
        parcel.writeString(beneficiaryName);
        parcel.writeString(transId);
        parcel.writeString(sessionId);
        parcel.writeString(dmrAmount);
        parcel.writeString(beneficiaryId);
        parcel.writeString(status);
    }

    /**
     * Android locates this field by name to recreate instances; createFromParcel delegates to the
     * protected Parcel constructor.
     */
    public static final Creator<VerifyBeneficiary> CREATOR = new Creator<VerifyBeneficiary>() {
        @Override
        public VerifyBeneficiary createFromParcel(Parcel in) {
            return new VerifyBeneficiary(in);
        }

        @Override
        public VerifyBeneficiary[] newArray(int size) {
            return new VerifyBeneficiary[size];
        }
    };
}
