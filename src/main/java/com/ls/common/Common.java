package com.ls.common;

/**
 * Intent extra keys that open AppH5 with a game.
 */
public class Common {
    public static final String ISPORTRAIT = "isPortrait";
    public static final String WEBURLKEY = "webUrl";
    public static final String ENGINENAME = "engineName";
    public static final String SHOWBANNER = "showBanner";
    public static final String BANNERPOS = "bannerPos";
}
