/*
 * Shows one express banner from the bytedance open ad SDK in a container laid over the current
 * activity, and reports the outcome through a boolean callback. threadShow is the entry point: it
 * returns early when a banner is already shown or ManagerUtil reports the banner off, otherwise it
 * builds the static container and calls loadExpressAd on the UI thread. The load listener takes
 * the first ad, wires it in bindAdListener and renders it. Load and render results then set isShow
 * and call the callback, which gets false only after a successful render and true in the skip and
 * failure paths. close and dropContainer null the shared container, so the next show call builds
 * and loads a fresh one.
 */
package com.ls.rxgame.csj;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.csj.config.TTAdManagerHolder;
import com.ls.rxgame.csj.dialog.DislikeDialog;
import com.ls.rxgame.httpservice.api.model.AdvertiseModel;
import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.manager.BannerManager;
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxgame.manager.YmManager;
import com.ls.rxgame.util.ManagerUtil;
import com.ls.rxgame.util.Util;
import com.ls.rxlog.MyLog;

import java.util.List;

/**
 * Used through the lazily created object from getInstance; all state lives on that object except
 * the container, which is static.
 */
public class BannerExpress {
    private static BannerExpress instance;
    /**
     * Null means no banner container is attached; threadShow builds and loads only while it is
     * null.
     */
    public static RelativeLayout mExpressContainer;
    private TTAdNative mTTAdNative;
    private TTNativeExpressAd mTTAd;
    /**
     * True from onAdShow or onRenderSuccess until close, a dislike choice or a load or render
     * failure; while true, threadShow answers true at once without loading.
     */
    private boolean isShow=false;
    String bannerID;

    FrameLayout.LayoutParams parentLayputParams = null;
    /**
     * Only ever set to true and private, so the download-active message is logged once for the
     * lifetime of this object, across all ads.
     */
    private boolean mHasShowDownloadActive = false;
    /**
     * Set just before render so both render callbacks can log how many milliseconds rendering
     * took.
     */
    private long startTime = 0;
    /**
     * Holds the latest caller's callback; each threadShow overwrites it, so load and render
     * results go to whoever asked last.
     */
    rXGameCallBack.rxBannerResultCallback callback;

    public static BannerExpress getInstance() {
        if (instance == null) {
            instance = new BannerExpress();
        }
        return instance;
    }

    /**
     * showType is set before any check, so it changes even when nothing is loaded. When a
     * container already exists and isShow is false, the method returns without loading and without
     * calling back.
     */
    public void threadShow(final int local, final rXGameCallBack.rxBannerResultCallback cal) {
        BannerManager.newInstance().showType=ConstantData.SHOEBANNERGDT;
        final AdvertiseModel model= RXmanager.newInstance().advertiseModel;
        callback=cal;
        if (isShow) {
            if (cal != null) {
                cal.callback(true);
            }
            return;
        }
        // When ManagerUtil.checkIsCsjNotShowBanner is true the caller gets true, the same answer
        // as the already-shown case.
        if(ManagerUtil.checkIsCsjNotShowBanner()){
            if (callback!=null){
                callback.callback(true);
            }
            return;
        }
        if (mExpressContainer == null) {
            mExpressContainer = new RelativeLayout(RXmanager.activity);
            parentLayputParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            parentLayputParams.gravity = ConstantData.LOCAL_V_BANNER | ConstantData.LOCAL_H_BANNER;
            // Adding the view, creating the native loader and loading run on the UI thread in this
            // order, because loadExpressAd clears the container and calls mTTAdNative, so both
            // must exist first.
            RXmanager.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RXmanager.activity.addContentView(mExpressContainer, parentLayputParams);
                    mTTAdNative = TTAdManagerHolder.get().createAdNative(RXmanager.activity);
                    TTAdManagerHolder.get().requestPermissionIfNecessary(RXmanager.activity);
                    bannerID = model.getCbannerID();
                    loadExpressAd(bannerID, 401);
                }
            });
        }
    }

    /**
     * Starts the show flow first, then calls Util.getLocalAndTelephonyManager; the load itself
     * continues later on the UI thread.
     */
    public void adShow(final int local, final rXGameCallBack.rxBannerResultCallback cal) {
        threadShow(local, cal);
        Util.getLocalAndTelephonyManager(RXmanager.activity);

    }

    public void close() {
        isShow = false;
        // Acts only when the container holds a banner view; an empty container keeps its reference
        // and isShow is still cleared.
        if (mExpressContainer != null && mExpressContainer.getChildCount() > 0) {
            if (ConstantData.isYmAutoCount) {
                // Ends the page counting that onAdShow started under the same name.
                YmManager.newInstance().onPageEnd( "csjbanner");
            }
            if (mExpressContainer == null) return;
            if (RXmanager.activity != null) {
                RXmanager.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The container is emptied and nulled but, unlike dropContainer, stays
                        // attached to the activity's content view.
                        mExpressContainer.removeAllViews();
                        mExpressContainer = null;
                    }
                });
            }
        }
    }

    /**
     * Detaches the container that holds no banner, so the next threadShow builds and loads a new
     * one.
     */
    private void dropContainer() {
        if (mExpressContainer != null && mExpressContainer.getParent() != null) {
            ((ViewGroup) mExpressContainer.getParent()).removeView(mExpressContainer);
        }
        mExpressContainer = null;
    }


    /**
     * Requires mExpressContainer and mTTAdNative to be set, which threadShow's UI task ensures.
     * The slot asks for one ad at the configured express size.
     */
    private void loadExpressAd(String codeId, int local) {
        mExpressContainer.removeAllViews();
        MyLog.d("bannerExpress loadExpressAd----codeId-----" + codeId);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(ConstantData.CSJBANNERWIDTH, ConstantData.CSJBANNERHIGH)
                .build();
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load failure clears the banner state and answers true, so the next threadShow
                // starts over with a new container.
                MyLog.d("bannerExpress csjbanner  load error : " + code + ", " + message);
                isShow = false;
                if (mExpressContainer != null && mExpressContainer.getChildCount() > 0) {
                    mExpressContainer.removeAllViews();
                }
                dropContainer();
                if(callback!=null){
                    callback.callback(true);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or missing list shows no banner, so the caller gets true.
                if (ads == null || ads.size() == 0) {
                    dropContainer();
                    if (callback != null) {
                        callback.callback(true);
                    }
                    return;
                }
                // The ad this one replaces is released.
                if (mTTAd != null) {
                    mTTAd.destroy();
                }
                // Only the first ad is used; render results arrive through the listener bound
                // next, so it must be bound before render is called.
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                startTime = System.currentTimeMillis();
                mTTAd.render();
            }
        });
    }

    /**
     * Turns SDK display events into isShow, the container contents and the caller's callback, then
     * attaches the dislike handling and, for one interaction type, download logging.
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

            @Override
            public void onAdClicked(View view, int type) {
                MyLog.d( "csjbanner广告被点击");
                // A click hides the banner through close, which also ends the page counting.
                close();
            }

            @Override
            public void onAdShow(View view, int type) {
                MyLog.d("csjbanner广告展示");
                // Starts page counting that close later ends.
                isShow = true;
                if(ConstantData.isYmAutoCount){
                    YmManager.newInstance().startPage( "csjbanner");
                }
                BannerManager.newInstance().showType=ConstantData.SHOEBANNERGDT;
            }
            @Override
            public void onRenderFail(View view, String msg, int code) {
                // Logs the render time in milliseconds since startTime, then drops the container
                // and answers true.
                MyLog.d("csjbanner  render fail:" + (System.currentTimeMillis() - startTime));
                isShow = false;
                dropContainer();
                if(callback!=null){
                    callback.callback(true);
                }
            }
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                MyLog.d("csjbanner  render suc:" + (System.currentTimeMillis() - startTime));
                isShow = true;
                // Any earlier view is removed so the container holds only this banner, then false
                // tells the caller a banner is now shown.
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);

                BannerManager.newInstance().showType=ConstantData.SHOEBANNERGDT;
                if(callback!=null){
                    callback.callback(false);
                }
            }
        });
        // Passes false, so the SDK's own dislike callback is used rather than DislikeDialog.
        bindDislike(ad, false);
        // download listener only for download-type ads
        if (ad.getInteractionType() != 4) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                MyLog.d( "csjbanner  点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Logs only the first active-download event.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    MyLog.d( "csjbanner  下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                MyLog.d("csjbanner  下载暂停，点击继续" );
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
               MyLog.d("csjbanner下载失败，点击重新下载" );
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                MyLog.d("csjbanner安装完成，点击图片打开" );
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                MyLog.d( "csjbanner点击安装");
            }
        });
    }
    /**
     * With customStyle, a DislikeDialog is built from the ad's filter words; otherwise the SDK
     * dislike callback is attached to the activity.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            // Without filter words there is nothing to offer, so no dislike dialog is attached.
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(RXmanager.activity, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    MyLog.d( "点击 " + filterWord.getName());
                    // A chosen filter word closes the banner the same way as the SDK path, without
                    // calling back to the caller.
                    mExpressContainer.removeAllViews();
                    isShow = false;
                    dropContainer();
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        ad.setDislikeCallback(RXmanager.activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                MyLog.d("点击 " + value);
                // Choosing a dislike reason closes the banner, so the next show loads a new one.
                mExpressContainer.removeAllViews();
                isShow = false;
                dropContainer();
                // enforce is only logged; the same cleanup has already run either way.
                if (enforce) {
                    MyLog.d( "模版Banner 穿山甲sdk强制将view关闭了");
                }
            }

            @Override
            public void onCancel() {
                // Cancelling keeps the banner and its state unchanged.
                MyLog.d("点击取消 ");
            }

            @Override
            public void onShow() {
            }
        });

    }
}
