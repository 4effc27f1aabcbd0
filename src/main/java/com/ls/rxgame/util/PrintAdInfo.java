/*
 * Reports ad events to the server through Api.addAdRecord, either from separate fields or from an
 * AdReordModel, and logs the response. Every method returns without a request when
 * RXmanager.userModel is null. The Topon variants first map an ad SDK's display name to a short
 * code, such as "CSJ" to "pangle", before sending. Failures are logged and then handed to
 * HttpObserver's default handling, whose return value is passed on.
 */
package com.ls.rxgame.util;

import android.util.Log;

import com.ls.rxgame.httpservice.api.Api;
import com.ls.rxgame.httpservice.api.model.AdReordModel;
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxhttp.lisenter.HttpObserver;
import com.ls.rxhttp.response.DetailResponse;
import com.ls.rxlog.MyLog;

public class PrintAdInfo {
    private static final String TAG = PrintAdInfo.class.getName();

    private static PrintAdInfo instance;

    /**
     * Created lazily on the first call; the class keeps no other state.
     */
    public static PrintAdInfo getInstance() {
        if (instance == null) {
            instance = new PrintAdInfo();
        }
        return instance;
    }

    public void updateAdRecord(String event, String ecpm, String sdkName, String adid) {
        if (RXmanager.userModel == null) return;
        // The response is only logged, and nothing is returned to the caller.
        Api.getInstance().addAdRecord(event, ecpm, sdkName, adid).subscribe(new HttpObserver<DetailResponse<String>>() {
            @Override
            public void onSucceeded(DetailResponse<String> data) {
                if (data != null) {
                    Log.d(TAG, "addAdRecord  onSucceeded: " + data);
                } else {
                    Log.d(TAG, "addAdRecord  onSucceeded: ");
                }

            }

            @Override
            public boolean onFailed(DetailResponse<String> data, Throwable e) {
                Log.d(TAG, "addAdRecord  onFailed: " + e);
                return super.onFailed(data, e);
            }
        });
    }

    public void updateAdRecord(AdReordModel adReordModel) {
        // A null model is dropped before the user check.
        if(adReordModel==null) return;
        if (RXmanager.userModel == null) return;
        Api.getInstance().addAdRecord(adReordModel).subscribe(new HttpObserver<DetailResponse<String>>() {
            @Override
            public void onSucceeded(DetailResponse<String> data) {
                if (data != null) {
                    Log.d(TAG, "addAdRecord  onSucceeded: " + data);
                } else {
                    Log.d(TAG, "addAdRecord  onSucceeded: ");
                }

            }

            @Override
            public boolean onFailed(DetailResponse<String> data, Throwable e) {
                Log.d(TAG, "addAdRecord  onFailed: " + e);
                return super.onFailed(data, e);
            }
        });
    }

    public void updateAdRecordTopon(String event, String ecpm, String custom_adid, String sdkName, boolean isShow) {
        if (RXmanager.userModel == null) return;
        // sdkName must be non-null, since equals is called on it. Names match exactly and
        // case-sensitively. At most one rule applies, because no mapped code equals a later input,
        // and unknown names pass through unchanged: "Topon Adx" becomes "TopOn", but "csj" stays
        // "csj".
        String adTypes = sdkName;
        MyLog.d("==updateAdRecordTopon=adType=" + sdkName);
        if (adTypes.equals("Topon Adx")) {
            adTypes = "TopOn";
        }
        if (adTypes.equals("CSJ")) {
            adTypes = "pangle";
        }
        if (adTypes.equals("优量汇")) {
            adTypes = "gdt";
        }
        if (adTypes.equals("快手") || adTypes.equals("Kuaishou Ads")) {
            adTypes = "ks";
        }
        sdkName = adTypes;
        Api.getInstance().addAdRecord(event, ecpm, sdkName, custom_adid).subscribe(new HttpObserver<DetailResponse<String>>() {
            @Override
            public void onSucceeded(DetailResponse<String> data) {
                if (data != null) {
                    Log.d(TAG, "addAdRecord  onSucceeded: " + data);
                } else {
                    Log.d(TAG, "addAdRecord  onSucceeded: ");
                }

            }

            @Override
            public boolean onFailed(DetailResponse<String> data, Throwable e) {
                Log.d(TAG, "addAdRecord  onFailed: " + e);
                return super.onFailed(data, e);
            }
        });
    }


    public void updateAdRecordTopon(AdReordModel adReordModel, boolean isShow) {
        if (RXmanager.userModel == null) return;
        // The model must be non-null and carry a non-null SDK name.
        String adTypes = adReordModel.getSdkname();
        MyLog.d("==updateAdRecordTopon=adType=" + adReordModel.getSdkname());
        if (adTypes.equals("Topon Adx")) {
            adTypes = "TopOn";
        }
        if (adTypes.equals("CSJ")) {
            adTypes = "pangle";
        }
        if (adTypes.equals("优量汇")) {
            adTypes = "gdt";
        }
        // Only the Chinese label maps to "ks" here. Unlike in the string overload, "Kuaishou Ads"
        // is sent unchanged.
        if (adTypes.equals("快手")) {
            adTypes = "ks";
        }
        // Writes the mapped name back into the caller's model, so the caller sees the changed name
        // after this call.
        adReordModel.setSdkname(adTypes);
        Api.getInstance().addAdRecord(adReordModel).subscribe(new HttpObserver<DetailResponse<String>>() {
            @Override
            public void onSucceeded(DetailResponse<String> data) {
                if (data != null) {
                    Log.d(TAG, "addAdRecord  onSucceeded: " + data);
                } else {
                    Log.d(TAG, "addAdRecord  onSucceeded: ");
                }

            }

            @Override
            public boolean onFailed(DetailResponse<String> data, Throwable e) {
                Log.d(TAG, "addAdRecord  onFailed: " + e);
                return super.onFailed(data, e);
            }
        });
    }
}
