/*
 * Holds the device's ANDROID_ID for static reads; getDevideID returns null until getInstance has
 * run once.
 */
package com.ls.rxgame.util;

import android.app.Application;
import android.provider.Settings;

/**
 * Remembers the device id (ANDROID_ID) read once at init.
 */
public class AndroidDeviceUtil {
    private static AndroidDeviceUtil instance;
    private static String devideID;

    public static AndroidDeviceUtil getInstance(Application application) {
        if (instance == null) {
            instance = new AndroidDeviceUtil();
        }
        // Read again on every call, not only when the instance is first made.
        devideID = Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
        return instance;
    }

    public static String getDevideID() {
        return devideID;
    }
}
