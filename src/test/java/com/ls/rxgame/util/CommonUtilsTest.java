/*
 * Checks CommonUtils' activity starts, nickname, device and URL helpers, span builders and
 * RxGameDialog's no-network dialog against Robolectric shadows. The field initialisers capture
 * ConstantData and RXmanager statics when each test instance is built. restore writes them back
 * and clears SplashActivity.mContextspl, because tests change them and later tests read them.
 */
package com.ls.rxgame.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.ls.apph5.AppH5Home;
import com.ls.apph5.AppH5Test;
import com.ls.rxgame.R;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.dialog.RxGameDialog;
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxgame.manager.RxStartActivity;
import com.ls.rxgame.manager.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {
    private final Activity a = Robolectric.buildActivity(Activity.class).setup().get();
    private final String launch = ConstantData.LaunchActivityStr, degbu = ConstantData.DEGBU;
    private final boolean portrait = ConstantData.isPortrait, coin = ConstantData.ISCOINGAME, ads = ConstantData.isShowAd, banner = ConstantData.isShowBanner;
    private final Activity current = RXmanager.activity;
    private final android.app.Application app = RXmanager.application;

    @After
    public void restore() {
        SplashActivity.mContextspl = null;
        ConstantData.LaunchActivityStr = launch;
        ConstantData.DEGBU = degbu;
        ConstantData.isPortrait = portrait;
        ConstantData.ISCOINGAME = coin;
        ConstantData.isShowAd = ads;
        ConstantData.isShowBanner = banner;
        RXmanager.activity = current;
        RXmanager.application = app;
    }

    @Test
    public void coinHomeStartsNamedActivityOnceOrShowsDialog() {
        ShadowActivity sa = shadowOf(a);
        // The one-argument form opens AppH5Home. The named form passes ACTIVITYINTDATA 3, with
        // UUID and TIME extras that sum to 0, and starts nothing further.
        CommonUtils.getInstance().startCoinHomeActivity(a);
        assertEquals(AppH5Home.class.getName(), sa.getNextStartedActivity().getComponent().getClassName());
        CommonUtils.getInstance().startCoinHomeActivity(a, 3, AppH5Test.class.getName());
        Intent i = sa.getNextStartedActivity();
        assertEquals(AppH5Test.class.getName(), i.getComponent().getClassName());
        assertEquals(3, i.getIntExtra("ACTIVITYINTDATA", -1));
        assertEquals(0, i.getIntExtra("UUID", -1) + i.getIntExtra("TIME", -1));
        assertNull(sa.getNextStartedActivity());
        // An unknown class name starts nothing. With mContextspl set, a dialog is shown instead.
        SplashActivity.mContextspl = a;
        CommonUtils.getInstance().startCoinHomeActivity(a, 0, "com.ls.NoSuch");
        assertNull(sa.getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void gameActivityStartsWithAnimationAndTaskRules() {
        ConstantData.LaunchActivityStr = AppH5Test.class.getName();
        ConstantData.isPortrait = false;
        // Starting the launch activity as a new task clears the task and uses the translate-in
        // animation. It also sets ISCOINGAME and, with isPortrait false, turns the caller to
        // landscape.
        CommonUtils.getInstance().startGameActivity(a, true, ConstantData.LaunchActivityStr);
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ConstantData.LaunchActivityStr, r.intent.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, r.intent.getFlags());
                assertEquals(R.anim.activity_translate_in, r.options.getInt("android:activity.animEnterRes"));
        assertTrue(ConstantData.ISCOINGAME);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());

        // A running task whose base is the launch activity makes isExsitMianActivity true. A start
        // of another class then gets no flags and clears ISCOINGAME, while a null class starts
        // nothing.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(a, AppH5Test.class);
        shadowOf((ActivityManager) a.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        assertTrue(CommonUtils.isExsitMianActivity(a));
        CommonUtils.getInstance().startGameActivity(a, false, AppH5Home.class.getName());
        assertEquals(0, shadowOf(a).getNextStartedActivityForResult().intent.getFlags());
        assertFalse(ConstantData.ISCOINGAME);
        CommonUtils.getInstance().startGameActivity(a, true, null);
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        assertFalse(ConstantData.ISCOINGAME);

        // hasActivity answers true for AppH5Test and false for RxStartActivity. Once the launch
        // name is RxStartActivity, the task's base no longer matches it.
        assertTrue(CommonUtils.hasActivity(a, new Intent(a, AppH5Test.class)));
        assertFalse(CommonUtils.hasActivity(a, new Intent(a, RxStartActivity.class)));
        ConstantData.LaunchActivityStr = RxStartActivity.class.getName();
        assertFalse(CommonUtils.isExsitMianActivity(a));
    }

    @Test
    public void nicknamesDeviceAppNameAndServerUrl() {
        // Modes 0 and 1 give names of 2 to 5 characters, each taken from ConstantData.givenName.
        // Mode 7 gives exactly 7 characters.
        for (int n = 0; n < 40; n++) {
            String name = CommonUtils.randomNickname(n % 2);
            assertTrue(name, name.length() >= 2 && name.length() <= 5);
            for (char c : name.toCharArray()) assertTrue(ConstantData.givenName.indexOf(c) >= 0);
        }
        assertEquals(7, CommonUtils.randomNickname(7).length());
        // This is the ANDROID_ID that TestAppH5Application wrote before the app started.
        assertEquals("8f3c2a1b9d7e6f50", CommonUtils.getAndroidID());
        assertEquals("游戏中心", CommonUtils.getAppName());
        // With no application set, getAppName returns 01.
        RXmanager.application = null;
        assertEquals("01", CommonUtils.getAppName());

        // getUrl returns the DEGBU value only while the channel is wzdjtest1222 and ads are off.
        // Ads on, or another channel, gives REASELE.
        ConstantData.DEGBU = "debug";
        RXmanager.newInstance().advertiseModel.setChannelId("wzdjtest1222");
        ConstantData.isShowAd = true;
        assertEquals(ConstantData.REASELE, CommonUtils.getUrl());
        ConstantData.isShowAd = false;
        assertEquals("debug", CommonUtils.getUrl());
        RXmanager.newInstance().advertiseModel.setChannelId("apph5_01");
        assertEquals(ConstantData.REASELE, CommonUtils.getUrl());
    }

    @Test
    public void spansColourWordAndClickTail() {
        String content = "请阅读隐私协议" + "0123456789012345678901234";
        // The word found at index 3 gets a red span over 3 to 5. The clickable span covers the
        // four characters starting 24 from the end.
        Spanned s = CommonUtils.getSpannableStringBuilder("隐私", "#FF0000", content);
        ForegroundColorSpan colour = s.getSpans(0, s.length(), ForegroundColorSpan.class)[0];
        assertEquals(Color.RED, colour.getForegroundColor());
        assertEquals(3, s.getSpanStart(colour));
        assertEquals(5, s.getSpanEnd(colour));
        ClickableSpan click = s.getSpans(0, s.length(), ClickableSpan.class)[0];
        assertEquals(content.length() - 24, s.getSpanStart(click));
        assertEquals(content.length() - 20, s.getSpanEnd(click));
        // A word at index 0 gets no colour span.
        s = CommonUtils.getSpannableStringBuilder("请", "#FF0000", content);
        assertEquals(0, s.getSpans(0, s.length(), ForegroundColorSpan.class).length);

        TextView tv = new TextView(a);
        tv.setId(42);
        tv.setText("我已阅读并同意用户协议");
        int[] got = {0};
        // Makes the last 4 characters clickable and sets a LinkMovementMethod so that clicks reach
        // the span. The click passes the view's id, 42, to the listener.
        CommonUtils.setSpannable(tv, tv, 4, 0, id -> got[0] = id);
        Spanned t = (Spanned) tv.getText();
        click = t.getSpans(0, t.length(), ClickableSpan.class)[0];
        assertEquals(t.length() - 4, t.getSpanStart(click));
        assertEquals(t.length(), t.getSpanEnd(click));
        assertTrue(tv.getMovementMethod() instanceof LinkMovementMethod);
        click.onClick(tv);
        assertEquals(42, got[0]);
    }

    @Test
    public void noNetDialogOnlyWhileOffline() {
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        RXmanager.activity = a;
        // With a network connected, showNoNetDialog shows nothing.
        RxGameDialog.newInstance().showNoNetDialog();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());

        // Clearing the active network makes the dialog appear. Opening AppH5Home while still
        // offline shows a new one.
        shadowOf(cm).setActiveNetworkInfo(null);
        RxGameDialog.newInstance().showNoNetDialog();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.dismiss();

        Robolectric.buildActivity(AppH5Home.class).setup();
        assertNotSame(d, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
