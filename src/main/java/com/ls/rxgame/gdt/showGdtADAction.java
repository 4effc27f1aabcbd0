/*
 * Keeps one interstitial in a static field. initADData builds it on the UI thread of
 * RXmanager.activity from the model's ginsertID and starts loading. show either displays a loaded,
 * valid ad, or sets isShowOnLoad and calls initADData so that onADReceive shows the new ad. Each
 * exposure adds one to InsertManager's daily count.
 */
package com.ls.rxgame.gdt;

import android.app.Activity;
import android.text.TextUtils;

import com.ls.rxgame.manager.InsertManager;
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxlog.MyLog;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

/**
 * Loads the GDT interstitial for the current activity and keeps it until it is shown.
 */
public class showGdtADAction {
    public static UnifiedInterstitialAD interstitialAD;
    /**
     * Set only by show() when no valid ad is ready, and cleared when the next ad arrives and is
     * shown or when the load fails, so a plain preload never shows an ad by itself.
     */
    private static boolean isShowOnLoad = false;

    public static void initADData() {
        final Activity activity = RXmanager.activity;
        final String insertID = RXmanager.newInstance().advertiseModel.getGinsertID();
        // With no activity or an empty id nothing loads, and a flag set by show() stays set until
        // a later load answers.
        if (activity == null || TextUtils.isEmpty(insertID)) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                interstitialAD = new UnifiedInterstitialAD(activity, insertID, new UnifiedInterstitialADListener() {
                    @Override
                    public void onADReceive() {
                        MyLog.d(showGdtADAction.class.getName(), "onADReceive");
                        // If the received ad is not valid, the flag stays set and nothing is
                        // shown.
                        if (isShowOnLoad && interstitialAD.isValid()) {
                            isShowOnLoad = false;
                            show();
                        }
                    }

                    @Override
                    public void onNoAD(AdError error) {
                        MyLog.d(showGdtADAction.class.getName(), "onNoAD: " + error.getErrorMsg());
                        isShowOnLoad = false;
                    }

                    @Override
                    public void onADExposure() {
                        MyLog.d(showGdtADAction.class.getName(), "onADExposure");
                        InsertManager.addTodayNum();
                    }

                    @Override
                    public void onADClosed() {
                        MyLog.d(showGdtADAction.class.getName(), "onADClosed");
                    }
                });
                interstitialAD.loadAD();
            }
        });
    }

    /**
     * Shows the kept interstitial, or loads one now and shows it when it arrives.
     */
    public static void show() {
        if (interstitialAD != null && interstitialAD.isValid()) {
            interstitialAD.show();
        } else {
            isShowOnLoad = true;
            initADData();
        }
    }
}
