package com.ls.apph5;

import android.provider.Settings;

import com.ls.TestServer;
import com.ls.rxgame.util.PreferenceUtil;

import java.io.IOException;

/**
 * The app as Robolectric runs it (it takes Test + the manifest's Application class): a device with
 * an ANDROID_ID where the app was installed before (so no first-install ad outlives its test), and
 * the server settings pointing at the stand-in server before the app starts.
 */
public class TestAppH5Application extends AppH5Application {

    @Override
    public void onCreate() {
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "8f3c2a1b9d7e6f50");
        PreferenceUtil.getInstance(this).putStringData("ISONCE", "yes");
        try {
            TestServer.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
