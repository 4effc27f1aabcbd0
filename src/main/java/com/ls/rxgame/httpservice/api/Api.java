/*
 * Wraps each backend call into a Retrofit request that returns an RxJava Observable. Every public
 * request method first calls creatServe with a base URL from Util or ConstantData, which builds a
 * fresh OkHttp client and Retrofit instance. The method then assembles the payload, often with the
 * device ID from AndroidDeviceUtil and the login token and channel ID from RXmanager. It ends by
 * scheduling the call on the IO scheduler and delivering results on the Android main thread.
 * Retrofit's Rx adapter sends nothing until a caller subscribes.
 */
package com.ls.rxgame.httpservice.api;

import android.util.Log;

import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.httpservice.api.model.AdReordModel;
import com.ls.rxgame.httpservice.api.model.AdvertiseModel;
import com.ls.rxgame.httpservice.api.model.DeviceDetailModel;
import com.ls.rxgame.httpservice.api.model.OneGameModel;
import com.ls.rxgame.httpservice.api.model.User;
import com.ls.rxgame.httpservice.api.model.UserModel;
import com.ls.rxgame.httpservice.api.model.UserRealName;
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxgame.util.AndroidDeviceUtil;
import com.ls.rxgame.util.MD5Util;
import com.ls.rxgame.util.Util;
import com.ls.rxhttp.response.DetailResponse;
import com.ls.rxlog.MyLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Shared holder for the request builders; its only state is the Retrofit built by the most recent
 * creatServe call.
 */
public class Api {

    private static final String TAG = "Api";
    /**
     * Set on the first getInstance call and kept for the rest of the process.
     */
    private static Api instance;
    /**
     * Replaced on every creatServe call, so it holds the client for the last base URL used;
     * request methods work through the returned Service, not through this field.
     */
    private Retrofit retrofit;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static Api getInstance(){
        if(instance == null){
            instance = new Api();
        }
        return instance;
    }

    //通用
    public Service creatServe(String baseUrl){

        // A new client is built on each call, and the returned Service is bound to baseUrl.
        // Retrofit rejects a base URL whose path does not end with a slash.
        OkHttpClient.Builder okhttpClientBuilder = new OkHttpClient.Builder();
        //设置缓存
        Cache cache = new Cache(RXmanager.application.getCacheDir(), 1024 * 1024 * 100);
        // The response cache sits in the app cache directory with a cap of 1024 * 1024 * 100 =
        // 104,857,600 bytes, so RXmanager.application must already be set before any request
        // method runs.
        okhttpClientBuilder.cache(cache);


        // Connect, write and read each wait up to 60 seconds; past that the Observable ends with
        // an error instead of a response.
        okhttpClientBuilder.connectTimeout(60, TimeUnit.SECONDS)//设置超时
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS);

        // The Rx call adapter lets Service methods return Observable, and Gson turns the JSON
        // bodies into the DetailResponse models.
        retrofit = new Retrofit.Builder()
                .client(okhttpClientBuilder.build())
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        //创建 网络请求接口 的实例
        return retrofit.create(Service.class);
    }




    /**
     * Sends the name and ID card text as given, together with this device's ID, packed into one
     * UserRealName object; the host comes from Util.getCheckRealNameUrl rather than the common
     * base URL.
     */
    public Observable<DetailResponse<String>> checkRealName(String username,String id_cardstr){
        Service request=creatServe(Util.getCheckRealNameUrl());
        MyLog.d(Api.class.getName() ,  "--Util.getCheckRealNameUrl()--"+Util.getCheckRealNameUrl());

        String oaidID= AndroidDeviceUtil.getDevideID();

        MyLog.d(Api.class.getName() ,  "--oaidID--"+oaidID);

        UserRealName userRealName= new UserRealName(username,id_cardstr,oaidID);

        return request.checkRealName(userRealName)
                        .subscribeOn(Schedulers.io())//请求在新的线程中执行
                        .observeOn(AndroidSchedulers.mainThread());//请求完成后在主线程中执行

    }

    /**
     *  获取广告配置信息
     */
    public Observable<DetailResponse<AdvertiseModel>> getAdvertise(String channelId, String appsecret){
       // Fetches the ad configuration, passing the channel ID and app secret through unchanged;
       // the host comes from Util.getURLorder.
       Service request=creatServe(Util.getURLorder());
        MyLog.d( "===Util.getURLorder()===" ,   Util.getURLorder());
        return  request.getAdvertise(channelId,appsecret)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 上传设备信息
     */
    public Observable<DetailResponse<String>> uploadDevices(DeviceDetailModel model){
        // Device details go to the host returned by Util.getLocalTel, which is logged before use.
        MyLog.d(TAG,   "---Util.getLocalTel()---"+Util.getLocalTel());
        Service request=creatServe(Util.getLocalTel());
        return  request.uploadDevices(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts the caller's User to the common base URL and returns a UserModel response.
     */
    public Observable<DetailResponse<UserModel>> loginOrReg(User data){
        Service request=creatServe(Util.getBaseUrl());
        Log.d("xyzz",   "==getBaseUrl=="+Util.getBaseUrl());
        return  request.loginOrReg(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }



    /**
     * Uses the same host and payload type as loginOrReg, but goes through the Service's checkUser
     * method.
     */
    public Observable<DetailResponse<UserModel>> checkUser(User data){
        Service request=creatServe(Util.getBaseUrl());
        return  request.checkUser(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * "oaid":"string",         #oaid
     * "risk":"string",          #风险
     * "msg":"string",
     * "charge":"string",        #是否当前充电
     * "network":"string"        #联网方式
     */
    public Observable<DetailResponse<String>> updateBlackDevices(String token, String channelid, String risk, String msg, int charge, String networkType){
        Service request=creatServe(Util.getBaseUrl());

        // Token, the platform constant and the channel ID go into the first map, and the report
        // fields into the second; both reach Service as plain string maps.
        Map<String, String> headMap = new HashMap<>();
        headMap.put("token", token);
        headMap.put("platform", ConstantData.platform);
        headMap.put("channelid", channelid);

        Map<String, String> data=new HashMap<>();
        // The device ID is read again on each call rather than taken from any stored User.
        String oaidID= AndroidDeviceUtil.getDevideID();
        data.put("oaid", oaidID);
        data.put("risk", risk);
        data.put("msg", msg);
        // charge becomes its decimal text, so 1 is sent as "1" and 0 as "0".
        data.put("charge", charge+"");
        data.put("network", networkType);
        Log.d(TAG+"xyzz" ,  "updateBlackDevices: "+oaidID);
        return  request.updateBlackDevices(headMap, data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Reports one ad event described by an AdReordModel, with the same header map as
     * updateBlackDevices.
     */
    public Observable<DetailResponse<String>> addAdRecord(AdReordModel adReordModel){
        MyLog.d("adReordModel=="+adReordModel.toString());

        Service request=creatServe(Util.getBaseUrl());

        // RXmanager.userModel must hold a user and the advertise config must be loaded before this
        // call; otherwise these reads throw a NullPointerException before any request exists.
        String token = RXmanager.userModel.getUser().getToken();
        String channelId=RXmanager.newInstance().advertiseModel.getChannelId();

        Map<String, String> headMap = new HashMap<>();
        headMap.put("token", token);
        headMap.put("platform", ConstantData.platform);
        headMap.put("channelid", channelId);

        String slotldStr = adReordModel.getSoltId();
        // When an H5 app name is set, it is appended to the slot ID after a dash, so slot "1001"
        // under app "demo" becomes "1001-demo"; a null or empty name leaves the slot ID unchanged.
        if (ConstantData.h5_appname!=null&&ConstantData.h5_appname.length()>0){
            slotldStr = slotldStr+"-"+ ConstantData.h5_appname;
        }

        Map<String, String> data=new HashMap<>();
        String oaidID= AndroidDeviceUtil.getDevideID();
        data.put("type", adReordModel.getRitType());
        data.put("ecpm", adReordModel.getEcpm());
        data.put("sdkname", adReordModel.getSdkname());
        data.put("slotld", slotldStr);
        // The four flags become text through string concatenation, so each is sent in its toString
        // form.
        data.put("iscomplete", adReordModel.getIsComplete()+"");
        data.put("isclick", adReordModel.getIsClick()+"");
        data.put("isskip", adReordModel.getIsSkip()+"");
        data.put("isverify", adReordModel.getIsVerify()+"");
        // The channel ID is sent both in the header map and in the body.
        data.put("channelid", channelId);


        Log.d(TAG+"xyzz" ,  "updateBlackDevices: "+oaidID);
        return  request.addAdRecord(headMap, data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 更新广告 数据
     */
    public Observable<DetailResponse<String>> addAdRecord(String type, String ecpm, String sdkname, String slotld){
        // Lighter variant that sends only type, eCPM, SDK name, slot and channel; no complete,
        // click, skip or verify flags are included.
        Service request=creatServe(Util.getBaseUrl());

        String slotldStr=slotld;
        // Applies the same H5 app-name suffix rule as the model-based overload.
        if (ConstantData.h5_appname!=null&&ConstantData.h5_appname.length()>0){
            slotldStr = slotld+"-"+ ConstantData.h5_appname;
        }

        // Has the same precondition as the other overload: a logged-in user and a loaded advertise
        // config.
        String token = RXmanager.userModel.getUser().getToken();
        String channelId=RXmanager.newInstance().advertiseModel.getChannelId();

        Map<String, String> headMap = new HashMap<>();
        headMap.put("token", token);
        headMap.put("platform", ConstantData.platform);
        headMap.put("channelid", channelId);

        Map<String, String> data=new HashMap<>();
        String oaidID= AndroidDeviceUtil.getDevideID();

        data.put("type", type);
        data.put("ecpm", ecpm);
        data.put("sdkname", sdkname);
        data.put("slotld", slotldStr);
        data.put("channelid", channelId);

        Log.d(TAG+"xyzz" ,  "updateBlackDevices: "+oaidID);
        return  request.addAdRecord(headMap, data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }




    public Observable<DetailResponse<OneGameModel>> getOneGame(String app_name, String app_package){
        // Asks the H5 host in ConstantData.BASEAppH5URL for a game and signs the main fields with
        // an MD5 digest.
        Service request=creatServe(ConstantData.BASEAppH5URL);

        // Whole seconds, truncated, so 1234567 ms becomes 1234; the same value goes into both the
        // field and the signed text.
        long timeInSeconds= System.currentTimeMillis()/1000L;

        Map<String, String> data=new HashMap<>();
        String oaidID= AndroidDeviceUtil.getDevideID();
        data.put("devices_name", "Android_H5");
        data.put("AndroidId", oaidID);
        data.put("app_name", app_name);
        data.put("app_package", app_package);
        data.put("time",  timeInSeconds+"");
        // isArr is sent, but it is not part of the signed text.
        data.put("isArr",  ConstantData.isArr+"");

        // Joins five fields as key=value pairs separated by & in a fixed order, using the raw
        // values without URL escaping; changing the order, a key or any value changes the digest.
        String textdata=  "devices_name=Android_H5&AndroidId="+oaidID+
                "&app_name="+app_name+
                "&app_package="+app_package+
                "&time="+ timeInSeconds;

        String sign= MD5Util.md5( textdata);

        // sign is added after hashing, so it does not cover itself.
        data.put("sign",  sign);

        return  request.getOneGame( data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }



}
