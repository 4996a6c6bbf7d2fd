/*
 * Eleven string fields for one record, filled by Gson from the keys in SerializedName and passed
 * between components as a Parcelable. The Parcel constructor and writeToParcel share one field
 * order, and CREATOR rebuilds instances. The getters are the only read access, since no setter or
 * public constructor is declared.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One beneficiary record, read from the "map" key. Within com.beltabex.bean this class name hides
 * java.util.Map in any file that does not import it. Code here that needs the collection must use
 * the full name or an import.
 */
public class Map implements Parcelable {
    /**
     * Several keys are underscored while the fields use camel case; for example, last_success_imps
     * maps to lastSuccessImps. The key, not the field name, is what Gson reads.
     */
    @SerializedName("bank")
    @Expose
    private String bank;
    @SerializedName("imps")
    @Expose
    private String imps;
    @SerializedName("last_success_imps")
    @Expose
    private String lastSuccessImps;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("last_success_date")
    @Expose
    private String lastSuccessDate;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("ifsc")
    @Expose
    private String ifsc;
    @SerializedName("last_success_name")
    @Expose
    private String lastSuccessName;
    @SerializedName("account")
    @Expose
    private String account;
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Reads in writeToParcel's order, bank first and status last; a string written as null reads
     * back as null.
     */
    protected Map(Parcel in) {
        bank = in.readString();
        imps = in.readString();
        lastSuccessImps = in.readString();
        name = in.readString();
        mobile = in.readString();
        lastSuccessDate = in.readString();
        id = in.readString();
        ifsc = in.readString();
        lastSuccessName = in.readString();
        account = in.readString();
        status = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bank);
        dest.writeString(imps);
        dest.writeString(lastSuccessImps);
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(lastSuccessDate);
        dest.writeString(id);
        dest.writeString(ifsc);
        dest.writeString(lastSuccessName);
        dest.writeString(account);
        dest.writeString(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * MyArrayList rebuilds this class through readParcelable with Map's class loader, which finds
     * and calls this CREATOR.
     */
    public static final Creator<Map> CREATOR = new Creator<Map>() {
        @Override
        public Map createFromParcel(Parcel in) {
            return new Map(in);
        }

        @Override
        public Map[] newArray(int size) {
            return new Map[size];
        }
    };

    public String getBank() {
        return bank;
    }

    public String getImps() {
        return imps;
    }

    public String getLastSuccessImps() {
        return lastSuccessImps;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getLastSuccessDate() {
        return lastSuccessDate;
    }

    public String getId() {
        return id;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getLastSuccessName() {
        return lastSuccessName;
    }

    public String getAccount() {
        return account;
    }

    public String getStatus() {
        return status;
    }
}
