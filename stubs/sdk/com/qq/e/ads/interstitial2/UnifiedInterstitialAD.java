// Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e): only the members this app calls.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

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
        post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    valid = true;
                    listener.onADReceive();
                } else {
                    listener.onNoAD(new AdError(40003, "no ad for this placement"));
                }
            }
        });
    }

    public boolean isValid() {
        return valid;
    }

    /** Covers the activity with the blank ad (label "广告"), then reports exposure and closes it. */
    public void show() {
        Log.d(TAG, "show");
        valid = false;
        final FrameLayout adView = new FrameLayout(activity);
        adView.setBackgroundColor(0xFFDDDDDD);
        TextView label = new TextView(activity);
        label.setText("广告");
        label.setTextColor(0xFF333333);
        adView.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        activity.addContentView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        post(new Runnable() {
            @Override
            public void run() {
                listener.onADExposure();
                ViewGroup parent = (ViewGroup) adView.getParent();
                if (parent != null) {
                    parent.removeView(adView);
                }
                listener.onADClosed();
            }
        });
    }

    public void destroy() {
        Log.d(TAG, "destroy");
        valid = false;
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
