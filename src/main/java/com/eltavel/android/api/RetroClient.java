/*
 * Builds ApiService instances that parse JSON with Gson and deliver callbacks on the main thread.
 */
package com.eltavel.android.api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetroClient {
    /**
     * The promo server on this machine (stubs/promo served on port 8080).
     */
    public static String BASE_URL = "http://localhost:8080/";

    /**
     * A new Retrofit is built on every call and reads BASE_URL at that moment. Assigning BASE_URL,
     * as AppRule does, therefore affects the next getApiService call but not services already
     * created.
     */
    private static Retrofit getRetrofitInstance() {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                // The callers touch views in their callbacks, so answers come on the main thread.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }

    public static ApiService getApiService() {
        return getRetrofitInstance().create(ApiService.class);
    }
}
