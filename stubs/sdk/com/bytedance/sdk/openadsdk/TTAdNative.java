// Stand-in for the CSJ (Pangle) ad SDK (com.bytedance.sdk.openadsdk): only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import standin.StandIn;

public class TTAdNative {

    private static final String TAG = "TTAdNative";

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /** A code id that is not a number (CSJ's are) gets onError; any other gets one blank express ad. */
    public void loadBannerExpressAd(final AdSlot adSlot, final NativeExpressAdListener listener) {
        final String codeId = adSlot.getCodeId();
        Log.d(TAG, "loadBannerExpressAd codeId=" + codeId);
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (codeId == null || !codeId.matches("\\d+")) {
                    listener.onError(40003, "no ad for this placement");
                    return;
                }
                List<TTNativeExpressAd> ads = new ArrayList<>();
                ads.add(new TTNativeExpressAd(context, adSlot.getExpressViewAcceptedWidth(),
                        adSlot.getExpressViewAcceptedHeight()));
                listener.onNativeExpressAdLoad(ads);
            }
        });
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
