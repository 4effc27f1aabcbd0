package com.ls.apph5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ls.TestServer;
import com.ls.rxgame.R;
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxgame.manager.SplashActivity;
import com.ls.rxgame.util.AndroidDeviceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start as the README runs it: Application, SplashActivity with its splash ad, then the centre.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsSplashAdThenOpensCentre() {
        TestServer.waitFor(() -> RXmanager.newInstance().advertiseModel.isGetServeData());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("screen: SplashActivity");
        TestServer.waitFor(splash::isFinishing);
        assertEquals(1, ((ViewGroup) splash.findViewById(R.id.splash_ad_container)).getChildCount());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppH5Home.class.getName(), next.getComponent().getClassName());

        AppH5Home home = Robolectric.buildActivity(AppH5Home.class, next).setup().get();
        String url = shadowOf((WebView) home.findViewById(R.id.webview)).getLastLoadedUrl();
        System.out.println("screen: AppH5Home " + url);
        assertTrue(url, url.contains("AndroidId=" + AndroidDeviceUtil.getDevideID() + "&app_name=游戏中心&app_package=com.ls.apph5&isArr=false&"));
        assertTrue(url, url.endsWith("&service_app_name=游戏中心"));
    }
}
