// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): only the members this app calls.
package com.kwad.sdk.api;

import android.content.Context;
import android.util.Log;
import android.view.View;

import standin.StandIn;

public class KsSplashScreenAd {

    private static final String TAG = "KsSplashScreenAd";

    public View getView(Context context, final SplashScreenAdInteractionListener listener) {
        Log.d(TAG, "getView");
        // Start and end are reported at once, with no skip, click or error, unlike a real splash.
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShowStart();
                listener.onAdShowEnd();
            }
        });
        return StandIn.blankAdView(context);
    }

    public int getECPM() {
        return KsStandIn.ECPM;
    }

    public interface SplashScreenAdInteractionListener {
        void onAdShowStart();

        void onAdShowEnd();

        void onAdShowError(int code, String extra);

        void onAdClicked();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }
}
