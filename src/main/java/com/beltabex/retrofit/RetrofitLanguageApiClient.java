/*
 * Builds the same lazily cached Retrofit setup as RetrofitClient for the translation service: Gson
 * conversion, long timeouts and main-thread callbacks. It is rebuilt only when baseUrl differs
 * from builtUrl, and it creates the APIService imported from the
 * com.lanbefen.apnaonlineseva.retrofit package.
 */
package com.beltabex.retrofit;

import com.lanbefen.apnaonlineseva.retrofit.APIService;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitLanguageApiClient {

    public static String baseUrl = "https://translate.yandex.net/api/v1.5/tr.json/";
    private static Retrofit retrofit = null;
    private static String builtUrl = null;
    static int cacheSize = 10 * 1024 * 1024; // 10 MB
    static OkHttpClient okHttpClient = new OkHttpClient().newBuilder().connectTimeout(6000, TimeUnit.SECONDS).
            readTimeout(600,TimeUnit.SECONDS).
            writeTimeout(600,TimeUnit.SECONDS).build();
    private static APIService apiService=null;

    public static APIService getApiService(){
        if(retrofit==null || !baseUrl.equals(builtUrl)) {
            builtUrl = baseUrl;
            // baseUrl is used as given, with no suffix added, so any new value must end with "/"
            // for Retrofit to accept it.
            retrofit = new Retrofit.Builder().baseUrl(baseUrl).
                    addConverterFactory(GsonConverterFactory.create()).client(okHttpClient)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post).build();
        }
        apiService =retrofit.create(APIService.class);
        return apiService;
    }

}
