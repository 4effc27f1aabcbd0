/*
 * Holds the per-app ids read from a bundled JSON file: a channel id, a stats key, an app secret,
 * several groups of ad slot ids and a portrait flag. The JSON parser fills the object, and after
 * that it is only read through its getters. No setters or constructor are shown, so values cannot
 * be changed after parsing; toString prints every value on one line.
 */
package com.ls.rxgame.httpservice.api.model;

/**
 * The ids that the app ships in assets/rxPos.json; Gson maps its keys to these field names.
 */
public class RxPostModel {
    /**
     * Each key that is absent from the JSON leaves its String field null, so any getter here may
     * return null.
     */
    String channelID;
    String ymKey;
    String appsecret;
    String cappID;
    String cappName;
    String copenScreenID;
    String cinsertID;
    String cvideoID;
    String crewardVideoID;
    String cbannerID;
    String cAndroidNativeID;
    String chorInsertID;
    String chorvideoID;
    String chorRewardVideoID;
    String gappID;
    String gopenScreenID;
    String ginsertID;
    String gbannerID;
    String grewardVideoID;
    String ggAndroidNativeID;
    String gfullVideoId;
    /**
     * portrait is a primitive, so a missing key reads as false rather than null, which selects the
     * non-portrait case.
     */
    boolean portrait;

    /**
     * Every getter returns its field as parsed, with no default and no trimming.
     */
    public String getChannelID() {
        return channelID;
    }

    public String getYmKey() {
        return ymKey;
    }

    public String getAppsecret() {
        return appsecret;
    }

    public String getCappID() {
        return cappID;
    }

    public String getCappName() {
        return cappName;
    }

    public String getCopenScreenID() {
        return copenScreenID;
    }

    public String getCinsertID() {
        return cinsertID;
    }

    public String getCvideoID() {
        return cvideoID;
    }

    public String getCrewardVideoID() {
        return crewardVideoID;
    }

    public String getCbannerID() {
        return cbannerID;
    }

    /**
     * The getter keeps the lower-case c of its field, unlike its neighbours, so callers must use
     * this exact spelling.
     */
    public String getcAndroidNativeID() {
        return cAndroidNativeID;
    }

    public String getChorInsertID() {
        return chorInsertID;
    }

    public String getChorvideoID() {
        return chorvideoID;
    }

    public String getChorRewardVideoID() {
        return chorRewardVideoID;
    }

    public String getGappID() {
        return gappID;
    }

    public String getGopenScreenID() {
        return gopenScreenID;
    }

    public String getGinsertID() {
        return ginsertID;
    }

    public String getGbannerID() {
        return gbannerID;
    }

    public String getGrewardVideoID() {
        return grewardVideoID;
    }

    public String getGgAndroidNativeID() {
        return ggAndroidNativeID;
    }

    public String getGfullVideoId() {
        return gfullVideoId;
    }

    public boolean isPortrait() {
        return portrait;
    }

    @Override
    public String toString() {
        // Fields appear in declaration order, and a null field prints as the text null; appsecret
        // is included along with the rest.
        return "RxPostModel{" + "channelID=" + channelID +
                ", ymKey=" + ymKey +
                ", appsecret=" + appsecret +
                ", cappID=" + cappID +
                ", cappName=" + cappName +
                ", copenScreenID=" + copenScreenID +
                ", cinsertID=" + cinsertID +
                ", cvideoID=" + cvideoID +
                ", crewardVideoID=" + crewardVideoID +
                ", cbannerID=" + cbannerID +
                ", cAndroidNativeID=" + cAndroidNativeID +
                ", chorInsertID=" + chorInsertID +
                ", chorvideoID=" + chorvideoID +
                ", chorRewardVideoID=" + chorRewardVideoID +
                ", gappID=" + gappID +
                ", gopenScreenID=" + gopenScreenID +
                ", ginsertID=" + ginsertID +
                ", gbannerID=" + gbannerID +
                ", grewardVideoID=" + grewardVideoID +
                ", ggAndroidNativeID=" + ggAndroidNativeID +
                ", gfullVideoId=" + gfullVideoId +
                ", portrait=" + portrait + "}";
    }
}
