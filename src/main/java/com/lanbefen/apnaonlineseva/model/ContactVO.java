/*
 * Holds one device contact as a Parcelable so that it can travel between Android components in an
 * Intent or Bundle. The no-argument constructor and the setters build an instance field by field.
 * The Parcel constructor and writeToParcel must keep the same field order.
 */
package com.lanbefen.apnaonlineseva.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One contact of the device's contacts provider: its id, display name and phone numbers.
 */
public class ContactVO implements Parcelable {
    private String id;
    private String contactName;
    private ArrayList<String> contactNumbers;

    public ContactVO() {
    }

    /**
     * Reads id, name and numbers in the order writeToParcel writes them. Changing the order on one
     * side alone would put each value into the wrong field.
     */
    protected ContactVO(Parcel in) {
        id = in.readString();
        contactName = in.readString();
        // A null list written by writeStringList comes back as null, not as an empty list.
        contactNumbers = in.createStringArrayList();
    }

    public static final Creator<ContactVO> CREATOR = new Creator<ContactVO>() {
        @Override
        public ContactVO createFromParcel(Parcel in) {
            return new ContactVO(in);
        }

        @Override
        public ContactVO[] newArray(int size) {
            return new ContactVO[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public ArrayList<String> getContactNumbers() {
        return contactNumbers;
    }

    public void setContactNumbers(ArrayList<String> contactNumbers) {
        this.contactNumbers = contactNumbers;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(contactName);
        dest.writeStringList(contactNumbers);
    }
}
