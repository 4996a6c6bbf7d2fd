package com.lanbefen.apnaonlineseva.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request payload "advancedCustomerNo": the customer number whose recharges are asked for.
 */
public class AdvancedCustomerNo {
    @SerializedName("mobile")
    @Expose
    private String mobile;

    public AdvancedCustomerNo(String mobile) {
        this.mobile = mobile;
    }
}
