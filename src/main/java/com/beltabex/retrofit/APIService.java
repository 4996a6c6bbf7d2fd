/*
 * Declares the remittance endpoints as Retrofit calls. Paths have no leading slash, so they
 * resolve under the full base URL of the Retrofit instance that creates the service, path
 * included. Each POST returns a ResponceOutput, and each GET returns a LanguageBean.
 */
package com.beltabex.retrofit;

import com.lanbefen.apnaonlineseva.model.LanguageBean;
import com.beltabex.bean.RequestApi;
import com.beltabex.bean.ResponceOutput;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface APIService {
    /**
     * Every POST sends the RequestApi as the body and takes the Content-Type header value per
     * call; DMROperations always passes its contentype, "application/json".
     */
    @POST("doopmecheckRemitter")
    Call<ResponceOutput> checkRemitter(@Header("Content-Type") String type,@Body RequestApi body);

    @POST("doopmeNewBeneficiary")
    Call<ResponceOutput> doopmeNewBeneficiary(@Header("Content-Type") String type,@Body RequestApi body);

    @POST("doopmeRgisterRemitter")
    Call<ResponceOutput> doopmeRgisterRemitter(@Header("Content-Type") String type,@Body RequestApi body);

    @POST("doopmeVerifyBeneficiary")
    Call<ResponceOutput> doopmeVerifyBeneficiary(@Header("Content-Type") String type,@Body RequestApi body);

    @POST("doopmeMoneyTransfer")
    Call<ResponceOutput> doopmeMoneyTransfer(@Header("Content-Type") String type,@Body RequestApi body);

    @POST("doopmeViewBeneficiary")
    Call<ResponceOutput> doopmeViewBeneficiary(@Header("Content-Type") String type,@Body RequestApi body);

    @POST("fetchbank")
    Call<ResponceOutput> fetchbank(@Header("Content-Type") String type,@Body RequestApi body);

    @POST("getImpsReportAndroid")
    Call<ResponceOutput> getImpsReportAndroid(@Header("Content-Type") String type,@Body RequestApi body);

    /**
     * GET calls send each map entry as a query parameter; the map decides which parameters go out.
     */
    @GET("translate")
    Call<LanguageBean> translateText(@Header("Content-Type") String type, @QueryMap Map<String,String> parameters);

    /**
     * Same request shape as translateText, so any parameters it needs come through the map.
     */
    @GET("getLangs")
    Call<LanguageBean> getLangaugeList(@Header("Content-Type") String type, @QueryMap Map<String,String> parameters);
}
