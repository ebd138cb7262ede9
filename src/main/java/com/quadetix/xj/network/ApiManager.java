package com.quadetix.xj.network;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit client of the app. The server address is Api.BaseUrl unless the system
 * property "xj.baseUrl" names another one; then the app's other hosts (time sync, captcha) go there too.
 */
public class ApiManager {

    private static ApiManager instance;
    private final RetrofitService dailyService;

    private ApiManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(chain -> chain.proceed(redirect(chain.request())))
                .addInterceptor(new HttpInterceptor())
                .addNetworkInterceptor(new CacheInterceptor())
                .authenticator(new AppAuthenticator())
                .build();
        Handler main = new Handler(Looper.getMainLooper());
        dailyService = new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                // 回调交给主线程
                .callbackExecutor(main::post)
                .build()
                .create(RetrofitService.class);
    }

    public static String baseUrl() {
        return System.getProperty("xj.baseUrl", Api.BaseUrl);
    }

    /**
     * Sends a request for one of the app's own hosts (*.example) to the configured server.
     */
    public static Request redirect(Request request) {
        HttpUrl target = HttpUrl.get(baseUrl());
        if (System.getProperty("xj.baseUrl") == null || !request.url().host().endsWith(".example") || request.url().host().equals(target.host())) {
            return request;
        }
        HttpUrl url = request.url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
        return request.newBuilder().url(url).build();
    }

    public static synchronized ApiManager getInstence() {
        if (instance == null) {
            instance = new ApiManager();
        }
        return instance;
    }

    public RetrofitService getDailyService() {
        return dailyService;
    }
}
