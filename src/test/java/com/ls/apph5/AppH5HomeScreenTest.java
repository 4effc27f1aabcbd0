/*
 * Robolectric tests of the game-centre screen AppH5Home. Each test waits for the server config,
 * builds the activity, then drives it through its cover view or the page bridge. Results are read
 * with the shared AppH5ScreenTest helpers: the URL the WebView loaded, the last script it
 * evaluated, and the screen started next. restore puts back the static ConstantData fields the
 * tests change, so one test's values don't leak into the next.
 */
package com.ls.apph5;

import static com.ls.apph5.AppH5ScreenTest.GAME;
import static com.ls.apph5.AppH5ScreenTest.answer;
import static com.ls.apph5.AppH5ScreenTest.js;
import static com.ls.apph5.AppH5ScreenTest.opened;
import static com.ls.apph5.AppH5ScreenTest.page;
import static com.ls.apph5.AppH5ScreenTest.url;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.ls.TestServer;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.manager.RXmanager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The game centre AppH5Home: the first launch, its page bridge and its cover. */
@RunWith(RobolectricTestRunner.class)
public class AppH5HomeScreenTest {
    /**
     * Prefix of every answer to the page; answer() supplies the argument part.
     */
    private static final String ANSWER = "window[\"AppH5\"].revAndroidMsg";

    @Before
    public void serverConfig() {
        // Blocks, running the main looper meanwhile, until advertiseModel has server data, so the
        // ad settings the screen reads are loaded.
        TestServer.waitFor(() -> RXmanager.newInstance().advertiseModel.isGetServeData());
    }

    @After
    public void restore() {
        ConstantData.fristGoGame = false;
        ConstantData.service_app_name = "";
        ConstantData.LaunchActivityStr = null;
        ConstantData.h5_appname = "";
        ConstantData.h5_appnameLocal = "";
    }

    private static AppH5Home home() {
        // setup() takes the activity through create, start and resume, so page loading and any
        // first-launch redirect have already run.
        return Robolectric.buildActivity(AppH5Home.class).setup().get();
    }

    private static AppH5Home.JSBridge bridge(AppH5Home home) {
        // The shared helper returns Object for both screens' bridges, hence the cast.
        return (AppH5Home.JSBridge) AppH5ScreenTest.bridge(home);
    }

    @Test
    public void firstLaunchOpensTheAppsGameElseTheCentre() {
        // On first launch the centre opens a game screen by itself; the expected string is URL,
        // portrait "1", engine, banner "1" and position "5", in opened()'s order.
        ConstantData.fristGoGame = true;
        AppH5Home home = home();
        TestServer.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(".AppH5 " + GAME + " 1 CocosCreator 1 5", opened(home));
        // The centre page URL carries the device id as AndroidId.
        assertTrue(url(home), url(home).startsWith("https://home.gamecenter.example/#/?AndroidId="));

        // A service_app_name is appended to the page URL and stops the redirect even on first
        // launch: the cover hides and no game screen starts.
        ConstantData.service_app_name = "未上架的游戏";
        AppH5Home other = home();
        View cover = other.findViewById(R.id.rl_bg);
        TestServer.waitFor(() -> cover.getVisibility() == View.GONE);
        assertTrue(url(other), url(other).endsWith("&service_app_name=未上架的游戏"));
        assertNull(opened(other));
    }

    @Test
    public void centreBridgeLoadsOpensGoesLocalAndShowsAds() throws Exception {
        // Points GoLocalGame at the tester screen, so its start can be checked by class name.
        ConstantData.LaunchActivityStr = AppH5Test.class.getName();
        AppH5Home home = home();
        AppH5Home.JSBridge bridge = bridge(home);

        // A Load call hides the cover.
        page(() -> bridge.jsToJava("t1", "Load", "", "", "", "", "", ""));
        assertEquals(View.GONE, home.findViewById(R.id.rl_bg).getVisibility());

        // Open answers "1" and starts AppH5 with URL, portrait "0", Laya, banner "0" and position
        // "2"; the name "消消乐" does not appear in the extras.
        page(() -> bridge.jsToJava("t2", "Open", "消消乐", GAME, "Laya", "0", "0", "2"));
        assertEquals(ANSWER + answer("t2", "1", "Open"), js(home));
        assertEquals(".AppH5 " + GAME + " 0 Laya 0 2", opened(home));

        page(() -> bridge.jsToJava("t3", "GoLocalGame", "", "", "", "", "", ""));
        assertEquals(AppH5Test.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        ShadowLog.clear();
        // ShadowLog was cleared just before, so only this call's show counts.
        page(() -> bridge.jsToJava("t4", "showInterAfterLevel", "", "", "", "", "", ""));
        assertTrue(AppH5ScreenTest.interstitialShown());

        page(() -> bridge.jsToJava("t5", "playVideo", "", "", "", "", "", ""));
        // The video answer comes later, so the test waits for it instead of checking at once.
        TestServer.waitFor(() -> (ANSWER + answer("t5", "1", "playVideo")).equals(js(home)));
    }

    @Test
    public void centreBridgeBadUrlAndRefusedReward() throws Exception {
        AppH5Home home = home();
        AppH5Home.JSBridge bridge = bridge(home);

        // A relative URL fails the http/https check: the failure toast shows and no screen starts.
        page(() -> bridge.jsToJava("t1", "Open", "", "game.html", "Laya", "1", "1", "5"));
        assertEquals("游戏加载失败...", ShadowToast.getTextOfLatestToast());
        assertNull(opened(home));

        // With the reward count at 0, Reward answers "0" and an interstitial is shown instead.
        RXmanager.newInstance().advertiseModel.setKrewardVideo(0);
        ShadowLog.clear();
        page(() -> bridge.jsToJava("t2", "Reward", "", "", "", "", "", ""));
        TestServer.waitFor(() -> (ANSWER + answer("t2", "0", "Reward")).equals(js(home)));
        assertTrue(AppH5ScreenTest.interstitialShown());
    }

    @Test
    public void coverClickOpensTheTestGame() {
        AppH5Home home = home();
        // Tapping the cover opens the test game in portrait with CocosCreator, banner "1" and
        // position "5".
        home.findViewById(R.id.rl_bg).performClick();
        assertEquals(".AppH5 " + GAME + " 1 CocosCreator 1 5", opened(home));
    }
}
