/*
 * Carries a start date, an end date and a type as strings, serialized by Gson under keys equal to
 * the field names and passed through Parcels in that same order. RequestInput embeds it under the
 * ImpsReport key.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImpsReport implements Parcelable {

    @SerializedName("start_date")
    @Expose
    private String start_date;
    @SerializedName("end_date")
    @Expose
    private String end_date;
    @SerializedName("type")
    @Expose
    private String type;

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getType() {
        return type;
    }

    /**
     * With private fields and no setters, the three values set here stay fixed for the object's
     * life.
     */
    public ImpsReport(String start_date, String end_date, String type) {
        this.start_date = start_date;
        this.end_date = end_date;
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(start_date);
        dest.writeString(end_date);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImpsReport> CREATOR = new Creator<ImpsReport>() {
        @Override
        public ImpsReport createFromParcel(Parcel in) {
            return new ImpsReport(in);
        }

        @Override
        public ImpsReport[] newArray(int size) {
            return new ImpsReport[size];
        }
    };

    /**
     * Reads start_date, end_date and type in writeToParcel's order; a string written as null comes
     * back as null.
     */
    protected ImpsReport(Parcel in) {
        start_date = in.readString();
        end_date = in.readString();
        type = in.readString();
    }
}
