/*
 * Wraps a password change request for Gson: the user's id, the current password, and the new
 * password with its confirmation. The constructor sets them once and nothing reads them back.
 */
package com.lanbefen.apnaonlineseva.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request payload "ChangePassword": the user, the current password and the new one twice.
 */
public class ChangePassword {
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("oldPassword")
    @Expose
    private String oldPassword;
    @SerializedName("newPassword")
    @Expose
    private String newPassword;
    @SerializedName("confirmPassword")
    @Expose
    private String confirmPassword;

    /**
     * Values are stored as given; the two new-password strings are not compared here.
     */
    public ChangePassword(String userId, String oldPassword, String newPassword, String confirmPassword) {
        this.userId = userId;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
    }
}
