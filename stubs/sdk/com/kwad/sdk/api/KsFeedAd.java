// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): only the members this app calls.
package com.kwad.sdk.api;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import standin.StandIn;

public class KsFeedAd {

    private static final String TAG = "KsFeedAd";

    private final int width;
    private final int height;
    private AdInteractionListener listener;

    KsFeedAd(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The blank ad, sized to the scene in px where given, with a close button as its last child. */
    public View getFeedView(Context context) {
        // No click on the blank ad reaches onAdClicked, unlike the Kuaishou SDK; only dislike and
        // show are reported.
        Log.d(TAG, "getFeedView");
        FrameLayout adView = StandIn.blankAdView(context);
        if (width > 0 || height > 0) {
            adView.setLayoutParams(new ViewGroup.LayoutParams(
                    width > 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT,
                    height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        Button close = new Button(context);
        close.setText("×");
        close.setPadding(0, 0, 0, 0);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG, "onDislikeClicked");
                if (listener != null) {
                    listener.onDislikeClicked();
                }
            }
        });
        int size = (int) (32 * context.getResources().getDisplayMetrics().density);
        adView.addView(close, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        // onAdShow fires once posted, even if the view is never attached.
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdShow();
                }
            }
        });
        return adView;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();
    }
}
