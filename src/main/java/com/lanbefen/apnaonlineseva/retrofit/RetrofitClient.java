package com.lanbefen.apnaonlineseva.retrofit;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    /**
     * The REST root, ending with '/': Retrofit uses it as is, and ForgotPassDialog appends
     * "forgetPassword" to it. A setting: tests and the start point it at the local server.
     */
    public static String baseUrl = "https://web.remitportal.example/rest/";
    private static Retrofit retrofit = null;
    private static String builtUrl = null;
    static OkHttpClient client = new OkHttpClient().newBuilder().connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build();

    /**
     * Builds the Retrofit instance on first use, and again whenever baseUrl has changed since.
     */
    public static synchronized APIService getApiService() {
        if (retrofit == null || !baseUrl.equals(builtUrl)) {
            builtUrl = baseUrl;
            retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create()).client(client)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post).build();
        }
        return retrofit.create(APIService.class);
    }

    /**
     * The text of a non-200 reply's error body, which is the server's message, or why it could not
     * be read.
     */
    public static String errorText(Response<?> response) {
        try {
            return response.errorBody().string();
        } catch (IOException e) {
            return e.getMessage();
        }
    }
}
