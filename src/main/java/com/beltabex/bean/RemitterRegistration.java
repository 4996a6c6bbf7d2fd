/*
 * Two strings, a mobile and a name, set through the public constructor, serialized by Gson under
 * customermobile and customername, and passed through Parcels in that order. RequestInput embeds
 * the object under the RemitterRegistration key.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RemitterRegistration implements Parcelable {

    @SerializedName("customermobile")
    @Expose
    private String customermobile;
    @SerializedName("customername")
    @Expose
    private String customername;

    /**
     * Reads customermobile before customername, as writeToParcel wrote them.
     */
    protected RemitterRegistration(Parcel in) {
        customermobile = in.readString();
        customername = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(customermobile);
        dest.writeString(customername);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RemitterRegistration> CREATOR = new Creator<RemitterRegistration>() {
        @Override
        public RemitterRegistration createFromParcel(Parcel in) {
            return new RemitterRegistration(in);
        }

        @Override
        public RemitterRegistration[] newArray(int size) {
            return new RemitterRegistration[size];
        }
    };

    public String getCustomermobile() {
        return customermobile;
    }

    public String getCustomername() {
        return customername;
    }

    /**
     * The first argument is the mobile and the second the name. Both are strings, so swapping them
     * still compiles and sends each value under the other's key.
     */
    public RemitterRegistration(String customermobile, String customername) {
        this.customermobile = customermobile;
        this.customername = customername;
    }
}
