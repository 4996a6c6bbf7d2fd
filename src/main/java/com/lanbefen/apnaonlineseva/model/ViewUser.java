package com.lanbefen.apnaonlineseva.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Request payload "ViewUser" (the caller and the role asked for: "0" all users below the caller,
 * "4" distributors, "5" retailers) and the reply of viewUser, viewOneUser and addUser.
 */
public class ViewUser {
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
    @SerializedName("users")
    @Expose
    private ArrayList<UserDetails> users;

    public ViewUser(String userId, String roleId) {
        this.userId = userId;
        this.roleId = roleId;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<UserDetails> getUsers() {
        return users;
    }
}
