/*
 * Wraps one Map record under the JSON key map and carries it through a Parcel as a nested
 * Parcelable.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyArrayList implements Parcelable {

	@SerializedName("map")
	@Expose
	private Map map;

	protected MyArrayList(Parcel in) {
		// readParcelable finds Map's CREATOR from the class name that writeParcelable stored. A
		// map written as null reads back as null.
		map = in.readParcelable(Map.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(map, flags);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<MyArrayList> CREATOR = new Creator<MyArrayList>() {
		@Override
		public MyArrayList createFromParcel(Parcel in) {
			return new MyArrayList(in);
		}

		@Override
		public MyArrayList[] newArray(int size) {
			return new MyArrayList[size];
		}
	};

	public Map getMap() {
		return map;
	}
}
