// Stand-in for the CSJ (Pangle) ad SDK (com.bytedance.sdk.openadsdk): only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdManager {

    private static final String TAG = "TTAdManager";

    public TTAdNative createAdNative(Context context) {
        Log.d(TAG, "createAdNative");
        return new TTAdNative(context);
    }

    public void requestPermissionIfNecessary(Context context) {
        Log.d(TAG, "requestPermissionIfNecessary");
    }
}
