package com.lanbefen.apnaonlineseva.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request payload "News" (the white label whose news line is asked for) and the "News" object of
 * the getNews reply, whose "news" is the text shown on the home page.
 */
public class News implements Parcelable {
    @SerializedName("wlId")
    @Expose
    private String wlId;
    @SerializedName("news")
    @Expose
    private String news;

    public News(String wlId) {
        this.wlId = wlId;
    }

    protected News(Parcel in) {
        wlId = in.readString();
        news = in.readString();
    }

    public static final Creator<News> CREATOR = new Creator<News>() {
        @Override
        public News createFromParcel(Parcel in) {
            return new News(in);
        }

        @Override
        public News[] newArray(int size) {
            return new News[size];
        }
    };

    public String getWlId() {
        return wlId;
    }

    public String getNews() {
        return news;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(wlId);
        dest.writeString(news);
    }
}
