/*
 * Bundles nine strings for one transfer request, from mobile through checkRemitterMobile. They are
 * set once through the public constructor, serialized by Gson under the SerializedName keys, and
 * can be passed as a Parcelable. RequestInput embeds the object under the MoneyTransfer key, and
 * the Parcel methods keep the declaration order.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MoneyTransfer implements Parcelable {

    /**
     * Fields have package access and no setters, so after construction only code in
     * com.beltabex.bean can change them.
     */
    @SerializedName("mobile")
    @Expose
    String mobile;
    @SerializedName("name")
    @Expose
    String name;
    @SerializedName("transfertype")
    @Expose
    String transfertype;
    @SerializedName("account")
    @Expose
    String account;
    @SerializedName("accountType")
    @Expose
    String accountType;
    @SerializedName("ifsc")
    @Expose
    String ifsc;
    @SerializedName("id")
    @Expose
    String id;
    @SerializedName("amount")
    @Expose
    String amount;
    /**
     * Sent last in the Parcel, after amount, matching its last place among the constructor
     * arguments.
     */
    @SerializedName("checkRemitterMobile")
    @Expose
    String checkRemitterMobile;

    public String getCheckRemitterMobile() {
        return checkRemitterMobile;
    }

    /**
     * Must read in writeToParcel's order, mobile first and checkRemitterMobile last. A mismatch
     * puts values in the wrong fields without raising any error.
     */
    protected MoneyTransfer(Parcel in) {
        mobile = in.readString();
        name = in.readString();
        transfertype = in.readString();
        account = in.readString();
        accountType = in.readString();
        ifsc = in.readString();
        id = in.readString();
        amount = in.readString();
        checkRemitterMobile = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mobile);
        dest.writeString(name);
        dest.writeString(transfertype);
        dest.writeString(account);
        dest.writeString(accountType);
        dest.writeString(ifsc);
        dest.writeString(id);
        dest.writeString(amount);
        dest.writeString(checkRemitterMobile);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MoneyTransfer> CREATOR = new Creator<MoneyTransfer>() {
        @Override
        public MoneyTransfer createFromParcel(Parcel in) {
            return new MoneyTransfer(in);
        }

        @Override
        public MoneyTransfer[] newArray(int size) {
            return new MoneyTransfer[size];
        }
    };

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getTransfertype() {
        return transfertype;
    }

    public String getAccount() {
        return account;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getId() {
        return id;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * Arguments map one to one onto fields in declaration order. All nine are strings, so a call
     * that swaps, say, account and ifsc still compiles and sends each value under the other's key.
     */
    public MoneyTransfer(String mobile, String name, String transfertype, String account, String accountType, String ifsc, String id, String amount, String checkRemitterMobile) {
        this.mobile = mobile;
        this.name = name;
        this.transfertype = transfertype;
        this.account = account;
        this.accountType = accountType;
        this.ifsc = ifsc;
        this.id = id;
        this.amount = amount;
        this.checkRemitterMobile = checkRemitterMobile;
    }
}
