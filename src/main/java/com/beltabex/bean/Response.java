/*
 * Carries rEMID, rEQUESTNO and mOBILENO from a JSON reply and can be passed between Android
 * components as a Parcel.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response implements Parcelable {


 @Expose
 @SerializedName("REMID")
 private String rEMID;

    @Expose
    @SerializedName("REQUESTNO")
    private  Integer rEQUESTNO;

    @Expose
    @SerializedName("MOBILENO")
    private String mOBILENO;

    /**
     * A leading flag byte tells whether rEQUESTNO exists: 0 means null with no int following, and
     * any other value means an int follows.
     */
    protected Response(Parcel in) {
        rEMID = in.readString();
        if (in.readByte() == 0) {
            rEQUESTNO = null;
        } else {
            rEQUESTNO = in.readInt();
        }
        mOBILENO = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rEMID);
        // Parcel has no nullable int, so the flag comes first. For rEQUESTNO = 42 the bytes are 1
        // then 42, for null only 0, and the constructor mirrors this.
        if (rEQUESTNO == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(rEQUESTNO);
        }
        dest.writeString(mOBILENO);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Response> CREATOR = new Creator<Response>() {
        @Override
        public Response createFromParcel(Parcel in) {
            return new Response(in);
        }

        @Override
        public Response[] newArray(int size) {
            return new Response[size];
        }
    };

    public String getrEMID() {
        return rEMID;
    }

    public Integer getrEQUESTNO() {
        return rEQUESTNO;
    }

    public String getmOBILENO() {
        return mOBILENO;
    }

}
