/*
 * A singleton that reads and writes string, boolean and long settings in one private
 * SharedPreferences file. The file is looked up through the application instance on every call.
 */
package com.norlemex.estore.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.norlemex.estore.AndroidApplication;

/**
 * App settings kept in one SharedPreferences file (keys in {@link com.norlemex.estore.cons.SpKey}).
 */
public class SpUtils {
    private static final String FILE_NAME = "estore_sp";
    private static final SpUtils INSTANCE = new SpUtils();

    public static SpUtils getInstance() {
        return INSTANCE;
    }

    /**
     * The preferences are fetched on each call rather than stored, so creating INSTANCE does not
     * depend on the application instance.
     */
    private SharedPreferences sp() {
        return AndroidApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        // apply writes to disk in the background, and a read made right after still sees the new
        // value.
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public void put(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public String getString(String key) {
        // A missing key reads as the empty string here, while getLong defaults to 0.
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public long getLong(String key) {
        return sp().getLong(key, 0L);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }
}
