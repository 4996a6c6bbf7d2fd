/*
 * Carries one verification confirmation in two halves. The request half is transaction id, OTP,
 * session id, beneficiary id and type, sent as JSON under the @SerializedName keys. The result
 * half is status and message, which are read back. The whole object can cross components as a
 * Parcelable of seven strings.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Verification confirmation. The constructor fills the request fields. status and message have no
 * setter and are filled only by Gson or by a Parcel.
 */
public class ConfirmVerificationAndroid implements Parcelable {

    @Expose
    @SerializedName("transId")
    private String transId;
    @Expose
    @SerializedName("otp")
    private String otp;
    @Expose
    @SerializedName("sessionId")
    private String sessionId;
    @Expose
    @SerializedName("beneId")
    private String beneId;
    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("status")
    private String status;

    public String getMessage() {
        return message;
    }

    @Expose
    private String message;


    /**
     * Leaves status and message null; they get values only when a response is read into this type
     * or restored from a Parcel.
     */
    public ConfirmVerificationAndroid(String transId, String otp, String sessionId, String beneId, String type) {
        this.transId = transId;
        this.otp = otp;
        this.sessionId = sessionId;
        this.beneId = beneId;
        this.type = type;
    }

    /**
     * Reads seven strings, message last, in the order writeToParcel writes them.
     */
    protected ConfirmVerificationAndroid(Parcel in) {
        transId = in.readString();
        otp = in.readString();
        sessionId = in.readString();
        beneId = in.readString();
        type = in.readString();
        status=in.readString();
        message=in.readString();
    }

    public String getTransId() {
        return transId;
    }

    public String getOtp() {
        return otp;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getBeneId() {
        return beneId;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes status and message even when they are null, so the seven-string order always matches
     * the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(transId);
        parcel.writeString(otp);
        parcel.writeString(sessionId);
        parcel.writeString(beneId);
        parcel.writeString(type);
        parcel.writeString(status);
        parcel.writeString(message);
    }

    /**
     * The field must be public, static and named CREATOR for Android to unparcel this class.
     */
    public static final Creator<ConfirmVerificationAndroid> CREATOR = new Creator<ConfirmVerificationAndroid>() {
        @Override
        public ConfirmVerificationAndroid createFromParcel(Parcel in) {
            return new ConfirmVerificationAndroid(in);
        }

        @Override
        public ConfirmVerificationAndroid[] newArray(int size) {
            return new ConfirmVerificationAndroid[size];
        }
    };
}
