/*
 * Holds five strings and a list of strings and carries them through a Parcel, the strings first in
 * declaration order and the list last. The public constructor leaves every field null, and the
 * Parcel constructor and writeToParcel must keep the same order.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PaymentDetails implements Parcelable {

    String acc_name;
    String acc_no;
    String ifsc;
    String mess;
    String stat;
    /**
     * Sent with writeStringList and rebuilt with createStringArrayList, so a null list comes back
     * null and an empty list comes back empty.
     */
    ArrayList<String> bank_tid;

    /**
     * Reads acc_name, acc_no, ifsc, mess and stat, then the list, matching writeToParcel.
     */
    protected PaymentDetails(Parcel in) {
        acc_name = in.readString();
        acc_no = in.readString();
        ifsc = in.readString();
        mess = in.readString();
        stat = in.readString();
        bank_tid = in.createStringArrayList();
    }

    public String getStat() {
        return stat;
    }

    public void setStat(String stat) {
    }

    public static final Creator<PaymentDetails> CREATOR = new Creator<PaymentDetails>() {
        @Override
        public PaymentDetails createFromParcel(Parcel in) {
            return new PaymentDetails(in);
        }

        @Override
        public PaymentDetails[] newArray(int size) {
            return new PaymentDetails[size];
        }
    };

    /**
     * Returns the same static CREATOR, for callers that reach it through a method.
     */
    public static Parcelable.Creator<PaymentDetails> getCREATOR() {
        return CREATOR;
    }

    public void setBank_tid(ArrayList<String> bank_tid) {
    }

    public ArrayList<String> getBank_tid() {
        return bank_tid;
    }

    public String getAcc_name() {
        return acc_name;
    }

    public void setAcc_name(String acc_name) {
    }

    public String getAcc_no() {
        return acc_no;
    }

    public void setAcc_no(String acc_no) {
    }

    public String getIfsc() {
        return ifsc;
    }

    public void setIfsc(String ifsc) {
    }

    public String getMess() {
        return mess;
    }

    public void setMess(String mess) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(acc_name);
        dest.writeString(acc_no);
        dest.writeString(ifsc);
        dest.writeString(mess);
        dest.writeString(stat);
        dest.writeStringList(bank_tid);
    }

    public PaymentDetails() {
    }
}
