/*
 * Describes one bank entry with an Integer id and six strings, filled by Gson from the JSON keys
 * in SerializedName and passed through Parcels. The only constructor reads a Parcel and is
 * protected. Code outside the package and its subclasses therefore gets instances from CREATOR or
 * from a reflective deserializer such as Gson, and the getters are the only accessors.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ifsc implements Parcelable {

    /**
     * JSON keys here mix capitals and underscores, such as IFSC_CODE. SerializedName maps each key
     * to its field, so renaming a field leaves the key unchanged.
     */
    @SerializedName("Bank_id")
    @Expose
    private Integer bankId;
    @SerializedName("Bank_Name")
    @Expose
    private String bankName;
    @SerializedName("IFSC_CODE")
    @Expose
    private String iFSCCODE;
    @SerializedName("Account_NO_Limit")
    @Expose
    private String accountNOLimit;
    @SerializedName("Bank_Type")
    @Expose
    private String bankType;
    @SerializedName("Account_Verification")
    @Expose
    private String accountVerification;
    @SerializedName("Status")
    @Expose
    private String status;

    protected Ifsc(Parcel in) {
        // A leading byte of 0 stands for a null id; any other value means an int follows. Example:
        // null is sent as the byte 0 alone, while 42 is sent as 1 then 42.
        if (in.readByte() == 0) {
            bankId = null;
        } else {
            bankId = in.readInt();
        }
        bankName = in.readString();
        iFSCCODE = in.readString();
        accountNOLimit = in.readString();
        bankType = in.readString();
        accountVerification = in.readString();
        status = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mirrors the constructor's flag byte; dropping it would shift every string read after it.
        if (bankId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(bankId);
        }
        dest.writeString(bankName);
        dest.writeString(iFSCCODE);
        dest.writeString(accountNOLimit);
        dest.writeString(bankType);
        dest.writeString(accountVerification);
        dest.writeString(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Ifsc> CREATOR = new Creator<Ifsc>() {
        @Override
        public Ifsc createFromParcel(Parcel in) {
            return new Ifsc(in);
        }

        @Override
        public Ifsc[] newArray(int size) {
            return new Ifsc[size];
        }
    };

    public Integer getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getiFSCCODE() {
        return iFSCCODE;
    }

    public String getAccountNOLimit() {
        return accountNOLimit;
    }

    public String getBankType() {
        return bankType;
    }

    public String getAccountVerification() {
        return accountVerification;
    }

    public String getStatus() {
        return status;
    }
}
