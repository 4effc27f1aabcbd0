package com.ls.rxgame.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.ls.rxgame.R;
import com.ls.rxgame.kuaishou.KSSplashManager;
import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.util.CommonUtils;

/**
 * The launcher: shows the splash ad, then opens the app's home screen.
 */
public class SplashActivity extends Activity {
    public static ViewGroup ks_layout, csj_layout, gdt_layout;
    public static Context mContextspl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mContextspl = this;
        ks_layout = findViewById(R.id.ks_layout);
        csj_layout = findViewById(R.id.csj_layout);
        gdt_layout = findViewById(R.id.gdt_layout);
        // The splash id comes with the server's config, so the splash waits for its answer or
        // failure (at once when the config is already there).
        RXmanager.newInstance().getAdvertise(new rXGameCallBack.rxSplashCallback() {
            @Override
            public void callback() {
                KSSplashManager.show(SplashActivity.this, new rXGameCallBack.rxSplashFinishCallback() {
                    @Override
                    public void callback(boolean isNoAd) {
                        // The splash may report its end more than once; the home screen opens once.
                        if (isFinishing()) {
                            return;
                        }
                        CommonUtils.getInstance().startCoinHomeActivity(SplashActivity.this);
                        finish();
                    }
                });
            }
        });
    }
}
