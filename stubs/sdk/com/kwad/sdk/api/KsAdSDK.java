// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): only the members this app calls.
package com.kwad.sdk.api;

import android.content.Context;
import android.util.Log;

public class KsAdSDK {

    private static final String TAG = "KsAdSDK";
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static boolean init(Context context, SdkConfig config) {
        Log.d(TAG, "init appId=" + config.getAppId());
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
