/*
 * Drives the SDK's server calls through RXmanager, Api and the real-name dialog, then checks both
 * what the app kept and what the server recorded, read back through server.kept(path). Before each
 * test, configLoaded waits until the config fetch has filled the shared AdvertiseModel and a user
 * is logged in. It also saves the static values that tests change, and restore writes them back
 * afterwards. The helpers login, oneGame and answer turn asynchronous callbacks into return
 * values: the callback fills an AtomicReference or a list, and TestServer.waitFor polls until it
 * is filled.
 */
package com.ls.rxgame.httpservice.api;

import static com.ls.TestServer.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;

import com.ls.TestServer;
import com.ls.apph5.AppH5;
import com.ls.apph5.AppH5Home;
import com.ls.common.Common;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.dialog.RxGameDialog;
import com.ls.rxgame.httpservice.api.model.AdReordModel;
import com.ls.rxgame.httpservice.api.model.AdvertiseModel;
import com.ls.rxgame.httpservice.api.model.OneGameModel;
import com.ls.rxgame.httpservice.api.model.User;
import com.ls.rxgame.httpservice.api.model.UserModel;
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxgame.manager.SplashActivity;
import com.ls.rxgame.util.AndroidDeviceUtil;
import com.ls.rxgame.util.MD5Util;
import com.ls.rxgame.util.PrintAdInfo;
import com.ls.rxgame.util.Util;
import com.ls.rxhttp.lisenter.HttpObserver;
import com.ls.rxhttp.response.DetailResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import io.reactivex.Observable;

/**
 * The SDK's server calls as the program makes them, answered by the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerCallsTest {
    /**
     * An ID number that the real-name check accepts. The real-name test submits it for the success
     * path and compares it with the idCard the server kept.
     */
    private static final String ID_OK = "11010519491231002X";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Saved so that restore can undo a test that points ConstantData.REASELE at an unreachable
     * address.
     */
    private String serverUrl;
    private boolean failClose;

    /**
     * The config fetch and login finish asynchronously, so each test waits for both first. Only
     * then are the static values captured, so restore puts back the values a started app holds.
     */
    @Before
    public void configLoaded() {
        serverUrl = ConstantData.REASELE;
        TestServer.waitFor(() -> model().isGetServeData() && RXmanager.userModel != null);
        failClose = ConstantData.REALNAMEFAILECLOSE;
    }

    /**
     * These are all static fields that outlive one test and are read by code in the next one.
     * userModel is cleared, and the rest go back to the values saved in configLoaded.
     */
    @After
    public void restore() {
        RXmanager.userModel = null;
        ConstantData.REASELE = serverUrl;
        ConstantData.h5_appname = "";
        ConstantData.REALNAMEFAILECLOSE = failClose;
        Util.province = "";
    }

    @Test
    public void startUpMergesChannelConfigThenInitsAds() {
        // The merged model mixes values from the server's channel config with local ones. Examples
        // are app id 90010, splash slot 4000000042, the area and show count 30, beside the local
        // init minimum of 20.
        AdvertiseModel m = model();
        assertEquals("90010", m.getKappId());
        assertEquals(4000000042L, m.getKsplash());
        assertEquals("北京", m.getDevelop_area());
        assertEquals(30, m.getShownumdata());
        assertEquals(20, m.getInitminis());
        assertEquals("0", m.getIs_double());
        assertTrue(ConstantData.isShowAd);
        // The first KsAdSDK and GDTAdSdk log lines show that each SDK was initialised with the app
        // id the config supplied.
        assertEquals("init appId=90010", ShadowLog.getLogsForTag("KsAdSDK").get(0).msg);
        assertEquals("initWithoutStart appId=1110001", ShadowLog.getLogsForTag("GDTAdSdk").get(0).msg);

        // A fresh model passed to initAplJson also ends with KS app id 90010 once isGetServeData
        // turns true. This shows the channel config is reached from this entry point too.
        AdvertiseModel assetOnly = new AdvertiseModel();
        RXmanager.newInstance().initAplJson(app, true, assetOnly);
        TestServer.waitFor(assetOnly::isGetServeData);
        assertEquals("90010", assetOnly.getKappId());
    }

    @Test
    public void wrongSecretOrNoServerStillInitsAdsWithDefaults() {
        // The KS init count is taken first, because ShadowLog keeps every line of the test and the
        // waits below look for exactly one more init each time.
        int inits = ShadowLog.getLogsForTag("KsAdSDK").size();
        AdvertiseModel wrong = new AdvertiseModel();
        wrong.setChannelId("apph5_01");
        wrong.setAppsecret("wrong");
        // A wrong secret leaves isGetServeData false and the KS app id null, yet the KS init log
        // still grows by one. Ad init therefore goes ahead without server data, and the show count
        // keeps the default of 20.
        RXmanager.newInstance().initApplication(app, true, wrong);
        TestServer.waitFor(() -> ShadowLog.getLogsForTag("KsAdSDK").size() == inits + 1);
        assertFalse(wrong.isGetServeData());
        assertEquals(20, wrong.getShownumdata());
        assertNull(wrong.getKappId());

        // Localhost port 1 makes the request fail at the connection instead of drawing a refusal.
        // The channel id and isusead 1 then come from the local values alone, and restore resets
        // REASELE.
        ConstantData.REASELE = "http://localhost:1/";
        AdvertiseModel bare = new AdvertiseModel();
        RXmanager.newInstance().initAplJson(app, true, bare);
        TestServer.waitFor(() -> ShadowLog.getLogsForTag("KsAdSDK").size() == inits + 2);
        assertEquals("apph5_01", bare.getChannelId());
        assertEquals("1", bare.getIsusead());
        List<ShadowLog.LogItem> gdt = ShadowLog.getLogsForTag("GDTAdSdk");
        assertEquals("initWithoutStart appId=1110001", gdt.get(gdt.size() - 2).msg);

        // Opening the home screen and a portrait game screen after the failed config checks that
        // both set up without throwing.
        Robolectric.buildActivity(AppH5Home.class).setup();
        Intent game = new Intent(app, AppH5.class).putExtra(Common.ISPORTRAIT, "1")
                .putExtra(Common.WEBURLKEY, "https://assets.gamecenter.example/apph5/txxxl1/index.html");
        Robolectric.buildActivity(AppH5.class, game).setup();
    }

    @Test
    public void configLeavingKeysOutKeepsLocalValuesAndSplashOffLoadsNone() {
        // Channel apph5_part's config sets the KS app id and ad_o to 0 but leaves out the other
        // switches. isusead, is_initshow, all_ad, ad_i and gdt_i therefore keep their local value
        // of 1.
        AdvertiseModel part = new AdvertiseModel();
        part.setChannelId("apph5_part");
        part.setAppsecret("part0001secret");
        RXmanager.newInstance().initApplication(app, true, part);
        TestServer.waitFor(part::isGetServeData);
        assertEquals("90011", part.getKappId());
        assertEquals("0", part.getAd_o());
        assertEquals("1 1 1 1 1", part.getIsusead() + " " + part.getIs_initshow() + " " + part.getAll_ad() + " " + part.getAd_i() + " " + part.getGdt_i());
        assertTrue(ConstantData.isShowAd);

        // The splash screen runs to its finish under this config without adding any KsLoadManager
        // log line, so no KS splash load was started.
        int loads = ShadowLog.getLogsForTag("KsLoadManager").size();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestServer.waitFor(splash::isFinishing);
        assertEquals(loads, ShadowLog.getLogsForTag("KsLoadManager").size());
    }

    @Test
    public void loginRegistersThenLogsInSameDevice() {
        // A new ANDROID_ID on each run makes the first login register a new user.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "new" + System.nanoTime());
        User first = login();
        assertTrue(first.isFristLogin());
        // Logging in again from the same ID gives the same user id but a new token with fristLogin
        // false. checkUser then answers with that newest token.
        User again = login();
        assertEquals(first.getId(), again.getId());
        assertFalse(again.isFristLogin());
        assertFalse(again.getToken().equals(first.getToken()));
        assertEquals(again.getToken(), answer(Api.getInstance().checkUser(again)).getData().getUser().getToken());

        // A user built with a device id the server has never seen gets the not-found message and
        // null data. answer returns refusals too, because onFailed stores the response.
        User stranger = new User("n", "androidid", "apph5_01", "android", "none" + System.nanoTime(), "a", "o");
        DetailResponse<UserModel> unknown = answer(Api.getInstance().checkUser(stranger));
        assertEquals("用户不存在", unknown.getMsg());
        assertNull(unknown.getData());
    }

    @Test
    public void oneGameIsSignedAndAnsweredPerApp() {
        // A known app name gets the game's URL, engine and banner position. An unknown one calls
        // back with null, which oneGame still returns because adding null makes the list
        // non-empty.
        OneGameModel game = oneGame("游戏中心");
        assertEquals("https://assets.gamecenter.example/apph5/txxxl1/index.html", game.getApkUrl());
        assertEquals("CocosCreator", game.getEngine_name());
        assertEquals("5", game.getBanner_pos());
        assertNull(oneGame("无此应用"));

        long time = System.currentTimeMillis() / 1000;
        String id = AndroidDeviceUtil.getDevideID();
        Map<String, String> body = new HashMap<>();
        body.put("devices_name", "Android_H5");
        body.put("AndroidId", id);
        body.put("app_name", "游戏中心");
        body.put("app_package", "com.ls.apph5");
        body.put("time", time + "");
        // The sign is computed over time minus one second, but the body sends time. The server's
        // own signature over the sent fields therefore differs, and it answers with its
        // signature-error message.
        body.put("sign", MD5Util.md5("devices_name=Android_H5&AndroidId=" + id + "&app_name=游戏中心&app_package=com.ls.apph5&time=" + (time - 1)));
        assertEquals("签名错误", answer(Api.getInstance().creatServe(ConstantData.BASEAppH5URL).getOneGame(body)).getMsg());
    }

    @Test
    public void adRecordsAreKeptWithHeadersOnlyForLoggedInUser() {
        // With no user logged in, these four record calls cannot carry this test's token. The
        // records counted below are filtered by the token of the login that follows.
        RXmanager.userModel = null;
        PrintAdInfo p = PrintAdInfo.getInstance();
        p.updateAdRecord("show", "1", "ks", "x");
        p.updateAdRecord(new AdReordModel("show", "1", "ks", "x", false, false, false, false));
        p.updateAdRecordTopon("show", "1", "x", "CSJ", true);
        p.updateAdRecordTopon(new AdReordModel("show", "1", "CSJ", "x", false, false, false, false), true);

        String token = login().getToken();
        p.updateAdRecord("show", "12.5", "ks", "4000000047");
        // Setting h5_appname gives later records slot ids with -txxxl1 appended, as the keys below
        // show. The plain record made before this line keeps its bare slot id.
        ConstantData.h5_appname = "txxxl1";
        p.updateAdRecord(new AdReordModel("reward", "3", "ks", "4000000048", true, false, false, true));
        // The Topon calls take the ad network's name. Kuaishou Ads is recorded with sdkname ks,
        // and CSJ with pangle.
        p.updateAdRecordTopon("click", "2", "1001", "Kuaishou Ads", true);
        p.updateAdRecordTopon(new AdReordModel("show", "4", "CSJ", "1002", false, true, true, false), true);
        TestServer.waitFor(() -> server.kept("ad/record").stream().filter(r -> token.equals(r.get("header.token"))).count() == 4);
        // toMap throws on duplicate keys, so each of the four records must carry a different
        // slotld.
        Map<String, Map<String, String>> bySlot = server.kept("ad/record").stream()
                .filter(r -> token.equals(r.get("header.token"))).collect(Collectors.toMap(r -> r.get("slotld"), r -> r));

        Map<String, String> plain = bySlot.get("4000000047");
        assertEquals("12.5", plain.get("ecpm"));
        assertEquals("android", plain.get("header.platform"));
        assertEquals("apph5_01", plain.get("header.channelid"));
        assertEquals("apph5_01", plain.get("channelid"));
        Map<String, String> reward = bySlot.get("4000000048-txxxl1");
        assertEquals("reward ks true false false true", reward.get("type") + " " + reward.get("sdkname") + " " + reward.get("iscomplete")
                + " " + reward.get("isclick") + " " + reward.get("isskip") + " " + reward.get("isverify"));
        assertEquals("ks", bySlot.get("1001-txxxl1").get("sdkname"));
        assertEquals("pangle", bySlot.get("1002-txxxl1").get("sdkname"));
    }

    @Test
    public void deviceReportAnswersRegionAndBlackDeviceIsKept() {
        // getLocation sends a report to device/upload and sets Util.province from the answer. The
        // wait ends once the province is no longer empty.
        Util.getLocation();
        TestServer.waitFor(() -> !Util.province.isEmpty());
        assertEquals("广东", Util.province);
        Map<String, String> report = last("device/upload");
        assertEquals(AndroidDeviceUtil.getDevideID(), report.get("deviceId"));
        assertEquals("com.ls.apph5", report.get("packageName"));
        assertFalse(Util.isProvienceNotshow());
        // isProvienceNotshow turns true once the comma-separated provinces list includes the
        // province the server answered.
        model().setProvinces("北京,广东");
        assertTrue(Util.isProvienceNotshow());

        String token = login().getToken();
        // The token and channel go out as headers. The risk, charge and network fields are kept
        // exactly as passed.
        assertEquals("ok", answer(Api.getInstance().updateBlackDevices(token, "apph5_01", "root", "模拟器", 1, "wifi")).getData());
        Map<String, String> black = last("device/black");
        assertEquals(token + " android apph5_01", black.get("header.token") + " " + black.get("header.platform") + " " + black.get("header.channelid"));
        assertEquals("root 1 wifi", black.get("risk") + " " + black.get("charge") + " " + black.get("network"));
    }

    @Test
    public void realNameNeedsBothFieldsAndValidIdNumber() {
        int kept = server.kept("user/realname").size();
        RxGameDialog.newInstance().realNameShowDialog(Robolectric.buildActivity(Activity.class).setup().get());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // An empty name gives the missing-field toast. An ID differing from ID_OK only in its last
        // character gives the wrong-ID toast and, with REALNAMEFAILECLOSE false, the dialog stays
        // open.
        submit(dialog, "", ID_OK);
        TestServer.waitFor(() -> "请输入姓名和身份证号".equals(ShadowToast.getTextOfLatestToast()));

        ConstantData.REALNAMEFAILECLOSE = false;
        submit(dialog, "张三", "110105194912310021");
        TestServer.waitFor(() -> "身份证号码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());

        submit(dialog, "张三", ID_OK);
        // The accepted ID closes the dialog with the success toast. Three toasts appear in all,
        // but only one more realname request is kept, so only this submit reached the server.
        TestServer.waitFor(() -> !dialog.isShowing());
        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals(kept + 1, server.kept("user/realname").size());
        assertEquals(ID_OK, last("user/realname").get("idCard"));
    }

    /**
     * The AdvertiseModel reached through RXmanager.newInstance(), the same one configLoaded waits
     * on.
     */
    private static AdvertiseModel model() {
        return RXmanager.newInstance().advertiseModel;
    }

    /**
     * Newest request the server kept under that path. It throws when none was kept.
     */
    private static Map<String, String> last(String path) {
        List<Map<String, String>> kept = server.kept(path);
        return kept.get(kept.size() - 1);
    }

    /**
     * Fills the real-name dialog's name field (text1) and ID field (text2), then presses its
     * positive button.
     */
    private static void submit(AlertDialog dialog, String name, String idCard) {
        ((EditText) dialog.findViewById(android.R.id.text1)).setText(name);
        ((EditText) dialog.findViewById(android.R.id.text2)).setText(idCard);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /**
     * Runs loginOrReg and waits for its callback. It fails unless the callback reported true, then
     * returns the user that login placed in RXmanager.userModel.
     */
    private static User login() {
        AtomicReference<Boolean> ok = new AtomicReference<>();
        RXmanager.newInstance().loginOrReg(ok::set);
        TestServer.waitFor(() -> ok.get() != null);
        assertTrue(ok.get());
        return RXmanager.userModel.getUser();
    }

    private static OneGameModel oneGame(String appName) {
        List<OneGameModel> got = new ArrayList<>();
        RXmanager.newInstance().getOneGame(appName, "com.ls.apph5", got::add);
        TestServer.waitFor(() -> !got.isEmpty());
        return got.get(0);
    }

    /** The server's answer, success or refusal. */
    private static <T> DetailResponse<T> answer(Observable<DetailResponse<T>> call) {
        AtomicReference<DetailResponse<T>> got = new AtomicReference<>();
        call.subscribe(new HttpObserver<DetailResponse<T>>() {
            @Override
            public void onSucceeded(DetailResponse<T> data) {
                got.set(data);
            }

            @Override
            public boolean onFailed(DetailResponse<T> data, Throwable e) {
                // Refusals are stored as well, so tests can read the server's message. A failure
                // that brings no response object leaves got null, so the wait below does not end
                // on it.
                got.set(data);
                return false;
            }
        });
        TestServer.waitFor(() -> got.get() != null);
        return got.get();
    }
}
