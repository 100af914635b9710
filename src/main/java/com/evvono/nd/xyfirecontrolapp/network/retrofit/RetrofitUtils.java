/*
 * Holds the app's single Retrofit instance, built lazily on the first get. It uses an OkHttp
 * client with 15 s connect and 30 s read timeouts, Gson conversion and RxJava 2 call adapters, and
 * targets NDApiUitls.BaseUrl.
 */
package com.evvono.nd.xyfirecontrolapp.network.retrofit;

import android.content.Context;

import com.evvono.nd.xyfirecontrolapp.base.PreferencesService;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtils {
    /**
     * 登录后的token放在此请求头中
     */
    public static final String TOKEN_HEADER = "token";

    private static RetrofitUtils instance;
    private final Retrofit retrofit;

    private RetrofitUtils() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request().newBuilder()
                            .header(TOKEN_HEADER, new PreferencesService().getToken())
                            .build();
                    return chain.proceed(request);
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(NDApiUitls.BaseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * synchronized so that two threads calling this for the first time at once cannot build two
     * instances.
     */
    public static synchronized RetrofitUtils get(Context context) {
        if (instance == null) {
            instance = new RetrofitUtils();
        }
        return instance;
    }

    public Retrofit retrofit() {
        return retrofit;
    }
}
