/*
 * Holds one beneficiary as nine plain strings, filled one field at a time through the setters
 * after the no-argument constructor, and passed between Android components as a Parcelable. There
 * are no Gson annotations, so any JSON mapping would go by field names. The Parcel constructor and
 * writeToParcel both walk all nine fields in declaration order, so a new field must be added at
 * the same position in both.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Benificiary implements Parcelable {
    /**
     * All nine fields are package-private and start as null; nothing here checks their content, so
     * empty or null strings pass through the setters and the Parcel unchanged.
     */
    String benificiary_id, mobile, account_name, name, acc_no, ifsc_code, bank_name, benif_stat, ben_mes;

    public String getBen_mes() {
        return ben_mes;
    }

    public void setBen_mes(String ben_mes) {
        this.ben_mes = ben_mes;
    }

    public Benificiary() {
    }

    /**
     * This constructor is public, unlike the protected Parcel constructors elsewhere in this
     * package, so any caller holding a Parcel positioned at this object's data can build one
     * directly instead of going through CREATOR.
     */
    public Benificiary(Parcel in) {
        benificiary_id = in.readString();
        mobile = in.readString();
        account_name = in.readString();
        name = in.readString();
        acc_no = in.readString();
        ifsc_code = in.readString();
        bank_name = in.readString();
        benif_stat = in.readString();
        ben_mes = in.readString();
    }

    // getter
    public String getBenificiary_id() {
        return benificiary_id;
    }

    // setter
    public void setBenificiary_id(String benificiary_id) {
        this.benificiary_id = benificiary_id;
    }

    // getter
    public String getMobile() {
        return mobile;
    }

    // setter
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    // getter
    public String getAccount_name() {
        return account_name;
    }

    // setter
    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    // getter
    public String getName() {
        return name;
    }

    // setter
    public void setName(String name) {
        this.name = name;
    }

    // getter
    public String getAcc_no() {
        return acc_no;
    }

    // setter
    public void setAcc_no(String acc_no) {
        this.acc_no = acc_no;
    }

    // getter
    public String getIfsc_code() {
        return ifsc_code;
    }

    public void setIfsc_code(String ifsc_code) {
        this.ifsc_code = ifsc_code;
    }

    // getter
    public String getBank_name() {
        return bank_name;
    }

    // setter
    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    // getter
    public String getBenif_stat() {
        return benif_stat;
    }

    // setter
    public void setBenif_stat(String benif_stat) {
        this.benif_stat = benif_stat;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Benificiary> CREATOR = new Creator<Benificiary>() {
        @Override
        public Benificiary createFromParcel(Parcel in) {
            return new Benificiary(in);
        }

        @Override
        public Benificiary[] newArray(int size) {
            return new Benificiary[size];
        }
    };

    /**
     * Writes ben_mes last, matching the last read in the Parcel constructor; a null string is
     * written and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(benificiary_id);
        dest.writeString(mobile);
        dest.writeString(account_name);
        dest.writeString(name);
        dest.writeString(acc_no);
        dest.writeString(ifsc_code);
        dest.writeString(bank_name);
        dest.writeString(benif_stat);
        dest.writeString(ben_mes);
    }
}
