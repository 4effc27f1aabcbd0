package com.ls.apph5;

import android.app.Application;

import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.httpservice.api.model.AdvertiseModel;
import com.ls.rxgame.manager.RXmanager;

/**
 * The app's start: the splash opens AppH5Home, and the SDK fetches the channel's config, fills
 * the ids from assets/rxPos.json and logs the device in.
 */
public class AppH5Application extends Application {
    static final String CHANNEL_ID = "apph5_01";
    static final String APPSECRET = "d6f1c0a4e2b34f8a";

    @Override
    public void onCreate() {
        super.onCreate();
        ConstantData.LaunchMOdelActivityStr = AppH5Home.class.getName();
        AdvertiseModel model = new AdvertiseModel();
        model.setChannelId(CHANNEL_ID);
        model.setAppsecret(APPSECRET);
        RXmanager.newInstance().initAplJson(this, true, model);
        // Ad records are sent only for a logged-in user, so the device logs in once at the start.
        RXmanager.newInstance().loginOrReg(null);
    }
}
