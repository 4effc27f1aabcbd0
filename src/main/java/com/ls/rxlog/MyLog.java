package com.ls.rxlog;

import android.util.Log;

/**
 * Debug log. Nothing is written while DEBUG is false.
 */
public class MyLog {
    private static final String TAG = "MyLog";
    public static boolean DEBUG = true;

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (DEBUG) {
            Log.d(tag, "" + msg);
        }
    }
}
