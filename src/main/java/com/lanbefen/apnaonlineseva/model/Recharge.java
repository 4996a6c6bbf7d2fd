/*
 * Carries one recharge order: amount, mobile number, operator and service type. All four are
 * strings, so they serialize as JSON strings under the keys given by @SerializedName. Values are
 * set once through the constructor and exposed only through getters.
 */
package com.lanbefen.apnaonlineseva.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Recharge {
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("operator")
    @Expose
    private String operator;

    @SerializedName("serviceType")
    @Expose
    private String serviceType;

    public Recharge(String amount, String mobile, String operator, String serviceType) {
        this.amount = amount;
        this.mobile = mobile;
        this.operator = operator;
        this.serviceType = serviceType;
    }

    public String getAmount() {
        return amount;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOperator() {
        return operator;
    }

    public String getServiceType() {
        return serviceType;
    }
}
