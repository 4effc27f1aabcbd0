/*
 * Plain holder for one channel's ad and feature settings, kept by RXmanager as advertiseModel and
 * read through its getters by code such as TTAdManagerHolder.init and showGdtADAction.initADData
 * at the moment each needs a value. Every field has a getter and a setter except adTypes, which
 * has only a setter. The field's type decides what "not set" looks like: a String without an
 * initializer is null, a long slot id or an int count is 0, adcpm is 0.0 and getServeData is
 * false. Nothing here checks or converts values, so each reader does its own empty test.
 */
package com.ls.rxgame.httpservice.api.model;

/**
 * The ad config of a channel. Gson maps the server's JSON keys straight to these field names, so a
 * key the server leaves out stays null or "" and RXmanager's merge keeps the local value. The flags
 * that initAdCommonData sets have no starting value; the three it does not set start at "0".
 */
public class AdvertiseModel {
    /**
     * A new model returns "0" for these three, not null, until a setter or the server reply
     * replaces it; setting null brings back the null case.
     */
    String mode_type = "0";
    String game_center = "0";
    /**
     * These flags start null, so a reader that calls equals or length on a getter result needs the
     * string literal on the left or a null check first.
     */
    String openrealname;
    String is_initshow;
    String reward_tips = "0";
    /**
     * The names match ConstantData's ad_o to gdt_b, whose defaults are all "1", but here they
     * start null until filled.
     */
    String ad_o;
    String ad_v;
    String ad_r;
    String ad_i;
    String ad_b;
    String gdt_o;
    String gdt_i;
    String gdt_v;
    String gdt_b;
    /**
     * show_log, isusead, is_double and all_ad also start null here, while ConstantData holds "0",
     * "1", "0" and "1" for them.
     */
    String show_log;
    String isusead;
    String is_double;
    String all_ad;
    /**
     * AppH5Application sets these two on a fresh model before passing it to initAplJson, and
     * getAdvertise takes the same pair as its query values. Because they start at "", they read as
     * empty, not null, when never set.
     */
    String channelId = "";
    String appsecret = "";
    String paytype = "";
    /**
     * provinces and adtype start as "" here, while ConstantData's adtype default is "k", so an
     * unset model and the local default differ.
     */
    String provinces = "";
    String develop_area = "";
    String adtype = "";
    /**
     * These ids are plain Strings; TextUtils.isEmpty, as showGdtADAction uses it, treats an unset
     * null and an empty "" alike.
     */
    String ymKey;
    /**
     * TTAdManagerHolder.init passes these two to TTAdConfig.Builder as they are, null included.
     */
    String cappID;
    String cappName;
    String copenScreenID;
    String cinsertID;
    String cvideoID;
    String crewardVideoID;
    String cbannerID;
    String ccAndroidNativeID;
    String ccAndroidDrawID;
    String chorInsertID;
    String chorvideoID;
    String chorRewardVideoID;
    /**
     * The ids ending in 2 are separate fields with their own accessors; setting cinsertID does not
     * touch cinsertID2, and the reverse holds too.
     */
    String cinsertID2;
    String cvideoID2;
    String crewardVideoID2;
    String cbannerID2;
    String copenScreenID2;
    String gappID;
    String gopenScreenID;
    /**
     * showGdtADAction reads this on each initADData call and loads nothing when it is null or "".
     */
    String ginsertID;
    String gbannerID;
    String grewardVideoID;
    String ggAndroidNativeID;
    String gfullVideoId;
    /**
     * frist_cash, forcerealname and onlinecoin start null and have no ConstantData default under
     * these names.
     */
    String frist_cash;
    String forcerealname;
    String onlinecoin;
    /**
     * The app id and name here are Strings, while the slot ids further down are longs.
     */
    String kappId;
    String kappName;
    /**
     * tappId and tappkey start null, as does every t-prefixed id after them.
     */
    String tappId;
    String tappkey;
    String tbanner;
    String tfullvideo;
    String thorFullVideo;
    String thorinsert;
    String thorReward;
    String tinsert;
    String tnative;
    String treward;
    String tsplash;
    /**
     * dyAd, xwAd, mgAd and xlxads have no initializer, so each reads null until set.
     */
    String dyAd;
    String xwAd;
    String mgAd;
    String xlxads;
    /**
     * These slot ids are long, so an unset one reads 0, and the empty test compares with 0 rather
     * than checking for null; for example, getKinsert() on a new model returns 0.
     */
    long ksplash;
    long kbannerId;
    long kinsert;
    long kfullVideo;
    long khorfullVideo;
    long krewardVideo;
    long khorRewardVideo;
    long knavtive;
    /**
     * Both start at 0 here while ConstantData's defaults are 18 and 20, so a model never given
     * them holds 0, not those numbers.
     */
    int initminis;
    int shownumdata;
    /**
     * 0.0 in a new model.
     */
    double adcpm;
    /**
     * The only boolean that starts true, matching ConstantData.isPortrait's default; getServeData
     * starts false.
     */
    boolean portrait = true;
    boolean getServeData;
    /**
     * setAdTypes keeps the caller's array itself, not a copy, so later changes to that array show
     * through this field.
     */
    char[] adTypes;

    public String getMode_type() {
        return mode_type;
    }

    /**
     * A null argument replaces the "0" start value, after which getMode_type returns null.
     */
    public void setMode_type(String mode_type) {
        this.mode_type = mode_type;
    }

    public String getGame_center() {
        return game_center;
    }

    public void setGame_center(String game_center) {
        this.game_center = game_center;
    }

    /**
     * ConstantData's openrealname default is "0"; here the getter returns null until a value is
     * set.
     */
    public String getOpenrealname() {
        return openrealname;
    }

    public void setOpenrealname(String openrealname) {
        this.openrealname = openrealname;
    }

    public String getIs_initshow() {
        return is_initshow;
    }

    /**
     * ConstantData's is_initshow default is "1", while a new model returns null here.
     */
    public void setIs_initshow(String is_initshow) {
        this.is_initshow = is_initshow;
    }

    public String getReward_tips() {
        return reward_tips;
    }

    public void setReward_tips(String reward_tips) {
        this.reward_tips = reward_tips;
    }

    public String getAd_o() {
        return ad_o;
    }

    public void setAd_o(String ad_o) {
        this.ad_o = ad_o;
    }

    public String getAd_v() {
        return ad_v;
    }

    public void setAd_v(String ad_v) {
        this.ad_v = ad_v;
    }

    public String getAd_r() {
        return ad_r;
    }

    public void setAd_r(String ad_r) {
        this.ad_r = ad_r;
    }

    public String getAd_i() {
        return ad_i;
    }

    public void setAd_i(String ad_i) {
        this.ad_i = ad_i;
    }

    public String getAd_b() {
        return ad_b;
    }

    public void setAd_b(String ad_b) {
        this.ad_b = ad_b;
    }

    public String getGdt_o() {
        return gdt_o;
    }

    public void setGdt_o(String gdt_o) {
        this.gdt_o = gdt_o;
    }

    public String getGdt_i() {
        return gdt_i;
    }

    public void setGdt_i(String gdt_i) {
        this.gdt_i = gdt_i;
    }

    public String getGdt_v() {
        return gdt_v;
    }

    public void setGdt_v(String gdt_v) {
        this.gdt_v = gdt_v;
    }

    public String getGdt_b() {
        return gdt_b;
    }

    public void setGdt_b(String gdt_b) {
        this.gdt_b = gdt_b;
    }

    public String getShow_log() {
        return show_log;
    }

    public void setShow_log(String show_log) {
        this.show_log = show_log;
    }

    public String getIsusead() {
        return isusead;
    }

    public void setIsusead(String isusead) {
        this.isusead = isusead;
    }

    public String getIs_double() {
        return is_double;
    }

    public void setIs_double(String is_double) {
        this.is_double = is_double;
    }

    public String getAll_ad() {
        return all_ad;
    }

    public void setAll_ad(String all_ad) {
        this.all_ad = all_ad;
    }

    /**
     * Returns "" on a new model and null only after null has been set.
     */
    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getAppsecret() {
        return appsecret;
    }

    public void setAppsecret(String appsecret) {
        this.appsecret = appsecret;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getProvinces() {
        return provinces;
    }

    public void setProvinces(String provinces) {
        this.provinces = provinces;
    }

    public String getDevelop_area() {
        return develop_area;
    }

    public void setDevelop_area(String develop_area) {
        this.develop_area = develop_area;
    }

    public String getAdtype() {
        return adtype;
    }

    public void setAdtype(String adtype) {
        this.adtype = adtype;
    }

    public String getYmKey() {
        return ymKey;
    }

    public void setYmKey(String ymKey) {
        this.ymKey = ymKey;
    }

    public String getCappID() {
        return cappID;
    }

    public void setCappID(String cappID) {
        this.cappID = cappID;
    }

    public String getCappName() {
        return cappName;
    }

    public void setCappName(String cappName) {
        this.cappName = cappName;
    }

    public String getCopenScreenID() {
        return copenScreenID;
    }

    public void setCopenScreenID(String copenScreenID) {
        this.copenScreenID = copenScreenID;
    }

    public String getCinsertID() {
        return cinsertID;
    }

    public void setCinsertID(String cinsertID) {
        this.cinsertID = cinsertID;
    }

    public String getCvideoID() {
        return cvideoID;
    }

    public void setCvideoID(String cvideoID) {
        this.cvideoID = cvideoID;
    }

    public String getCrewardVideoID() {
        return crewardVideoID;
    }

    public void setCrewardVideoID(String crewardVideoID) {
        this.crewardVideoID = crewardVideoID;
    }

    public String getCbannerID() {
        return cbannerID;
    }

    public void setCbannerID(String cbannerID) {
        this.cbannerID = cbannerID;
    }

    public String getCcAndroidNativeID() {
        return ccAndroidNativeID;
    }

    public void setCcAndroidNativeID(String ccAndroidNativeID) {
        this.ccAndroidNativeID = ccAndroidNativeID;
    }

    public String getCcAndroidDrawID() {
        return ccAndroidDrawID;
    }

    public void setCcAndroidDrawID(String ccAndroidDrawID) {
        this.ccAndroidDrawID = ccAndroidDrawID;
    }

    public String getChorInsertID() {
        return chorInsertID;
    }

    public void setChorInsertID(String chorInsertID) {
        this.chorInsertID = chorInsertID;
    }

    public String getChorvideoID() {
        return chorvideoID;
    }

    public void setChorvideoID(String chorvideoID) {
        this.chorvideoID = chorvideoID;
    }

    public String getChorRewardVideoID() {
        return chorRewardVideoID;
    }

    public void setChorRewardVideoID(String chorRewardVideoID) {
        this.chorRewardVideoID = chorRewardVideoID;
    }

    public String getCinsertID2() {
        return cinsertID2;
    }

    public void setCinsertID2(String cinsertID2) {
        this.cinsertID2 = cinsertID2;
    }

    public String getCvideoID2() {
        return cvideoID2;
    }

    public void setCvideoID2(String cvideoID2) {
        this.cvideoID2 = cvideoID2;
    }

    public String getCrewardVideoID2() {
        return crewardVideoID2;
    }

    public void setCrewardVideoID2(String crewardVideoID2) {
        this.crewardVideoID2 = crewardVideoID2;
    }

    public String getCbannerID2() {
        return cbannerID2;
    }

    public void setCbannerID2(String cbannerID2) {
        this.cbannerID2 = cbannerID2;
    }

    public String getCopenScreenID2() {
        return copenScreenID2;
    }

    public void setCopenScreenID2(String copenScreenID2) {
        this.copenScreenID2 = copenScreenID2;
    }

    public String getGappID() {
        return gappID;
    }

    public void setGappID(String gappID) {
        this.gappID = gappID;
    }

    public String getGopenScreenID() {
        return gopenScreenID;
    }

    public void setGopenScreenID(String gopenScreenID) {
        this.gopenScreenID = gopenScreenID;
    }

    /**
     * Read again on each call, so a value set after one interstitial load is used by the next.
     */
    public String getGinsertID() {
        return ginsertID;
    }

    public void setGinsertID(String ginsertID) {
        this.ginsertID = ginsertID;
    }

    public String getGbannerID() {
        return gbannerID;
    }

    public void setGbannerID(String gbannerID) {
        this.gbannerID = gbannerID;
    }

    public String getGrewardVideoID() {
        return grewardVideoID;
    }

    public void setGrewardVideoID(String grewardVideoID) {
        this.grewardVideoID = grewardVideoID;
    }

    public String getGgAndroidNativeID() {
        return ggAndroidNativeID;
    }

    public void setGgAndroidNativeID(String ggAndroidNativeID) {
        this.ggAndroidNativeID = ggAndroidNativeID;
    }

    public String getGfullVideoId() {
        return gfullVideoId;
    }

    public void setGfullVideoId(String gfullVideoId) {
        this.gfullVideoId = gfullVideoId;
    }

    public String getFrist_cash() {
        return frist_cash;
    }

    public void setFrist_cash(String frist_cash) {
        this.frist_cash = frist_cash;
    }

    public String getForcerealname() {
        return forcerealname;
    }

    public void setForcerealname(String forcerealname) {
        this.forcerealname = forcerealname;
    }

    public String getOnlinecoin() {
        return onlinecoin;
    }

    public void setOnlinecoin(String onlinecoin) {
        this.onlinecoin = onlinecoin;
    }

    public String getKappId() {
        return kappId;
    }

    public void setKappId(String kappId) {
        this.kappId = kappId;
    }

    public String getKappName() {
        return kappName;
    }

    public void setKappName(String kappName) {
        this.kappName = kappName;
    }

    public String getTappId() {
        return tappId;
    }

    public void setTappId(String tappId) {
        this.tappId = tappId;
    }

    public String getTappkey() {
        return tappkey;
    }

    public void setTappkey(String tappkey) {
        this.tappkey = tappkey;
    }

    public String getTbanner() {
        return tbanner;
    }

    public void setTbanner(String tbanner) {
        this.tbanner = tbanner;
    }

    public String getTfullvideo() {
        return tfullvideo;
    }

    public void setTfullvideo(String tfullvideo) {
        this.tfullvideo = tfullvideo;
    }

    public String getThorFullVideo() {
        return thorFullVideo;
    }

    public void setThorFullVideo(String thorFullVideo) {
        this.thorFullVideo = thorFullVideo;
    }

    public String getThorinsert() {
        return thorinsert;
    }

    public void setThorinsert(String thorinsert) {
        this.thorinsert = thorinsert;
    }

    public String getThorReward() {
        return thorReward;
    }

    public void setThorReward(String thorReward) {
        this.thorReward = thorReward;
    }

    public String getTinsert() {
        return tinsert;
    }

    public void setTinsert(String tinsert) {
        this.tinsert = tinsert;
    }

    public String getTnative() {
        return tnative;
    }

    public void setTnative(String tnative) {
        this.tnative = tnative;
    }

    public String getTreward() {
        return treward;
    }

    public void setTreward(String treward) {
        this.treward = treward;
    }

    public String getTsplash() {
        return tsplash;
    }

    public void setTsplash(String tsplash) {
        this.tsplash = tsplash;
    }

    public String getDyAd() {
        return dyAd;
    }

    public void setDyAd(String dyAd) {
        this.dyAd = dyAd;
    }

    public String getXwAd() {
        return xwAd;
    }

    public void setXwAd(String xwAd) {
        this.xwAd = xwAd;
    }

    public String getMgAd() {
        return mgAd;
    }

    public void setMgAd(String mgAd) {
        this.mgAd = mgAd;
    }

    public String getXlxads() {
        return xlxads;
    }

    public void setXlxads(String xlxads) {
        this.xlxads = xlxads;
    }

    public long getKsplash() {
        return ksplash;
    }

    /**
     * Any long is stored, 0 included; since 0 is also what an unset id reads, setting 0 cannot be
     * told apart from never setting it.
     */
    public void setKsplash(long ksplash) {
        this.ksplash = ksplash;
    }

    public long getKbannerId() {
        return kbannerId;
    }

    public void setKbannerId(long kbannerId) {
        this.kbannerId = kbannerId;
    }

    public long getKinsert() {
        return kinsert;
    }

    public void setKinsert(long kinsert) {
        this.kinsert = kinsert;
    }

    public long getKfullVideo() {
        return kfullVideo;
    }

    public void setKfullVideo(long kfullVideo) {
        this.kfullVideo = kfullVideo;
    }

    public long getKhorfullVideo() {
        return khorfullVideo;
    }

    public void setKhorfullVideo(long khorfullVideo) {
        this.khorfullVideo = khorfullVideo;
    }

    public long getKrewardVideo() {
        return krewardVideo;
    }

    public void setKrewardVideo(long krewardVideo) {
        this.krewardVideo = krewardVideo;
    }

    public long getKhorRewardVideo() {
        return khorRewardVideo;
    }

    public void setKhorRewardVideo(long khorRewardVideo) {
        this.khorRewardVideo = khorRewardVideo;
    }

    public long getKnavtive() {
        return knavtive;
    }

    public void setKnavtive(long knavtive) {
        this.knavtive = knavtive;
    }

    public int getInitminis() {
        return initminis;
    }

    /**
     * Any int is stored, zero and negatives included, as nothing here checks the range.
     */
    public void setInitminis(int initminis) {
        this.initminis = initminis;
    }

    public int getShownumdata() {
        return shownumdata;
    }

    public void setShownumdata(int shownumdata) {
        this.shownumdata = shownumdata;
    }

    public double getAdcpm() {
        return adcpm;
    }

    /**
     * Any double is stored, NaN and the infinities included, with no range check.
     */
    public void setAdcpm(double adcpm) {
        this.adcpm = adcpm;
    }

    public boolean isPortrait() {
        return portrait;
    }

    public void setPortrait(boolean portrait) {
        this.portrait = portrait;
    }

    /**
     * Reads false on a new model; within this class only setGetServeData changes it.
     */
    public boolean isGetServeData() {
        return getServeData;
    }

    public void setGetServeData(boolean getServeData) {
        this.getServeData = getServeData;
    }

    public void setAdTypes(char[] adTypes) {
        this.adTypes = adTypes;
    }
}
