package com.lanbefen.apnaonlineseva.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request payload "advancedSearchUser": the text (mobile, user name or name) to find among the
 * caller's users.
 */
public class AdvancedSearchUser {
    @SerializedName("mobile")
    @Expose
    private String mobile;

    public AdvancedSearchUser(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }
}
