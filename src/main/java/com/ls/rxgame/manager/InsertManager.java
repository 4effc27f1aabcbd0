/*
 * Shows an interstitial on RXmanager's current activity, on its UI thread. It is either a Kuaishou
 * full-screen video loaded on demand or the GDT interstitial from showGdtADAction. A daily count
 * is kept in preferences under a key built from the current date. The video adds to this count
 * when playback starts, and the public getTodayNum and addTodayNum let other code read the count
 * and add to it.
 */
package com.ls.rxgame.manager;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.ls.rxgame.gdt.showGdtADAction;
import com.ls.rxgame.httpservice.api.model.AdvertiseModel;
import com.ls.rxgame.util.PreferenceUtil;
import com.ls.rxlog.MyLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Shows an interstitial on the current activity: the Kuaishou full-screen video, or the GDT
 * interstitial. Each one that shows counts towards today's number.
 */
public class InsertManager {
    private static final String TAG = InsertManager.class.getName();
    private static InsertManager instance;

    public static InsertManager newInstance() {
        if (instance == null) {
            instance = new InsertManager();
        }
        return instance;
    }

    /**
     * isFullVideo true selects the Kuaishou video, and false hands off to showGdtADAction; when no
     * activity is set, nothing happens.
     */
    public void show(final boolean isFullVideo) {
        final Activity activity = RXmanager.activity;
        if (activity == null) {
            return;
        }
        // runOnUiThread posts the work when called from another thread and runs it at once when
        // already on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFullVideo) {
                    showFullVideo(activity);
                } else {
                    showGdtADAction.show();
                }
            }
        });
    }

    private void showFullVideo(final Activity activity) {
        final AdvertiseModel model = RXmanager.newInstance().advertiseModel;
        // The config's orientation picks the slot: kfullVideo for portrait, khorfullVideo
        // otherwise. The same flag sets showLandscape below, so the slot and the player always
        // agree.
        long posId = model.isPortrait() ? model.getKfullVideo() : model.getKhorfullVideo();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(new KsScene.Builder(posId).build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                // A load error is only logged; no callback runs and nothing is counted.
                MyLog.d(TAG, "fullVideo onError: " + code + msg);
            }

            @Override
            public void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads) {
                // An empty or null result ends quietly, and only the first ad is ever played.
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                KsFullScreenVideoAd ad = ads.get(0);
                ad.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        MyLog.d(TAG, "fullVideo onAdClicked");
                    }

                    @Override
                    public void onPageDismiss() {
                        MyLog.d(TAG, "fullVideo onPageDismiss");
                    }

                    @Override
                    public void onVideoPlayError(int code, int extra) {
                        MyLog.d(TAG, "fullVideo onVideoPlayError: " + code);
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        MyLog.d(TAG, "fullVideo onVideoPlayEnd");
                    }

                    @Override
                    public void onVideoPlayStart() {
                        MyLog.d(TAG, "fullVideo onVideoPlayStart");
                        // The count goes up when playback starts, not when it ends, so a video
                        // that is skipped still counts.
                        addTodayNum();
                    }

                    @Override
                    public void onSkippedVideo() {
                        MyLog.d(TAG, "fullVideo onSkippedVideo");
                    }
                });
                ad.showFullScreenVideoAd(activity, new KsVideoPlayConfig.Builder().showLandscape(!model.isPortrait()).build());
            }
        });
    }

    /**
     * How many interstitials were shown today.
     */
    public static int getTodayNum() {
        String num = PreferenceUtil.getInstance(RXmanager.application).getStringData(todayKey());
        // A stored "no" reads as zero. Any other value must be digits, because Integer.parseInt
        // throws NumberFormatException on anything else.
        return "no".equals(num) ? 0 : Integer.parseInt(num);
    }

    /**
     * Counts one interstitial or full-screen video that showed.
     */
    public static void addTodayNum() {
        // Reads today's value and stores it plus one as text: a stored "2" becomes "3", and "no"
        // becomes "1".
        PreferenceUtil.getInstance(RXmanager.application).putStringData(todayKey(), String.valueOf(getTodayNum() + 1));
    }

    private static String todayKey() {
        // The key is INSERTNUM followed by an eight-digit year-month-day in the device time zone,
        // so each day starts a fresh counter and old keys stay in place. Locale.US keeps the
        // digits ASCII on any device locale.
        return "INSERTNUM" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
