// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): only the members this app calls.
package com.kwad.sdk.api;

import android.util.Log;

import java.util.List;

import standin.StandIn;

/** Every load answers on the main looper: pos id 0 gets onError, any other one blank ad. */
public class KsLoadManager {

    private static final String TAG = "KsLoadManager";

    private static boolean fills(String method, KsScene scene) {
        Log.d(TAG, method + " posId=" + scene.getPosId());
        return scene.getPosId() != 0;
    }

    public void loadSplashScreenAd(KsScene scene, final SplashScreenAdListener listener) {
        final boolean fill = fills("loadSplashScreenAd", scene);
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    // Always one ad, where the Kuaishou SDK reports how many the server returned.
                    listener.onRequestResult(1);
                    listener.onSplashScreenAdLoad(new KsSplashScreenAd());
                } else {
                    // Every failure gives the same code and message, not the server's reason.
                    listener.onError(KsStandIn.NO_AD_CODE, KsStandIn.NO_AD_MSG);
                }
            }
        });
    }

    public void loadBannerAd(KsScene scene, final BannerAdListener listener) {
        final boolean fill = fills("loadBannerAd", scene);
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    listener.onBannerAdLoad(new KsBannerAd());
                } else {
                    listener.onError(KsStandIn.NO_AD_CODE, KsStandIn.NO_AD_MSG);
                }
            }
        });
    }

    public void loadFullScreenVideoAd(KsScene scene, final FullScreenVideoAdListener listener) {
        final boolean fill = fills("loadFullScreenVideoAd", scene);
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    // Like the other loads, this fills with exactly one ad.
                    listener.onFullScreenVideoResult(KsStandIn.listOf(new KsFullScreenVideoAd()));
                } else {
                    listener.onError(KsStandIn.NO_AD_CODE, KsStandIn.NO_AD_MSG);
                }
            }
        });
    }

    public void loadRewardVideoAd(KsScene scene, final RewardVideoAdListener listener) {
        final boolean fill = fills("loadRewardVideoAd", scene);
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    listener.onRewardVideoResult(KsStandIn.listOf(new KsRewardVideoAd()));
                } else {
                    listener.onError(KsStandIn.NO_AD_CODE, KsStandIn.NO_AD_MSG);
                }
            }
        });
    }

    public void loadConfigFeedAd(final KsScene scene, final FeedAdListener listener) {
        final boolean fill = fills("loadConfigFeedAd", scene);
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    listener.onFeedAdLoad(KsStandIn.listOf(new KsFeedAd(scene.getWidth(), scene.getHeight())));
                } else {
                    listener.onError(KsStandIn.NO_AD_CODE, KsStandIn.NO_AD_MSG);
                }
            }
        });
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface BannerAdListener {
        void onError(int code, String msg);

        void onBannerAdLoad(KsBannerAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }
}
