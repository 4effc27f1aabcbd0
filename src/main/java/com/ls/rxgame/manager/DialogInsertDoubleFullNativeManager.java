package com.ls.rxgame.manager;

/**
 * The native ads shown in the SDK's interstitial dialogs. Nothing here opens such a dialog, so
 * there is nothing to release when the screen goes.
 */
public class DialogInsertDoubleFullNativeManager {

    public static void onDestroy() {
    }
}
