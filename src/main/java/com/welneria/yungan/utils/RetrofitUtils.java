/*
 * Holds the lazily built Retrofit instance that subclasses reach through the protected
 * getRetrofit. The first call builds an OkHttp client and a Retrofit around it, and later calls
 * return that same object. synchronized keeps two threads making the first call at once from
 * building two instances.
 */
package com.welneria.yungan.utils;

import com.welneria.yungan.app.Constants;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of NetWorks: builds the one Retrofit instance every request shares.
 */
public class RetrofitUtils {
    private static Retrofit mRetrofit;

    /**
     * Base URL Constants.URL + "/", replies parsed by Gson, calls returned as RxJava 2
     * Observables.
     */
    protected static synchronized Retrofit getRetrofit() {
        if (mRetrofit == null) {
            // A connection gives up after 15 s, and a read or write gives up after 60 s of
            // waiting.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
            // Retrofit needs the base URL to end in "/" so that relative endpoint paths resolve
            // under it.
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(Constants.URL + "/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return mRetrofit;
    }
}
