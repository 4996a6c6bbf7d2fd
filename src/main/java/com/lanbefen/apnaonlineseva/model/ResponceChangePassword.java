/*
 * Maps the changePassword reply to its status and message. Gson fills both fields from the
 * response body.
 */
package com.lanbefen.apnaonlineseva.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of changePassword.
 */
public class ResponceChangePassword {
    /**
     * Only Gson sets these fields, because the class has no constructor or setters of its own.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
