/*
 * Represents one operator entry from the operator-list reply. The class is Parcelable so that the
 * list can be handed between screens. No public constructor is declared, so instances come only
 * from Gson parsing a reply or from a Parcel through CREATOR.
 */
package com.lanbefen.apnaonlineseva.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One operator of the Getoperator reply. inCode is the code sent as the recharge's "operator",
 * serviceType is sent as its "serviceType".
 */
public class Operator implements Parcelable {
    @SerializedName("serviceProvider")
    @Expose
    private String serviceProvider;
    @SerializedName("inCode")
    @Expose
    private String inCode;
    @SerializedName("serviceType")
    @Expose
    private String serviceType;

    /**
     * Reads provider name, inCode and serviceType in the same order that writeToParcel writes
     * them. A mismatch would swap these values silently.
     */
    protected Operator(Parcel in) {
        serviceProvider = in.readString();
        inCode = in.readString();
        serviceType = in.readString();
    }

    public static final Creator<Operator> CREATOR = new Creator<Operator>() {
        @Override
        public Operator createFromParcel(Parcel in) {
            return new Operator(in);
        }

        @Override
        public Operator[] newArray(int size) {
            return new Operator[size];
        }
    };

    /**
     * The provider name is also turned into a logo key by stripping spaces and hyphens and
     * lowercasing it.
     */
    public String getServiceProvider() {
        return serviceProvider;
    }

    public String getInCode() {
        return inCode;
    }

    public String getServiceType() {
        return serviceType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString keeps nulls, so a missing inCode is still null after unparcelling.
        dest.writeString(serviceProvider);
        dest.writeString(inCode);
        dest.writeString(serviceType);
    }
}
