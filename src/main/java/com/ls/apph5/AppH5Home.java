/*
 * Activity that shows the game center web page and can first open a single game supplied by the
 * server. onCreate checks the network and reads GAMECENTERKEY plus the device and app identity. It
 * then either asks RXmanager for one game or sets up ads and loads the center. The center page
 * calls JSBridge.jsToJava with a type that hides the loading cover, opens a game in AppH5, starts
 * the local game activity, or shows an ad. sendH5Data answers with CallbackData JSON through
 * Utils.CallbackJs.
 */
package com.ls.apph5;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.dialog.RxGameDialog;
import com.ls.rxgame.httpservice.api.model.OneGameModel;
import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxgame.util.AndroidDeviceUtil;
import com.ls.rxgame.util.CommonUtils;
import com.ls.rxgame.util.PreferenceUtil;
import com.ls.rxgame.util.Util;
import com.ls.rxhttp.util.ToastUtil;
import com.ls.rxlog.MyLog;
import com.ls.utils.Utils;

public class AppH5Home extends Activity implements View.OnClickListener {
    private static final String TAG = AppH5Home.class.getName();
    WebView webview;
    boolean is_portrait = true;
    private RelativeLayout rl_bg;
    /**
     * Identity values placed in the center URL's query. They are set in onCreate and again in
     * LoadAppH5Home.
     */
    String oaidID, app_name, service_app_name, app_package;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_app_h5_home);
        super.onCreate(savedInstanceState);
        webview = findViewById(R.id.webview);
        rl_bg = findViewById(R.id.rl_bg);
        // With no network a dialog is shown, but loading below still goes ahead.
        commonSetting();
        Boolean booleanData = PreferenceUtil.getInstance(AppH5Home.this).getBooleanData(ConstantData.GAMECENTERKEY);
        oaidID = AndroidDeviceUtil.getDevideID();
        app_name = CommonUtils.getAppName();
        // An empty server-side name falls back to the app's own name.
        service_app_name = ConstantData.service_app_name.equals("") ? app_name : ConstantData.service_app_name;
        app_package = getPackageName();
        MyLog.d("==AppH5Home=000=");
        //首次：编译后第一次进入app默认先进入游戏，后续进入app都是进入游戏中心
        if (!booleanData && ConstantData.fristGoGame) {
            MyLog.d("==AppH5Home=111=");
            LoadFristGoHome(app_name, service_app_name, app_package);
        } else {
            // Ads are set up only on this path, with show_banner "0" and banner_pos "5", the same
            // values onResume passes.
            RXmanager.newInstance().initRxBaseADAction(this, false, false, "0", "5");
            MyLog.d("==AppH5Home=222=");
            LoadAppH5Home();
        }

    }

    /**
     * Reads the identity again because it is also reached from the getOneGame callback.
     */
    private void LoadAppH5Home() {
        //显示游戏中心
        oaidID = AndroidDeviceUtil.getDevideID();
        app_name = CommonUtils.getAppName();
        service_app_name = ConstantData.service_app_name.equals("") ? app_name : ConstantData.service_app_name;
        app_package = getPackageName();
        String serviceWebUrl = "https://home.gamecenter.example/#/?";
        // The parameters follow the "#/?" fragment, so the page reads them client-side. Values are
        // joined in as they are, for example AndroidId=<id>&app_name=<name>.
        String webUrl = serviceWebUrl + "AndroidId=" + oaidID + "&app_name=" + app_name + "&app_package=" + app_package + "&isArr=" + ConstantData.isArr + "&localGamImgUrl=" + ConstantData.localGamImgUrl + "&localGamImgLength=" + ConstantData.localGamImgLength+"&service_app_name="+service_app_name;
        MyLog.d("===webUrl==", webUrl);
        // The bridge is added before the load so the page can call it once it starts.
        webview.addJavascriptInterface(new JSBridge(), "bridge");
        Utils.getInstance().LoadUrl(AppH5Home.this, webUrl, webview);
    }

    private void LoadFristGoHome(String app_name, String service_app_name, String app_package) {
        // service_app_name and the package decide which game the server returns. app_name is not
        // sent.
        RXmanager.newInstance().getOneGame(service_app_name, app_package, new rXGameCallBack.OneGameCal() {
            @Override
            public void callback(OneGameModel oneGame) {
                // No game from the server falls back to the center and removes the loading cover.
                // A game opens over the center, which loads behind it for a bad URL or the way back.
                if (oneGame == null) {
                    LoadAppH5Home();
                    HideLoad();
                } else {
                    MyLog.d("===LoadFristGoHome==", oneGame.getBanner_pos());
                    MyLog.d("===LoadFristGoHome==", oneGame.getShow_banner());
                    goWebView(oneGame.getApkUrl(), oneGame.getIs_portrait(), oneGame.getEngine_name(),oneGame.getShow_banner(), oneGame.getBanner_pos());
                    LoadAppH5Home();
                }
            }
        });
    }

    /**
     * Posted to the UI thread because the bridge and the getOneGame callback may call it from
     * other threads.
     */
    public void HideLoad() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rl_bg.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Each type is checked in its own if statement, not an else-if chain. "showInter" matches by
     * substring, and the other types need exact equality.
     */
    public class JSBridge {

        @JavascriptInterface
        public void jsToJava(String timestamp, String type, String appname, String url, String engine_name, String is_portrait, String show_banner, String banner_pos) {
            MyLog.d(TAG, "JSBridge==timestamp==" + timestamp + "=type==" + type + "=appname==" + appname + "=engine_name==" + engine_name + "=is_portrait==" + is_portrait + "==show_banner==" + show_banner + "===banner_pos==" + banner_pos);
            MyLog.d(TAG, url);
            //成功打开游戏
            if (type.equals("Load")) {
                HideLoad();
                return;
            }
            //打开游戏详情
            if (type.equals("Open")) {
                // "Open" replies "complete" before launching. It also stores a non-empty appname
                // in both shared fields, and AppH5.onCreate copies the local one back.
                sendH5Data(timestamp, type, true);
                goWebView(url, is_portrait, engine_name,show_banner, banner_pos);
                if (appname != null && appname.length() > 0) {
                    ConstantData.h5_appname = appname;
                    ConstantData.h5_appnameLocal = appname;
                }
            }
            if (type.equals("GoLocalGame")) {
                //进入本地游戏
                ConstantData.h5_appname = "";
                // Clears the H5 app name, then starts the activity named by
                // ConstantData.LaunchActivityStr.
                CommonUtils.getInstance().startGameActivity(AppH5Home.this, false, ConstantData.LaunchActivityStr);
            }
            //判断app内是否调用插屏页面
            if (type.contains("showInter")) {
                //调用插屏
                RXmanager.newInstance().actionFullVideoAndInsert(0, type);
            }
            //判断播放的是视频广告
            if (type.equals("playVideo") || type.equals("Reward")) {
                // The video is requested from a new thread. Unlike AppH5, an unrewarded result is
                // still reported, with val "0", and posted back to the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        RXmanager.newInstance().actionAdRewardVideo(0, "reward", false, false, "钻石", new rXGameCallBack.rxAdCallback() {
                            @Override
                            public void getProps(String isProps, String msg, int adIDCallback, boolean rewarded) {
                                MyLog.d("==getProps==" + rewarded);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        sendH5Data(timestamp, type, rewarded);
                                    }
                                });
                            }
                        });
                    }
                }).start();
            }
        }
    }

    /**
     * timestamp goes in the callBackKey field. For example ("t1", "Reward", false) gives
     * callBackKey "t1", val "0" and type "Reward".
     */
    public void sendH5Data(String timestamp, String type, Boolean complete) {
        Gson gson = new Gson();
        String isComplete = "0";
        if (complete) {
            isComplete = "1";
        }
        CallbackData callbackData = new CallbackData(timestamp, isComplete, type);
        String json = gson.toJson(callbackData);
        Utils.getInstance().CallbackJs(this, webview, json);

    }

    private void commonSetting() {
        boolean connect = Util.isConnect();
        if (!connect) {
            RxGameDialog.newInstance().showNoNetDialog(this);
        }
    }

    private void ChangeView() {
        is_portrait = !is_portrait;
    }

    @Override
    public void onClick(View v) {
        //测试appH5
        String url = "https://assets.gamecenter.example/apph5/txxxl1/index.html";
        goWebView(url, "1", "CocosCreator","1", "5");
    }

    /**
     * A URL that fails CheckUrl only shows a toast, and this screen stays open. Otherwise all five
     * settings go to AppH5 through goActivity.
     */
    public void goWebView(String webUrl, String is_portrait, String engine_name ,String show_banner, String banner_pos) {
        MyLog.d("=AppH5Home=url==" + Utils.getInstance().CheckUrl(webUrl));
        boolean checkUrl = Utils.getInstance().CheckUrl(webUrl);
        if (checkUrl) {
            //跳转游戏
            Utils.getInstance().goActivity(AppH5Home.this, AppH5.class, webUrl, is_portrait, engine_name,show_banner,banner_pos);
        } else {
            ToastUtil.getInstance(this).successShortToastGrovity("游戏加载失败...");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        RXmanager.newInstance().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // show_banner "0" is passed each time the center resumes.
        RXmanager.newInstance().onResume(this, false, "0", "5");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RXmanager.newInstance().onDestroy();
        // Sets the shared banner flag back to true when the center closes.
        ConstantData.isShowBanner = true;
    }
}
