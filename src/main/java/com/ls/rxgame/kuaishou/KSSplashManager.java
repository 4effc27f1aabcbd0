/*
 * Shows a splash ad from KsAdSDK inside the layout of SplashActivity and reports the outcome to an
 * rxSplashFinishCallback. show checks the advertise model's ad_o flag, makes only the ks layout
 * visible, copies intent extras into static fields, hides the ad container and then calls
 * requestSplashScreenAd. That method resolves the placement id, builds a KsScene and loads the ad.
 * When the ad loads, addView builds its view with an interaction listener and places it in
 * splash_ad_container. The callback gets true when no ad is shown and false when a shown ad ends
 * or is skipped. Because every piece of state lives in static fields, show has to run before the
 * load listener fires.
 */
package com.ls.rxgame.kuaishou;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.ls.rxgame.R;
import com.ls.rxgame.kuaishou.splash.SplashAd;
import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.manager.AdType;
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxgame.manager.SplashActivity;
import com.ls.rxgame.util.ManagerUtil;
import com.ls.rxgame.util.PrintAdInfo;
import com.ls.rxlog.MyLog;

public class KSSplashManager {

    private static final String TAG = KSSplashManager.class.getName() + "xyzz";

    /**
     * Placement id resolved by requestSplashScreenAd and later written into the ad record in
     * onAdShowEnd; 0 means there is no placement to load.
     */
    static long splashId = 0;
    /**
     * Set by show and used by the load listener's onError and onSplashScreenAdLoad, so it must
     * already hold the activity's container when those callbacks run.
     */
    private static ViewGroup mSplashAdContainer;

    public static final String KEY_CLOSE_SPLASH_V_PLUS = "close_splash_v_plus";
    public static final String KEY_IS_COLD_START = "cold_start";
    public static final String KEY_BID_RESPONSE = "KEY_BID_RESPONSE";
    public static final String KEY_BID_RESPONSE_V2 = "KEY_BID_RESPONSE_V2";
    public static final String KEY_USER_AGREE_PRIVACY = "user_agree_privacy";
    private static final int TIME_STAY = 2000;

    private boolean mIsPaused;

    /**
     * Computed in requestSplashScreenAd from the intent extras read by show; a click copies its
     * value into mGotoMainActivity.
     */
    private static boolean mNeedShowMiniWindow;
    private static boolean mGotoMainActivity;
    private static boolean mCloseSplashVPlus;
    private static boolean mColdStart;
    private static String mBidResponse;
    private static String mBidResponseV2;

    private static KSSplashManager instance;

    public static KSSplashManager getInstance() {
        if (instance == null)
            instance = new KSSplashManager();
        return instance;
    }

    /**
     * 显示开屏广告
     * @param activity 当前activity
     */
    public static void show(Activity activity, rXGameCallBack.rxSplashFinishCallback callback) {
        // Each early exit reports true, meaning no splash ad was shown.
        Log.d(TAG, "show: ====");

        RXmanager rxmanager = RXmanager.newInstance();
        // If the model is still null after createAdTypeModel, the ad_o check below is skipped and
        // the ad request goes ahead; only a non-null model whose ad_o is not "1" ends the flow
        // here.
        if(rxmanager.advertiseModel == null){
            ManagerUtil.createAdTypeModel();
        }
        if (rxmanager.advertiseModel != null && !rxmanager.advertiseModel.getAd_o().equals("1")){
            if(callback!=null){
                callback.callback(true);
            }
            return;
        }
        // Only the ks layout is made visible; the csj and gdt layouts are hidden.
        SplashActivity.ks_layout.setVisibility(View.VISIBLE);
        SplashActivity.csj_layout.setVisibility(View.GONE);
        SplashActivity.gdt_layout.setVisibility(View.GONE);
        // Missing extras default to close flag false and cold start true, so a plain launch leaves
        // mNeedShowMiniWindow false.
        mCloseSplashVPlus = activity.getIntent().getBooleanExtra(KEY_CLOSE_SPLASH_V_PLUS, false);
        mColdStart = activity.getIntent().getBooleanExtra(KEY_IS_COLD_START, true);
        mBidResponse = activity.getIntent().getStringExtra(KEY_BID_RESPONSE);
        mBidResponseV2 = activity.getIntent().getStringExtra(KEY_BID_RESPONSE_V2);

        // The container stays hidden until onSplashScreenAdLoad makes it visible.
        mSplashAdContainer = activity.findViewById(R.id.splash_ad_container);
        mSplashAdContainer.setVisibility(View.GONE);
        requestSplashScreenAd(activity,callback);

    }

    /**
     * 请求物料数据
     */
    public static void requestSplashScreenAd(Activity activity, rXGameCallBack.rxSplashFinishCallback callback) {

        // 获取splash广告位ID
        if(!KuaishouManager.getInstance().isEmpty(Tpye.ksplash)){
            // The model's ksplash id is used only when KuaishouManager reports that slot as not
            // empty; otherwise the id starts at 0.
            splashId = RXmanager.newInstance().advertiseModel.getKsplash();
        }else{
            splashId = 0;
        }
        // The id that ManagerUtil.setTestLongData returns for AdType.kssplash is the one used from
        // here on.
        splashId = ManagerUtil.setTestLongData(AdType.kssplash,splashId);
        // A zero id ends the flow with true only when a callback exists; with a null callback the
        // request still goes ahead.
        if(splashId == 0 && callback!=null){
            callback.callback(true);
            return;
        }

        MyLog.d(KSSplashManager.class.getName(),"requestSplashScreenAd---splashId"+splashId);

        // Example: a cold start gives false; a warm start without the close flag gives true.
        mNeedShowMiniWindow = !mColdStart && !mCloseSplashVPlus;

        // 构造广告位数据
        KsScene.Builder builder = new KsScene.Builder(splashId);
        // mBidResponse takes precedence when both strings are non-empty; when both are null or
        // empty, no bid data is set.
        if (!TextUtils.isEmpty(mBidResponse)) {
            builder.setBidResponse(mBidResponse);
        } else if (!TextUtils.isEmpty(mBidResponseV2)) {
            builder.setBidResponseV2(mBidResponseV2);
        }
        KsScene scene = builder.build();
        // 开始加载广告
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            /**
             * 广告请求失败回调
             *
             * @param code 错误码
             * @param msg  错误信息
             */
            @Override
            public void onError(int code, String msg) {
                MyLog.d(KSSplashManager.class.getName(),"------onError-------");
                // A failed load hides the container again and finishes the splash with true.
                mSplashAdContainer.setVisibility(View.GONE);
                showTips("开屏广告请求失败" + code + msg);
                if(callback!=null){
                    callback.callback(true);
                }
            }

            /**
             * 请求广告结果回调
             *
             * @param adNumber 请求返回素材数量
             */
            @Override
            public void onRequestResult(int adNumber) {
                MyLog.d(KSSplashManager.class.getName(),"------onRequestResult-------");
                // Only logs the fill count; the ad itself arrives in onSplashScreenAdLoad.
                showTips("开屏广告广告填充" + adNumber);
            }

            /**
             *开屏广告方法回调
             * @param splashScreenAd
             */
            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd splashScreenAd) {
                MyLog.d(KSSplashManager.class.getName(),"------onSplashScreenAdLoad-------");
                mSplashAdContainer.setVisibility(View.VISIBLE);
                showTips("开始数据返回成功");
                // The view is attached first, and only then is the ad stored in SplashAd; a show
                // error or a click later clears that reference.
                addView(splashScreenAd,activity,callback);

                SplashAd.ksSplashScreenAd = splashScreenAd;
            }
        });

    }

    private static void addView(KsSplashScreenAd splashScreenAd , Activity activity , rXGameCallBack.rxSplashFinishCallback callback){
        View splashView = splashScreenAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            /**
             * 广告展示开始
             */
            @Override
            public void onAdShowStart() {
                showTips("开屏广告显示开始");
            }

            /**
             * 广告展示结束
             */
            @Override
            public void onAdShowEnd() {
                showTips("开屏广告显示结束");
                // ECPM and placement id are recorded as strings; splashId is the static value from
                // the latest request.
                PrintAdInfo.getInstance().updateAdRecord("splash",""+splashScreenAd.getECPM(),"ks",""+splashId);
                if(callback!=null){
                    // A completed showing reports false, the same as a skip, while a show error
                    // reports true.
                    callback.callback(false);
                }

            }

            /**
             * 广告展示错误
             *
             * @param i   错误码
             * @param s 错误信息
             */
            @Override
            public void onAdShowError(int i, String s) {
                showTips("开屏广告显示错误 " + i + " extra " + s);
                SplashAd.ksSplashScreenAd = null;
                if(callback!=null){
                    callback.callback(true);
                }
            }

            /**
             * 点击回调
             */
            @Override
            public void onAdClicked() {
                showTips("开屏广告点击");
                // A click records whether a warm-start mini window was wanted, taken from
                // mNeedShowMiniWindow.
                mGotoMainActivity = mNeedShowMiniWindow;
                SplashAd.ksSplashScreenAd = null;
            }

            /**
             * 跳过广告，结束广告
             */
            @Override
            public void onSkippedAd() {
                showTips("用户跳过开屏广告");
                if(callback!=null){
                    callback.callback(false);
                }
            }

            /**
             * 下载合规弹框展示回调
             */
            @Override
            public void onDownloadTipsDialogShow() {
                showTips("开屏广告显示下载合规弹窗");
            }

            /**
             * 下载合规弹框关闭回调
             */
            @Override
            public void onDownloadTipsDialogDismiss() {
                showTips("开屏广告关闭下载合规弹窗");
            }

            /**
             * 下载合规弹框取消回调
             */
            @Override
            public void onDownloadTipsDialogCancel() {
                showTips("开屏广告取消下载合规弹窗");
            }
        });

        // The view is attached only while the activity is still alive; the container is looked up
        // again and cleared so it holds only this ad's view.
        if (!activity.isFinishing()) {
            ViewGroup container = activity.findViewById(R.id.splash_ad_container);
            container.removeAllViews();
            //配置布局尺寸
            splashView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            //添加开屏广告view
            container.addView(splashView);
        }
    }

    /**
     * Writes a debug log line only and never shows anything on screen.
     */
    static void showTips(String msg) {
        Log.d(TAG, "showTips " + msg);
    }

}
