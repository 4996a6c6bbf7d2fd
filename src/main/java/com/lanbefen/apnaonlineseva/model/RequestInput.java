/*
 * Builds the body of an API request: one Authentication plus one payload object, each serialized
 * under its own JSON key. Every constructor takes the Authentication and exactly one payload type.
 * The overload chosen by the argument's static type decides which field is set, and all other
 * payload fields stay null. RequestApi wraps the finished object under the RequestInput key. With
 * Gson's default settings null fields are left out, so the JSON carries only the authentication
 * and the chosen payload.
 */
package com.lanbefen.apnaonlineseva.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestInput {
    /**
     * Set by every constructor; each payload getter returns what its matching constructor stored,
     * and null otherwise.
     */
    @SerializedName("Authentication")
    @Expose
    Authentication authentication;
    @SerializedName("RechargeReport")
    @Expose
    RechargeReport rechargeReport;
    @SerializedName("AddBalance")
    @Expose
    AddBalance addBalance;
    @SerializedName("BalanceTransfer")
    @Expose
    BalanceTransfer balanceTransfer;
    @SerializedName("UtilityReport")
    @Expose
    UtilityReport utilityReport;
    @SerializedName("UserDetails")
    @Expose
    UserDetails userDetails;
    @SerializedName("UtilityPayment")
    @Expose
    UtilityPayment utilityPayment;
    @SerializedName("PurchaseReport")
    @Expose
    private PurchaseReport purchaseReport;
    @SerializedName("BalanceRequest")
    @Expose
    private BalanceRequest balanceRequest;

    public AdvancedCustomerNo getAdvancedCustomerNo() {
        return advancedCustomerNo;
    }

    /**
     * The overloads differ only in the second parameter's type, so passing a bare null as the
     * payload does not compile because the call is ambiguous. Cast the null to the intended type.
     */
    public RequestInput(Authentication authentication, AdvancedCustomerNo advancedCustomerNo) {
        this.authentication = authentication;
        this.advancedCustomerNo = advancedCustomerNo;
    }

    /**
     * Keys are not uniform: advancedCustomerNo and advancedSearchUser start lowercase while most
     * others start uppercase, and each must match the server's key exactly.
     */
    @SerializedName("advancedCustomerNo")
    @Expose
    private AdvancedCustomerNo advancedCustomerNo;

    public News getNews() {
        return news;
    }

    @SerializedName("News")
    @Expose
    private News news;

    public AdvancedSearchUser getAdvancedSearchUser() {
        return advancedSearchUser;
    }

    @SerializedName("advancedSearchUser")
    @Expose
    private AdvancedSearchUser advancedSearchUser;

    public RequestInput(Authentication authentication, AdvancedSearchUser advancedSearchUser) {
        this.authentication = authentication;
        this.advancedSearchUser = advancedSearchUser;
    }

    public RequestInput(Authentication authentication, News news) {
        this.authentication = authentication;
        this.news = news;
    }

    public RequestInput(Authentication authentication, BalanceRequest balanceRequest) {
        this.authentication = authentication;
        this.balanceRequest = balanceRequest;
    }

    public RequestInput(Authentication authentication, PurchaseReport purchaseReport) {
        this.authentication = authentication;
        this.purchaseReport = purchaseReport;
    }

    public RequestInput(Authentication authentication, UtilityPayment utilityPayment) {
        this.authentication = authentication;
        this.utilityPayment = utilityPayment;
    }

    public RequestInput(Authentication authentication, UserDetails userDetails) {
        this.authentication = authentication;
        this.userDetails = userDetails;
    }

    public RequestInput(Authentication authentication, UtilityReport utilityReport) {
        this.authentication = authentication;
        this.utilityReport = utilityReport;
    }

    public RequestInput(Authentication authentication, BalanceTransfer balanceTransfer) {
        this.authentication = authentication;
        this.balanceTransfer = balanceTransfer;
    }

    public RequestInput(Authentication authentication, AddBalance addBalance) {
        this.authentication = authentication;
        this.addBalance = addBalance;
    }

    public RequestInput(Authentication authentication, ViewUser viewUser) {
        this.authentication = authentication;
        this.viewUser = viewUser;
    }

    @SerializedName("ViewUser")
    @Expose
    ViewUser viewUser;

    public RequestInput(Authentication authentication, Complain complain) {
        this.authentication = authentication;
        this.complain = complain;
    }

    public RequestInput(Authentication authentication, ComplainReport complainreport) {
        this.authentication = authentication;
        this.complainreport = complainreport;
    }

    /**
     * The field is named TransactionReport, the same as its type; in an assignment like this Java
     * resolves the bare name to the field, not the class.
     */
    public RequestInput(Authentication authentication, TransactionReport transactionReport) {
        this.authentication = authentication;
        TransactionReport = transactionReport;
    }

    /**
     * Same pattern: ChangePassword here is the private field, which shares its type's name.
     */
    public RequestInput(Authentication authentication, ChangePassword changePassword) {
        this.authentication = authentication;
        ChangePassword = changePassword;
    }

    @SerializedName("Complain")
    @Expose
    Complain complain;
    @SerializedName("ComplainReport")
    @Expose
    ComplainReport complainreport;
    @SerializedName("TransactionReport")
    @Expose
    TransactionReport TransactionReport;

    @SerializedName("ChangePassword")
    @Expose
    private ChangePassword ChangePassword;
    /**
     * These three payloads are set by constructors further down. As with every field here, the
     * annotation string, not the Java name, is the JSON key.
     */
    @SerializedName("Token")
    @Expose
    Token token;
    @SerializedName("Getoperator")
    @Expose
    Getoperator getoperator;
    @SerializedName("Recharge")
    @Expose
    Recharge recharge;

    public RequestInput(Authentication authentication, RechargeReport rechargeReport) {
        this.authentication = authentication;
        this.rechargeReport = rechargeReport;
    }

    /**
     * Getters only read, and no setters are provided. A RequestInput therefore cannot switch
     * payloads or carry two payloads after construction; build a new one instead.
     */
    public BalanceRequest getBalanceRequest() {
        return balanceRequest;
    }

    public PurchaseReport getPurchaseReport() {
        return purchaseReport;
    }

    public RequestInput(Authentication authentication, Token token) {
        this.authentication = authentication;
        this.token = token;
    }

    public RequestInput(Authentication authentication, Getoperator getoperator) {
        this.authentication = authentication;
        this.getoperator = getoperator;
    }

    /**
     * The Recharge passed here is the order built with Recharge's four-string constructor.
     */
    public RequestInput(Authentication authentication, Recharge recharge) {
        this.authentication = authentication;
        this.recharge = recharge;
    }

    public UtilityPayment getUtilityPayment() {
        return utilityPayment;
    }

    public UserDetails getUserDetails() {
        return userDetails;
    }

    public UtilityReport getUtilityReport() {
        return utilityReport;
    }

    public BalanceTransfer getBalanceTransfer() {
        return balanceTransfer;
    }

    public AddBalance getAddBalance() {
        return addBalance;
    }

    public ViewUser getViewUser() {
        return viewUser;
    }

    public Complain getComplain() {
        return complain;
    }

    public ComplainReport getComplainreport() {
        return complainreport;
    }

    public TransactionReport getTransactionReport() {
        return TransactionReport;
    }

    public ChangePassword getChangePassword() {
        return ChangePassword;
    }

    public RechargeReport getRechargeReport() {
        return rechargeReport;
    }

    public Getoperator getGetoperator() {
        return getoperator;
    }

    public Recharge getRecharge() {
        return recharge;
    }

    /**
     * Non-null only if the caller passed one; no constructor checks its argument.
     */
    public Authentication getAuthentication() {
        return authentication;
    }

    public Token getToken() {
        return token;
    }
}
