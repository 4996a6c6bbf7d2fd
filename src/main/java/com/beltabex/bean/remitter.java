/*
 * Wraps a single mobile number, set once in the constructor and serialized by Gson under the key
 * "mobile".
 */
package com.beltabex.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class remitter {

    @Expose
    @SerializedName("mobile")
    private String mobile;

    public remitter(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }
}
