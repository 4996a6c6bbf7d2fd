/*
 * Holds one entry of a bundled payment result: account name, account number, bank transaction id,
 * IFSC code and message, each read from an uppercase JSON key. The fields are set only by JSON
 * mapping or by the Parcel constructor, in the five-string order that writeToParcel uses.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BundlePayemntResponce implements Parcelable {

    @Expose
    @SerializedName("ACCOUNTNAME")
    private String aCCOUNTNAME;
    @Expose
    @SerializedName("ACCOUNTNUMBER")
    private String aCCOUNTNUMBER;
    @Expose
    @SerializedName("BANK_TRANSACTION_ID")
    private String bANKTRANSACTIONID;
    @Expose
    @SerializedName("IFSC_CODE")
    private String iFSCCODE;
    @Expose
    @SerializedName("MESSAGE")
    private String mESSAGE;

    /**
     * Reads the five strings in writeToParcel's order, so a change to one order needs the same
     * change in the other.
     */
    protected BundlePayemntResponce(Parcel in) {

        aCCOUNTNAME = in.readString();
        aCCOUNTNUMBER = in.readString();
        bANKTRANSACTIONID = in.readString();
        iFSCCODE = in.readString();
        mESSAGE = in.readString();
    }

    public static final Creator<BundlePayemntResponce> CREATOR = new Creator<BundlePayemntResponce>() {
        @Override
        public BundlePayemntResponce createFromParcel(Parcel in) {
            return new BundlePayemntResponce(in);
        }

        @Override
        public BundlePayemntResponce[] newArray(int size) {
            return new BundlePayemntResponce[size];
        }
    };

    public String getaCCOUNTNAME() {
        return aCCOUNTNAME;
    }

    public String getaCCOUNTNUMBER() {
        return aCCOUNTNUMBER;
    }

    public String getbANKTRANSACTIONID() {
        return bANKTRANSACTIONID;
    }

    public String getiFSCCODE() {
        return iFSCCODE;
    }

    public String getmESSAGE() {
        return mESSAGE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(aCCOUNTNAME);
        parcel.writeString(aCCOUNTNUMBER);
        parcel.writeString(bANKTRANSACTIONID);
        parcel.writeString(iFSCCODE);
        parcel.writeString(mESSAGE);
    }
}
