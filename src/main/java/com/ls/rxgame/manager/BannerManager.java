/*
 * Keeps a single banner on the current activity: the CSJ express banner is tried first, and the
 * Kuaishou banner only when CSJ reports failure. Both containers are static and shared. A banner
 * counts as showing only when its container has children and belongs to RXmanager.activity.
 */
package com.ls.rxgame.manager;

import android.view.ViewGroup;

import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.csj.BannerExpress;
import com.ls.rxgame.kuaishou.KsBannerManager;
import com.ls.rxgame.lisenter.rXGameCallBack;

/**
 * The banner of the current activity: CSJ first, Kuaishou when CSJ has none.
 */
public class BannerManager {
    private static BannerManager instance;
    /**
     * Set to ConstantData.SHOEBANNER when the Kuaishou fallback is used.
     */
    public int showType;

    public static BannerManager newInstance() {
        if (instance == null) {
            instance = new BannerManager();
        }
        return instance;
    }

    public void show(boolean isCyclebanner) {
        // While banners are switched off, each call closes both banners.
        if (!ConstantData.isShowBanner) {
            BannerExpress.getInstance().close();
            KsBannerManager.getInstance().close();
            return;
        }
        // A banner already on this activity stays; the timer calls again and again.
        if (RXmanager.activity == null || isShowing(BannerExpress.mExpressContainer) || isShowing(KsBannerManager.mExpressContainer)) {
            return;
        }
        BannerExpress.getInstance().adShow(0, new rXGameCallBack.rxBannerResultCallback() {
            @Override
            public void callback(boolean isFail) {
                // The fallback needs both a failure report and an empty CSJ container, so Kuaishou
                // shows only when no CSJ banner is on screen.
                if (isFail && !isShowing(BannerExpress.mExpressContainer)) {
                    showType = ConstantData.SHOEBANNER;
                    KsBannerManager.getInstance().Show(RXmanager.activity, null);
                }
            }
        });
    }

    private boolean isShowing(ViewGroup container) {
        // Because the context is compared with the current activity, a banner left on an earlier
        // activity does not count, and a new one is loaded.
        return container != null && container.getChildCount() > 0 && container.getContext() == RXmanager.activity;
    }
}
