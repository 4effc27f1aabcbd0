/*
 * Starts the TopOn SDK through ATSDK.init with the app id and key from RXmanager's shared config.
 * It passes the application context, which outlives the activity.
 */
package com.ls.rxgame.topon;

import android.app.Activity;

import com.anythink.core.api.ATSDK;
import com.ls.rxgame.httpservice.api.model.AdvertiseModel;
import com.ls.rxgame.manager.RXmanager;

/**
 * Starts the TopOn SDK with the config's app id and key.
 */
public class ToponManager {
    private static ToponManager instance;

    public static ToponManager getInstance() {
        if (instance == null) {
            instance = new ToponManager();
        }
        return instance;
    }

    public void init(Activity activity) {
        AdvertiseModel model = RXmanager.newInstance().advertiseModel;
        // advertiseModel is read without a null check, so it must be loaded before init.
        ATSDK.init(activity.getApplicationContext(), model.getTappId(), model.getTappkey());
    }
}
