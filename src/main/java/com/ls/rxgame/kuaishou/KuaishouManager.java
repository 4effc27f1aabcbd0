/*
 * Starts the Kuaishou ad SDK with the shared advertise config held by RXmanager, and reports
 * whether an ad type has a slot id. Both methods read advertiseModel without a null check, so the
 * config must be loaded before either is called.
 */
package com.ls.rxgame.kuaishou;

import android.app.Application;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.ls.rxgame.httpservice.api.model.AdvertiseModel;
import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.manager.RXmanager;

/**
 * Starts the Kuaishou SDK with the config's app id and name.
 */
public class KuaishouManager {
    private static KuaishouManager instance;

    public static KuaishouManager getInstance() {
        if (instance == null) {
            instance = new KuaishouManager();
        }
        return instance;
    }

    public void initAppliaction(Application application, rXGameCallBack.ksInit callback) {
        AdvertiseModel model = RXmanager.newInstance().advertiseModel;
        // The boolean that KsAdSDK.init returns goes unchanged to the callback.
        boolean isInit = KsAdSDK.init(application, new SdkConfig.Builder()
                .appId(model.getKappId())
                .appName(model.getKappName())
                .build());
        if (callback != null) {
            callback.callback(isInit);
        }
    }

    /**
     * True when the config has no id for that type.
     */
    public boolean isEmpty(Tpye type) {
        AdvertiseModel model = RXmanager.newInstance().advertiseModel;
        // Only ksplash is checked, and an id of 0 counts as none; any other type reports empty.
        switch (type) {
            case ksplash:
                return model.getKsplash() == 0;
            default:
                return true;
        }
    }
}
