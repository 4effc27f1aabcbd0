/*
 * Loads a Kuaishou reward video that matches the config's orientation and plays the first result.
 * When the page is dismissed, the callback receives whether onRewardVerify fired. A load error
 * answers false at once; unless isControlReward is set and the ManagerUtil and Util checks allow
 * it, an interstitial then follows. Every answer also carries RXmanager's props status, message
 * and id statics.
 */
package com.ls.rxgame.manager;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.ls.rxgame.httpservice.api.model.AdvertiseModel;
import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.util.ManagerUtil;
import com.ls.rxgame.util.Util;
import com.ls.rxhttp.util.ToastUtil;
import com.ls.rxlog.MyLog;

import java.util.List;

/**
 * Plays a Kuaishou reward video on the current activity. When it closes the callback hears
 * whether the reward was verified; when none loads, it hears false and an interstitial may stand
 * in for it.
 */
public class RewardManager {
    private static final String TAG = RewardManager.class.getName();
    /**
     * Set true just before an interstitial stands in for a failed reward; this class never sets it
     * back to false.
     */
    public static boolean isRewardToInsert = false;
    private static RewardManager instance;

    public static RewardManager newInstance() {
        if (instance == null) {
            instance = new RewardManager();
        }
        return instance;
    }

    /**
     * isFullInsert chooses the kind of fallback interstitial, as in InsertManager.show, and
     * isControlReward true turns the fallback off.
     */
    public void show(final boolean isFullInsert, final boolean isControlReward, final rXGameCallBack.rxAdCallback callback) {
        final Activity activity = RXmanager.activity;
        if (activity == null) {
            return;
        }
        final AdvertiseModel model = RXmanager.newInstance().advertiseModel;
        // Portrait uses krewardVideo; landscape uses khorRewardVideo.
        final long posId = model.isPortrait() ? model.getKrewardVideo() : model.getKhorRewardVideo();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                KsAdSDK.getLoadManager().loadRewardVideoAd(new KsScene.Builder(posId).build(), new KsLoadManager.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        MyLog.d(TAG, "reward onError: " + code + msg);
                        // The caller gets false before any fallback interstitial is shown.
                        answer(callback, false);
                        // The interstitial in place of the reward follows the rules of every other interstitial.
                        if (!isControlReward && ManagerUtil.isShowInsert() && !Util.isProvienceNotshow()) {
                            isRewardToInsert = true;
                            InsertManager.newInstance().show(isFullInsert);
                        }
                    }

                    @Override
                    public void onRewardVideoResult(List<KsRewardVideoAd> ads) {
                        // An empty or null list plays nothing, and the callback is not called in
                        // that case.
                        if (ads != null && !ads.isEmpty()) {
                            play(activity, ads.get(0), model, callback);
                        }
                    }
                });
            }
        });
    }

    private void play(final Activity activity, KsRewardVideoAd ad, AdvertiseModel model, final rXGameCallBack.rxAdCallback callback) {
        // A one-element array lets the anonymous listener change the flag, because captured locals
        // must be effectively final. It starts false, so closing before verification answers
        // false.
        final boolean[] rewarded = {false};
        ad.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
                MyLog.d(TAG, "reward onAdClicked");
            }

            @Override
            public void onPageDismiss() {
                MyLog.d(TAG, "reward onPageDismiss " + rewarded[0]);
                // The dismiss handler is where a played video gives its answer, with whatever the
                // flag holds at that moment.
                answer(callback, rewarded[0]);
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                MyLog.d(TAG, "reward onVideoPlayError: " + code);
            }

            @Override
            public void onVideoPlayEnd() {
                MyLog.d(TAG, "reward onVideoPlayEnd");
            }

            @Override
            public void onVideoPlayStart() {
                MyLog.d(TAG, "reward onVideoPlayStart");
            }

            @Override
            public void onRewardVerify() {
                rewarded[0] = true;
                RXmanager rxmanager = RXmanager.newInstance();
                // A toast with the reward title shows only while isShowTips is on; the fixed text
                // means "reward obtained".
                if (rxmanager.isShowTips) {
                    ToastUtil.getInstance(activity).successShortToastGrovity("获得奖励：" + rxmanager.title);
                }
            }
        });
        ad.showRewardVideoAd(activity, new KsVideoPlayConfig.Builder().showLandscape(!model.isPortrait()).build());
    }

    /**
     * A null callback is accepted and skipped.
     */
    private void answer(rXGameCallBack.rxAdCallback callback, boolean rewarded) {
        if (callback != null) {
            callback.getProps(RXmanager.isPropsStatus, RXmanager.msgData, RXmanager.andIDData, rewarded);
        }
    }
}
