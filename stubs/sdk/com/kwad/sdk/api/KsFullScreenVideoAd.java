// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): only the members this app calls.
package com.kwad.sdk.api;

import android.app.Activity;
import android.util.Log;

import standin.StandIn;

public class KsFullScreenVideoAd {

    private static final String TAG = "KsFullScreenVideoAd";

    private FullScreenVideoAdInteractionListener listener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        Log.d(TAG, "showFullScreenVideoAd");
        // Start and end fire together, and onAdClicked, onSkippedVideo and onVideoPlayError never
        // fire, unlike a real video.
        StandIn.playOver(activity, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onVideoPlayStart();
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

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }
}
