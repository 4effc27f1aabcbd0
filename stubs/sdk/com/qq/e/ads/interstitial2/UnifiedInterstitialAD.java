// Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e): only the members this app calls.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.util.Log;

import com.qq.e.comm.util.AdError;

import standin.StandIn;

public class UnifiedInterstitialAD {

    private static final String TAG = "UnifiedInterstitialAD";

    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private boolean valid;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    /** An empty pos id gets onNoAD; any other fills with one blank interstitial. */
    public void loadAD() {
        Log.d(TAG, "loadAD posId=" + posId);
        final boolean fill = posId != null && !posId.isEmpty();
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    valid = true;
                    listener.onADReceive();
                } else {
                    listener.onNoAD(new AdError("no ad for this placement"));
                }
            }
        });
    }

    public boolean isValid() {
        return valid;
    }

    /** Covers the activity with the blank ad, then reports exposure and closes it. */
    public void show() {
        Log.d(TAG, "show");
        valid = false;
        StandIn.playOver(activity, new Runnable() {
            @Override
            public void run() {
                listener.onADExposure();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onADClosed();
            }
        });
    }
}
