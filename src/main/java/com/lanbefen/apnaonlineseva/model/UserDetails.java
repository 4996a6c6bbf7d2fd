/*
 * Describes a user account in both directions. The shorter constructors build profile data to
 * send, the long constructor builds a full record, and Gson fills status, delFlag, message and
 * account fields from a reply by their @SerializedName keys. The object also crosses a Parcel.
 * writeToParcel and the Parcel constructor share one field order and mark each nullable number
 * with a flag byte, so any field added to one must be added at the same position in the other.
 */
package com.lanbefen.apnaonlineseva.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserDetails implements Parcelable {

    @Expose
    @SerializedName("status")
     private String status;

    @Expose
    @SerializedName("delFlag")
    private String delFlag;

    @Expose
    @SerializedName("message")
    private String message;

    private String password;

    @Expose
    @SerializedName("userId")
    private String userId;

    @Expose
    @SerializedName("roleId")
    private Integer roleId;

    @Expose
    @SerializedName("wlId")
    private String wlId;

    @Expose
    @SerializedName("userName")
    private String userName;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("firmName")
    private String firmName;

    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("pinCode")
    private String pinCode;

    @Expose
    @SerializedName("state")
    private String state;

    @Expose
    @SerializedName("country")
    private String country;

    @Expose
    @SerializedName("mobile")
    private String mobile;

    @Expose
    @SerializedName("uplineId")
    private String uplineId;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("createdDate")
    private String createdDate;

    @Expose
    @SerializedName("createdTime")
    private String createdTime;

    /**
     * Held as a nullable Double, and lockedAmount as a nullable Integer, which is why each gets a
     * presence flag in the Parcel.
     */
    @Expose
    @SerializedName("balance")
    private Double balance;

    @Expose
    @SerializedName("lockedAmount")
    private Integer lockedAmount;

    /**
     * Sets only the eight contact fields; ids, role, balance and the server status fields stay
     * null.
     */
    public UserDetails(String name, String firmName, String address, String city, String pinCode, String state, String mobile, String email ) {

        this.name = name;
        this.firmName = firmName;
        this.address = address;
        this.city = city;
        this.pinCode = pinCode;
        this.state = state;
        this.mobile = mobile;
        this.email = email;

    }

    /**
     * The new user that addUser creates, with its role and the upline it is placed under.
     */
    public UserDetails(String name, String firmName, String address, String city, String pinCode, String state, String mobile, String email, Integer roleId, String uplineId) {
        // Reuses the eight-field constructor so the contact fields are assigned in one place
        // before role and upline are added.
        this(name, firmName, address, city, pinCode, state, mobile, email);
        this.roleId = roleId;
        this.uplineId = uplineId;
    }

    /**
     * Mirrors writeToParcel exactly, reading strings in sequence. For roleId, balance and
     * lockedAmount it reads a flag byte: 0 means null, and anything else is followed by the value.
     * message is neither written nor read, so it is null after unparceling.
     */
    protected UserDetails(Parcel in) {
        status = in.readString();
        delFlag = in.readString();
        userId = in.readString();
        // Example: a roleId of 3 arrives as byte 1 then int 3; a null roleId arrives as byte 0
        // alone, and no int is consumed.
        if (in.readByte() == 0) {
            roleId = null;
        } else {
            roleId = in.readInt();
        }
        wlId = in.readString();
        userName = in.readString();
        name = in.readString();
        firmName = in.readString();
        address = in.readString();
        city = in.readString();
        pinCode = in.readString();
        state = in.readString();
        country = in.readString();
        mobile = in.readString();
        uplineId = in.readString();
        email = in.readString();
        createdDate = in.readString();
        createdTime = in.readString();
        if (in.readByte() == 0) {
            balance = null;
        } else {
            balance = in.readDouble();
        }
        if (in.readByte() == 0) {
            lockedAmount = null;
        } else {
            lockedAmount = in.readInt();
        }
        // password comes last, after the numeric flags, because writeToParcel writes it last;
        // moving either side alone misaligns the read.
        password = in.readString();
    }

    /**
     * Android looks up this static field by name when unparceling; it delegates to the protected
     * Parcel constructor.
     */
    public static final Creator<UserDetails> CREATOR = new Creator<UserDetails>() {
        @Override
        public UserDetails createFromParcel(Parcel in) {
            return new UserDetails(in);
        }

        @Override
        public UserDetails[] newArray(int size) {
            return new UserDetails[size];
        }
    };

    /**
     * Builds a complete record including password, balance and lockedAmount; status, delFlag,
     * message and userName are not parameters and stay null.
     */
    public UserDetails(String userId, Integer roleId, String wlId, String name, String firmName, String address, String city, String pinCode, String state, String country, String mobile, String uplineId, String email, String createdDate, String createdTime, Double balance, Integer lockedAmount, String password) {
        this.userId = userId;
        this.roleId = roleId;
        this.wlId = wlId;
        this.name = name;
        this.firmName = firmName;
        this.address = address;
        this.city = city;
        this.pinCode = pinCode;
        this.state = state;
        this.country = country;
        this.mobile = mobile;
        this.uplineId = uplineId;
        this.email = email;
        this.createdDate = createdDate;
        this.createdTime = createdTime;
        this.balance = balance;
        this.lockedAmount = lockedAmount;
        this.password = password;
    }

    /**
     * Leaves every field null.
     */
    public UserDetails() {

    }

    public String getStatus() {
        return status;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public String getMessage() {
        return message;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
    }

    public Integer getRoleId() {
        return roleId;
    }

    public void setRoleId(Integer roleId) {
    }

    public String getWlId() {
        return wlId;
    }

    public void setWlId(String wlId) {
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
    }

    public String getFirmName() {
        return firmName;
    }

    public void setFirmName(String firmName) {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
    }

    public String getUplineId() {
        return uplineId;
    }

    public void setUplineId(String uplineId) {
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
    }

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
    }

    public Integer getLockedAmount() {
        return lockedAmount;
    }

    public void setLockedAmount(Integer lockedAmount) {
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each nullable number gets a flag byte before its value, since Parcel has no null marker for
     * primitives.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(status);
        parcel.writeString(delFlag);
        parcel.writeString(userId);
        if (roleId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(roleId);
        }
        parcel.writeString(wlId);
        parcel.writeString(userName);
        parcel.writeString(name);
        parcel.writeString(firmName);
        parcel.writeString(address);
        parcel.writeString(city);
        parcel.writeString(pinCode);
        parcel.writeString(state);
        parcel.writeString(country);
        parcel.writeString(mobile);
        parcel.writeString(uplineId);
        parcel.writeString(email);
        parcel.writeString(createdDate);
        parcel.writeString(createdTime);
        // For balance = 250.5 this writes byte 1 then the double 250.5; null writes only byte 0,
        // which the Parcel constructor reads back as null.
        if (balance == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(balance);
        }
        if (lockedAmount == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(lockedAmount);
        }
        parcel.writeString(password);
    }


}
