/*
 * Builds a TTAdConfig from the cappID and cappName of RXmanager's shared model, starts TTAdSdk
 * with it and reports the result to the caller's callback as true or false, logging the failure
 * code and message first. get hands back the SDK's manager.
 */
package com.ls.rxgame.csj.config;

import android.app.Application;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.ls.rxgame.httpservice.api.model.AdvertiseModel;
import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxlog.MyLog;

/**
 * Starts the CSJ SDK with the config's app id and name, and hands out its ad manager.
 */
public class TTAdManagerHolder {

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Application application, final rXGameCallBack.csjAdInit callback) {
        // The ids are read when init runs, so values set in the model after this call do not reach
        // the SDK.
        AdvertiseModel model = RXmanager.newInstance().advertiseModel;
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(model.getCappID())
                .appName(model.getCappName())
                .build();
        TTAdSdk.init(application, config, new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                callback.callback(true);
            }

            @Override
            public void fail(int code, String msg) {
                MyLog.d(TTAdManagerHolder.class.getName(), "init fail: " + code + msg);
                callback.callback(false);
            }
        });
    }
}
