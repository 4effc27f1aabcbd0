// Stand-in for the CSJ (Pangle) ad SDK (com.bytedance.sdk.openadsdk): only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import standin.StandIn;

public class TTNativeExpressAd {

    private static final String TAG = "TTNativeExpressAd";

    private final float width;
    private final float height;
    private final FrameLayout adView;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    TTNativeExpressAd(Context context, float width, float height) {
        this.width = width;
        this.height = height;
        this.adView = StandIn.blankAdView(context);
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG, "onAdClicked");
                if (listener != null) {
                    listener.onAdClicked(view, 1);
                }
            }
        });
        // The banner's close mark: the user picks the first dislike reason.
        TextView close = new TextView(context);
        close.setText("×");
        // Picks the first dislike reason at once, where the CSJ SDK first shows its dislike
        // dialog.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dislikeCallback != null) {
                    dislikeCallback.onSelected(0, getDislikeInfo().getFilterWords().get(0).getName(), false);
                }
            }
        });
        adView.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        Log.d(TAG, "render " + width + "x" + height);
        // Always succeeds at the accepted size and reports the show at once; onRenderFail never
        // fires here.
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRenderSuccess(adView, width, height);
                    listener.onAdShow(adView, 1);
                }
            }
        });
    }

    public int getInteractionType() {
        // Fixed for every ad here; the CSJ SDK gives each ad's own type.
        return 2;
    }

    /**
     * Dropped: no download events come from this stub.
     */
    public void setDownloadListener(TTAppDownloadListener downloadListener) {
        Log.d(TAG, "setDownloadListener");
    }

    public DislikeInfo getDislikeInfo() {
        List<FilterWord> words = new ArrayList<>();
        words.add(new FilterWord("不感兴趣"));
        words.add(new FilterWord("内容重复"));
        return new DislikeInfo(words);
    }

    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        Log.d(TAG, "setDislikeDialog");
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        Log.d(TAG, "setDislikeCallback");
        this.dislikeCallback = callback;
    }

    /** Releases the listeners: a destroyed ad reports nothing more. */
    public void destroy() {
        Log.d(TAG, "destroy");
        listener = null;
        dislikeCallback = null;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
