/*
 * Gathers device, network and region facts and checks the ad config against them. getLocation
 * reads the carrier name into operator, then packs it with the device id, brand, model, app name
 * and package into a report that RXmanager uploads. isProvienceNotshow and isDevelopArea look
 * province up in comma-separated region lists of the advertise model. ymstart initialises the
 * analytics SDK from the model's key and channel, at most once per process.
 */
package com.ls.rxgame.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.ls.rxgame.httpservice.api.model.AdvertiseModel;
import com.ls.rxgame.httpservice.api.model.DeviceDetailModel;
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxlog.MyLog;
import com.umeng.commonsdk.UMConfigure;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Device, network and region helpers of the SDK.
 */
public class Util {
    /**
     * The device's region as the server answered the device report; "" until it answers.
     */
    public static String province = "";
    /**
     * Carrier name from the last getLocalAndTelephonyManager call; it stays "" when no context or
     * no TelephonyManager was found.
     */
    private static String operator = "";
    /**
     * Set only after UMConfigure.init returns, so an init that throws can be tried again.
     */
    private static boolean isYmStart = false;

    /**
     * Uses the application context, so RXmanager.application must already be set; no active
     * network counts as not connected.
     */
    public static boolean isConnect() {
        ConnectivityManager cm = (ConnectivityManager) RXmanager.application.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * getBaseUrl, getURLorder, getLocalTel and getCheckRealNameUrl all return the same
     * CommonUtils.getUrl value.
     */
    public static String getBaseUrl() {
        return CommonUtils.getUrl();
    }

    public static String getURLorder() {
        return CommonUtils.getUrl();
    }

    public static String getLocalTel() {
        return CommonUtils.getUrl();
    }

    public static String getCheckRealNameUrl() {
        return CommonUtils.getUrl();
    }

    /**
     * False when the config turns ads off (isusead "0") or the activity is finishing.
     */
    public static boolean checkDevices(Activity activity) {
        // A missing model does not block, and a null activity counts as usable.
        AdvertiseModel model = RXmanager.newInstance().advertiseModel;
        if (model != null && "0".equals(model.getIsusead())) {
            return false;
        }
        return activity == null || !activity.isFinishing();
    }

    /**
     * Sends the device report; the server's answer (the region) lands in province.
     */
    public static void getLocation() {
        // Runs first so the report carries the current carrier name.
        getLocalAndTelephonyManager(RXmanager.activity);
        DeviceDetailModel model = new DeviceDetailModel(AndroidDeviceUtil.getDevideID(), Build.BRAND, Build.MODEL,
                CommonUtils.getAppName(), RXmanager.application.getPackageName(), operator);
        RXmanager.newInstance().uploadDevicesToServe(model);
    }

    /**
     * Needs advertiseModel to be set, or the call throws NullPointerException.
     */
    public static boolean isProvienceNotshow() {
        return isListed(RXmanager.newInstance().advertiseModel.getProvinces());
    }

    public static boolean isDevelopArea() {
        return isListed(RXmanager.newInstance().advertiseModel.getDevelop_area());
    }

    private static boolean isListed(String regions) {
        if (TextUtils.isEmpty(province) || regions == null) {
            return false;
        }
        // Exact, case-sensitive match on each comma-split entry: regions "A,B" with province "B"
        // gives true, but "A, B" would not match, because the entry keeps its leading space.
        return Arrays.asList(regions.split(",")).contains(province);
    }

    public static void getLocalAndTelephonyManager(Activity activity) {
        // Prefers the activity and falls back to the application; when both are null, operator
        // keeps its old value.
        Context context = activity != null ? activity : RXmanager.application;
        if (context == null) {
            return;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            operator = tm.getNetworkOperatorName();
        }
        MyLog.d(Util.class.getName(), "operator: " + operator);
    }

    public static void ymstart() {
        if (isYmStart) {
            return;
        }
        // The model must be loaded, because its key and channel are passed straight to
        // UMConfigure.init.
        AdvertiseModel model = RXmanager.newInstance().advertiseModel;
        UMConfigure.init(RXmanager.application, model.getYmKey(), model.getChannelId(), UMConfigure.DEVICE_TYPE_PHONE, "");
        isYmStart = true;
    }

    public static String getPackages(Application application) {
        // Flag 0 asks for no extra package details; names are joined by commas with none before
        // the first.
        List<PackageInfo> packages = application.getPackageManager().getInstalledPackages(0);
        StringBuilder names = new StringBuilder();
        for (PackageInfo info : packages) {
            if (names.length() > 0) {
                names.append(",");
            }
            names.append(info.packageName);
        }
        return names.toString();
    }

    public static String getHostIP() {
        try {
            // Returns the first non-loopback IPv4 address in interface order and skips IPv6;
            // returns "" when none is found or the interfaces can't be listed.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            MyLog.d(Util.class.getName(), "getHostIP: " + e.getMessage());
        }
        return "";
    }
}
