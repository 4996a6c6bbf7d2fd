/*
 * Holds a generic response: a status string, an optional News object, and a list of recharge
 * reports read from the report key. It is Parcelable, but a parcel carries only news and status,
 * in that order, so the constructor and writeToParcel must stay in step.
 */
package com.lanbefen.apnaonlineseva.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponceOutput implements Parcelable {
    @SerializedName("status")
    @Expose
    String status;

    protected ResponceOutput(Parcel in) {
        // readParcelable needs News's class loader to find News.CREATOR. writeParcelable writes a
        // null marker when news is null, so a null news round-trips as null.
        news = in.readParcelable(News.class.getClassLoader());
        status = in.readString();
    }

    public static final Creator<ResponceOutput> CREATOR = new Creator<ResponceOutput>() {
        @Override
        public ResponceOutput createFromParcel(Parcel in) {
            return new ResponceOutput(in);
        }

        @Override
        public ResponceOutput[] newArray(int size) {
            return new ResponceOutput[size];
        }
    };

    public News getNews() {
        return news;
    }

    @SerializedName("News")
    @Expose
    News news;
    @SerializedName("report")
    @Expose
    ArrayList<RechargeReport> rechargeReports;

    public ArrayList<RechargeReport> getRechargeReports() {
        return rechargeReports;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(news, flags);
        parcel.writeString(status);
    }
}
