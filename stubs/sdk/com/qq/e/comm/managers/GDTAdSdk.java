// Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e): only the members this app calls.
package com.qq.e.comm.managers;

import android.content.Context;
import android.util.Log;

public class GDTAdSdk {

    private static final String TAG = "GDTAdSdk";

    public static void initWithoutStart(Context context, String appId) {
        Log.d(TAG, "initWithoutStart appId=" + appId);
    }

    public static void start(OnStartListener listener) {
        Log.d(TAG, "start");
        if (listener != null) {
            listener.onStartSuccess();
        }
    }

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }
}
