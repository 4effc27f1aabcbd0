package com.ls.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ls.common.Common;
import com.ls.rxgame.util.PreferenceUtil;

/**
 * Helpers of the H5 screens: URL check, opening a game screen, loading a page and answering it.
 */
public class Utils {
    private static Utils instance;

    public static Utils getInstance() {
        if (instance == null) {
            instance = new Utils();
        }
        return instance;
    }

    public boolean CheckUrl(String url) {
        return !TextUtils.isEmpty(url) && (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url));
    }

    public void goActivity(Activity activity, Class<?> clazz, String webUrl, String isPortrait, String engineName, String showBanner, String bannerPos) {
        Intent intent = new Intent(activity, clazz);
        intent.putExtra(Common.WEBURLKEY, webUrl);
        intent.putExtra(Common.ISPORTRAIT, isPortrait);
        intent.putExtra(Common.ENGINENAME, engineName);
        intent.putExtra(Common.SHOWBANNER, showBanner);
        intent.putExtra(Common.BANNERPOS, bannerPos);
        // A screen opened on purpose loads; ISBACK (set by 退出) only finishes a game screen that
        // comes back from the background.
        PreferenceUtil.getInstance(activity).putBooleanData("ISBACK", false);
        activity.startActivity(intent);
    }

    public void LoadUrl(Activity activity, String url, WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open inside the WebView, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    public void CallbackJs(Activity activity, final WebView webView, final String json) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript("window[\"AppH5\"].revAndroidMsg(" + json + ")", null);
            }
        });
    }
}
