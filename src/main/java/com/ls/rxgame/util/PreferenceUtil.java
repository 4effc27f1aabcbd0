/*
 * Wraps the private preferences file "rxgame" behind one shared instance; each getInstance call
 * rebinds it to the given context, and every write goes through apply, so it reaches disk
 * asynchronously.
 */
package com.ls.rxgame.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's SharedPreferences. A string never written reads as "no".
 */
public class PreferenceUtil {
    private static final String NAME = "rxgame";
    private static PreferenceUtil instance;
    private SharedPreferences sp;

    public static PreferenceUtil getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceUtil();
        }
        // Rebound on each call, but the name is fixed, so every context sees the same stored
        // values.
        instance.sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        return instance;
    }

    public boolean getBooleanData(String key) {
        // A boolean never written reads as false.
        return sp.getBoolean(key, false);
    }

    public void putBooleanData(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public String getStringData(String key) {
        return sp.getString(key, "no");
    }

    public void putStringData(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}
