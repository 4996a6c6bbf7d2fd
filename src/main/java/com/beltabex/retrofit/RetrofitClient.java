/*
 * Lazily builds the Retrofit instance for the remittance API, with Gson conversion, long timeouts
 * and callbacks posted to the Android main looper, so callers may touch views in onResponse.
 * getApiService rebuilds only when no instance exists or baseUrl has changed since the last build.
 */
package com.beltabex.retrofit;

import java.io.File;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    /**
     * Public and mutable; a change takes effect at the next getApiService call, which compares it
     * with builtUrl.
     */
    public static String baseUrl = "https://web.remitportal.example";
    private static Retrofit retrofit = null;
    private static String builtUrl = null;
    static int cacheSize = 10 * 1024 * 1024; // 10 MB
    static Cache cache = new Cache(new File(baseUrl+"/cacheapp"),cacheSize);
    static OkHttpClient client = new OkHttpClient().newBuilder().connectTimeout(6000, TimeUnit.SECONDS).readTimeout(600,TimeUnit.SECONDS).
            writeTimeout(600,TimeUnit.SECONDS).build();
    private static APIService apiService=null;

    public static APIService getApiService(){
        if(retrofit==null || !baseUrl.equals(builtUrl)) {
            builtUrl = baseUrl;
            retrofit = new Retrofit.Builder().baseUrl(baseUrl.concat("/rest/")).
                    addConverterFactory(GsonConverterFactory.create()).client(client)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post).build();
        }
        apiService =retrofit.create(APIService.class);
       return apiService;
    }

}
