package com.ls.apph5;

import static com.ls.TestServer.server;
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

import java.util.Map;

/**
 * The start as a device runs it (and the README prints it): the Application, at once SplashActivity
 * with the splash ad of the server's config, then the centre.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void coldStartShowsServersSplashAdRecordsItThenOpensCentre() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestServer.waitFor(splash::isFinishing);
        assertEquals(1, ((ViewGroup) splash.findViewById(R.id.splash_ad_container)).getChildCount());
        TestServer.waitFor(() -> splashRecord() != null);
        Map<String, String> record = splashRecord();
        System.out.println("screen: SplashActivity splash ad " + record.get("slotld"));
        assertEquals("4000000042 ks", record.get("slotld") + " " + record.get("sdkname"));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppH5Home.class.getName(), next.getComponent().getClassName());
        AppH5Home home = Robolectric.buildActivity(AppH5Home.class, next).setup().get();
        String url = shadowOf((WebView) home.findViewById(R.id.webview)).getLastLoadedUrl();
        System.out.println("screen: AppH5Home " + url);
        assertTrue(url, url.contains("AndroidId=" + AndroidDeviceUtil.getDevideID() + "&app_name=游戏中心&app_package=com.ls.apph5&isArr=false&"));
        assertTrue(url, url.endsWith("&service_app_name=游戏中心"));
    }

    /** The splash's ad record that the server kept with the token of the user logged in at the start. */
    private static Map<String, String> splashRecord() {
        String token = RXmanager.userModel == null ? null : RXmanager.userModel.getUser().getToken();
        return server.kept("ad/record").stream()
                .filter(r -> "splash".equals(r.get("type")) && r.get("header.token").equals(token))
                .findFirst().orElse(null);
    }
}
