/*
 * Passes page start, page end, pause and process end to MobclickAgent. The calls that need a
 * context take RXmanager's current activity or application.
 */
package com.ls.rxgame.manager;

import com.umeng.analytics.MobclickAgent;

/**
 * Forwards page and lifecycle events to the stats SDK.
 */
public class YmManager {
    private static YmManager instance;

    public static YmManager newInstance() {
        if (instance == null) {
            instance = new YmManager();
        }
        return instance;
    }

    public void startPage(String page) {
        MobclickAgent.onPageStart(page);
    }

    public void onPageEnd(String page) {
        MobclickAgent.onPageEnd(page);
    }

    public void onPause() {
        // Whatever RXmanager.activity holds is passed as it is, including null.
        MobclickAgent.onPause(RXmanager.activity);
    }

    public void onDestroy() {
        MobclickAgent.onKillProcess(RXmanager.application);
    }
}
