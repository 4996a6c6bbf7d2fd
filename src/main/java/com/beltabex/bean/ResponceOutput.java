/*
 * Holds a JSON reply that Gson maps field by field through the @SerializedName keys; callers read
 * it back through plain getters. It also travels between Android components as a Parcel.
 * writeToParcel and the Parcel constructor, reached through CREATOR, move rEMID, message,
 * mOBILENO, status, the Ifsc list and the Beneficiaryresponse in one fixed sequence, so both sides
 * must change together.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponceOutput implements Parcelable{

    @Expose
    @SerializedName("REMID")
    private String rEMID;

   /* To Get Response Object from API*/

    @SerializedName("response")
    Response response;
    public Response getResponse() {return response;}

    /**
     * Android finds this static field by name to rebuild instances from a Parcel; newArray only
     * allocates an empty array of the given size.
     */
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

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("MOBILENO")
    private String mOBILENO;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("ifsc")
    private ArrayList<Ifsc> ifsc;
    @Expose
    @SerializedName("beneficiaryresponse")
    private Beneficiaryresponse beneficiaryresponse;

    /**
     * Reads values in exactly the order writeToParcel writes them; swapping two string reads would
     * put one value into another field without any error.
     */
    protected ResponceOutput(Parcel in) {
        rEMID = in.readString();
        message = in.readString();
        mOBILENO = in.readString();
        status = in.readString();
        // createTypedArrayList rebuilds each element with Ifsc.CREATOR, matching writeTypedList on
        // the writing side.
        ifsc = in.createTypedArrayList(Ifsc.CREATOR);
        // The class loader of Beneficiaryresponse is passed so the nested object's creator can be
        // found when it is unparceled.
        beneficiaryresponse = in.readParcelable(Beneficiaryresponse.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rEMID);
        dest.writeString(message);
        dest.writeString(mOBILENO);
        dest.writeString(status);
        dest.writeTypedList(ifsc);
        dest.writeParcelable(beneficiaryresponse, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<Ifsc> getIfsc() {
        return ifsc;
    }

    public Beneficiaryresponse getBeneficiaryresponse() {
        return beneficiaryresponse;
    }

    public String getrEMID() {
        return rEMID;
    }

    public String getmOBILENO() {
        return mOBILENO;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    @Expose
    @SerializedName("list")
    private ArrayList<List> list;

    @Expose
    @SerializedName("FUNDTRANSNO")
    private String fundtransno;




    public ArrayList<List> getList() {
        return list;
    }

    public String getFundtransno() {
        return fundtransno;
    }



}
