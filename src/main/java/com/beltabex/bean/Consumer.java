/*
 * Holds eleven strings plus one Benificiary and a list of Benificiary objects, and moves them
 * across Android Parcel boundaries. The getters give read access. writeToParcel and the Parcel
 * constructor walk the same fixed field sequence, and CREATOR is what the framework calls to
 * rebuild an instance through that constructor.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Consumer implements Parcelable {

    /**
     * Fields have package access, so classes in com.beltabex.bean can read and assign them
     * directly.
     */
    String stat;
    String consumer_id;
    String remitter_mobile;
    String remitter_name;
    String email;
    String dob;
    String avail_limit;
    String message;
    String amt;
    String ben_exists;
    String narr;

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
    }

    public String getNarr() {
        return narr;
    }

    public void setNarr(String narr) {
    }

    public String getBen_exists() {
        return ben_exists;
    }

    public void setBen_exists(String ben_exists) {
    }

    /**
     * Written with writeParcelable, which records the class name first, so the reading side
     * resolves it through Benificiary's class loader.
     */
    Benificiary benificiary;
    /**
     * Sent with writeTypedList, which stores element data but no class name, so reading needs
     * Benificiary.CREATOR. A null list reads back as null, not as an empty list.
     */
    List<Benificiary> listparcel;


    public String getStat() {
        return stat;
    }

    public void setStat(String stat) {
    }

    public String getConsumer_id() {
        return consumer_id;
    }

    public void setConsumer_id(String consumer_id) {
    }

    public String getRemitter_mobile() {
        return remitter_mobile;
    }

    public void setRemitter_mobile(String remitter_mobile) {
    }

    public String getRemitter_name() {
        return remitter_name;
    }

    public void setRemitter_name(String remitter_name) {
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
    }

    public String getAvail_limit() {
        return avail_limit;
    }

    public void setAvail_limit(String avail_limit) {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
    }

    public Benificiary getBenificiary() {
        return benificiary;
    }

    public void setBenificiary(Benificiary benificiary) {
    }

    public List<Benificiary> getListparcel() {
        return listparcel;
    }

    public void setListparcel(List<Benificiary> listparcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.stat);
        dest.writeString(this.consumer_id);
        dest.writeString(this.remitter_mobile);
        dest.writeString(this.remitter_name);
        dest.writeString(this.email);
        dest.writeString(this.dob);
        dest.writeString(this.avail_limit);
        dest.writeString(this.message);
        dest.writeParcelable(this.benificiary, flags);
        dest.writeTypedList(this.listparcel);
        dest.writeString(this.ben_exists);
        dest.writeString(this.amt);
        dest.writeString(this.narr);
    }

    /**
     * Leaves every field null; written out and read back, the strings and the list come back as
     * null.
     */
    public Consumer() {
    }

    public Consumer(Parcel in) {
        this.stat = in.readString();
        this.consumer_id = in.readString();
        this.remitter_mobile = in.readString();
        this.remitter_name = in.readString();
        this.email = in.readString();
        this.dob = in.readString();
        this.avail_limit = in.readString();
        this.message = in.readString();
        this.benificiary = in.readParcelable(Benificiary.class.getClassLoader());
        this.listparcel = in.createTypedArrayList(Benificiary.CREATOR);
        this.ben_exists = in.readString();
        this.amt = in.readString();
        this.narr = in.readString();
    }

    /**
     * Static factory the framework looks up by name to rebuild Consumer objects and arrays of
     * them.
     */
    public static final Parcelable.Creator<Consumer> CREATOR = new Parcelable.Creator<Consumer>() {
        @Override
        public Consumer createFromParcel(Parcel source) {
            return new Consumer(source);
        }

        @Override
        public Consumer[] newArray(int size) {
            return new Consumer[size];
        }
    };
}
