package com.beltabex.retrofit;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    public static String baseUrl = "https://web.remitportal.example";
    private static Retrofit retrofit = null;
    static int cacheSize = 10 * 1024 * 1024; // 10 MB
    static Cache cache = new Cache(new File(baseUrl+"/cacheapp"),cacheSize);
    static OkHttpClient client = new OkHttpClient().newBuilder().cache(cache).connectTimeout(6000, TimeUnit.SECONDS).readTimeout(600,TimeUnit.SECONDS).
            writeTimeout(600,TimeUnit.SECONDS).build();
    private static APIService apiService=null;

    public static APIService getApiService(){
        if(retrofit==null) {
            retrofit = new Retrofit.Builder().baseUrl(baseUrl.concat("/rest/")).
                    addConverterFactory(GsonConverterFactory.create()).client(client).build();
        }
        apiService =retrofit.create(APIService.class);
       return apiService;
    }

}
