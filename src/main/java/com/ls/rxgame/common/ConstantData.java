/*
 * Holds public static, non-final fields shared across the SDK and the H5 app: server addresses, a
 * storage key, H5 state, launch class names, banner layout, message codes, delays, switches and ad
 * defaults. Each value is process-wide, so a write from any class is seen by every other reader,
 * and nothing here synchronizes those writes.
 */
package com.ls.rxgame.common;

import android.view.Gravity;

/**
 * Settings of the SDK and the H5 app. The app's Application may change them before init; the
 * config defaults are copied into the model by RXmanager.initAdCommonData.
 */
public class ConstantData {
    //服务器地址
    public static String REASELE = "http://localhost:8089/";
    public static String DEGBU = "http://localhost:8089/";
    public static String BASEAppH5URL = "http://localhost:8089/";
    public static String platform = "android";

    //存储key
    public static String GAMECENTERKEY = "GAMECENTERKEY";

    //H5
    public static String h5_appname = "";
    public static String h5_appnameLocal = "";
    public static String service_app_name = "";
    public static boolean isArr = false;
    public static String localGamImgUrl = "";
    public static int localGamImgLength = 0;
    public static boolean fristGoGame = false;

    //启动类
    public static String LaunchActivityStr = null;
    /**
     * AppH5Application stores AppH5Home's class name here, so the field holds a class name string,
     * not an activity.
     */
    public static String LaunchMOdelActivityStr = null;

    //banner
    public static boolean isShowBanner = true;
    public static int LOCAL_V_BANNER = Gravity.BOTTOM;
    public static int LOCAL_H_BANNER = Gravity.CENTER;
    /**
     * 600 by 90 is a 20:3 width-to-height ratio, so changing one without the other changes the
     * banner's shape.
     */
    public static int CSJBANNERWIDTH = 600;
    public static int CSJBANNERHIGH = 90;

    //消息和类型
    public static final int SHOEBANNER = 1001;
    /**
     * Unlike the rest of this class these codes are final, so they count as constants and can
     * serve as switch case labels; 1001 to 1003 keep them distinct.
     */
    public static final int SHOEINSERT = 1002;
    public static final int SHOEBANNERGDT = 1003;

    //延时(毫秒)
    public static long delayTime = 30000;
    /**
     * All four delays are in milliseconds: 30000 is 30 s, 60000 is 60 s, 3000 is 3 s, and the
     * banner's 30000 is again 30 s.
     */
    public static long delayPerTime = 60000;
    public static long bannerDelayTime = 3000;
    public static long bannerDelayPerTime = 30000;

    //开关
    public static boolean isDelayInitInsert = true;
    public static boolean isDelayInitBanner = true;
    public static boolean isYmAutoCount = true;
    public static boolean ISTOPON = false;
    public static boolean SHOWAGETIPS = false;
    public static boolean SHOWGAMEPRIVICE = false;
    public static boolean REWARDSHOWTOAST = false;
    public static boolean REALNAMEFAILECLOSE = true;
    public static boolean isAssetsJson = false;
    public static boolean isPortrait = true;
    public static boolean isShowAd = true;
    public static boolean ISCOINGAME = false;

    //测试广告位: 打开时用测试ID
    public static boolean ISTEST = false;
    public static long TEST_KSSPLASH = 4000000042L;

    //广告配置默认值
    public static String adtype = "k";
    /**
     * The ad defaults are strings such as "1" and "0", not booleans, so they are compared as text;
     * their names match the AdvertiseModel fields of the same names.
     */
    public static String show_log = "0";
    public static String is_double = "0";
    public static String is_initshow = "1";
    public static String all_ad = "1";
    public static String provinces = "";
    public static String ad_o = "1";
    public static String ad_v = "1";
    public static String ad_r = "1";
    public static String ad_i = "1";
    public static String ad_b = "1";
    public static String gdt_o = "1";
    public static String gdt_i = "1";
    public static String gdt_v = "1";
    public static String gdt_b = "1";
    public static int initminis = 18;
    public static String isusead = "1";
    public static String openrealname = "0";
    public static int shownumdata = 20;

    //随机昵称用字
    public static String givenName = "子轩浩宇梓涵欣怡雨桐一诺宇航思远俊杰晨曦佳怡明轩雅琪";
}
