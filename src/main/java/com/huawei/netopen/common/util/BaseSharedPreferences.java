package com.huawei.netopen.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.netopen.common.cache.MobileSDKInitalCache;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's key-value store on the Android shared preferences of the context cached at init.
 * Calls without a name use the SDK's default file; the ByName forms and the three-argument
 * boolean calls use the file given by name (a family id, a server address).
 */
public final class BaseSharedPreferences {
    private static final String DEFAULT_NAME = "hwnetopen_sdk";

    private BaseSharedPreferences() {
    }

    private static SharedPreferences prefs(String name) {
        Context ctx = MobileSDKInitalCache.getInstance().getCtx();
        return ctx.getSharedPreferences(name == null ? DEFAULT_NAME : name, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return prefs(null).getString(key, "");
    }

    public static void setString(String key, String value) {
        prefs(null).edit().putString(key, value).apply();
    }

    public static String getStringByName(String name, String key) {
        return prefs(name).getString(key, "");
    }

    public static void setStringByName(String name, String key, String value) {
        prefs(name).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs(null).getBoolean(key, defValue);
    }

    public static boolean getBoolean(String name, String key) {
        return prefs(name).getBoolean(key, false);
    }

    public static void setBoolean(String key, boolean value) {
        prefs(null).edit().putBoolean(key, value).apply();
    }

    public static void setBoolean(String name, String key, boolean value) {
        prefs(name).edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return prefs(null).getInt(key, defValue);
    }

    public static void setInt(String key, int value) {
        prefs(null).edit().putInt(key, value).apply();
    }

    public static long getLong(String key) {
        return prefs(null).getLong(key, 0L);
    }

    public static void remove(String key) {
        prefs(null).edit().remove(key).apply();
    }

    /**
     * Every string entry of the file with the given name; an empty map when there is none.
     */
    public static Map<String, String> getHashMapData(String name) {
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, ?> entry : prefs(name).getAll().entrySet()) {
            if (entry.getValue() instanceof String) {
                map.put(entry.getKey(), (String) entry.getValue());
            }
        }
        return map;
    }
}
