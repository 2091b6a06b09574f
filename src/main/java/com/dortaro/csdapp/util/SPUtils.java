/*
 * Each getInstance call builds a new wrapper, but Android returns the same SharedPreferences
 * object for a given table name, so the wrappers share state. BaseApplication.onCreate must
 * already have run, because the constructor uses its context. Writes use apply, which updates
 * memory at once and saves to disk later.
 */
package com.dortaro.csdapp.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dortaro.csdapp.base.BaseApplication;

/**
 * SharedPreferences of one table: HelpTag.SP_TABLE, or the table named by the caller.
 */
public class SPUtils {

    private final SharedPreferences sp;

    private SPUtils(String name) {
        sp = BaseApplication.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        return getInstance(HelpTag.SP_TABLE);
    }

    public static SPUtils getInstance(String name) {
        return new SPUtils(name);
    }

    /**
     * A missing key yields the empty string, not null.
     */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /**
     * True once the privacy dialog has been agreed to.
     */
    public boolean isFirst() {
        // Defaults to false, so a fresh install reads false until setFirst(true) is stored.
        return getBoolean(HelpTag.IS_First, false);
    }

    public void setFirst(boolean b) {
        put(HelpTag.IS_First, b);
    }

    public boolean isLogin() {
        return getBoolean(HelpTag.IS_LOGIN, false);
    }

    public void setLogin(boolean b) {
        put(HelpTag.IS_LOGIN, b);
    }
}
