/*
 * Holds a verification request made of mobile, request number, OTP and remitter id. The public
 * constructor sets these once, Gson maps them to uppercase JSON keys, and they travel as a
 * Parcelable. The Parcel constructor reads string, int, string, string in the order that
 * writeToParcel writes them.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BeneficiaryVerify implements Parcelable {
    /**
     * The fields are package-private, so code in this package can change them without going
     * through the constructor.
     */
    @Expose
    @SerializedName("MOBILENO")
    String mobile;
    /**
     * This is a primitive int, so it is 0 when the JSON omits REQUESTNO and it can never be null.
     */
    @Expose
    @SerializedName("REQUESTNO")
    int reqno;

    public String getMobile() {
        return mobile;
    }

    public int getReqno() {
        return reqno;
    }

    public String getOtp() {
        return otp;
    }

    public String getRemid() {
        return remid;
    }

    @Expose
    @SerializedName("OTP")
    String otp;
    @Expose
    @SerializedName("REMID")
    String remid;


    public BeneficiaryVerify(String mobile, int reqno, String otp, String remid) {
        this.mobile = mobile;
        this.reqno = reqno;
        this.otp = otp;
        this.remid = remid;
    }

    protected BeneficiaryVerify(Parcel in) {
        mobile = in.readString();
        reqno = in.readInt();
        otp = in.readString();
        remid = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mobile);
        dest.writeInt(reqno);
        dest.writeString(otp);
        dest.writeString(remid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BeneficiaryVerify> CREATOR = new Parcelable.Creator<BeneficiaryVerify>() {
        @Override
        public BeneficiaryVerify createFromParcel(Parcel in) {
            return new BeneficiaryVerify(in);
        }

        @Override
        public BeneficiaryVerify[] newArray(int size) {
            return new BeneficiaryVerify[size];
        }
    };
}
