/*
 * Wraps one remitter mobile string for JSON under checkRemitterMobile; the no-argument constructor
 * leaves it null for Gson to fill.
 */
package com.beltabex.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BeneficiaryView {
    @Expose
    @SerializedName("checkRemitterMobile")
    String checkRemitterMobile;

    public BeneficiaryView(String checkRemitterMobile) {
        this.checkRemitterMobile = checkRemitterMobile;
    }

    public String getCheckRemitterMobile() {
        return checkRemitterMobile;
    }


    public BeneficiaryView() {
    }
}
