// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): only the members this app calls.
package com.kwad.sdk.api;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.kwad.sdk.api.model.AdExposureFailedReason;

import standin.StandIn;

public class KsBannerAd {

    private static final String TAG = "KsBannerAd";

    /**
     * Ignores the play config; only onAdShow is ever called, never onAdClicked, onAdClose or
     * onAdShowError.
     */
    public View getView(Context context, final BannerAdInteractionListener listener, KsAdVideoPlayConfig config) {
        Log.d(TAG, "getView");
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
            }
        });
        return StandIn.blankAdView(context);
    }

    public void setBidEcpm(int ecpm) {
        Log.d(TAG, "setBidEcpm " + ecpm);
    }

    public void setBidEcpm(int ecpm, int secondEcpm) {
        Log.d(TAG, "setBidEcpm " + ecpm + " " + secondEcpm);
    }

    public void reportAdExposureFailed(int code, AdExposureFailedReason reason) {
        Log.d(TAG, "reportAdExposureFailed " + code);
    }

    public interface BannerAdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClose();

        void onAdShowError(int code, String msg);
    }
}
