/*
 * Loads a single Kuaishou feed ad and puts its view into the caller's container, replacing what
 * was there. The scene is built on the calling thread, while loading and every view change run on
 * the current activity's UI thread. The dislike handler empties the container, and it calls
 * RXmanager.rxNativeCloseCallback only when isCloseCallback was true.
 */
package com.ls.rxgame.manager;

import android.app.Activity;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.ls.rxlog.MyLog;

import java.util.List;

/**
 * Loads a Kuaishou native ad of the given size into a container. When the user closes it, the
 * view goes and, while isCloseCallback, RXmanager's close callback runs.
 */
public class NativeManager {
    private static final String TAG = NativeManager.class.getName();
    private static NativeManager instance;

    public static NativeManager getInstance() {
        if (instance == null) {
            instance = new NativeManager();
        }
        return instance;
    }

    /**
     * @param isDialog true when the container sits in one of the SDK's dialogs
     */
    public void show(final FrameLayout viewGroup, float widht, float height, final boolean isCloseCallback, boolean isDialog) {
        // Without a current activity nothing is loaded and no callback ever runs.
        Activity activity = RXmanager.activity;
        if (activity == null) {
            return;
        }
        MyLog.d(TAG, "show isDialog: " + isDialog);
        // The slot id comes from getKnavtive on the shared config, so that config must already be
        // loaded.
        final KsScene scene = new KsScene.Builder(RXmanager.newInstance().advertiseModel.getKnavtive())
                .width((int) widht)
                .height((int) height)
                .build();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        // A load error is only logged, and the container keeps its old content.
                        MyLog.d(TAG, "native onError: " + code + msg);
                    }

                    @Override
                    public void onFeedAdLoad(List<KsFeedAd> ads) {
                        // An empty result leaves the container untouched, and only the first ad is
                        // used.
                        if (ads == null || ads.isEmpty()) {
                            return;
                        }
                        KsFeedAd ad = ads.get(0);
                        ad.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked() {
                                MyLog.d(TAG, "native onAdClicked");
                            }

                            @Override
                            public void onAdShow() {
                                MyLog.d(TAG, "native onAdShow");
                            }

                            @Override
                            public void onDislikeClicked() {
                                // The container is emptied before the close callback runs, so the
                                // host sees it empty.
                                viewGroup.removeAllViews();
                                if (isCloseCallback && RXmanager.rxNativeCloseCallback != null) {
                                    RXmanager.rxNativeCloseCallback.callback();
                                }
                            }
                        });
                        // Clearing before adding keeps at most one ad view in the container when
                        // show is called again for the same container.
                        viewGroup.removeAllViews();
                        viewGroup.addView(ad.getFeedView(viewGroup.getContext()));
                    }
                });
            }
        });
    }
}
