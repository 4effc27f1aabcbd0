/*
 * Groups the callback interfaces that the managers use to report back to the host: rewards, banner
 * and splash outcomes, SDK start-up, login, native close and text span clicks.
 */
package com.ls.rxgame.lisenter;

import com.ls.rxgame.httpservice.api.model.OneGameModel;

/**
 * The callbacks of the SDK.
 */
public interface rXGameCallBack {

    interface rxAdCallback {
        /**
         * RewardManager fills the first three arguments from RXmanager statics; rewarded is true
         * only after the reward was verified, and it is false on a load failure.
         */
        void getProps(String isProps, String msg, int adIDCallback, boolean rewarded);
    }

    interface OneGameCal {
        void callback(OneGameModel oneGame);
    }

    interface rxBannerResultCallback {
        /**
         * When isFail is true, BannerManager tries the Kuaishou banner.
         */
        void callback(boolean isFail);
    }

    interface rxSplashFinishCallback {
        void callback(boolean isNoAd);
    }

    interface rxSplashCallback {
        void callback();
    }

    interface csjAdInit {
        void callback(boolean isCallback);
    }

    interface ksInit {
        void callback(boolean isCallback);
    }

    interface loginCallback {
        void callback(boolean isSuccess);
    }

    interface rxNativeCloseCallback {
        void callback();
    }

    interface TextSpanCallback {
        void callback(int viewId);
    }
}
