/*
 * Stores strings in the application's private SharedPreferences file, and keeps other objects
 * there as Gson JSON that is parsed back into a class the caller names.
 */
package com.norlemex.estore.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.norlemex.estore.AndroidApplication;

/**
 * Cached login data (keys in {@link com.norlemex.estore.cons.CacheKey}); beans are kept as JSON, so
 * they outlive a restart.
 */
public class CacheUtils {
    private static final String FILE_NAME = "estore_cache";
    private static final Gson GSON = new Gson();

    private static SharedPreferences cache() {
        return AndroidApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        // apply() writes to disk in the background, but the in-memory map updates at once, so a
        // getString right after sees the value.
        cache().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        return cache().getString(key, null);
    }

    public static void putBean(String key, Object bean) {
        // Storing null removes the key, so getBean then returns null.
        putString(key, bean == null ? null : GSON.toJson(bean));
    }

    public static Object getBean(String key, Class<?> type) {
        String json = getString(key);
        // A missing key gives null; the JSON must fit the class passed as type.
        return json == null ? null : GSON.fromJson(json, type);
    }

    public static void remove(String key) {
        cache().edit().remove(key).apply();
    }
}
