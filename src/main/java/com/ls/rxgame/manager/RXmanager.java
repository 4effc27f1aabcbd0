/*
 * Coordinates an Android game's advertising setup and ad display across several ad SDKs, using one
 * shared AdvertiseModel of ad slot IDs and switches. Setup runs in two phases. Application startup
 * seeds the model from ConstantData, can overlay values from the rxPos.json asset, then fetches
 * server settings; that fetch's callback starts the ad SDKs. Later, an Activity call checks the
 * device, schedules delayed banner and insert ads on a Timer, and can start a one-time
 * first-install insert and a real-name dialog. The public action methods pick among insert,
 * full-video, reward and native ads, often on the parity of the current time. Most state lives in
 * static fields, so the Activity, callbacks and ConstantData flags are shared with the other
 * managers.
 */
package com.ls.rxgame.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.csj.config.TTAdManagerHolder;
import com.ls.rxgame.csj.showADAction;
import com.ls.rxgame.dialog.RxGameDialog;
import com.ls.rxgame.gdt.showGdtADAction;
import com.ls.rxgame.httpservice.api.Api;
import com.ls.rxgame.httpservice.api.model.AdvertiseModel;
import com.ls.rxgame.httpservice.api.model.DeviceDetailModel;
import com.ls.rxgame.httpservice.api.model.OneGameModel;
import com.ls.rxgame.httpservice.api.model.RxPostModel;
import com.ls.rxgame.httpservice.api.model.User;
import com.ls.rxgame.httpservice.api.model.UserModel;
import com.ls.rxgame.kuaishou.KuaishouManager;
import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.rxfloat.RxGameFloat;
import com.ls.rxgame.topon.ToponManager;
import com.ls.rxgame.util.AndroidDeviceUtil;
import com.ls.rxgame.util.CommonUtils;
import com.ls.rxgame.util.ManagerUtil;
import com.ls.rxgame.util.PreferenceUtil;
import com.ls.rxgame.util.Util;
import com.ls.rxhttp.lisenter.HttpObserver;
import com.ls.rxhttp.response.DetailResponse;
import com.ls.rxlog.MyLog;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

public class RXmanager {

    /**
     * Filled by toLogin when login or registration succeeds; it stays null until then.
     */
    public static UserModel userModel;
    /**
     * Set to "unsuccess" every time the activity overload of actionFullAndInsert runs, before any
     * of its checks; no shown code sets it back to "success".
     */
    public static String isPropsStatus = "success";
    public static boolean isKsInit = false;
    /**
     * Delay for the first-install insert. cshpay stores it in seconds and then multiplies it by
     * 1000, so afterwards it holds milliseconds.
     */
    public static int initCshMins = 5;
    /**
     * Worker thread that sleeps for initCshMins and then requests the first-install full-video
     * insert.
     */
    static Thread t1 = null;
    /**
     * Copy of the "ISONCE" preference read in cshpay. Only the value "no" starts the first-install
     * ad.
     */
    static String isOnceinit;
    /**
     * Ad id and message from the most recent reward-video request, kept in static fields where
     * other code can read them.
     */
    public static int andIDData = 0;
    public static String msgData;
    /**
     * Server ad type, kept only when the server's adtype is exactly one character long.
     */
    public String adTypesService;
    public static boolean isshowDialog = false;
    /**
     * Last non-null reward callback. Each action method overwrites it only when it receives a
     * non-null callback, so a null argument keeps the earlier one.
     */
    public rXGameCallBack.rxAdCallback callback;
    /**
     * Static, so the latest native or full-native request replaces the close callback of any
     * earlier one.
     */
    public static rXGameCallBack.rxNativeCloseCallback rxNativeCloseCallback;
    public static int mPayCode;

    /**
     * Shared instance. All instance state, including advertiseModel, lives on this one object.
     */
    private static RXmanager instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static RXmanager newInstance() {
        if (instance == null)
            instance = new RXmanager();
        return instance;
    }

    //初始化广告数据
    public AdvertiseModel advertiseModel;
    /**
     * Set by either init method and used by initAds, cshpay and loginOrReg. Those methods need one
     * of the init calls to run first.
     */
    public static Application application;
    private Timer timer, insertTimer;
    /**
     * Current Activity, replaced by initCommonData, onResume and the activity overload of
     * actionAdRewardVideo. Most ad actions use it implicitly.
     */
    public static Activity activity;


    /**
     * Stored by both init methods; the shown code does not read it again.
     */
    public boolean isBaseModel = false;


    /**
     * Startup entry point without the asset file. The order matters: defaults are seeded first, so
     * the model has values if the fetch fails. The fetch then completes through cal, and cal
     * starts the ad SDKs.
     */
    public void initApplication(Application _application, boolean isBaseModel, AdvertiseModel advertiseModelData) {
        ConstantData.isAssetsJson = false;
        this.application = _application;
        this.advertiseModel = advertiseModelData;
        this.isBaseModel = isBaseModel;
        initAdCommonData();
        this.getAdvertise(cal);
        AndroidDeviceUtil.getInstance(_application);
    }

    /**
     * Startup entry point that also reads rxPos.json. Values from the asset overwrite the same
     * fields seeded by initAdCommonData, and the server response may overwrite them again in
     * saveAdvertise.
     */
    public void initAplJson(Application _application, boolean isBaseModel, AdvertiseModel advertiseModelData) {
        this.application = _application;
        this.advertiseModel = advertiseModelData;
        ConstantData.isAssetsJson = true;
        this.isBaseModel = isBaseModel;
        initAdCommonData();
        // The asset's channel and secret are read before the fetch that sends them.
        initRxPosData(_application);
        this.getAdvertise(cal);
        AndroidDeviceUtil.getInstance(_application);
    }

    /**
     * Reads the whole asset in 4 KB chunks into memory, parses it with Gson, and copies its CSJ
     * and GDT slot IDs, keys and orientation into advertiseModel.
     */
    private void initRxPosData(Application _application) {
        InputStream in = null;
        ByteArrayOutputStream bos = null;
        try {
            in = _application.getAssets().open("rxPos.json");
            bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024 * 4];
            int length;
            while ((length = in.read(buffer)) != -1) {
                bos.write(buffer, 0, length);
            }
            // The bytes are decoded with the platform's default charset.
            String json = new String(bos.toByteArray());
            Gson gson = new Gson();
            RxPostModel rxPostModel = gson.fromJson(json, RxPostModel.class);
            // If the asset is missing or malformed, the exception is only logged below, so
            // advertiseModel keeps its earlier values and startup continues.
            advertiseModel.setChannelId(rxPostModel.getChannelID());
            advertiseModel.setYmKey(rxPostModel.getYmKey());
            advertiseModel.setAppsecret(rxPostModel.getAppsecret());
            advertiseModel.setCappID(rxPostModel.getCappID());
            advertiseModel.setCappName(rxPostModel.getCappName());
            advertiseModel.setCopenScreenID(rxPostModel.getCopenScreenID());
            advertiseModel.setCinsertID(rxPostModel.getCinsertID());
            advertiseModel.setCvideoID(rxPostModel.getCvideoID());
            advertiseModel.setCrewardVideoID(rxPostModel.getCrewardVideoID());
            advertiseModel.setCbannerID(rxPostModel.getCbannerID());
            advertiseModel.setCcAndroidNativeID(rxPostModel.getcAndroidNativeID());
            advertiseModel.setChorInsertID(rxPostModel.getChorInsertID());
            advertiseModel.setChorvideoID(rxPostModel.getChorvideoID());
            advertiseModel.setChorRewardVideoID(rxPostModel.getChorRewardVideoID());

            advertiseModel.setGappID(rxPostModel.getGappID());
            advertiseModel.setGopenScreenID(rxPostModel.getGopenScreenID());
            advertiseModel.setGinsertID(rxPostModel.getGinsertID());
            advertiseModel.setGbannerID(rxPostModel.getGbannerID());
            advertiseModel.setGrewardVideoID(rxPostModel.getGrewardVideoID());
            advertiseModel.setGgAndroidNativeID(rxPostModel.getGgAndroidNativeID());
            advertiseModel.setGfullVideoId(rxPostModel.getGfullVideoId());

            advertiseModel.setPortrait(rxPostModel.isPortrait());

            MyLog.d(RXmanager.class.getName(), "------initRxPosData----" + rxPostModel.toString());


        } catch (Exception e) {
            MyLog.d(RXmanager.class.getName(), "====Exception====" + e.getMessage());
        } finally {
            // Both streams are closed even after a failure. A close error is logged and not
            // thrown, so it never reaches the caller.
            try {
                if (in != null) {
                    in.close();
                }
                if (bos != null) {
                    bos.close();
                }
            } catch (IOException e) {
                MyLog.d(RXmanager.class.getName(), "getStates" + e.getMessage());
            }
        }
    }

    /**
     * Splash callback passed to getAdvertise during startup. It runs after the fetch succeeds,
     * fails, or was already done, so the ad SDKs always start after the settings are known.
     */
    public rXGameCallBack.rxSplashCallback cal = new rXGameCallBack.rxSplashCallback() {
        @Override
        public void callback() {
            initAds();
        }
    };

    /**
     * Starts three ad SDKs in order: CSJ through TTAdManagerHolder, then GDT, then Kuaishou. Each
     * is configured from advertiseModel, so it needs the model to be filled first.
     */
    public void initAds() {
        // The CSJ init result is ignored; nothing here waits for it.
        TTAdManagerHolder.init(application, new rXGameCallBack.csjAdInit() {
            @Override
            public void callback(boolean isCallback) {
            }
        });

        GlobalSetting.setEnableCollectAppInstallStatus(true); // 允许SDK收集安装了哪些App包名的权限
        // GDT is initialised with gappID, which rxPos.json or the server may have supplied, and
        // then started separately. A start failure is only logged.
        GDTAdSdk.initWithoutStart(application, advertiseModel.getGappID());
        GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {
                /**
                 * 初始化并启动广点通sdk成功时回调
                 */
            }

            @Override
            public void onStartFailed(Exception e) {

                MyLog.d("gdt onStartFailed:", e.toString());
            }
        });


        GlobalSetting.setChannel(1); // 渠道号
        GlobalSetting.setEnableMediationTool(true);

        //快手聚合sdk使用
        initKs(new rXGameCallBack.ksInit() {
            @Override
            public void callback(boolean isCallback) {
                MyLog.d(RXmanager.class.getName(), "--initKs---isCallback--" + isCallback);
                isKsInit = isCallback;
            }
        });

    }

    /**
     * Static so it can be called without the instance. It depends on the static application field
     * that initApplication or initAplJson sets.
     */
    public static void initKs(rXGameCallBack.ksInit callback) {
        KuaishouManager.getInstance().initAppliaction(application, callback);
    }

    //----------------------------initRXmanager------------------------------
    public boolean isShowNavTive = true;


    /**
     * Setup for non-base mode. It returns early when Util.checkDevices rejects the Activity.
     * Otherwise it turns isShowNavTive off and runs the common setup without delayed ads or the
     * game center.
     */
    public void initRxADAction(Activity _activity, boolean isCyclebanner) {//非基础模式使用 不显示客户中心
        MyLog.d("initRxADAction  appsecret:" + advertiseModel.getAppsecret());
        boolean isAdSDK = Util.checkDevices(_activity);
        if (!isAdSDK)
            return;

        this.isShowNavTive = false;

        initCommonData(_activity, isCyclebanner, false, false);
    }


    /**
     * Setup for base mode. It turns isShowNavTive on, applies the banner position, and runs the
     * common setup with the delayed banner and insert timers. The game center float is shown only
     * when showGameCenter is true.
     */
    public void initRxBaseADAction(Activity _activity, boolean isCyclebanner, boolean showGameCenter, String show_banner, String banner_pos) {
        MyLog.d("initRxADAction  appsecret:" + advertiseModel.getAppsecret());
        boolean isAdSDK = Util.checkDevices(_activity);
        if (!isAdSDK)
            return;
        this.isShowNavTive = true;

        changeBannerPos(show_banner, banner_pos);

        initCommonData(_activity, isCyclebanner, true, showGameCenter);
    }


    /**
     * Shared Activity setup. It stores the Activity, refetches settings if they are not yet
     * loaded, and clamps the first-install delay before initActivity reads it.
     */
    private void initCommonData(final Activity _activity, boolean isCyclebanner, boolean isBaseDelay, boolean showGameCenter) {
        this.activity = _activity;
        // With a null callback, a completed fetch only updates the model and starts no SDKs again.
        getAdvertise(null);
        Util.getLocation();//获取地址信息
        // Raises the first-install delay to at least 18 s. For example, a stored 5 becomes 18, so
        // cshpay later sleeps 18000 ms.
        if (advertiseModel.getInitminis() < 18) {
            advertiseModel.setInitminis(18);
        }

        initActivity(activity, isCyclebanner, isBaseDelay);


        Util.ymstart();

        if (ConstantData.SHOWAGETIPS) {
            RxGameFloat.getInstance(activity).showFloat();
        }

        if (ConstantData.SHOWGAMEPRIVICE) {
            RxGameFloat.getInstance(activity).showPrivateFloat();
        }

        // The game center opens only when the server or default setting game_center is "1" and the
        // caller asked for it.
        if (advertiseModel != null && advertiseModel.getGame_center().equals("1")) {

            if (activity == null) return;
            if (showGameCenter) {
                // Handler() with no argument binds to the calling thread's Looper, so this method
                // needs to run on a thread that has one, such as the UI thread. After 5 s the
                // float is still forced onto the UI thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                RxGameFloat.getInstance(activity).showMoreGame();
                            }
                        });
                    }
                }, 5000);
            }
        }

    }


    /**
     * Prepares ad managers for the Activity. It initialises the CSJ and GDT action data, and
     * starts TopOn only when both the app id and the key are non-null. It then schedules the
     * real-name dialog, the optional delayed ads and the optional first-install ad.
     */
    public void initActivity(final Activity _activity, boolean isCyclebanner, boolean isBaseDelay) {
        MyLog.d(RXmanager.class.getName(), "adORPayOrder.adtype----" + advertiseModel.getAdtype());
        boolean isAdSDK = Util.checkDevices(_activity);
        if (!isAdSDK)
            return;


        showADAction.initADData();

        showGdtADAction.initADData();

        if (advertiseModel.getTappId() != null && advertiseModel.getTappkey() != null) {
            ToponManager.getInstance().init(_activity);
        }


        // Rebuilds paytype with a comma after each entry, only for the log. For example, "c,g"
        // becomes "c,g,".
        String[] adTypeS = advertiseModel.getPaytype().split(",");
        String adTypeName = "";
        for (int i = 0; i < adTypeS.length; i++) {
            adTypeName += adTypeS[i] + ",";
        }


        //初始化实名认证
        showRealNameDialog(this.activity);
        MyLog.d("初始化对象:" + adTypeName);
        MyLog.d("友盟KEY:" + advertiseModel.getYmKey());

        if (isBaseDelay) {
            // The timers are scheduled from a new thread so this call returns at once. The timer
            // tasks run on Timer's own thread anyway.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    initAdDelay(_activity);
                }
            }).start();
        }

        MyLog.d("=====is_initshow=====" + advertiseModel.getIs_initshow());
        // The first-install ad is considered only when is_initshow is "1". The final value comes
        // from ConstantData or the server.
        if (advertiseModel.getIs_initshow().equals("1"))
            cshpay(advertiseModel.getInitminis());
    }

    /**
     * Schedules two repeating tasks on one Timer: one for the delayed insert and one for the
     * delayed banner. The tasks run off the UI thread, so each one posts a message to
     * rXmanagerHandlerad, which shows the ad on the main looper. Nothing is scheduled when
     * Util.isProvienceNotshow is true.
     */
    public void initAdDelay(Activity activity) {
        if (Util.isProvienceNotshow())
            return;
        // The Timer is created lazily and reused. onPauseTimer cancels it and sets it to null, so
        // a later call here builds a fresh one; a cancelled java.util.Timer refuses new tasks.
        if (timer == null) {
            timer = new Timer();
        }
        MyLog.d(RXmanager.class.getName(), "initAdDelay……");
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                MyLog.d(RXmanager.class.getName(), "initInsertDelay……" + advertiseModel.getIs_initshow());
                MyLog.d(RXmanager.class.getName(), "ConstantData.ISCOINGAME……" + ConstantData.ISCOINGAME);

                // The flag is read on every tick, so changing ConstantData.isDelayInitInsert at
                // run time stops or resumes the inserts without rescheduling.
                if (!ConstantData.isDelayInitInsert)
                    return;

                // The insert is posted only once ISCOINGAME is set and is_initshow is "1".
                // Otherwise each tick does nothing.
                if (ConstantData.ISCOINGAME && advertiseModel.getIs_initshow().equals("1")) {
                    rXmanagerHandlerad.sendEmptyMessage(ConstantData.SHOEINSERT);
                }
            }
        }, ConstantData.delayTime, ConstantData.delayPerTime);

        // The banner task has its own delay and period from ConstantData, separate from the insert
        // task's.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                MyLog.d(RXmanager.class.getName(), "initBannerDelay……" + "banner" + ConstantData.isDelayInitBanner);
                if (!ConstantData.isDelayInitBanner)
                    return;

                rXmanagerHandlerad.sendEmptyMessage(ConstantData.SHOEBANNER);
            }
        }, ConstantData.bannerDelayTime, ConstantData.bannerDelayPerTime);

    }

    /**
     * Shows one full-video insert after a delay, only on the run where the "ISONCE" preference
     * reads "no". It writes "yes" first, so later runs skip it. An initminis of 0 turns the
     * feature off. Values below 5 become 5 s, and other values are used as seconds, so 18 gives an
     * 18000 ms sleep.
     */
    private void cshpay(int initminis) {
        PreferenceUtil sp = PreferenceUtil.getInstance(application);
        // If the preference helper is null, isOnceinit keeps whatever it held before. With a null
        // value no branch below starts the ad.
        if (sp != null) {
            isOnceinit = sp.getStringData("ISONCE");
        }
        if (initminis == 0) {
            MyLog.d("不调取初始化");
        } else {
            if (initminis < 5) {
                initCshMins = 5;
            } else {
                initCshMins = initminis;
            }
            MyLog.d("007---initCshMins---" + initCshMins);
            initCshMins = initCshMins * 1000;
            //第一次安装
            if (isOnceinit != null && "no".equals(isOnceinit)) {
                // The flag is written before the thread starts, so the ad counts as shown even if
                // the sleep is interrupted and the ad never appears.
                sp.putStringData("ISONCE", "yes");
                MyLog.d("没有安装过");
                mPayCode = 203;
                t1 = new Thread() {
                    @Override
                    public void run() {
                        MyLog.d("等待" + initCshMins + "秒");
                        try {
                            Thread.sleep(initCshMins);
                            // This uses the public overload, which reads the static activity after
                            // the sleep, so it targets whichever Activity is current at that
                            // moment.
                            actionFullAndInsert(false, 0,"fullVideo");//初始化调取插屏
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                };
                t1.start();
                //不是第一次安装
            } else if ("yes".equals(isOnceinit)) {
                MyLog.d("安装过了");
            } else {
                MyLog.d("安装过了");
            }
        }
    }


    /**
     * Chooses between a reward video and an insert on the parity of the current millisecond. For
     * example, 1001 is odd and gives a reward video; 1000 is even and gives actionFullAndInsert.
     * The tip settings, no-network dialog and location lookup run before the region check, so they
     * take effect even when the region check stops the ad.
     */
    public void actionFullAndRewardInsert(boolean isFullInsert, int adID, String msg, boolean isShowTips, String title, rXGameCallBack.rxAdCallback callback) {
        if (RXmanager.activity != null) {
            boolean isAdSDK = Util.checkDevices(RXmanager.activity);
            if (!isAdSDK)
                return;
        }
        initOtherRewardData(isShowTips, title, callback);

        RxGameDialog.newInstance().showNoNetDialog();
        Util.getLocalAndTelephonyManager(RXmanager.activity);//初始化位置信息

        long num = System.currentTimeMillis();
        MyLog.d(RXmanager.class.getName(), "---currentTimeMillis % 2 == 1---" + (num % 2 == 1));
        if (Util.isProvienceNotshow())//判断是否限制的地区
            return;
        if (num % 2 == 1) {
            actionAdRewardVideo(RXmanager.activity, adID, msg, callback);
        } else {
            actionFullAndInsert(isFullInsert, adID, msg);
        }
    }

    public void actionFullVideoAndInsert(int adID, String msg) {
        if (RXmanager.activity != null) {
            boolean isAdSDK = Util.checkDevices(RXmanager.activity);
            if (!isAdSDK)
                return;
        }
        if (checkIsShowFullVideoAndInsert())
            return;

        // Whole seconds modulo 3 give three buckets. Only remainder 2 shows the full-screen video;
        // for example, 1000 s gives remainder 1 and goes to the insert path. Roughly one call in
        // three gets the full video.
        long num = System.currentTimeMillis() / 1000;
        if (num % 3 == 2) {
            MyLog.d(RXmanager.class.getName(), "actionFullVideoAndInsert:全屏视频--- ");
            InsertManager.newInstance().show(true);
        } else {
            MyLog.d(RXmanager.class.getName(), "插屏和信息流-- ");
            actionFullAndInsert(false, adID, msg);
        }
    }

    /**
     * Convenience overload that uses the static activity. The device check happens here and again
     * in the overload it calls.
     */
    public void actionFullAndInsert(boolean isFullInsert, int adID, String msg) {//点击调取插屏
        MyLog.d(RXmanager.class.getName(), "actionFullAndInsert");
        if (RXmanager.activity != null) {
            boolean isAdSDK = Util.checkDevices(RXmanager.activity);
            if (!isAdSDK)
                return;
        }
        actionFullAndInsert(RXmanager.activity, isFullInsert, adID, msg);
    }

    /**
     * Requests an insert or full-screen ad through InsertManager. isFullInsert is passed through
     * to InsertManager.show unchanged.
     */
    public void actionFullAndInsert(Activity activity, boolean isFullInsert, int adID, String msg) {//点击调取插屏

        if (activity != null) {
            boolean isAdSDK = Util.checkDevices(activity);
            if (!isAdSDK)
                return;
        }

        // These two flags are reset before the gate, so they change even when
        // checkIsShowFullVideoAndInsert blocks the ad.
        isPropsStatus = "unsuccess";
        RewardManager.isRewardToInsert = false;
        if (checkIsShowFullVideoAndInsert())
            return;

        InsertManager.newInstance().show(isFullInsert);

    }

    /**
     * Returns true when the caller must skip the ad. It returns true for a restricted region or
     * when ManagerUtil.isShowInsert is false. Before deciding, it also refreshes location data,
     * may show the no-network dialog, calls Util.ymstart, and runs uploadDevices if server
     * settings are not yet loaded.
     */
    private boolean checkIsShowFullVideoAndInsert() {
        Util.getLocalAndTelephonyManager(activity);//初始化位置信息
        RxGameDialog.newInstance().showNoNetDialog();
        Util.ymstart();

        if (!advertiseModel.isGetServeData()) {
            uploadDevices();
        }
        if (Util.isProvienceNotshow())//判断是否限制的地区
            return true;

        if (!ManagerUtil.isShowInsert()) {
            return true;
        }
        return false;
    }

    /**
     * Reward video for a given Activity. The Activity and a non-null callback replace the stored
     * ones. isShowTips is forced to false, and the request is sent to RewardManager with both
     * boolean flags false.
     */
    public void actionAdRewardVideo(Activity activity, int andID, String msg, rXGameCallBack.rxAdCallback callback) {//点击调取视频
        if (activity != null) {
            boolean isAdSDK = Util.checkDevices(activity);
            if (!isAdSDK)
                return;
        }
        if (callback != null) {
            this.callback = callback;
        }
        if (activity != null) {
            RXmanager.activity = activity;
        }
        // Unlike the other overload, this one skips initOtherRewardData, so neither the tip logic
        // nor the title changes here.
        this.isShowTips = false;
        andIDData = andID;
        msgData = msg;
        RxGameDialog.newInstance().showNoNetDialog();
        Util.getLocalAndTelephonyManager(RXmanager.activity);//初始化位置信息
        RewardManager.newInstance().show(false, false, callback);
    }

    /**
     * Reward video using the stored Activity. It turns the reward toast off, applies the tip and
     * title rules, and passes isControlReward through to RewardManager.
     */
    public void actionAdRewardVideo(int andID, String msg, boolean isControlReward, boolean isShowTips, String title, rXGameCallBack.rxAdCallback callback) {//点击调取视频
        if (RXmanager.activity != null) {
            boolean isAdSDK = Util.checkDevices(RXmanager.activity);
            if (!isAdSDK)
                return;
        }

        // Set before the request, so it covers this request and stays false afterwards unless
        // other code resets it.
        ConstantData.REWARDSHOWTOAST = false;
        andIDData = andID;
        msgData = msg;

        if (callback != null) {
            this.callback = callback;
        }
        initOtherRewardData(isShowTips, title, callback);
        RxGameDialog.newInstance().showNoNetDialog();
        Util.getLocalAndTelephonyManager(RXmanager.activity);//初始化位置信息
        RewardManager.newInstance().show(false, isControlReward, callback);
    }

    /**
     * A requested tip is shown only when four checks all pass: ManagerUtil.isShowNav is true, the
     * region is not restricted, Util.isDevelopArea is false, and reward_tips equals "1". If any
     * check fails, the tip is turned off.
     */
    private void initOtherRewardData(boolean isShowTips, String title, rXGameCallBack.rxAdCallback callback) {
        if (isShowTips) {
            if (!ManagerUtil.isShowNav())
                isShowTips = false;
            if (Util.isProvienceNotshow())
                isShowTips = false;
            if (Util.isDevelopArea()) {
                isShowTips = false;
            }
            if (!advertiseModel.getReward_tips().equals("1"))
                isShowTips = false;
        }
        this.isShowTips = isShowTips;
        if (callback != null) {
            this.callback = callback;
        }
        // A null title keeps the previous title, so a later call without a title reuses the last
        // one given.
        if (title != null) {
            this.title = title;
        }
    }

    /**
     * Full-screen native ad. A width or height of zero or less falls back to 340 or 320; for
     * example, (0, 500) becomes (340, 500).
     */
    public void actionAdFullNative(FrameLayout viewGroup, float widht, float height, rXGameCallBack.rxNativeCloseCallback closeCallback) {//全屏信息流
        if (RXmanager.activity != null) {
            boolean isAdSDK = Util.checkDevices(RXmanager.activity);
            if (!isAdSDK)
                return;
        }
        if (widht <= 0)
            widht = 340;
        if (height <= 0)
            height = 320;
        this.rxNativeCloseCallback = closeCallback;
        NativeFullManager.getInstance().show(viewGroup, widht, height, false);
    }


    /**
     * Plain native ad. Unlike the full-screen version, it runs no device check and applies no size
     * defaults.
     */
    public void actionAdNative(FrameLayout viewGroup, float widht, float height, rXGameCallBack.rxNativeCloseCallback closeCallback, boolean isCloseCallback) {//本地信息流
        this.rxNativeCloseCallback = closeCallback;
        NativeManager.getInstance().show(viewGroup, widht, height, isCloseCallback, false);
    }

    /**
     * Loads server settings once. If they are already loaded, the callback runs at once. Otherwise
     * a success merges the response in saveAdvertise, which calls the callback at its end. A
     * failure rebuilds the ad-type model from the current values and calls the callback too.
     */
    public void getAdvertise(rXGameCallBack.rxSplashCallback callback) {//获取服务器数据
        if (advertiseModel.isGetServeData()) {
            MyLog.d("已获取服务器数据,请勿重复获取");
            if (callback != null)
                callback.callback();
            return;
        }
        Api.getInstance()
                .getAdvertise(advertiseModel.getChannelId(), advertiseModel.getAppsecret())
                .subscribe(new HttpObserver<DetailResponse<AdvertiseModel>>() {
                    @Override
                    public void onSucceeded(DetailResponse<AdvertiseModel> data) {

                        saveAdvertise(data.getData(), callback);
                    }

                    @Override
                    public boolean onFailed(DetailResponse<AdvertiseModel> data, Throwable e) {

                        // On failure the ad-type model is rebuilt from the seeded or asset values,
                        // so ads can still work with the defaults. isGetServeData stays false, so
                        // a later getAdvertise call tries the fetch again.
                        ManagerUtil.createAdTypeModel();

                        if (callback != null)
                            callback.callback();

                        return super.onFailed(data, e);
                    }
                });

    }

    /**
     * Shows the real-name dialog 5 s later on the UI thread, at most once per manager instance. It
     * does nothing when openrealname is "0".
     */
    public void showRealNameDialog(final Activity activity) {

        MyLog.d(RXmanager.class.getName(), "----showRealNameDialog----");
        if (advertiseModel.getOpenrealname().equals("0")) {//不弹窗

            return;
        }
        if (!isFrist)
            return;
        // The flag is cleared before the timer fires, so a second call during the 5 s wait
        // schedules nothing.
        isFrist = false;
        TimerTask task = new TimerTask() {
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        RxGameDialog.newInstance().realNameShowDialog(activity);
                    }
                });
            }
        };
        // Each call that gets this far uses its own Timer, so cancelling the instance timers in
        // onPauseTimer does not cancel this dialog.
        Timer timer = new Timer();
        timer.schedule(task, 5000);
    }

    public void uploadDevices() {
        Util.getLocation();
    }

    /**
     * Sends device details to the server. On success the returned string is stored in
     * Util.province, which the region checks elsewhere may use.
     */
    public void uploadDevicesToServe(DeviceDetailModel devicesModel) {
        Api.getInstance().uploadDevices(devicesModel).subscribe(new HttpObserver<DetailResponse<String>>() {
            @Override
            public void onSucceeded(DetailResponse<String> data) {
                Util.province = data.getData();
            }
        });
    }

    /**
     * Merges the server model into the local one field by field. A field is copied only when the
     * CommonUtils check accepts the server value, so fields the server leaves unset keep their
     * seeded or asset values. At the end it rebuilds the ad-type model, sets the real-name and log
     * flags, marks the settings as loaded, and calls the callback.
     */
    private void saveAdvertise(AdvertiseModel advertiseModel1, rXGameCallBack.rxSplashCallback callback) {
        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getShow_log())) {
            advertiseModel.setShow_log(advertiseModel1.getShow_log());
        }
        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getAdtype())) {
            advertiseModel.setAdtype(advertiseModel1.getAdtype());


            // The ad type string is split into characters, one per ad network code. An adtype of
            // exactly "t" also sets ConstantData.ISTOPON.
            advertiseModel.setAdTypes(advertiseModel1.getAdtype().toCharArray());
            if (advertiseModel1.getAdtype().equals("t")) {
                ConstantData.ISTOPON = true;
            }
        }
        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getShow_log())) {
            advertiseModel.setShow_log(advertiseModel1.getShow_log());
        }
        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getIs_initshow())) {
            advertiseModel.setIs_initshow(advertiseModel1.getIs_initshow());
        }
        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getAll_ad())) {
            advertiseModel.setAll_ad(advertiseModel1.getAll_ad());
        }

        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getProvinces())) {
            advertiseModel.setProvinces(advertiseModel1.getProvinces());
        }
        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getAd_o())) {
            advertiseModel.setAd_o(advertiseModel1.getAd_o());
        }

        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getAd_v())) {
            advertiseModel.setAd_v(advertiseModel1.getAd_v());
        }

        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getAd_r())) {
            advertiseModel.setAd_r(advertiseModel1.getAd_r());
        }

        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getAd_b())) {
            advertiseModel.setAd_b(advertiseModel1.getAd_b());
        }

        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getAd_i())) {
            advertiseModel.setAd_i(advertiseModel1.getAd_i());
        }

        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getCopenScreenID())) {
            advertiseModel.setCopenScreenID(advertiseModel1.getCopenScreenID());
        }
        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getCinsertID())) {
            advertiseModel.setCinsertID(advertiseModel1.getCinsertID());
        }
        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getCvideoID())) {
            advertiseModel.setCvideoID(advertiseModel1.getCvideoID());
        }
        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getCrewardVideoID())) {
            advertiseModel.setCrewardVideoID(advertiseModel1.getCrewardVideoID());
        }
        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getCbannerID())) {
            advertiseModel.setCbannerID(advertiseModel1.getCbannerID());
        }


        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getCappID())) {
            advertiseModel.setCappID(advertiseModel1.getCappID());
        }
        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getCappName())) {
            advertiseModel.setCappName(advertiseModel1.getCappName());
        }

        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getCcAndroidDrawID())) {
            advertiseModel.setCcAndroidDrawID(advertiseModel1.getCcAndroidDrawID());
        }


        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getCcAndroidNativeID())) {
            advertiseModel.setCcAndroidNativeID(advertiseModel1.getCcAndroidNativeID());
        }


        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getCinsertID2())) {
            advertiseModel.setCinsertID2(advertiseModel1.getCinsertID2());
        }
        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getCvideoID2())) {
            advertiseModel.setCvideoID2(advertiseModel1.getCvideoID2());
        }
        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getCrewardVideoID2())) {
            advertiseModel.setCrewardVideoID2(advertiseModel1.getCrewardVideoID2());
        }
        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getCbannerID2())) {
            advertiseModel.setCbannerID2(advertiseModel1.getCbannerID2());
        }
        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getCopenScreenID2())) {
            advertiseModel.setCopenScreenID2(advertiseModel1.getCopenScreenID2());
        }
        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getCcAndroidNativeID())) {
            advertiseModel.setCcAndroidNativeID(advertiseModel1.getCcAndroidNativeID());
        }
        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getChorRewardVideoID())) {
            advertiseModel.setChorRewardVideoID(advertiseModel1.getChorRewardVideoID());
        }
        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getChorInsertID())) {
            advertiseModel.setChorInsertID(advertiseModel1.getChorInsertID());
        }
        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getCvideoID())) {
            advertiseModel.setCvideoID(advertiseModel1.getCvideoID());
        }

        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getGdt_o())) {
            advertiseModel.setGdt_o(advertiseModel1.getGdt_o());
        }
        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getGdt_i())) {
            advertiseModel.setGdt_i(advertiseModel1.getGdt_i());
        }
        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getGdt_v())) {
            advertiseModel.setGdt_v(advertiseModel1.getGdt_v());
        }

        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getGdt_b())) {
            advertiseModel.setGdt_b(advertiseModel1.getGdt_b());
        }


        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getGopenScreenID())) {
            advertiseModel.setGopenScreenID(advertiseModel1.getGopenScreenID());
        }
        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getGappID())) {
            advertiseModel.setGappID(advertiseModel1.getGappID());
        }
        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getGinsertID())) {
            advertiseModel.setGinsertID(advertiseModel1.getGinsertID());
        }
        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getGbannerID())) {
            advertiseModel.setGbannerID(advertiseModel1.getGbannerID());
        }

        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getGrewardVideoID())) {
            advertiseModel.setGrewardVideoID(advertiseModel1.getGrewardVideoID());
        }
        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getGgAndroidNativeID())) {
            advertiseModel.setGgAndroidNativeID(advertiseModel1.getGgAndroidNativeID());
        }


        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getGfullVideoId())) {
            advertiseModel.setGfullVideoId(advertiseModel1.getGfullVideoId());
        }

        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getPaytype())) {
            advertiseModel.setPaytype(advertiseModel1.getPaytype());
        }

        // Server delay values of 18 or less are ignored, so the local delay stays in charge. For
        // example, a server value of 10 is dropped and 30 is taken.
        if (CommonUtils.getInstance().isInterEmpty(advertiseModel1.getInitminis())) {
            if (advertiseModel1.getInitminis() > 18)
                advertiseModel.setInitminis(advertiseModel1.getInitminis());
        }
        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getIsusead())) {
            advertiseModel.setIsusead(advertiseModel1.getIsusead());
        }
        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getOpenrealname())) {
            advertiseModel.setOpenrealname(advertiseModel1.getOpenrealname());
        }
        if (CommonUtils.getInstance().isInterEmpty(advertiseModel1.getShownumdata())) {
            // Same kind of floor as the delay above: a shownumdata value is taken only when it is
            // above 20.
            if (advertiseModel1.getShownumdata() > 20)
                advertiseModel.setShownumdata(advertiseModel1.getShownumdata());
        }

        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getFrist_cash())) {
            advertiseModel.setFrist_cash(advertiseModel1.getFrist_cash());
        }
        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getMode_type())) {
            advertiseModel.setMode_type(advertiseModel1.getMode_type());
        }
        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getProvinces())) {
            advertiseModel.setProvinces(advertiseModel1.getProvinces());
        }
        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getReward_tips())) {
            advertiseModel.setReward_tips(advertiseModel1.getReward_tips());
        }
        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getDevelop_area())) {
            advertiseModel.setDevelop_area(advertiseModel1.getDevelop_area());
        }
        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getGame_center())) {
            advertiseModel.setGame_center(advertiseModel1.getGame_center());
        }

        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getTappId())) {
            advertiseModel.setTappId(advertiseModel1.getTappId());
        }
        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getTappkey())) {
            advertiseModel.setTappkey(advertiseModel1.getTappkey());
        }
        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getTbanner())) {
            advertiseModel.setTbanner(advertiseModel1.getTbanner());
        }
        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getTfullvideo())) {
            advertiseModel.setTfullvideo(advertiseModel1.getTfullvideo());
        }
        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getThorFullVideo())) {
            advertiseModel.setThorFullVideo(advertiseModel1.getThorFullVideo());
        }

        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getThorinsert())) {
            advertiseModel.setThorinsert(advertiseModel1.getThorinsert());
        }
        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getThorReward())) {
            advertiseModel.setThorReward(advertiseModel1.getThorReward());
        }
        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getTinsert())) {
            advertiseModel.setTinsert(advertiseModel1.getTinsert());
        }
        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getTnative())) {
            advertiseModel.setTnative(advertiseModel1.getTnative());
        }
        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getTreward())) {
            advertiseModel.setTreward(advertiseModel1.getTreward());
        }
        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getTsplash())) {
            advertiseModel.setTsplash(advertiseModel1.getTsplash());
        }

        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getForcerealname())) {
            advertiseModel.setForcerealname(advertiseModel1.getForcerealname());
        }


        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getKappId())) {
            advertiseModel.setKappId(advertiseModel1.getKappId());
        }
        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getKappName())) {
            advertiseModel.setKappName(advertiseModel1.getKappName());
        }
        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getOnlinecoin())) {
            advertiseModel.setOnlinecoin(advertiseModel1.getOnlinecoin());
        }
        if (CommonUtils.getInstance().isStringEmpty(advertiseModel1.getIs_double())) {
            advertiseModel.setIs_double(advertiseModel1.getIs_double());
        }

        // Kuaishou slot IDs are long values, so they use the long check instead of the string
        // check.
        if (CommonUtils.getInstance().isLongEmpty(advertiseModel1.getKfullVideo())) {
            advertiseModel.setKfullVideo(advertiseModel1.getKfullVideo());
        }
        if (CommonUtils.getInstance().isLongEmpty(advertiseModel1.getKbannerId())) {
            advertiseModel.setKbannerId(advertiseModel1.getKbannerId());
        }
        if (CommonUtils.getInstance().isLongEmpty(advertiseModel1.getKhorfullVideo())) {
            advertiseModel.setKhorfullVideo(advertiseModel1.getKhorfullVideo());
        }
        if (CommonUtils.getInstance().isLongEmpty(advertiseModel1.getKrewardVideo())) {
            advertiseModel.setKrewardVideo(advertiseModel1.getKrewardVideo());
        }
        if (CommonUtils.getInstance().isLongEmpty(advertiseModel1.getKhorRewardVideo())) {
            advertiseModel.setKhorRewardVideo(advertiseModel1.getKhorRewardVideo());
        }
        if (CommonUtils.getInstance().isLongEmpty(advertiseModel1.getKinsert())) {
            advertiseModel.setKinsert(advertiseModel1.getKinsert());
        }
        if (CommonUtils.getInstance().isLongEmpty(advertiseModel1.getKnavtive())) {
            advertiseModel.setKnavtive(advertiseModel1.getKnavtive());
        }
        if (CommonUtils.getInstance().isLongEmpty(advertiseModel1.getKsplash())) {
            advertiseModel.setKsplash(advertiseModel1.getKsplash());
        }
        if (CommonUtils.getInstance().isDoubleEmpty(advertiseModel1.getAdcpm())) {
            advertiseModel.setAdcpm(advertiseModel1.getAdcpm());
        }

        MyLog.d(RXmanager.class.getName(), "--------------rXmanager------------" + advertiseModel1.getAdtype());

        // These four values are copied without any check, so a missing server value replaces the
        // local one as well.
        advertiseModel.setDyAd(advertiseModel1.getDyAd());
        advertiseModel.setXwAd(advertiseModel1.getXwAd());
        advertiseModel.setMgAd(advertiseModel1.getMgAd());
        advertiseModel.setXlxads(advertiseModel1.getXlxads());

        // The ad type is recorded only when it is a single character; a multi-network string such
        // as "cg" leaves adTypesService unchanged.
        if (advertiseModel1.getAdtype() != null && advertiseModel1.getAdtype().length() == 1)
            adTypesService = advertiseModel1.getAdtype();

        // Must run after the merge so the ad-type model reflects the server values.
        ManagerUtil.createAdTypeModel();
        // A forcerealname of "1" sets REALNAMEFAILECLOSE to false. Any other value, including
        // null, sets it to true.
        if (advertiseModel1.getForcerealname() != null && advertiseModel1.getForcerealname().equals("1")) {
            ConstantData.REALNAMEFAILECLOSE = false;
        } else {
            ConstantData.REALNAMEFAILECLOSE = true;
        }

        // Logging follows the merged show_log value, so a server "1" turns debug logs on.
        MyLog.DEBUG = advertiseModel.getShow_log().equals("1");
        // Set after the merge and before the callback, so a getAdvertise call made from the
        // callback returns at once without fetching again.
        advertiseModel.setGetServeData(true);

        if (callback != null)
            callback.callback();
    }

    /**
     * Seeds the model with the built-in defaults from ConstantData. Both init methods call this
     * first, so the asset file and the server can overwrite these values later.
     */
    public void initAdCommonData() {
        advertiseModel.setAdtype(ConstantData.adtype);
        advertiseModel.setShow_log(ConstantData.show_log);
        advertiseModel.setIs_double(ConstantData.is_double);
        advertiseModel.setIs_initshow(ConstantData.is_initshow);
        advertiseModel.setAll_ad(ConstantData.all_ad);
        advertiseModel.setProvinces(ConstantData.provinces);
        advertiseModel.setAd_o(ConstantData.ad_o);
        advertiseModel.setAd_v(ConstantData.ad_v);
        advertiseModel.setAd_r(ConstantData.ad_r);
        advertiseModel.setAd_i(ConstantData.ad_i);
        advertiseModel.setAd_b(ConstantData.ad_b);
        advertiseModel.setGdt_b(ConstantData.gdt_b);
        advertiseModel.setGdt_i(ConstantData.gdt_i);
        advertiseModel.setGdt_o(ConstantData.gdt_o);
        advertiseModel.setGdt_v(ConstantData.gdt_v);
        advertiseModel.setInitminis(ConstantData.initminis);
        advertiseModel.setIsusead(ConstantData.isusead);
        advertiseModel.setOpenrealname(ConstantData.openrealname);
        advertiseModel.setShownumdata(ConstantData.shownumdata);

    }

    public void testAdvertise() {
        MyLog.d(advertiseModel.toString());
    }

    /**
     * Registers or logs in with a generated nickname and the regtype "androidid". The request
     * carries the channel, Android ID, app name, device id, the result of Util.getPackages, the
     * host IP and the device build fields. Nothing is sent when advertiseModel is null.
     */
    public void loginOrReg(rXGameCallBack.loginCallback callback) {
        String nickname = CommonUtils.randomNickname(0);
        String regtype = "androidid";
        RXmanager mrXmanager = RXmanager.newInstance();
        if (mrXmanager != null && mrXmanager.advertiseModel != null) {
            String channelid = mrXmanager.advertiseModel.getChannelId();
            String platform = ConstantData.platform;
            String androidid = CommonUtils.getAndroidID();
            String appname = CommonUtils.getAppName();
            String oaidID = AndroidDeviceUtil.getDevideID();
            String allname = Util.getPackages(application);
            String request_ip = Util.getHostIP();
            String phone_producer = Build.BRAND;
            String phone_model = Build.MODEL;
            String system_version = Build.VERSION.RELEASE;
            User user = new User(nickname, regtype, channelid,
                    platform, androidid, appname,
                    oaidID, allname, request_ip,
                    phone_producer, phone_model, system_version);

            toLogin(user, callback);
        }
    }

    /**
     * Start and end times are whole seconds and are used only for logging. The user model is
     * stored before the callback runs.
     */
    private void toLogin(User user, rXGameCallBack.loginCallback callback) {
        long start = System.currentTimeMillis() / 1000;
        MyLog.d(RXmanager.class.getSimpleName(), " toLogin  start======: " + start);
        Api.getInstance().loginOrReg(user)
                .subscribe(new HttpObserver<DetailResponse<UserModel>>() {
                    @Override
                    public void onSucceeded(DetailResponse<UserModel> data) {
                        MyLog.d(RXmanager.class.getName(), data.getData().toString());
                        userModel = data.getData();
                        if (callback != null)
                            callback.callback(true);

                        long end = System.currentTimeMillis() / 1000;
                        MyLog.d(RXmanager.class.getSimpleName(), " toLogin  start======: " + end);
                        MyLog.d(RXmanager.class.getSimpleName(), " toLogin  两者相差======: " + (end - start));
                        MyLog.d(RXmanager.class.getSimpleName(), " toLogin  userModel======: " + userModel.toString());
                    }

                    @Override
                    public boolean onFailed(DetailResponse<UserModel> data, Throwable e) {

                        if (callback != null)
                            callback.callback(false);

                        long end = System.currentTimeMillis() / 1000;
                        MyLog.d(RXmanager.class.getSimpleName(), " toLogin  start======: " + end);
                        MyLog.d(RXmanager.class.getSimpleName(), " toLogin  两者相差======: " + (end - start));
                        return super.onFailed(data, e);
                    }
                });
    }

    /**
     * Looks up one game by its service name and package. The callback gets the data on success or
     * null on failure, so callers need to handle null.
     */
    public void getOneGame(String service_app_name, String app_package, rXGameCallBack.OneGameCal callback) {
        Api.getInstance().getOneGame(service_app_name, app_package)
                .subscribe(new HttpObserver<DetailResponse<OneGameModel>>() {
                    @Override
                    public void onSucceeded(DetailResponse<OneGameModel> data) {
                        if (callback != null)
                            callback.callback(data.getData());

                    }

                    @Override
                    public boolean onFailed(DetailResponse<OneGameModel> data, Throwable e) {
                        if (callback != null)
                            callback.callback(null);


                        // Returns false instead of calling super.onFailed, so the base observer's
                        // failure handling is not run here.
                        return false;
                    }
                });
    }

    // bind lifecycle
    public void onPause() {
        YmManager.newInstance().onPause();
        MyLog.d(RXmanager.class.getName(), "onPause");

    }

    /**
     * Cancels both timers and sets them to null, so a later initAdDelay builds a new Timer instead
     * of scheduling on a cancelled one.
     */
    private void onPauseTimer() {
        if (insertTimer != null) {
            insertTimer.cancel();
            insertTimer = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

    }

    /**
     * Updates the current Activity and reuses isCyclebanner for both banner display and
     * ISCOINGAME, which the delayed insert task needs. changeBannerPos runs last, so show_banner
     * has the final say on isShowBanner.
     */
    public void onResume(Activity activity, boolean isCyclebanner, String show_banner, String banner_pos) {
        MyLog.d(RXmanager.class.getName(), "onResume");
        RXmanager.activity = activity;

        ConstantData.isShowBanner = isCyclebanner;
        ConstantData.ISCOINGAME = isCyclebanner;

        changeBannerPos(show_banner, banner_pos);

    }

    /**
     * Converts a position code into banner gravity. A null show_banner or "0" hides the banner.
     * Codes 1, 2 and 3 place it at top left, top center and top right; 4 and 6 at bottom left and
     * bottom right. Code 5, null and any other value place it at bottom center.
     */
    public void changeBannerPos(String show_banner, String banner_pos) {
        MyLog.d("changeBannerPos===" + show_banner, banner_pos);
        if (show_banner == null) {
            ConstantData.isShowBanner = false;
            return;
        }
        if (show_banner.equals("0")) {
            ConstantData.isShowBanner = false;
            return;
        }

        ConstantData.isShowBanner = true;
        if (banner_pos != null && !banner_pos.equals("5")) {
            if (banner_pos.equals("1")) {
                ConstantData.LOCAL_V_BANNER = Gravity.TOP;
                ConstantData.LOCAL_H_BANNER = Gravity.LEFT;

            } else if (banner_pos.equals("2")) {
                ConstantData.LOCAL_V_BANNER = Gravity.TOP;
                ConstantData.LOCAL_H_BANNER = Gravity.CENTER;

            } else if (banner_pos.equals("3")) {
                ConstantData.LOCAL_V_BANNER = Gravity.TOP;
                ConstantData.LOCAL_H_BANNER = Gravity.RIGHT;
            } else if (banner_pos.equals("4")) {
                ConstantData.LOCAL_V_BANNER = Gravity.BOTTOM;
                ConstantData.LOCAL_H_BANNER = Gravity.LEFT;
            } else if (banner_pos.equals("6")) {
                ConstantData.LOCAL_V_BANNER = Gravity.BOTTOM;
                ConstantData.LOCAL_H_BANNER = Gravity.RIGHT;
            } else {
                ConstantData.LOCAL_V_BANNER = Gravity.BOTTOM;
                ConstantData.LOCAL_H_BANNER = Gravity.CENTER;
            }

        } else {
            ConstantData.LOCAL_V_BANNER = Gravity.BOTTOM;
            ConstantData.LOCAL_H_BANNER = Gravity.CENTER;
        }
    }

    /**
     * Releases the double-full native dialogs, stops both ad timers, and ends YmManager tracking
     * when auto counting is on.
     */
    public void onDestroy() {
        MyLog.d(RXmanager.class.getName(), "onDestroy");
        DialogInsertDoubleFullNativeManager.onDestroy();
        onPauseTimer();
        if (ConstantData.isYmAutoCount) {
            YmManager.newInstance().onDestroy();
        }
    }

    /**
     * Bound to the main looper, so Timer-thread messages show ads on the UI thread. A banner
     * message always shows the banner. An insert message checks the delay flag and
     * ManagerUtil.isShowInsert again, because either may change between the tick and the handling.
     */
    public Handler rXmanagerHandlerad = new Handler(Looper.getMainLooper()) {//处理延时展示的banner和插屏
        public void handleMessage(Message msg) {
            if (msg.what == ConstantData.SHOEBANNER) {
                MyLog.d(RXmanager.class.getName(), "---SHOEBANNER---");
                BannerManager.newInstance().show(false);
            }
            if (msg.what == ConstantData.SHOEINSERT) {
                MyLog.d(RXmanager.class.getName(), "---SHOEINSERT---");
                if (!ConstantData.isDelayInitInsert)
                    return;
                if (!ManagerUtil.isShowInsert())
                    return;
                actionFullAndInsert(false, 0, "insert");//初始化调取插屏
            }
        }
    };

    /**
     * One-shot guard for showRealNameDialog; it is per instance, not static.
     */
    boolean isFrist = true;
    /**
     * Title last set by initOtherRewardData; a null argument keeps the earlier one.
     */
    public String title;
    /**
     * Tip setting after initOtherRewardData applied its four checks. The activity overload of
     * actionAdRewardVideo forces it to false.
     */
    public boolean isShowTips;
}
