package com.dortaro.csdapp.base;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {

    /**
     * Name of the account whose notes and password are read; set at start and at login.
     */
    public static String loginName;

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public static Context getContext() {
        return context;
    }
}
