/*
 * Reads and writes app settings in private SharedPreferences files, one per SPFILENAME constant
 * and named after it, plus a separate URL table file. get and put pick the typed accessor from the
 * runtime class of the value (Boolean, Integer, Long or Float) and store anything else as its
 * toString text. Writes go through apply, so they reach memory at once and disk in the background.
 */
package com.dratatec.ui.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dratatec.ui.base.App;

import java.util.Map;

/**
 * SharedPreferences in three files, plus the URL table from appsys/getUrl in a file of its own
 * (it survives clear(USER_FILE) at logout).
 */
public class SharePreferenceUtil {
    private static final String URL_FILE = "URL_FILE";

    public enum SPFILENAME {
        USER_FILE, SETTING_FILE, VIDEO_FILE
    }

    /**
     * Each call asks the application for the file by name, so the enum constant's name is the file
     * name; renaming a constant would open a different, empty file.
     */
    private static SharedPreferences sp(String name) {
        return App.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * The type of the default decides how the value is read.
     */
    public static Object get(SPFILENAME file, String key, Object defaultObject) {
        SharedPreferences sp = sp(file.name());
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        // Any other default, and null, reads as a String; a key written with another type makes
        // getString throw ClassCastException, so the default must match how the key was put.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    public static void put(SPFILENAME file, String key, Object object) {
        SharedPreferences.Editor editor = sp(file.name()).edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            // Double, other objects and null land here and are stored as text; putString with null
            // removes the key.
            editor.putString(key, object == null ? null : object.toString());
        }
        editor.apply();
    }

    public static void remove(SPFILENAME file, String key) {
        sp(file.name()).edit().remove(key).apply();
    }

    public static void clear(SPFILENAME file) {
        sp(file.name()).edit().clear().apply();
    }

    /**
     * URL stored under an AddressEnum name, or "" when the table has none.
     */
    public static String getUrl(String key) {
        return sp(URL_FILE).getString(key, "");
    }

    /**
     * Replaces the stored URL table.
     */
    public static void putUrls(Map<String, String> urls) {
        // clear() on the editor takes effect before the puts when applied, so keys absent from the
        // new map are dropped and the given ones kept.
        SharedPreferences.Editor editor = sp(URL_FILE).edit().clear();
        for (Map.Entry<String, String> entry : urls.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }
}
