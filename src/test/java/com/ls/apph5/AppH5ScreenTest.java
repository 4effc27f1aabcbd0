/*
 * Robolectric tests of the game screen AppH5, plus helpers the centre and tester tests reuse.
 * game() builds the screen from an intent with the five extras. url, js and bridge read the shadow
 * WebView's last loaded URL, last evaluated script and the object registered as "bridge". page()
 * calls the bridge from another thread and then idles the main looper, so anything the bridge
 * posted has run before the assertions. started and opened read the next launched screen. The
 * tests cover orientation, ad answers to the page, the refused-reward tip, a bad URL and the menu.
 */
package com.ls.apph5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.ls.TestServer;
import com.ls.common.Common;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxgame.util.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.FutureTask;

/** The game screen AppH5: its extras, its page bridge and its menu. */
@RunWith(RobolectricTestRunner.class)
public class AppH5ScreenTest {
    /**
     * An https URL, so it passes the screens' URL check; the centre and tester tests reuse it.
     */
    static final String GAME = "https://assets.gamecenter.example/apph5/txxxl1/index.html";

    @Before
    public void serverConfig() {
        // Same wait as the centre tests: the ad settings must be loaded before a screen is built.
        TestServer.waitFor(() -> RXmanager.newInstance().advertiseModel.isGetServeData());
    }

    @After
    public void restore() {
        // These statics outlive a single test, so the defaults are put back.
        ConstantData.isShowAd = true;
        ConstantData.fristGoGame = false;
    }

    static AppH5 game(String url, String portrait, String engine) {
        // Banner is always "1" at position "5", so only URL, orientation and engine vary between
        // tests.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AppH5.class).putExtra(Common.WEBURLKEY, url)
                .putExtra(Common.ISPORTRAIT, portrait).putExtra(Common.ENGINENAME, engine)
                .putExtra(Common.SHOWBANNER, "1").putExtra(Common.BANNERPOS, "5");
        return Robolectric.buildActivity(AppH5.class, i).setup().get();
    }

    static String url(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    static String js(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.webview)).getLastEvaluatedJavascript();
    }

    static Object bridge(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.webview)).getJavascriptInterface("bridge");
    }

    static String answer(String key, String val, String type) {
        // Builds the expected argument, e.g. answer("k1", "1", "showInter") gives
        // ({"callBackKey":"k1","val":"1","type":"showInter"}).
        return "({\"callBackKey\":\"" + key + "\",\"val\":\"" + val + "\",\"type\":\"" + type + "\"})";
    }

    /** Calls the bridge from another thread, as a page does, then runs what it posted. */
    static void page(Runnable call) throws Exception {
        // get() waits for the call and rethrows anything the bridge threw, wrapped in
        // ExecutionException, so a failing call fails the test.
        FutureTask<Void> task = new FutureTask<>(call, null);
        // Runs off the main thread, as a real page call does, so the bridge's posting to the main
        // thread is exercised.
        new Thread(task, "JavaBridge").start();
        task.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the activity started, past the storage-permission request. */
    static Intent started(Activity a) {
        Intent i;
        do {
            // Skips intents with no component and stops at the first one that has one, or at null
            // when nothing else was started.
            i = shadowOf(a).getNextStartedActivity();
        } while (i != null && i.getComponent() == null);
        return i;
    }

    /** The screen the activity started, with the game extras. */
    static String opened(Activity a) {
        Intent i = started(a);
        // Joined with spaces, so a missing extra shows as "null" and an empty one as nothing:
        // ".AppH5Home null 1   " is the centre with no URL, portrait "1" and three empty extras.
        return i == null ? null : i.getComponent().getShortClassName() + " " + i.getStringExtra(Common.WEBURLKEY) + " "
                + i.getStringExtra(Common.ISPORTRAIT) + " " + i.getStringExtra(Common.ENGINENAME) + " "
                + i.getStringExtra(Common.SHOWBANNER) + " " + i.getStringExtra(Common.BANNERPOS);
    }

    /** Seen in the stand-ins' logs; a page call shows it before page() returns. */
    static boolean interstitialShown() {
        // Logs of both ad SDKs are checked because either may serve the interstitial; callers
        // clear ShadowLog first so older shows don't count.
        return ShadowLog.getLogsForTag("UnifiedInterstitialAD").stream().anyMatch(l -> l.msg.equals("show"))
                || ShadowLog.getLogsForTag("KsFullScreenVideoAd").stream().anyMatch(l -> l.msg.startsWith("show"));
    }

    @Test
    public void gameLoadsAndItsBridgeAnswersThePage() throws Exception {
        // Portrait "0" must lock the screen to landscape.
        AppH5 game = game(GAME, "0", "Laya");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, game.getRequestedOrientation());
        assertEquals(GAME, url(game));
        AppH5.JSBridge bridge = (AppH5.JSBridge) bridge(game);

        ShadowLog.clear();
        // showInter answers "1" at once, so no wait is needed.
        page(() -> bridge.jsToJava("showInter", "", "k1"));
        assertEquals("window[\"AppH5\"].revAndroidMsg" + answer("k1", "1", "showInter"), js(game));
        assertTrue(interstitialShown());

        // Reward answers only after the ad finishes, so the test waits for the script to end with
        // the answer.
        page(() -> bridge.jsToJava("Reward", "", "k2"));
        TestServer.waitFor(() -> js(game).endsWith(answer("k2", "1", "Reward")));
    }

    @Test
    public void unityRewardRefusedAdsOffAndBadUrl() throws Exception {
        AppH5 game = game(GAME, "1", "Unity");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, game.getRequestedOrientation());
        AppH5.JSBridge bridge = (AppH5.JSBridge) bridge(game);
        View tips = game.findViewById(R.id.rl_rx_tips);

        // With the reward count at 0, a Unity game shows the tip instead of answering; the tip
        // must hide itself after more than 1.5 seconds, still with no answer.
        RXmanager.newInstance().advertiseModel.setKrewardVideo(0);
        page(() -> bridge.jsToJava("Reward", "", "k1"));
        assertEquals(View.VISIBLE, tips.getVisibility());
        assertNull(js(game));
        long shown = System.currentTimeMillis();
        TestServer.waitFor(() -> tips.getVisibility() == View.GONE);
        assertTrue(System.currentTimeMillis() - shown > 1500);
        assertNull(js(game));

        // With ads off, Reward answers at once, and for this engine the script has no
        // window["AppH5"] prefix.
        ConstantData.isShowAd = false;
        page(() -> bridge.jsToJava("Reward", "", "k2"));
        assertEquals("revAndroidMsg" + answer("k2", "1", "Reward"), js(game));

        AppH5 bad = game("game.html", "1", "Laya");
        // The bad URL is handled during setup; idling runs the posted toast. The screen then opens
        // the centre with only portrait set, loads nothing and stays open.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("游戏加载失败...", ShadowToast.getTextOfLatestToast());
        assertEquals(".AppH5Home null 1   ", opened(bad));
        assertNull(url(bad));
        assertFalse(bad.isFinishing());
    }

    @Test
    public void menuTogglesRestartsAndCloses() {
        // With first launch on, closing returns to the centre below.
        ConstantData.fristGoGame = true;
        AppH5 game = game(GAME, "1", "Laya");
        View list = game.findViewById(R.id.rl_list_item);
        // The more button toggles the list open and then closed.
        game.findViewById(R.id.load_more_game).performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
        game.findViewById(R.id.load_more_game).performClick();
        assertEquals(View.GONE, list.getVisibility());

        game.findViewById(R.id.load_more_game).performClick();
        ((WebView) game.findViewById(R.id.webview)).loadUrl("about:blank");
        game.findViewById(R.id.ll_restart).performClick();
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(GAME, url(game));

        // First launch: closing goes back to the centre.
        game.findViewById(R.id.ll_more_game).performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
        // The centre starts with no URL, portrait or engine, and with empty banner extras.
        assertTrue(game.isFinishing());
        assertEquals(".AppH5Home null null null  ", opened(game));

        // The first game stored GAMECENTERKEY, so this one only finishes and marks the way back.
        AppH5 later = game(GAME, "1", "Laya");
        // The exit button finishes the screen and starts no other.
        later.findViewById(R.id.load_more_exit).performClick();
        assertTrue(later.isFinishing());
        assertNull(opened(later));
        assertTrue(PreferenceUtil.getInstance(later).getBooleanData("ISBACK"));

        // A game opened on purpose from the centre after 退出 loads.
        AppH5Home home = Robolectric.buildActivity(AppH5Home.class).setup().get();
        // started(home) gives the intent that goWebView launched; building AppH5 from it shows
        // that the screen loads rather than finishing on ISBACK.
        home.goWebView(GAME, "1", "Laya", "1", "5");
        AppH5 next = Robolectric.buildActivity(AppH5.class, started(home)).setup().get();
        assertFalse(next.isFinishing());
        assertEquals(GAME, url(next));
    }
}
