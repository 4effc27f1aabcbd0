/*
 * Activity that runs one HTML5 game in a WebView and connects the page's ad requests to RXmanager.
 * onCreate stores the GAMECENTERKEY preference based on the ad mode and then runs LoadWebData.
 * LoadWebData reads the URL, orientation, engine and banner settings from the launching intent,
 * and LoadWeb sets up the WebView with JSBridge exposed as "bridge". A page call to jsToJava goes
 * through LoadAd to a reward video or an interstitial. sendMessageToGame answers the page with
 * CallbackData JSON. The exit click stores "ISBACK", which makes the next launch of this activity
 * close at once.
 */
package com.ls.apph5;

import android.Manifest;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.ls.common.Common;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxgame.util.PreferenceUtil;
import com.ls.rxhttp.util.ToastUtil;
import com.ls.rxlog.MyLog;
import com.ls.utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

public class AppH5 extends Activity implements View.OnClickListener {
    /**
     * Tag used by the bridge's log line.
     */
    private static final String TAG = AppH5.class.getName();
    View rl_right_top, ll_more_game, ll_restart, rl_list_item, load_more_game, load_more_exit;
    WebView webview;
    /**
     * GAMECENTERKEY as read at the very start of onCreate, before onCreate writes a new value.
     * onClick uses this earlier value to pick the exit route.
     */
    Boolean booleanData;
    //屏幕旋转
    String isPortrait = "1";
    String show_banner = "1";
    String engine_name = "CocosCreator";
    String webUrl;
    String banner_pos = "5";
    /**
     * timer and timerTask are both set only while a tip is on screen. showTips treats a non-null
     * timer as "tip already showing".
     */
    Timer timer;
    TimerTask timerTask;

    RelativeLayout rl_rx_tips;
    private RelativeLayout rl_bg;
    boolean isFrist = true;//首次

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_app_h5);
        // A non-empty locally remembered app name overrides the shared h5_appname for this
        // session.
        if (ConstantData.h5_appnameLocal != null && ConstantData.h5_appnameLocal.length() > 0) {
            ConstantData.h5_appname = ConstantData.h5_appnameLocal;
        }
        // Read before the branch below rewrites the key, so this holds the value left by the
        // previous screen.
        booleanData = PreferenceUtil.getInstance(AppH5.this).getBooleanData(ConstantData.GAMECENTERKEY);
        rl_right_top = findViewById(R.id.rl_right_top);
        rl_rx_tips = findViewById(R.id.rl_rx_tips);

        if (RXmanager.newInstance().advertiseModel != null) {
            // Mode type "1" hides the top-right control and stores false. Any other mode, or no ad
            // model at all, stores true.
            if (RXmanager.newInstance().advertiseModel.getMode_type().equals("1")) {
                PreferenceUtil.getInstance(AppH5.this).putBooleanData(ConstantData.GAMECENTERKEY, false);//隐藏右上角
                rl_right_top.setVisibility(View.GONE);
            } else {
                PreferenceUtil.getInstance(AppH5.this).putBooleanData(ConstantData.GAMECENTERKEY, true);//进入游戏详情
            }
        } else {
            PreferenceUtil.getInstance(AppH5.this).putBooleanData(ConstantData.GAMECENTERKEY, true);//进入游戏详情
        }
        try {
            // onCreate runs on the UI thread, so this sleep holds that thread for 300 ms.
            // runOnUiThread, called from the UI thread, then runs LoadWebData straight away
            // instead of queuing it.
            Thread.sleep(300);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadWebData();
                }
            });
        } catch (InterruptedException e) {

        }
    }

    /**
     * Views are bound here rather than in onCreate, so the early-close path below never touches
     * them and webview stays null.
     */
    private void LoadWebData() {
        //从后台回到应用
        if (PreferenceUtil.getInstance(AppH5.this).getBooleanData("ISBACK")) {
            finish();
            PreferenceUtil.getInstance(AppH5.this).putBooleanData("ISBACK", false);
            return;
        }
        webview = findViewById(R.id.webview);
        rl_bg = findViewById(R.id.rl_bg);
        load_more_exit = findViewById(R.id.load_more_exit);
        load_more_exit.setOnClickListener(this);
        load_more_game = findViewById(R.id.load_more_game);
        load_more_game.setOnClickListener(this);
        rl_list_item = findViewById(R.id.rl_list_item);
        // The game list panel starts hidden. load_more_game toggles it and ll_more_game opens it.
        rl_list_item.setVisibility(View.GONE);
        ll_more_game = findViewById(R.id.ll_more_game);
        ll_restart = findViewById(R.id.ll_restart);
        rl_list_item.setOnClickListener(this);
        ll_more_game.setOnClickListener(this);
        ll_restart.setOnClickListener(this);
        // Requires the launching intent to carry extras. The five values are read under the Common
        // key constants.
        Bundle bundle = getIntent().getExtras();
        isPortrait = bundle.getString(Common.ISPORTRAIT);
        webUrl = bundle.getString(Common.WEBURLKEY);
        engine_name = bundle.getString(Common.ENGINENAME);
        show_banner = bundle.getString(Common.SHOWBANNER);
        banner_pos = bundle.getString(Common.BANNERPOS);

        // Ad setup uses the banner settings just read from the intent.
        RXmanager.newInstance().initRxBaseADAction(this, false, false, show_banner, banner_pos);
        MyLog.d("===AppH5==" + webUrl);
        boolean checkUrl = Utils.getInstance().CheckUrl(webUrl);
        // An invalid URL shows a failure toast and opens the game center instead of loading the
        // page.
        if (!checkUrl) {
            ToastUtil.getInstance(this).successShortToastGrovity("游戏加载失败...");
            Utils.getInstance().goActivity(AppH5.this, AppH5Home.class, null, "1", "", "", "");
        } else {
            MyLog.d("====AppH5======" + isPortrait);
            // Only "0" selects landscape. Any other value, including "1", gives portrait.
            if (isPortrait.equals("0")) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            LoadWeb();
        }
    }

    /**
     * Also called by the restart click. Each call reinstalls both clients and the bridge and loads
     * webUrl again from the start.
     */
    public void LoadWeb() {
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 percent the callback waits one second, then hides the loading cover
                // rl_bg. Lower values are only logged.
                if (newProgress == 100) {
                    MyLog.d("=====LoadWeb===" + newProgress);
                    try {
                        Thread.sleep(1000);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                rl_bg.setVisibility(View.GONE);
                            }
                        });
                    } catch (Exception e) {

                    }

                } else {
                    MyLog.d("=====LoadWeb===" + newProgress);
                }
            }
        });
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 页面加载完成后关闭 vConsole 调试面板
                webview.evaluateJavascript("javascript:(function() {   if(typeof vConsole != 'undefined') {       vConsole.destroy();   }})();", null);
            }
        });
        WebSettings webSetting = webview.getSettings();
        // JavaScript must be on for the game to run and to call the bridge.
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSetting.setDomStorageEnabled(true);
        // Page scripts reach Java as window.bridge, and their only entry is jsToJava.
        webview.addJavascriptInterface(new JSBridge(), "bridge");
        // 加载url
        webview.loadUrl(webUrl);

        // The storage write permission is requested after the load has started, and only if it is
        // not yet granted, using request code 1024.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1024);
        }
        hideBottomNavigationBar();
    }


    @Override
    public void onClick(View v) {
        // Both controls leave the game. ll_more_game also shows the list panel first.
        if (v.getId() == R.id.load_more_exit || v.getId() == R.id.ll_more_game) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    rl_bg.setVisibility(View.GONE);
                }
            });
            if (v.getId() == R.id.ll_more_game) {
                rl_list_item.setVisibility(View.VISIBLE);
            }
            //退出游戏
            if (ConstantData.fristGoGame && !booleanData) {
                Utils.getInstance().goActivity(AppH5.this, AppH5Home.class, null, null, null, "", "");
                finish();
            } else {
                PreferenceUtil.getInstance(AppH5.this).putBooleanData("ISBACK", true);
                finish();
                ConstantData.h5_appname = "";
            }
        }
        // Toggles the list panel between visible and gone.
        if (v.getId() == R.id.load_more_game) {
            int visibility = rl_list_item.getVisibility();
            if (visibility == View.VISIBLE) {
                rl_list_item.setVisibility(View.GONE);
            } else {
                rl_list_item.setVisibility(View.VISIBLE);
            }
        }
        if (v.getId() == R.id.ll_restart) {
            //重新开始游戏
            rl_list_item.setVisibility(View.GONE);
            LoadWeb();

        }
    }

    /**
     * Android calls these bridge methods on a WebView background thread, not the UI thread. That
     * is why the reply path posts back with runOnUiThread.
     */
    public class JSBridge {
        /**
         * @param funcName    方法名称
         * @param value       参数值
         * @param callBackKey 回调key
         */
        @JavascriptInterface
        public void jsToJava(String funcName, String value, String callBackKey) {
            MyLog.d(TAG, "JSBridge==funcName==" + funcName + "==value==" + value + "===callBackKey==" + callBackKey);
            LoadAd(funcName, callBackKey);
        }
    }

    /**
     * When ads are off, every request gets an immediate "complete" reply. A playVideo or Reward
     * request waits for the video result; if there is no reward, only a tip is shown and the page
     * gets no reply. Any other name is answered "complete" first, and then an interstitial is
     * requested under that name.
     */
    private void LoadAd(String funcName, String callBackKey) {
        if (!ConstantData.isShowAd) {
            sendMessageToGame(funcName, callBackKey, true);
            return;
        }
        if (funcName.equals("playVideo") || funcName.equals("Reward")) {
            MyLog.d("==playVideo==" + Thread.currentThread().getName());
            RXmanager.newInstance().actionAdRewardVideo(0, "reward", false, false, "钻石", new rXGameCallBack.rxAdCallback() {
                @Override
                public void getProps(String isProps, String msg, int adIDCallback, boolean rewarded) {
                    MyLog.d("==getProps==" + rewarded);
                    if (!rewarded) {
                        showTips();
                    } else {
                        sendMessageToGame(funcName, callBackKey, rewarded);
                    }
                }
            });
        } else {
            sendMessageToGame(funcName, callBackKey, true);
            //显示插屏广告
            RXmanager.newInstance().actionFullVideoAndInsert(0, funcName);
        }
    }

    /**
     * Example: funcName "Reward", key "k1" and complete true become JSON with callBackKey "k1",
     * val "1" and type "Reward". That JSON is passed as an object literal to the page's
     * revAndroidMsg.
     */
    public void sendMessageToGame(final String funcName, String callBackKey, Boolean complete) {
        Gson gson = new Gson();
        String isComplete = "0";
        if (complete) {
            isComplete = "1";
        }
        CallbackData callbackData = new CallbackData(callBackKey, isComplete, funcName);
        final String json = gson.toJson(callbackData);
        MyLog.d("===sendMessageToGame==", engine_name);
        // evaluateJavascript has to run on the UI thread, and bridge calls reach this method from
        // a background thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Unity pages get a global revAndroidMsg call. Every other engine name reaches it
                // through window["AppH5"].
                if (engine_name.equals("Unity")) {
                    webview.evaluateJavascript("revAndroidMsg(" + json + ")", null);
                } else {
                    webview.evaluateJavascript("window[\"AppH5\"].revAndroidMsg(" + json + ")", null);
                }
            }
        });

    }

    /**
     * Sticky immersive mode lets bars come back briefly on a swipe and then hide again without
     * extra code.
     */
    private void hideBottomNavigationBar() {
        // 沉浸式全屏，隐藏导航栏
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * While timer is set, further calls return at once, so only one tip shows at a time. After
     * 2000 ms the task hides the tip and clears both fields for the next tip.
     */
    private void showTips() {
        if (timer != null) {
            return;
        }
        if (rl_rx_tips != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    rl_rx_tips.setVisibility(View.VISIBLE);
                    if (timer == null) {
                        timer = new Timer();
                    }
                    if (timerTask == null) {
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        rl_rx_tips.setVisibility(View.GONE);
                                        // Cancelling after the single run ends the Timer's thread.
                                        // Nulling both fields reopens the guard in showTips.
                                        timer.cancel();
                                        timer = null;
                                        timerTask = null;
                                    }
                                });

                            }
                        };
                    }
                    timer.schedule(timerTask, 2000);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // webview is null when LoadWebData closed the activity early, so destroy runs only on a
        // view that was bound.
        if (webview != null) {
            webview.destroy();
        }
        RXmanager.newInstance().onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        RXmanager.newInstance().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the banner settings taken from the intent, so ads resume with the same placement as
        // at launch.
        RXmanager.newInstance().onResume(this, false, show_banner, banner_pos);
    }
}
