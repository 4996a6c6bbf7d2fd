/*
 * Declares the Retrofit interface from which the app's network calls are built. Each POST takes
 * the Content-Type header value and a RequestApi body, and returns a Call typed to the reply model
 * Gson should parse. The two GETs take their arguments as a query map instead of a body. Every
 * path is relative, so it resolves against the base URL of whichever Retrofit instance created the
 * proxy.
 */
package com.lanbefen.apnaonlineseva.retrofit;

import com.lanbefen.apnaonlineseva.model.AddBalance;
import com.lanbefen.apnaonlineseva.model.BalanceRequest;
import com.lanbefen.apnaonlineseva.model.Complain;
import com.lanbefen.apnaonlineseva.model.ComplainReport;
import com.lanbefen.apnaonlineseva.model.Getoperator;
import com.lanbefen.apnaonlineseva.model.LanguageBean;
import com.lanbefen.apnaonlineseva.model.RechargeResponce;
import com.lanbefen.apnaonlineseva.model.Report;
import com.lanbefen.apnaonlineseva.model.RequestApi;
import com.lanbefen.apnaonlineseva.model.ResponceChangePassword;
import com.lanbefen.apnaonlineseva.model.ResponceOutput;
import com.lanbefen.apnaonlineseva.model.UserDetails;
import com.lanbefen.apnaonlineseva.model.ViewUser;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The main app's REST calls (POST under RetrofitClient.baseUrl, body RequestApi) and the two GETs
 * of the translation service (com.beltabex.retrofit.RetrofitLanguageApiClient).
 */
public interface APIService {
    /**
     * The Content-Type value is passed on every call rather than fixed by an annotation. Callers
     * pass LoginActivity.contentype.
     */
    @POST("login")
    Call<UserDetails> login(@Header("Content-Type") String type, @Body RequestApi body);

    /**
     * Shares UserDetails as its reply type with login.
     */
    @POST("getUserDetail")
    Call<UserDetails> getUserDetail(@Header("Content-Type") String type, @Body RequestApi body);

    @POST("Getoperator")
    Call<Getoperator> getOperator(@Header("Content-Type") String type, @Body RequestApi body);

    /**
     * getNews and getAdvancedCustomerNo both parse into ResponceOutput.
     */
    @POST("getNews")
    Call<ResponceOutput> getNews(@Header("Content-Type") String type, @Body RequestApi body);

    @POST("requestBalance")
    Call<BalanceRequest> requestBalance(@Header("Content-Type") String type, @Body RequestApi body);

    @POST("sendComplain")
    Call<Complain> sendComplain(@Header("Content-Type") String type, @Body RequestApi body);

    @POST("changePassword")
    Call<ResponceChangePassword> changePassword(@Header("Content-Type") String type, @Body RequestApi body);

    @POST("getComplainReport")
    Call<ComplainReport> getComplainReport(@Header("Content-Type") String type, @Body RequestApi body);

    /**
     * The recharge, purchase, transaction, fund-transfer and utility reports all return the same
     * Report wrapper. What differs between them is the payload inside RequestApi.
     */
    @POST("getRechargeReport")
    Call<Report> getRechargeReport(@Header("Content-Type") String type, @Body RequestApi body);

    @POST("getAdvancedCustomerNo")
    Call<ResponceOutput> getAdvancedCustomerNo(@Header("Content-Type") String type, @Body RequestApi body);

    @POST("getPurchaseReport")
    Call<Report> getPurchaseReport(@Header("Content-Type") String type, @Body RequestApi body);

    @POST("getTransactionReport")
    Call<Report> getTransactionReport(@Header("Content-Type") String type, @Body RequestApi body);

    @POST("getFundTransferReport")
    Call<Report> getFundTransferReport(@Header("Content-Type") String type, @Body RequestApi body);

    @POST("getUtilityReport")
    Call<Report> getUtilityReport(@Header("Content-Type") String type, @Body RequestApi body);

    /**
     * viewUser, viewOneUser and addUser all parse their replies into ViewUser.
     */
    @POST("viewUser")
    Call<ViewUser> viewUser(@Header("Content-Type") String type, @Body RequestApi body);

    @POST("viewOneUser")
    Call<ViewUser> viewOneUser(@Header("Content-Type") String type, @Body RequestApi body);

    @POST("addUser")
    Call<ViewUser> addUser(@Header("Content-Type") String type, @Body RequestApi body);

    @POST("addUserBalance")
    Call<AddBalance> addUserBalance(@Header("Content-Type") String type, @Body RequestApi body);

    /**
     * Recharge and utility bill payment share RechargeResponce, so both read status, message and
     * closingBalance.
     */
    @POST("sendRechargeRequst")
    Call<RechargeResponce> sendRechargeRequst(@Header("Content-Type") String type, @Body RequestApi body);

    @POST("sendUtilityPayRequst")
    Call<RechargeResponce> sendUtilityPayRequst(@Header("Content-Type") String type, @Body RequestApi body);

    /**
     * Each map entry becomes one query parameter, with the key as the parameter name.
     */
    @GET("translate")
    Call<LanguageBean> translateText(@Header("Content-Type") String type, @QueryMap Map<String, String> parameters);

    @GET("getLangs")
    Call<LanguageBean> getLangaugeList(@Header("Content-Type") String type, @QueryMap Map<String, String> parameters);
}
