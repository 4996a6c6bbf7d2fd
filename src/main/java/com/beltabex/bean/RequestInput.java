/*
 * Request body in which each constructor pairs an Authentication object with exactly one operation
 * payload and leaves every other payload field null. Gson sends each field under the key in its
 * SerializedName, and RequestApi wraps this object under RequestInput. With Gson's default
 * settings, null fields are left out, so the JSON carries Authentication plus the one chosen key.
 */
package com.beltabex.bean;

import com.lanbefen.apnaonlineseva.model.Authentication;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestInput {

    @SerializedName("Authentication")
    @Expose
    Authentication authentication;
    @SerializedName("remitter")
    @Expose
    remitter remitter;
    @SerializedName("RemitterRegistration")
    @Expose
    RemitterRegistration remitterRegistration;
    @SerializedName("MoneyTransfer")
    @Expose
    MoneyTransfer moneyTransfer;
    @SerializedName("BeneficiaryAdd")
    @Expose
    BeneficiaryAdd beneficiaryAdd;
    @SerializedName("BeneficiaryView")
    @Expose
    BeneficiaryView beneficiaryView;
    @SerializedName("BeneficiaryVerify")
    BeneficiaryVerify beneficiaryVerify;
    /**
     * Fetchbank has no fields, so Gson writes it as an empty object under fetchbank; the presence
     * of the key is all it adds.
     */
    @SerializedName("fetchbank")
    @Expose
    Fetchbank fetchbank;
    @SerializedName("resendOtpAndroid")
    @Expose
    ResendOtpAndroid resendOtpAndroid;
    @SerializedName("confirmVerificationAndroid")
    @Expose
    ConfirmVerificationAndroid confirmVerificationAndroid;
    /**
     * The key sent is verifyBeneficiatyAndroid exactly as spelled here, not the field name, so
     * changing that string changes the JSON.
     */
    @SerializedName("verifyBeneficiatyAndroid")
    @Expose
    VerifyBeneficiary verifyBeneficiary;
    @SerializedName("ImpsReport")
    @Expose
    ImpsReport impsReport;

    public BeneficiaryVerify getBeneficiaryVerify() {
        return beneficiaryVerify;
    }

    public ImpsReport getImpsReport() {
        return impsReport;
    }

    /**
     * Every constructor has this shape: authentication plus one payload. Which one runs is decided
     * at compile time by the static type of the second argument.
     */
    public RequestInput(Authentication authentication, ImpsReport impsReport) {
        this.authentication = authentication;
        this.impsReport = impsReport;
    }

    public RequestInput(Authentication authentication, BeneficiaryVerify beneficiaryVerify) {
        this.authentication = authentication;
        this.beneficiaryVerify = beneficiaryVerify;
    }

    public remitter getRemitter() {
        return remitter;
    }

    public Fetchbank getFetchbank() {
        return fetchbank;
    }

    public BeneficiaryView getBeneficiaryView() {
        return beneficiaryView;
    }

    public MoneyTransfer getMoneyTransfer() {
        return moneyTransfer;
    }

    /**
     * With this many two-argument overloads, a bare null as the second argument is ambiguous and
     * does not compile; a cast such as (remitter) null picks one.
     */
    public RequestInput(Authentication authentication, remitter remitter) {
        this.authentication = authentication;
        this.remitter = remitter;
    }

    public RequestInput(Authentication authentication, Fetchbank fetchbank) {
        this.authentication = authentication;
        this.fetchbank = fetchbank;
    }

    public RequestInput(Authentication authentication, BeneficiaryView beneficiaryView) {
        this.authentication = authentication;
        this.beneficiaryView = beneficiaryView;
    }

    public RequestInput(Authentication authentication, RemitterRegistration remitterRegistration) {
        this.authentication = authentication;
        this.remitterRegistration = remitterRegistration;
    }

    public RequestInput(Authentication authentication, BeneficiaryAdd beneficiaryAdd) {
        this.authentication = authentication;
        this.beneficiaryAdd = beneficiaryAdd;
    }

    public BeneficiaryAdd getBeneficiaryAdd() {
        return beneficiaryAdd;
    }

    public RequestInput(Authentication authentication, MoneyTransfer moneyTransfer) {
        this.authentication = authentication;
        this.moneyTransfer = moneyTransfer;
    }

    public RequestInput(Authentication authentication, VerifyBeneficiary verifyBeneficiary) {
        this.authentication = authentication;
        this.verifyBeneficiary = verifyBeneficiary;
    }

    public VerifyBeneficiary getVerifyBeneficiary() {
        return verifyBeneficiary;
    }

    public RemitterRegistration getRemitterRegistration() {
        return remitterRegistration;
    }

    public RequestInput(Authentication authentication, ResendOtpAndroid resendOtpAndroid) {
        this.authentication = authentication;
        this.resendOtpAndroid = resendOtpAndroid;
    }

    public ResendOtpAndroid getResendOtpAndroid() {
        return resendOtpAndroid;
    }

    public RequestInput(Authentication authentication, ConfirmVerificationAndroid confirmVerificationAndroid) {
        this.authentication = authentication;
        this.confirmVerificationAndroid = confirmVerificationAndroid;
    }

    public ConfirmVerificationAndroid getConfirmVerificationAndroid() {
        return confirmVerificationAndroid;
    }

    /**
     * Set by every constructor, so it holds whatever Authentication the caller passed.
     */
    public Authentication getAuthentication() {
        return authentication;
    }
}
