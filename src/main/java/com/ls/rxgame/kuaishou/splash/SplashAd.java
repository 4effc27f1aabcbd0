package com.ls.rxgame.kuaishou.splash;

import com.kwad.sdk.api.KsSplashScreenAd;

/**
 * The Kuaishou splash ad that is loaded now, or null.
 */
public class SplashAd {
    public static KsSplashScreenAd ksSplashScreenAd;
}
