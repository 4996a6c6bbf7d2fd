/*
 * Used as the outgoing complaint (complain, complainType, subject), as the reply carrying status
 * and message, and as a report row that Android can pass between components as a Parcelable.
 * writeToParcel and the Parcel constructor must agree on the order of all eleven fields, and
 * CREATOR rebuilds rows through that constructor.
 */
package com.lanbefen.apnaonlineseva.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request payload "Complain", the reply of sendComplain (status, message) and one row of the
 * complaint report.
 */
public class Complain implements Parcelable {
    /**
     * id is a boxed Integer, so a row or reply without one keeps null; unboxing it without a check
     * throws NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("complain")
    @Expose
    private String complain;
    @SerializedName("complainType")
    @Expose
    private String complainType;
    @SerializedName("subject")
    @Expose
    private String subject;
    /**
     * The constructor never sets adminMessage, firmName, mobile, date or time; they come only from
     * a parsed reply or a parcel.
     */
    @SerializedName("adminMessage")
    @Expose
    private String adminMessage;
    @SerializedName("firmName")
    @Expose
    private String firmName;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Sets the three request fields; all the others stay null until Gson or a parcel fills them.
     */
    public Complain(String complain, String complainType, String subject) {
        this.complain = complain;
        this.complainType = complainType;
        this.subject = subject;
    }

    /**
     * Reads the fields in the order writeToParcel writes them; writeValue/readValue keep nulls.
     */
    protected Complain(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        complain = (String) in.readValue(String.class.getClassLoader());
        complainType = (String) in.readValue(String.class.getClassLoader());
        subject = (String) in.readValue(String.class.getClassLoader());
        adminMessage = (String) in.readValue(String.class.getClassLoader());
        firmName = (String) in.readValue(String.class.getClassLoader());
        mobile = (String) in.readValue(String.class.getClassLoader());
        date = (String) in.readValue(String.class.getClassLoader());
        time = (String) in.readValue(String.class.getClassLoader());
        status = (String) in.readValue(String.class.getClassLoader());
        message = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * createFromParcel hands the parcel to the protected constructor, which reads the fields back
     * in writeToParcel's order.
     */
    public static final Creator<Complain> CREATOR = new Creator<Complain>() {
        @Override
        public Complain createFromParcel(Parcel in) {
            return new Complain(in);
        }

        @Override
        public Complain[] newArray(int size) {
            return new Complain[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public String getComplain() {
        return complain;
    }

    public String getComplainType() {
        return complainType;
    }

    public String getSubject() {
        return subject;
    }

    public String getAdminMessage() {
        return adminMessage;
    }

    public String getFirmName() {
        return firmName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        // Zero, since no field is a file descriptor.
        return 0;
    }

    /**
     * A field added to the class must be written here and read in the Parcel constructor at the
     * same position, or every later value lands in the wrong field. writeValue records a type tag
     * with each value, so null fields survive the trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(complain);
        dest.writeValue(complainType);
        dest.writeValue(subject);
        dest.writeValue(adminMessage);
        dest.writeValue(firmName);
        dest.writeValue(mobile);
        dest.writeValue(date);
        dest.writeValue(time);
        dest.writeValue(status);
        dest.writeValue(message);
    }
}
