package com.ls.rxgame.manager;

import android.widget.FrameLayout;

/**
 * The full-screen native ad: the same Kuaishou native ad, whose close always reaches RXmanager's
 * close callback.
 */
public class NativeFullManager {
    private static NativeFullManager instance;

    public static NativeFullManager getInstance() {
        if (instance == null) {
            instance = new NativeFullManager();
        }
        return instance;
    }

    public void show(FrameLayout viewGroup, float widht, float height, boolean isDialog) {
        NativeManager.getInstance().show(viewGroup, widht, height, true, isDialog);
    }
}
