/*
 * Calls RXmanager's ad jobs on a plain Activity, as a host game screen would. It checks what the
 * ad SDK layers did by counting their ShadowLog lines, such as show lines under GDT's
 * UnifiedInterstitialAD tag and the KS video tags. setUp waits for the server config to reach the
 * shared AdvertiseModel before building the Activity. tearDown calls onDestroy and resets the
 * static delays, flags, banner position and isRewardToInsert that tests lower or switch. ShadowLog
 * keeps a test's whole log, so counts grow across one test, and idle runs the main looper so
 * queued ad work finishes before each count.
 */
package com.ls.rxgame.manager;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ls.TestServer;
import com.ls.apph5.AppH5Home;
import com.ls.rxgame.R;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.csj.BannerExpress;
import com.ls.rxgame.csj.showADAction;
import com.ls.rxgame.httpservice.api.model.UserModel;
import com.ls.rxgame.kuaishou.KSSplashManager;
import com.ls.rxgame.kuaishou.KsBannerManager;
import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.util.PreferenceUtil;
import com.ls.rxgame.util.Util;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The SDK's ad jobs as a host app calls RXmanager on its game screen, the stand-in SDKs filling
 * and playing the ads.
 */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    private static final String GDT = "UnifiedInterstitialAD";
    private final RXmanager rx = RXmanager.newInstance();
    private final List<String> rewards = new ArrayList<>();
    /**
     * Records each reward answer as id, message and reward flag joined together. For example, id
     * 7, message a and true becomes 7atrue, so one list gives both order and outcomes.
     */
    private final rXGameCallBack.rxAdCallback cb = (s, msg, id, rewarded) -> rewards.add(id + msg + rewarded);
    private Activity act;

    @Before
    public void setUp() {
        TestServer.waitFor(() -> rx.advertiseModel.isGetServeData());
        act = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        rx.onDestroy();
        // These defaults are lowered to 10 ms in several tests so that timed banner and insert
        // jobs fire within the test.
        ConstantData.delayTime = 30000;
        ConstantData.delayPerTime = 60000;
        ConstantData.bannerDelayTime = 3000;
        ConstantData.bannerDelayPerTime = 30000;
        ConstantData.SHOWAGETIPS = ConstantData.SHOWGAMEPRIVICE = ConstantData.ISCOINGAME = false;
        rx.changeBannerPos("1", "5");
        RewardManager.isRewardToInsert = false;
    }

    @Test
    public void baseInitShowsBannerInsertTipsRealNameCentreAndFirstInstallAd() throws Exception {
        // The 10 ms delays and the three flags make initRxBaseADAction show an insert, a banner
        // and the age-tips and privacy texts.
        ConstantData.bannerDelayTime = ConstantData.delayTime = 10;
        ConstantData.SHOWAGETIPS = ConstantData.SHOWGAMEPRIVICE = ConstantData.ISCOINGAME = true;
        rx.advertiseModel.setOpenrealname("1");
        rx.advertiseModel.setInitminis(18);
        // ISONCE set to no with isFrist true takes the first-install path. Its extra insert is
        // counted only after the t1 thread is joined.
        PreferenceUtil.getInstance(act).putStringData("ISONCE", "no");
        boolean frist = rx.isFrist;
        rx.isFrist = true;
        rx.initRxBaseADAction(act, true, true, "1", "2");
        // Banner position arguments 1 and 2 give top-centre, matching the table checked in the
        // banner test.
        assertEquals(Gravity.TOP | Gravity.CENTER, ConstantData.LOCAL_V_BANNER | ConstantData.LOCAL_H_BANNER);
        TestServer.waitFor(() -> shown(GDT) == 1 && filled(BannerExpress.mExpressContainer));
        assertTrue(text("适龄提示") != null && text("隐私政策") != null && text("更多游戏") == null);
        // The more-games entry is still absent just above. It is looked for only after five
        // seconds have passed on the main looper.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        text("更多游戏").performClick();
        assertEquals(AppH5Home.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The latest dialog has the ID field text2, so it is the real-name dialog that
        // openrealname 1 asked for.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(android.R.id.text2) != null);
        rx.isFrist = frist;
        // Joining t1 waits for the first-install job, whose insert is the second GDT show checked
        // below.
        RXmanager.t1.join();
        idle();
        assertEquals(2, shown(GDT));
    }

    @Test
    public void bannerShowsCsjAtPositionElseKsAndClosesWhenOff() {
        ConstantData.bannerDelayTime = ConstantData.bannerDelayPerTime = 10;
        // Position 4 places the CSJ banner bottom-left. onResume with 0 then removes
        // BannerExpress's container.
        rx.initRxBaseADAction(act, true, false, "1", "4");
        TestServer.waitFor(() -> filled(BannerExpress.mExpressContainer));
        assertEquals(Gravity.BOTTOM | Gravity.LEFT, gravity(BannerExpress.mExpressContainer));
        rx.onResume(act, true, "0", null);
        TestServer.waitFor(() -> BannerExpress.mExpressContainer == null);
        // With the CSJ slot id empty, the banner comes from KS instead, top-right for position 3.
        // No bid or exposure-failed calls are logged, and turning it off empties the KS container.
        rx.advertiseModel.setCbannerID("");
        rx.onResume(act, true, "1", "3");
        TestServer.waitFor(() -> filled(KsBannerManager.mExpressContainer));
        assertEquals(Gravity.TOP | Gravity.RIGHT, gravity(KsBannerManager.mExpressContainer));
        assertEquals(0, count("KsBannerAd", "setBidEcpm") + count("KsBannerAd", "reportAdExposureFailed"));
        assertNull(BannerExpress.mExpressContainer);
        rx.onResume(act, true, "0", null);
        TestServer.waitFor(() -> KsBannerManager.mExpressContainer.getChildCount() == 0);

        // Positions 1 to 6 run along the top row left to right, then along the bottom row.
        int[] want = {Gravity.TOP | Gravity.LEFT, Gravity.TOP | Gravity.CENTER, Gravity.TOP | Gravity.RIGHT,
                Gravity.BOTTOM | Gravity.LEFT, Gravity.BOTTOM | Gravity.CENTER, Gravity.BOTTOM | Gravity.RIGHT};
        for (int i = 0; i < 6; i++) {
            rx.changeBannerPos("1", "" + (i + 1));
            assertEquals(want[i], ConstantData.LOCAL_V_BANNER | ConstantData.LOCAL_H_BANNER);
        }
    }

    @Test
    public void csjBannerLoadsAgainAfterAFailedLoadOrADislike() {
        rx.onResume(act, true, "1", "5");
        showADAction.initADData();
        BannerExpress csj = BannerExpress.getInstance();
        List<Boolean> failed = new ArrayList<>();
        // An unknown slot makes threadShow report true to its callback. The valid slot then fills
        // the container and reports false.
        rx.advertiseModel.setCbannerID("no-such-slot");
        csj.threadShow(0, failed::add);
        idle();
        rx.advertiseModel.setCbannerID("945123456");
        csj.threadShow(0, failed::add);
        TestServer.waitFor(() -> filled(BannerExpress.mExpressContainer));
        ViewGroup ad = (ViewGroup) BannerExpress.mExpressContainer.getChildAt(0);
        // Clicking the ad's last child, its close control, empties the banner. The next threadShow
        // loads and fills it again, reporting false.
        ad.getChildAt(ad.getChildCount() - 1).performClick();
        csj.threadShow(0, failed::add);
        TestServer.waitFor(() -> filled(BannerExpress.mExpressContainer));
        assertEquals(List.of(true, false, false), failed);
    }

    @Test
    public void insertAndFullVideoShowOneAdUntilDailyCapOrInListedRegion() {
        host();
        // The first insert is loaded once and shown once. After initRxADAction a second insert
        // shows.
        rx.actionFullAndInsert(false, 1, "i");
        idle();
        assertEquals(1, shown(GDT));
        assertEquals(1, count(GDT, "loadAD"));
        rx.initRxADAction(act, true);
        rx.actionFullAndInsert(false, 1, "i");
        idle();
        assertEquals(2, shown(GDT));
        // The video call shows one ad from either GDT or KS full-screen, so only the sum of the
        // two is checked. The reward-insert call brings the total to 4.
        rx.actionFullVideoAndInsert(1, "v");
        idle();
        assertEquals(3, shown(GDT) + shown("KsFullScreenVideoAd"));
        rx.actionFullAndRewardInsert(false, 1, "r", false, null, cb);
        idle();
        assertEquals(4, allShown());
        // Every insert and full-screen show counts toward InsertManager.getTodayNum. With an empty
        // GDT insert id, the next call shows nothing and the count stays put.
        int today = shown(GDT) + shown("KsFullScreenVideoAd");
        assertEquals(today, InsertManager.getTodayNum());
        rx.advertiseModel.setGinsertID("");
        rx.actionFullAndInsert(false, 1, "i");
        idle();
        assertEquals(today, InsertManager.getTodayNum());

        // A daily cap equal to today's count stops both insert and video, so the total stays at 4.
        rx.advertiseModel.setShownumdata(InsertManager.getTodayNum());
        rx.actionFullAndInsert(false, 1, "i");
        rx.actionFullVideoAndInsert(1, "v");
        idle();
        assertEquals(4, allShown());
        rx.advertiseModel.setShownumdata(30);
        TestServer.waitFor(() -> !Util.province.isEmpty());
        // Listing the province the device reported stops all three calls, even with the cap back
        // at 30.
        rx.advertiseModel.setProvinces("新疆," + Util.province);
        rx.actionFullAndInsert(false, 1, "i");
        rx.actionFullVideoAndInsert(1, "v");
        rx.actionFullAndRewardInsert(false, 1, "r", false, null, cb);
        idle();
        assertEquals(4, allShown());
    }

    @Test
    public void rewardVideoAnswersRewardedElseFalseAndInsertUnlessControlled() {
        host();
        // Both KS reward videos answer true.
        rx.actionAdRewardVideo(act, 7, "a", cb);
        idle();
        rx.actionAdRewardVideo(8, "b", false, false, null, cb);
        idle();
        assertEquals(2, shown("KsRewardVideoAd"));
        // With KS reward id 0 every reward call answers false. The call whose first flag is true
        // shows no insert and leaves isRewardToInsert false.
        rx.advertiseModel.setKrewardVideo(0);
        rx.actionAdRewardVideo(9, "c", true, false, null, cb);
        idle();
        assertFalse(RewardManager.isRewardToInsert);
        assertEquals(0, shown(GDT));
        // The Activity overload falls back to an insert and sets isRewardToInsert. Once the cap
        // equals today's count, the next fallback shows no insert.
        rx.actionAdRewardVideo(act, 10, "d", cb);
        idle();
        assertTrue(RewardManager.isRewardToInsert);
        assertEquals(1, shown(GDT));
        rx.advertiseModel.setShownumdata(InsertManager.getTodayNum());
        rx.actionAdRewardVideo(act, 11, "e", cb);
        idle();
        assertEquals(1, shown(GDT));
        assertEquals(List.of("7atrue", "8btrue", "9cfalse", "10dfalse", "11efalse"), rewards);
    }

    @Test
    public void nativeAdsFillContainerAtSizeAndCloseWithCallback() {
        host();
        FrameLayout box = new FrameLayout(act);
        int[] closed = {0};
        // The native ad fills the box at the asked 300x200. Closing it calls the callback once.
        rx.actionAdNative(box, 300, 200, () -> closed[0]++, true);
        closeNative(box, 300, 200);
        assertEquals(1, closed[0]);
        // Full native with 0x0 is laid out at 340x320.
        rx.actionAdFullNative(box, 0, 0, () -> closed[0]++);
        closeNative(box, 340, 320);
        assertEquals(2, closed[0]);
    }

    @Test
    public void splashShowsRecordsEcpmAndAnswersTrueWithoutId() {
        // The splash containers are static, so they are saved here and restored in finally along
        // with the user.
        ViewGroup[] layouts = {SplashActivity.ks_layout, SplashActivity.csj_layout, SplashActivity.gdt_layout};
        UserModel user = RXmanager.userModel;
        try {
            act.setContentView(R.layout.activity_splash);
            SplashActivity.ks_layout = act.findViewById(R.id.ks_layout);
            SplashActivity.csj_layout = act.findViewById(R.id.csj_layout);
            SplashActivity.gdt_layout = act.findViewById(R.id.gdt_layout);
            RXmanager.userModel = null;
            // A fresh login, waited on through userModel, gives the splash record a token to be
            // sent with.
            rx.loginOrReg(null);
            TestServer.waitFor(() -> RXmanager.userModel != null);
            int records = TestServer.server.kept("ad/record").size();
            List<Boolean> ends = new ArrayList<>();
            // The KS splash adds one view, calls back false and sends a splash record with ecpm
            // 120. The record's slot starts with the configured splash id.
            KSSplashManager.show(act, ends::add);
            TestServer.waitFor(() -> TestServer.server.kept("ad/record").size() > records);
            assertEquals(List.of(false), ends);
            assertEquals(1, ((ViewGroup) act.findViewById(R.id.splash_ad_container)).getChildCount());
            Map<String, String> record = TestServer.server.kept("ad/record").get(records);
            assertEquals("splash 120 ks", record.get("type") + " " + record.get("ecpm") + " " + record.get("sdkname"));
            assertTrue(record.get("slotld").startsWith("" + rx.advertiseModel.getKsplash()));

            // With splash id 0 the callback gets true and no ad is loaded.
            rx.advertiseModel.setKsplash(0);
            KSSplashManager.show(act, ends::add);
            idle();
            assertEquals(List.of(false, true), ends);
        } finally {
            SplashActivity.ks_layout = layouts[0];
            SplashActivity.csj_layout = layouts[1];
            SplashActivity.gdt_layout = layouts[2];
            RXmanager.userModel = user;
        }
    }

    @Test
    public void lifecycleSetsBannerFlagsReachesStatsAndDestroyStopsTimers() throws Exception {
        // onResume with false clears both isShowBanner and ISCOINGAME.
        rx.onResume(act, false, "0", null);
        assertFalse(ConstantData.isShowBanner || ConstantData.ISCOINGAME);
        ConstantData.delayTime = ConstantData.delayPerTime = ConstantData.bannerDelayTime = ConstantData.bannerDelayPerTime = 10;
        rx.initRxBaseADAction(act, false, false, "1", "4");
        Handler handler = rx.rXmanagerHandlerad;
        // The timers run off the main looper's clock. Real time is slept, and the handler's queue
        // is inspected instead of running it.
        Thread.sleep(300);
        // With the coin flag off, only the banner message is queued.
        assertTrue(handler.hasMessages(ConstantData.SHOEBANNER));
        assertFalse(handler.hasMessages(ConstantData.SHOEINSERT));
        // onResume with true sets both flags and position 6 (bottom-right). The insert message is
        // queued after that.
        rx.onResume(act, true, "1", "6");
        assertTrue(ConstantData.isShowBanner && ConstantData.ISCOINGAME);
        assertEquals(Gravity.BOTTOM | Gravity.RIGHT, ConstantData.LOCAL_V_BANNER | ConstantData.LOCAL_H_BANNER);
        Thread.sleep(300);
        assertTrue(handler.hasMessages(ConstantData.SHOEINSERT));
        rx.onPause();
        assertEquals(1, count("MobclickAgent", "onPause"));
        // After onDestroy and the main-looper work it posts, neither message is queued again.
        rx.onDestroy();
        Thread.sleep(50);
        idle();
        Thread.sleep(300);
        assertFalse(handler.hasMessages(ConstantData.SHOEBANNER) || handler.hasMessages(ConstantData.SHOEINSERT));
    }

    @Test
    public void adsOffInConfigStartAndShowNothing() {
        // With isusead 0, initRxBaseADAction does not store the Activity in RXmanager.activity. No
        // ad shows and no reward callback runs.
        rx.advertiseModel.setIsusead("0");
        rx.initRxBaseADAction(act, true, true, "1", "5");
        assertTrue(RXmanager.activity != act);
        rx.onResume(act, true, "1", "5");
        rx.actionAdRewardVideo(act, 1, "r", cb);
        rx.actionFullAndInsert(false, 1, "i");
        rx.actionFullVideoAndInsert(1, "v");
        idle();
        assertEquals(0, allShown());
        assertTrue(rewards.isEmpty());
    }

    /** The game screen as the host readies it, on a device where the app ran before. */
    private void host() {
        rx.initRxADAction(act, true);
        idle();
    }

    /**
     * Checks the ad's layout size, clicks its last child as the close control, and expects the box
     * to be empty afterwards.
     */
    private void closeNative(FrameLayout box, int width, int height) {
        idle();
        ViewGroup ad = (ViewGroup) box.getChildAt(0);
        assertEquals(width + "x" + height, ad.getLayoutParams().width + "x" + ad.getLayoutParams().height);
        ad.getChildAt(ad.getChildCount() - 1).performClick();
        assertEquals(0, box.getChildCount());
    }

    /** Runs the main looper's due tasks, failing when they never end. */
    private static void idle() {
        ShadowLooper looper = shadowOf(getMainLooper());
        // The cap of 1000 tasks stops a job that keeps reposting itself, so the assertion can
        // report it.
        for (int i = 0; i < 1000 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
        assertTrue("main looper never idles", looper.isIdle());
    }

    private boolean filled(ViewGroup container) {
        // Filled means exactly one ad view, in a container built on this test's Activity. A
        // container left over from an earlier Activity does not count.
        return container != null && container.getContext() == act && container.getChildCount() == 1;
    }

    private static int gravity(View container) {
        return ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity;
    }

    private View text(String text) {
        ArrayList<View> views = new ArrayList<>();
        // Searches the window's whole view tree for views showing that text, and returns the first
        // match or null.
        act.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        return views.isEmpty() ? null : views.get(0);
    }

    /** Ads of that stand-in shown so far in this test. */
    private static int shown(String tag) {
        return count(tag, "show");
    }

    private static int allShown() {
        return shown(GDT) + shown("KsFullScreenVideoAd") + shown("KsRewardVideoAd");
    }

    /**
     * Counts a tag's log lines that start with the given word, such as show or loadAD.
     */
    private static int count(String tag, String start) {
        return (int) ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.startsWith(start)).count();
    }
}
