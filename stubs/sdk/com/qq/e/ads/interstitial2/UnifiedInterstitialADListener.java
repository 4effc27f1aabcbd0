// Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e): only the members this app calls.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onNoAD(AdError error);

    void onADExposure();

    void onADClosed();
}
