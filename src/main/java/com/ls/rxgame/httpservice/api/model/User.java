/*
 * Holds one user's account, progress, registration and device fields, and Api sends it as the body
 * of login, registration and user-check requests. It extends BaseResponse, so it also carries
 * whatever that base class holds. Fields are package-private and have plain getters and setters
 * with no validation. Each constructor fills a different subset and leaves the rest at Java
 * defaults: 0, false or null.
 */
package com.ls.rxgame.httpservice.api.model;

import com.ls.rxhttp.response.BaseResponse;

/**
 * Field names keep snake_case forms such as request_ip because Gson, which Api uses for
 * conversion, matches JSON keys to field names by default.
 */
public class User  extends BaseResponse {

    /**
     * Only the all-fields constructor or setId sets this; every shorter constructor leaves it 0.
     */
    int id;
    String nickname;
    String avatar;
    String invitecode;
    int parentid;
    String disabledesc;
    int times;
    int level;
    int gamelevel;
    int logintimes;
    /**
     * Appears in toString, so any log of a User includes the token text.
     */
    String token;
    int groupNo;
    /**
     * Amounts such as money and gamemoney are held as text, not as numbers.
     */
    String money;
    String gamemoney;

    int signInNum;//签到次数
    String signInMoney;
    int potintThressTimes;
    int potintOneTimes;
    int coin;

    /**
     * regtype through oaid are the registration fields that the two short constructors take.
     */
    String regtype;

    String channelid;
    String platform;
    String androidid;
    String appname;
    String ali_userid;
    String  oaid;
    String status;

    /**
     * The boolean follows bean naming: the getter is isFristLogin and the setter is setFristLogin.
     */
    boolean isFristLogin;//是否第一次登陆

    /**
     * These five are filled only by the 12-argument constructor and the all-fields constructor.
     */
    String allname;
    String request_ip;
    String phone_producer;
    String phone_model;
    String system_version;

    /**
     * Minimal registration body with the nickname plus channel and device fields; id, token,
     * balances and status stay at defaults.
     */
    public User(
            String nickname,
            String regtype,
            String channelid,
            String platform,
            String androidid,
            String appname,
            String oaid) {
        this.nickname = nickname;
        this.regtype = regtype;
        this.channelid = channelid;
        this.platform = platform;
        this.androidid = androidid;
        this.appname = appname;
        this.oaid = oaid;
    }

    /**
     * Same as the minimal registration body plus allname, request_ip and the three phone fields.
     */
    public User(
            String nickname,
            String regtype,
            String channelid,
            String platform,
            String androidid,
            String appname,
            String oaid,
            String allname,
            String request_ip,
            String phone_producer,
            String phone_model,
            String system_version) {
        this.nickname = nickname;
        this.regtype = regtype;
        this.channelid = channelid;
        this.platform = platform;
        this.androidid = androidid;
        this.appname = appname;
        this.oaid = oaid;
        this.allname = allname;
        this.request_ip = request_ip;
        this.phone_producer = phone_producer;
        this.phone_model = phone_model;
        this.system_version = system_version;
    }


    /**
     * Profile constructor that omits id, gamelevel, gamemoney, coin, oaid, status and the five
     * device-detail fields; those stay at defaults.
     */
    public User(String nickname, String avatar, String invitecode, int parentid, String disabledesc, int times, int level, int logintimes, String token, int groupNo, String money, int signInNum, String signInMoney, int potintThressTimes, int potintOneTimes, String regtype, String channelid, String platform, String androidid, String appname, String ali_userid, boolean isFristLogin) {
        this.nickname = nickname;
        this.avatar = avatar;
        this.invitecode = invitecode;
        this.parentid = parentid;
        this.disabledesc = disabledesc;
        this.times = times;
        this.level = level;
        this.logintimes = logintimes;
        this.token = token;
        this.groupNo = groupNo;
        this.money = money;
        this.signInNum = signInNum;
        this.signInMoney = signInMoney;
        this.potintThressTimes = potintThressTimes;
        this.potintOneTimes = potintOneTimes;
        this.regtype = regtype;
        this.channelid = channelid;
        this.platform = platform;
        this.androidid = androidid;
        this.appname = appname;
        this.ali_userid = ali_userid;
        this.isFristLogin = isFristLogin;
    }

    /**
     * Account and progress fields only; registration and device fields stay null, and isFristLogin
     * stays false.
     */
    public User(String nickname, String avatar, String invitecode, int parentid, String disabledesc, int times, int level, int logintimes, String token, int groupNo, String money, int signInNum, String signInMoney, int potintThressTimes, int potintOneTimes) {
        this.nickname = nickname;
        this.avatar = avatar;
        this.invitecode = invitecode;
        this.parentid = parentid;
        this.disabledesc = disabledesc;
        this.times = times;
        this.level = level;
        this.logintimes = logintimes;
        this.token = token;
        this.groupNo = groupNo;
        this.money = money;
        this.signInNum = signInNum;
        this.signInMoney = signInMoney;
        this.potintThressTimes = potintThressTimes;
        this.potintOneTimes = potintOneTimes;

    }

    /**
     * Sets every one of the 33 fields, with parameters in field declaration order; many are
     * Strings side by side, so swapped arguments still compile.
     */
    public User(int id, String nickname, String avatar, String invitecode, int parentid, String disabledesc, int times, int level, int gamelevel, int logintimes, String token, int groupNo, String money, String gamemoney, int signInNum, String signInMoney, int potintThressTimes, int potintOneTimes, int coin, String regtype, String channelid, String platform, String androidid, String appname, String ali_userid, String oaid, String status, boolean isFristLogin, String allname, String request_ip, String phone_producer, String phone_model, String system_version) {
        this.id = id;
        this.nickname = nickname;
        this.avatar = avatar;
        this.invitecode = invitecode;
        this.parentid = parentid;
        this.disabledesc = disabledesc;
        this.times = times;
        this.level = level;
        this.gamelevel = gamelevel;
        this.logintimes = logintimes;
        this.token = token;
        this.groupNo = groupNo;
        this.money = money;
        this.gamemoney = gamemoney;
        this.signInNum = signInNum;
        this.signInMoney = signInMoney;
        this.potintThressTimes = potintThressTimes;
        this.potintOneTimes = potintOneTimes;
        this.coin = coin;
        this.regtype = regtype;
        this.channelid = channelid;
        this.platform = platform;
        this.androidid = androidid;
        this.appname = appname;
        this.ali_userid = ali_userid;
        this.oaid = oaid;
        this.status = status;
        this.isFristLogin = isFristLogin;
        this.allname = allname;
        this.request_ip = request_ip;
        this.phone_producer = phone_producer;
        this.phone_model = phone_model;
        this.system_version = system_version;
    }

    /**
     * status is text, set only here, in the all-fields constructor or by Gson.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Gson can fill any field directly by reflection, bypassing these setters.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getInvitecode() {
        return invitecode;
    }

    public void setInvitecode(String invitecode) {
        this.invitecode = invitecode;
    }

    /**
     * The parent ID is numeric and 0 when unset, unlike invitecode, which is text.
     */
    public int getParentid() {
        return parentid;
    }

    public void setParentid(int parentid) {
        this.parentid = parentid;
    }

    public String getDisabledesc() {
        return disabledesc;
    }

    public void setDisabledesc(String disabledesc) {
        this.disabledesc = disabledesc;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLogintimes() {
        return logintimes;
    }

    public void setLogintimes(int logintimes) {
        this.logintimes = logintimes;
    }

    /**
     * Null for users built by either registration constructor.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getGroupNo() {
        return groupNo;
    }

    public void setGroupNo(int groupNo) {
        this.groupNo = groupNo;
    }

    /**
     * Returns the amount as stored text, so callers must parse it before doing arithmetic.
     */
    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getSignInNum() {
        return signInNum;
    }

    public void setSignInNum(int signInNum) {
        this.signInNum = signInNum;
    }

    /**
     * Like money, the sign-in amount is text, while signInNum is an int count.
     */
    public String getSignInMoney() {
        return signInMoney;
    }

    public void setSignInMoney(String signInMoney) {
        this.signInMoney = signInMoney;
    }

    public int getPotintThressTimes() {
        return potintThressTimes;
    }

    public void setPotintThressTimes(int potintThressTimes) {
        this.potintThressTimes = potintThressTimes;
    }

    public int getPotintOneTimes() {
        return potintOneTimes;
    }

    public void setPotintOneTimes(int potintOneTimes) {
        this.potintOneTimes = potintOneTimes;
    }

    public String getRegtype() {
        return regtype;
    }

    public void setRegtype(String regtype) {
        this.regtype = regtype;
    }

    public String getChannelid() {
        return channelid;
    }

    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * androidid and oaid are separate fields, and a constructor can fill them with different
     * values.
     */
    public String getAndroidid() {
        return androidid;
    }

    public void setAndroidid(String androidid) {
        this.androidid = androidid;
    }

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public String getAli_userid() {
        return ali_userid;
    }

    public void setAli_userid(String ali_userid) {
        this.ali_userid = ali_userid;
    }

    /**
     * The two profile constructors leave this null; the registration constructors, the all-fields
     * constructor or setOaid fill it.
     */
    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public int getGamelevel() {
        return gamelevel;
    }

    public void setGamelevel(int gamelevel) {
        this.gamelevel = gamelevel;
    }

    public String getGamemoney() {
        return gamemoney;
    }

    public void setGamemoney(String gamemoney) {
        this.gamemoney = gamemoney;
    }

    /**
     * False unless set by the 22-argument profile constructor, the all-fields constructor, the
     * setter or Gson.
     */
    public boolean isFristLogin() {
        return isFristLogin;
    }

    public void setFristLogin(boolean fristLogin) {
        isFristLogin = fristLogin;
    }

    public String getAllname() {
        return allname;
    }

    public void setAllname(String allname) {
        this.allname = allname;
    }

    public String getRequest_ip() {
        return request_ip;
    }

    public void setRequest_ip(String request_ip) {
        this.request_ip = request_ip;
    }

    public String getPhone_producer() {
        return phone_producer;
    }

    public void setPhone_producer(String phone_producer) {
        this.phone_producer = phone_producer;
    }

    public String getPhone_model() {
        return phone_model;
    }

    public void setPhone_model(String phone_model) {
        this.phone_model = phone_model;
    }

    public String getSystem_version() {
        return system_version;
    }

    public void setSystem_version(String system_version) {
        this.system_version = system_version;
    }

    /**
     * coin is an int, unlike money and gamemoney, so it defaults to 0 rather than null.
     */
    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    /**
     * Prints all 33 fields in declaration order and nothing from BaseResponse; strings appear
     * quoted, numbers and the boolean do not.
     */
    @Override
    public String toString() {
        return "User{" +
                "id=" + id +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", invitecode='" + invitecode + '\'' +
                ", parentid=" + parentid +
                ", disabledesc='" + disabledesc + '\'' +
                ", times=" + times +
                ", level=" + level +
                ", gamelevel=" + gamelevel +
                ", logintimes=" + logintimes +
                ", token='" + token + '\'' +
                ", groupNo=" + groupNo +
                ", money='" + money + '\'' +
                ", gamemoney='" + gamemoney + '\'' +
                ", signInNum=" + signInNum +
                ", signInMoney='" + signInMoney + '\'' +
                ", potintThressTimes=" + potintThressTimes +
                ", potintOneTimes=" + potintOneTimes +
                ", coin=" + coin +
                ", regtype='" + regtype + '\'' +
                ", channelid='" + channelid + '\'' +
                ", platform='" + platform + '\'' +
                ", androidid='" + androidid + '\'' +
                ", appname='" + appname + '\'' +
                ", ali_userid='" + ali_userid + '\'' +
                ", oaid='" + oaid + '\'' +
                ", isFristLogin=" + isFristLogin +
                ", allname='" + allname + '\'' +
                ", request_ip='" + request_ip + '\'' +
                ", phone_producer='" + phone_producer + '\'' +
                ", phone_model='" + phone_model + '\'' +
                ", system_version='" + system_version + '\'' +
                '}';
    }
}
