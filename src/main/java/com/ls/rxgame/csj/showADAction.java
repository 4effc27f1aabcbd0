package com.ls.rxgame.csj;

import com.ls.rxgame.manager.RXmanager;

public class showADAction {

    /**
     * Readies the CSJ banner for the activity now starting: the previous activity's container is
     * dropped, so the next banner is built on this one.
     */
    public static void initADData() {
        RXmanager.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BannerExpress.getInstance().close();
                BannerExpress.mExpressContainer = null;
            }
        });
    }
}
