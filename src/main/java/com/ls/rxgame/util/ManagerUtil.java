package com.ls.rxgame.util;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.httpservice.api.model.AdvertiseModel;
import com.ls.rxgame.manager.AdType;
import com.ls.rxgame.manager.InsertManager;
import com.ls.rxgame.manager.RXmanager;

public class ManagerUtil {

    /**
     * Builds the model from the ConstantData defaults when there is none, then follows its isusead.
     */
    public static void createAdTypeModel() {
        RXmanager rxmanager = RXmanager.newInstance();
        if (rxmanager.advertiseModel == null) {
            rxmanager.advertiseModel = new AdvertiseModel();
            rxmanager.initAdCommonData();
        }
        ConstantData.isShowAd = !"0".equals(rxmanager.advertiseModel.getIsusead());
    }

    public static boolean checkIsCsjNotShowBanner() {
        AdvertiseModel model = RXmanager.newInstance().advertiseModel;
        return !ConstantData.isShowBanner || !"1".equals(model.getAd_b()) || TextUtils.isEmpty(model.getCbannerID());
    }

    /**
     * With the test switch on, the test placement id of that type replaces the value.
     */
    public static long setTestLongData(AdType type, long value) {
        if (!ConstantData.ISTEST) {
            return value;
        }
        switch (type) {
            case kssplash:
                return ConstantData.TEST_KSSPLASH;
            default:
                return value;
        }
    }

    /**
     * Ads on and fewer interstitials shown today than the config allows.
     */
    public static boolean isShowInsert() {
        return ConstantData.isShowAd && InsertManager.getTodayNum() < RXmanager.newInstance().advertiseModel.getShownumdata();
    }

    public static boolean isShowNav() {
        return RXmanager.newInstance().isShowNavTive;
    }

    public static void showNoLauchActivityDialog(Context context) {
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("未找到启动页面，请检查 LaunchMOdelActivityStr")
                .setPositiveButton("确定", null)
                .show();
    }
}
