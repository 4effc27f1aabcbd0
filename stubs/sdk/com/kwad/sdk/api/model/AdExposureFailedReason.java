// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api.model): only the members this app calls.
package com.kwad.sdk.api.model;

public class AdExposureFailedReason {

    private int winEcpm;
    private int adnType;
    private String adnName;
    private int adnMaterialType;
    private String adnMaterialUrl;

    public AdExposureFailedReason setWinEcpm(int winEcpm) {
        this.winEcpm = winEcpm;
        return this;
    }

    public AdExposureFailedReason setAdnType(int adnType) {
        this.adnType = adnType;
        return this;
    }

    public AdExposureFailedReason setAdnName(String adnName) {
        this.adnName = adnName;
        return this;
    }

    public AdExposureFailedReason setAdnMaterialType(int adnMaterialType) {
        this.adnMaterialType = adnMaterialType;
        return this;
    }

    public AdExposureFailedReason setAdnMaterialUrl(String adnMaterialUrl) {
        this.adnMaterialUrl = adnMaterialUrl;
        return this;
    }
}
