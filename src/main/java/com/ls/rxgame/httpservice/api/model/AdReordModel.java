/*
 * Holds one ad event's ritType, ecpm, sdkname and soltId, plus four outcome flags. Every field is
 * fixed at construction except sdkname, which setSdkname can replace, and toString prints all
 * eight fields on one line.
 */
package com.ls.rxgame.httpservice.api.model;

/**
 * One ad event sent to the server by PrintAdInfo.
 */
public class AdReordModel {
    String ritType;
    /**
     * The eCPM stays a string, so no number parsing happens here and any text passes through.
     */
    String ecpm;
    String sdkname;
    String soltId;
    boolean isComplete;
    boolean isClick;
    boolean isSkip;
    boolean isVerify;

    public AdReordModel(String ritType, String ecpm, String sdkname, String soltId, boolean isComplete, boolean isClick, boolean isSkip, boolean isVerify) {
        this.ritType = ritType;
        this.ecpm = ecpm;
        this.sdkname = sdkname;
        this.soltId = soltId;
        this.isComplete = isComplete;
        this.isClick = isClick;
        this.isSkip = isSkip;
        this.isVerify = isVerify;
    }

    public String getRitType() {
        return ritType;
    }

    public String getEcpm() {
        return ecpm;
    }

    public String getSdkname() {
        return sdkname;
    }

    public String getSoltId() {
        return soltId;
    }

    public boolean getIsComplete() {
        return isComplete;
    }

    public boolean getIsClick() {
        return isClick;
    }

    public boolean getIsSkip() {
        return isSkip;
    }

    public boolean getIsVerify() {
        return isVerify;
    }

    /**
     * The only setter, so the SDK name can be filled in after the record is built while the other
     * fields keep their constructor values.
     */
    public void setSdkname(String sdkname) {
        this.sdkname = sdkname;
    }

    @Override
    public String toString() {
        return "AdReordModel{" + "ritType=" + ritType +
                ", ecpm=" + ecpm +
                ", sdkname=" + sdkname +
                ", soltId=" + soltId +
                ", isComplete=" + isComplete +
                ", isClick=" + isClick +
                ", isSkip=" + isSkip +
                ", isVerify=" + isVerify + "}";
    }
}
