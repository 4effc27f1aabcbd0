// Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e): only the members this app calls.
package com.qq.e.comm.managers.setting;

import android.util.Log;

public class GlobalSetting {

    private static final String TAG = "GlobalSetting";

    private static boolean enableCollectAppInstallStatus;
    private static int channel;
    private static boolean enableMediationTool;

    public static void setEnableCollectAppInstallStatus(boolean enable) {
        enableCollectAppInstallStatus = enable;
        Log.d(TAG, "setEnableCollectAppInstallStatus " + enable);
    }

    public static void setChannel(int value) {
        channel = value;
        Log.d(TAG, "setChannel " + value);
    }

    public static void setEnableMediationTool(boolean enable) {
        enableMediationTool = enable;
        Log.d(TAG, "setEnableMediationTool " + enable);
    }
}
