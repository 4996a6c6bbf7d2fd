/*
 * Wraps a list of MyArrayList entries read from JSON under myArrayList and carries it as a
 * Parcelable. The list goes through writeTypedList and createTypedArrayList with
 * MyArrayList.CREATOR, so each element is parceled by that class's own code.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Beneficiaryresponse implements Parcelable {

    @Expose
    @SerializedName("myArrayList")
    private ArrayList<MyArrayList> myArrayList = null;

    /**
     * A null list is written as length -1 and read back as null, so the field stays null rather
     * than becoming an empty list.
     */
    protected Beneficiaryresponse(Parcel in) {
        myArrayList = in.createTypedArrayList(MyArrayList.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(myArrayList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Beneficiaryresponse> CREATOR = new Creator<Beneficiaryresponse>() {
        @Override
        public Beneficiaryresponse createFromParcel(Parcel in) {
            return new Beneficiaryresponse(in);
        }

        @Override
        public Beneficiaryresponse[] newArray(int size) {
            return new Beneficiaryresponse[size];
        }
    };

    public ArrayList<MyArrayList> getMyArrayList() {
        return myArrayList;
    }

    public void setMyArrayList(ArrayList<MyArrayList> myArrayList) {
        this.myArrayList = myArrayList;
    }

}
