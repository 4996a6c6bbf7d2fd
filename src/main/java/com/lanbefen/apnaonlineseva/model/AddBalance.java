package com.lanbefen.apnaonlineseva.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request payload "AddBalance" (amount and remark for the receiving user, with that user's id
 * and role) and the reply of addUserBalance.
 */
public class AddBalance {
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("remark")
    @Expose
    private String remark;
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("roleId")
    @Expose
    private String roleId;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;

    public AddBalance(String amount, String remark, String userId, String roleId) {
        this.amount = amount;
        this.remark = remark;
        this.userId = userId;
        this.roleId = roleId;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
