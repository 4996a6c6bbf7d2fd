/*
 * Holds one beneficiary-add request as seven strings that the constructor sets once and Gson maps
 * to JSON through the @SerializedName keys; there are no setters, so changing a value needs a new
 * instance.
 */
package com.beltabex.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BeneficiaryAdd {

    public String getRemitterid() {
        return remitterid;
    }

    public String getAcc_type() {
        return acc_type;
    }

    /**
     * All seven parameters are Strings, so swapped arguments still compile; this order also
     * differs from the field order below.
     */
    public BeneficiaryAdd(String beneName, String accountNumber, String ifsc_code, String beneMobileNumber, String remitterid, String acc_type, String checkRemitterMobile) {
        this.beneName = beneName;
        this.accountNumber = accountNumber;
        this.ifsc_code = ifsc_code;
        this.beneMobileNumber = beneMobileNumber;
        this.remitterid = remitterid;
        this.acc_type=acc_type;
        this.checkRemitterMobile=checkRemitterMobile;
    }

    public String getIfsc_code() {
        return ifsc_code;
    }

    public String getCheckRemitterMobile() {
        return checkRemitterMobile;
    }

    @Expose
    @SerializedName("bene_name")
    private String beneName;

    @Expose
    @SerializedName("accountNumber")
    private String accountNumber;

    @Expose
    @SerializedName("IFSC_CODE")
    private String ifsc_code;

    @Expose
    @SerializedName("beneMobileNumber")
    private String beneMobileNumber;
    @Expose
    @SerializedName("remitterid")
    private String remitterid;
    @Expose
    @SerializedName("acc_type")
    private String acc_type;
    @SerializedName("checkRemitterMobile")
    private String checkRemitterMobile;


    public String getBeneName() {
        return beneName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    /**
     * Returns the same field as getIfsc_code.
     */
    public String getBeneIFSCCode() {
        return ifsc_code;
    }

    public String getBeneMobileNumber() {
        return beneMobileNumber;
    }
}
