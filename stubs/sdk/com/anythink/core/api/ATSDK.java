// Stand-in for the TopOn ad SDK (com.anythink.core.api): only the members this app calls.
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

public class ATSDK {

    private static final String TAG = "ATSDK";

    private static boolean inited;

    public static void init(Context context, String appId, String appKey) {
        inited = true;
        Log.d(TAG, "init appId=" + appId);
    }
}
