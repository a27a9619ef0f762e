/*
 * getInstance builds the service lazily on the first call and returns the same object after that.
 * Being synchronized keeps two threads from building two instances. Replies are parsed with Gson,
 * and calls return RxJava 2 types.
 */
package com.dallavan.penyikang.https;

import com.dallavan.penyikang.App;
import com.dallavan.penyikang.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one RetrofitService, against the backend address of the base_url setting.
 */
public class RetrofitFactory {
    private static RetrofitService retrofitService;

    public static synchronized RetrofitService getInstance() {
        if (retrofitService == null) {
            retrofitService = new Retrofit.Builder()
                    .baseUrl(App.context.getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(RetrofitService.class);
        }
        return retrofitService;
    }
}
