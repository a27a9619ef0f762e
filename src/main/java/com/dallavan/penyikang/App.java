package com.dallavan.penyikang;

import android.app.Application;
import android.content.Context;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

/**
 * Holds the application context that SharedPreferencesManager and ToastUtil read, and sets up Logger.
 */
public class App extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Kept in a static field so helpers without a Context of their own can reach it; set only
        // once onCreate has run.
        context = getApplicationContext();
        Logger.addLogAdapter(new AndroidLogAdapter());
    }
}
