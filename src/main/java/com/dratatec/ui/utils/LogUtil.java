/*
 * Wraps android.util.Log at info and error level with a fixed default tag; String.valueOf turns a
 * null message into "null" before logging.
 */
package com.dratatec.ui.utils;

import android.util.Log;

/**
 * Logging.
 */
public class LogUtil {
    private static final String TAG = "pelvania";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
