/*
 * Holds the result of a bundled payment: a list of BundlePayemntResponce entries under the JSON
 * key BundledPayment, plus a status string. There is no public constructor or setter, so instances
 * come only from JSON mapping or from CREATOR.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BundlePayReceipt implements Parcelable {

    @Expose
    @SerializedName("BundledPayment")
    private ArrayList<BundlePayemntResponce> bundledPayment = null;
    @Expose
    @SerializedName("status")
    private String status;

    protected BundlePayReceipt(Parcel in) {
        bundledPayment = in.createTypedArrayList(BundlePayemntResponce.CREATOR);
        status = in.readString();
    }

    public ArrayList<BundlePayemntResponce> getBundledPayment() {
        return bundledPayment;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the list before status, which is the order the Parcel constructor reads them; a null
     * list comes back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(bundledPayment);
        parcel.writeString(status);
    }

    public static final Creator<BundlePayReceipt> CREATOR = new Creator<BundlePayReceipt>() {
        @Override
        public BundlePayReceipt createFromParcel(Parcel in) {
            return new BundlePayReceipt(in);
        }

        @Override
        public BundlePayReceipt[] newArray(int size) {
            return new BundlePayReceipt[size];
        }
    };
}
