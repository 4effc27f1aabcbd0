package com.ls.rxgame.httpservice.api.model;

/**
 * The game the server configures for one app, opened on the first launch.
 */
public class OneGameModel {
    String apkUrl;
    String is_portrait;
    String engine_name;
    String show_banner;
    String banner_pos;

    public String getApkUrl() {
        return apkUrl;
    }

    public String getIs_portrait() {
        return is_portrait;
    }

    public String getEngine_name() {
        return engine_name;
    }

    public String getShow_banner() {
        return show_banner;
    }

    public String getBanner_pos() {
        return banner_pos;
    }
}
