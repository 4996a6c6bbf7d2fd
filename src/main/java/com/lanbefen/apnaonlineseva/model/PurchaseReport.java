/*
 * Holds one purchase-report row that Gson maps from JSON keys. The two-argument constructor also
 * builds it as the date-range filter sent in a request. As a Parcelable it can move between
 * Android components: writeToParcel flattens every field in a fixed order, the Parcel constructor
 * reads them back in that same order, and the platform enters through CREATOR. Nullable numeric
 * fields travel as a presence byte, followed by the value only when it is present. Only status,
 * number and narration have setters; the other fields are read-only once built.
 */
package com.lanbefen.apnaonlineseva.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PurchaseReport implements Parcelable {
    /**
     * Unlike the fields further down, number and status carry no Gson annotations, so if Gson
     * includes them their JSON name is the field name. They are filled through their setters or
     * from a parcel.
     */
    private String number;
    private String status;

    /**
     * Reads the fields in exactly the order writeToParcel writes them; any change in order or type
     * shifts every later read. Each boxed number is preceded by a flag byte: 0 means null and no
     * value follows, and any other value means the number follows.
     */
    protected PurchaseReport(Parcel in) {
        startDate = in.readString();
        endDate = in.readString();
        // Example: if transferId was null, the writer emitted only byte 0, so here it stays null
        // and the next read is fromId. With transferId 42, the writer emitted 1 and then 42.
        if (in.readByte() == 0) {
            transferId = null;
        } else {
            transferId = in.readInt();
        }
        fromId = in.readString();
        if (in.readByte() == 0) {
            fromOpenBal = null;
        } else {
            fromOpenBal = in.readDouble();
        }
        if (in.readByte() == 0) {
            transferAmount = null;
        } else {
            transferAmount = in.readDouble();
        }
        if (in.readByte() == 0) {
            fromClosingBal = null;
        } else {
            fromClosingBal = in.readDouble();
        }
        toId = in.readString();
        if (in.readByte() == 0) {
            toOpenBal = null;
        } else {
            toOpenBal = in.readDouble();
        }
        if (in.readByte() == 0) {
            recievedAmount = null;
        } else {
            recievedAmount = in.readDouble();
        }
        if (in.readByte() == 0) {
            toclosingBal = null;
        } else {
            toclosingBal = in.readDouble();
        }
        remarks = in.readString();
        narration = in.readString();
        date = in.readString();
        time = in.readString();
        wlId = in.readString();
        requestTo = in.readString();
        fromName = in.readString();
        toname = in.readString();
        tomobile = in.readString();
        number = in.readString();
        status = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild instances; newArray only allocates slots,
     * all null.
     */
    public static final Creator<PurchaseReport> CREATOR = new Creator<PurchaseReport>() {
        @Override
        public PurchaseReport createFromParcel(Parcel in) {
            return new PurchaseReport(in);
        }

        @Override
        public PurchaseReport[] newArray(int size) {
            return new PurchaseReport[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keep this sequence identical to the Parcel constructor when adding a field. The flag byte
     * lets null Integer and Double values survive, because writeInt and writeDouble take
     * primitives and unboxing a null would throw a NullPointerException.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startDate);
        dest.writeString(endDate);
        if (transferId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(transferId);
        }
        dest.writeString(fromId);
        if (fromOpenBal == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(fromOpenBal);
        }
        if (transferAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(transferAmount);
        }
        if (fromClosingBal == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(fromClosingBal);
        }
        dest.writeString(toId);
        if (toOpenBal == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(toOpenBal);
        }
        if (recievedAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(recievedAmount);
        }
        if (toclosingBal == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(toclosingBal);
        }
        dest.writeString(remarks);
        dest.writeString(narration);
        dest.writeString(date);
        dest.writeString(time);
        dest.writeString(wlId);
        dest.writeString(requestTo);
        dest.writeString(fromName);
        dest.writeString(toname);
        dest.writeString(tomobile);
        dest.writeString(number);
        dest.writeString(status);
    }

    @SerializedName("startDate")
    @Expose
    private String startDate;
    @SerializedName("endDate")
    @Expose
    private String endDate;

    @SerializedName("transferId")
    @Expose
    private Integer transferId;
    @SerializedName("fromId")
    @Expose
    private String fromId;
    @SerializedName("fromOpenBal")
    @Expose
    private Double fromOpenBal;
    @SerializedName("transferAmount")
    @Expose
    private Double transferAmount;
    @SerializedName("fromClosingBal")
    @Expose
    private Double fromClosingBal;
    @SerializedName("toId")
    @Expose
    private String toId;
    @SerializedName("toOpenBal")
    @Expose
    private Double toOpenBal;
    @SerializedName("recievedAmount")
    @Expose
    private Double recievedAmount;
    @SerializedName("toclosingBal")
    @Expose
    private Double toclosingBal;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    @SerializedName("narration")
    @Expose
    private String narration;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("wlId")
    @Expose
    private String wlId;
    /**
     * These four use snake_case keys, unlike the camelCase keys above.
     */
    @SerializedName("request_to")
    @Expose
    private String requestTo;
    @SerializedName("from_name")
    @Expose
    private String fromName;
    @SerializedName("to_name")
    @Expose
    private String toname;
    @SerializedName("to_mobile")
    @Expose
    private String tomobile;

    public String getToname() {
        return toname;
    }

    public String getTomobile() {
        return tomobile;
    }

    /**
     * Builds the request-side filter with only the date range; every other field stays null until
     * a response fills it.
     */
    public PurchaseReport(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public Integer getTransferId() {
        return transferId;
    }

    public String getFromId() {
        return fromId;
    }

    public Double getFromOpenBal() {
        return fromOpenBal;
    }

    public Double getTransferAmount() {
        return transferAmount;
    }

    public Double getFromClosingBal() {
        return fromClosingBal;
    }

    public String getToId() {
        return toId;
    }

    public Double getToOpenBal() {
        return toOpenBal;
    }

    public Double getRecievedAmount() {
        return recievedAmount;
    }

    public Double getToclosingBal() {
        return toclosingBal;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getNarration() {
        return narration;
    }

    public void setNarration(String narration) {
        this.narration = narration;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getWlId() {
        return wlId;
    }

    public String getRequestTo() {
        return requestTo;
    }

    public String getFromName() {
        return fromName;
    }

    /**
     * No-argument constructor for Gson and for callers that fill fields afterwards.
     */
    public PurchaseReport() {
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
