// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): only the members this app calls.
package com.kwad.sdk.api;

import android.app.Activity;
import android.util.Log;

import standin.StandIn;

public class KsRewardVideoAd {

    private static final String TAG = "KsRewardVideoAd";

    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        Log.d(TAG, "showRewardVideoAd");
        // The reward is always verified, with start and end together; no watch time is needed,
        // unlike the Kuaishou SDK.
        StandIn.playOver(activity, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onVideoPlayStart();
                    listener.onRewardVerify();
                    listener.onVideoPlayEnd();
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPageDismiss();
                }
            }
        });
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onRewardVerify();
    }
}
