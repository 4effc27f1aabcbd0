/*
 * Loads a banner ad from KsAdSDK and shows it in a FrameLayout that is laid over the activity's
 * content. Show stores the callback and activity, requestBannerAd builds a fresh container on the
 * UI thread, and LoadBanner requests the ad using the banner id from the advertise model. The load
 * listener builds a muted view, may run a simulated bid report in test mode, and attaches the
 * view. The callback gets true when the model is missing, the id is zero, the load fails, the ad
 * is null, there is no view or a bid was lost, and false once the banner is attached. The
 * callback, the activity and the static container are overwritten by each Show.
 */
package com.ls.rxgame.kuaishou;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsBannerAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.httpservice.api.model.AdvertiseModel;
import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxlog.MyLog;

import java.util.Random;

public class KsBannerManager {

    private static KsBannerManager instance;
    /**
     * Static and replaced on every requestBannerAd; the load listener adds the banner to whichever
     * container is current when loading finishes.
     */
    public static FrameLayout mExpressContainer;
    private KsBannerAd mKsBannerAd;
    /**
     * Changed only by testBiddingReport; while that method is never called, it stays false and
     * never blocks the banner.
     */
    private boolean mIsBidFailed = false;
    /**
     * Overwritten by each Show and read when the load finishes, so a second Show before the first
     * load completes sends both results to the newer callback.
     */
    private rXGameCallBack.rxBannerResultCallback callback;
    private Activity activity;
    FrameLayout.LayoutParams parentLayputParams = null;
    private KsAdVideoPlayConfig videoPlayConfig;

    public static KsBannerManager getInstance(){
        if(instance == null){
            instance = new KsBannerManager();
        }
        return instance;
    }

    /**
     * 显示Banner广告
     */
    public void Show(Activity act , rXGameCallBack.rxBannerResultCallback cal){
        callback = cal;
        activity = act;
        MyLog.d(KsBannerManager.class.getName()+"==Show==");
        requestBannerAd(act);
    }



    /**
     * banner广告
     */
    public void requestBannerAd(Activity act){

        // The container is created and added on the UI thread, and LoadBanner runs from this same
        // block, so a container exists before the load starts.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The container of an earlier Show on this activity goes, so only one stays.
                if (mExpressContainer != null && mExpressContainer.getContext() == act) {
                    ((ViewGroup) act.findViewById(android.R.id.content)).removeView(mExpressContainer);
                }
                mExpressContainer = new FrameLayout(act);

                /****************添加Banner************s****/
                parentLayputParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                // The container fills the width and wraps its height; its gravity combines the
                // vertical and horizontal banner constants from ConstantData.
                parentLayputParams.gravity = ConstantData.LOCAL_V_BANNER
                        | ConstantData.LOCAL_H_BANNER;
                mExpressContainer.setLayoutParams(parentLayputParams);
                // addContentView places the container above the existing content rather than
                // inside it.
                act.addContentView(mExpressContainer, parentLayputParams);
                LoadBanner();
            }
        });
    }

    /**
     * Banner广告交互监听
     */
    private final KsBannerAd.BannerAdInteractionListener mBannerAdInteractionListener = new KsBannerAd.BannerAdInteractionListener() {
        // The interaction events below are only logged; none of them reaches the result callback.
        @Override
        public void onAdClicked() {
            // 广告被点击回调
            MyLog.d(KsBannerManager.class.getName()+"=onAdClicked=");
        }

        @Override
        public void onAdShow() {
            // 广告展示回调
            MyLog.d(KsBannerManager.class.getName()+"=广告展示=");
        }

        @Override
        public void onAdClose() {
            // 广告点击关闭按钮关闭广告
            MyLog.d(KsBannerManager.class.getName()+"=广告关闭=");
        }

        @Override
        public void onAdShowError(int code, String msg) {
            // 广告展示失败回调
            MyLog.d(KsBannerManager.class.getName()+"=展示错误=");
        }
    };

    public void LoadBanner(){

        // Without an advertise model no request is made, and the callback reports true.
        AdvertiseModel model = RXmanager.newInstance().advertiseModel;
        if(model == null){
            if (callback != null) {
                callback.callback(true);
            }
            return;
        }
        // A banner id of 0 is treated as having no placement.
        if(model.getKbannerId() ==0){
            if (callback != null) {
                callback.callback(true);
            }
            return;
        }

        KsScene.Builder sceneBuilder = new KsScene.Builder(model.getKbannerId())
                .screenOrientation(0);
        MyLog.d(KsBannerManager.class.getName()+"==LoadBanner=");
        KsScene kScene = sceneBuilder.build();
        KsAdSDK.getLoadManager().loadBannerAd(kScene, new KsLoadManager.BannerAdListener() {
            @Override
            public void onError(int code, String msg) {
                MyLog.d(KsBannerManager.class.getName()+"==onError=code=" + code + "=msg==" + msg);
                if (callback != null) {
                    callback.callback(true);
                }
            }

            @Override
            public void onBannerAdLoad(KsBannerAd ksBannerAd) {
                MyLog.d(KsBannerManager.class.getName()+"==onBannerAdLoad=bannerAd="+ksBannerAd);
                // A null ad counts as a failure and reports true.
                if (ksBannerAd == null) {
                    if (callback != null) {
                        callback.callback(true);
                    }
                    return;
                }
                // Without a stored activity the result is dropped and the callback is never
                // called.
                if (activity == null) {
                    return;
                }
                // A new play config is built for each load, with video sound turned off.
                videoPlayConfig = new KsAdVideoPlayConfig.Builder().build();
                //是否静音播放
                videoPlayConfig.setVideoSoundEnable(false);
                View bannerView = ksBannerAd.getView(activity, mBannerAdInteractionListener, videoPlayConfig);

                mKsBannerAd = ksBannerAd;

                // Only in test mode is a simulated bid result reported, before its view is
                // attached; a lost bid shows no banner.
                if (ConstantData.ISTEST) {
                    testBiddingReport(ksBannerAd);
                }

                MyLog.d(KsBannerManager.class.getName()+"==1111==");
                // The callback gets false only when the ad returned a view that could be added to
                // the container and no lost bid was reported.
                if (bannerView != null && !mIsBidFailed) {
                    MyLog.d(KsBannerManager.class.getName()+"==222==");
                    // The container is cleared first so it holds only one banner.
                    mExpressContainer.removeAllViews();
                    mExpressContainer.addView(bannerView);

                    if (callback != null) {
                        callback.callback(false);
                    }
                }else{
                    if (callback != null) {
                        callback.callback(true);
                    }
                }
            }
        });
    }

    /**
     * Simulates a bid with a 50% chance of each result. On a win, showEcpm is 1 to 9999 and
     * secondBidEcpm is 0 to showEcpm-1 (for example, 500 and 0..499), and both setBidEcpm forms
     * are reported. On a loss, a failure code of 0 to 4 is reported. Only code 2 fills the reason
     * with a win ECPM of 0 to 9999, an adn type of 1 to 3, a material type of 1 to 7 and a test
     * URL. A name is added only when the adn type is 2.
     */
    public void testBiddingReport(KsBannerAd ksBannerAd) {
        /* ---  begin  test bidding  --- */
        //模拟竞价上报结果
        int showEcpm;
        int secondBidEcpm;
        Random random = new Random();
        // Reset on every call so that a loss from an earlier load does not block this banner.
        mIsBidFailed = false;
        if (random.nextBoolean()) {
            //模拟对应竞价成功
            showEcpm = random.nextInt(9999) + 1;//[1,10000)
            secondBidEcpm = random.nextInt(showEcpm);//[0,showEcpm)
            //竞价成功需要上报竞胜信息
            ksBannerAd.setBidEcpm(showEcpm);
            ksBannerAd.setBidEcpm(showEcpm, secondBidEcpm);
        } else {
            //模拟竞价失败
            mIsBidFailed = true;
            int failureCod = random.nextInt(5);
            AdExposureFailedReason failedReason = new AdExposureFailedReason();
            if (failureCod == 2) {
                showEcpm = random.nextInt(10000);
                int adnType = new Random().nextInt(3) + 1;
                failedReason.setWinEcpm(showEcpm)
                        .setAdnType(adnType);
                if (adnType == 2) {
                    String[] adrNameArr = {"chuanshanjia", "guangdiantong", "baidu", "other"};
                    String adnName = adrNameArr[random.nextInt(4)];
                    failedReason.setAdnName(adnName);
                }
                failedReason.setAdnMaterialType(random.nextInt(7) + 1);
                failedReason.setAdnMaterialUrl("Banner 广告素材url-test");
            }
            ksBannerAd.reportAdExposureFailed(failureCod, failedReason);
        }
        /* ---  end  test bidding  --- */
    }

    /**
     * Only removes the banner views; the empty container stays in the layout, and nothing is done
     * while no activity has been stored.
     */
    public void close(){
        MyLog.d(KsBannerManager.class.getName()+"==close==");
        if(mExpressContainer!=null && activity!=null){
            mExpressContainer.removeAllViews();
        }
    }
}
