package com.td.erp;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The application: keeps the app's preferences and the current chat target where the screens,
 * plugins and HttpUtils read them.
 */
public class BaseApp extends Application {
    public static SharedPreferences sharedPreferences;
    public static String targetId;

    @Override
    public void onCreate() {
        super.onCreate();
        sharedPreferences = getSharedPreferences("erp", Context.MODE_PRIVATE);
    }
}
