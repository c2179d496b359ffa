/*
 * Runs each SDK job the way a game would, under Robolectric. It checks effects in three places:
 * the events the game callback records, what the HG6kwanSDK channel object records, and the
 * requests the test server receives. A test that counts requests first notes the count for a path,
 * then looks only at later arrivals through since or awaitRequest. That way requests from earlier
 * steps in the same test cannot satisfy an assertion.
 */
package com.android.splus.sdk._liukwsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.android.splus.sdk.apiinterface.APIConstants;
import com.android.splus.sdk.apiinterface.DialogLogo;
import com.android.splus.sdk.apiinterface.InitBean;
import com.android.splus.sdk.apiinterface.UserAccount;
import com.android.splus.sdk.apiinterface.log.SplusCrashHandler;
import com.android.splus.sdk.apiinterface.log.SplusLogToServer;
import com.android.splus.sdk.apiinterface.pay.view.SplusProgressDialog;
import com.android.splus.sdk.apiinterface.pu.activity.XLActivity;
import com.hg6kwan.mergeSdk.HG6kwanSDK;
import com.hg6kwan.mergeSdk.merge.param.PayParams;
import com.tencent.bugly.crashreport.CrashReport;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * One test for each job of the SDK, run as a game calls it.
 */
public class LiukwJobsTest extends SdkTestBase {

    /**
     * True when any log line under the _6KW tag matches this text exactly; a substring does not
     * count.
     */
    private static boolean logged(String msg) {
        return ShadowLog.getLogsForTag("_6KW").stream().anyMatch(l -> l.msg.equals(msg));
    }

    @Test
    public void job1StartInitialisesTheChannelAndShowsTheSplash() {
        // The init bean is set before onCreate, which reads the config through it. That is how
        // bugly_appid reaches CrashReport.
        sdk.setInitBean(new InitBean(config));
        sdk.onCreate(activity);
        assertTrue(logged("sdk初始化成功----"));
        assertEquals(config.getProperty("bugly_appid"), CrashReport.getAppID());
        Dialog splash = ShadowDialog.getLatestDialog();
        assertTrue(splash.isShowing());
        // Moves the main looper forward by the splash's show time, so its dismissal runs without a
        // real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DialogLogo.SHOW_MILLIS));
        assertFalse(splash.isShowing());

        // Mistake: no channel_appid in the config
        config.remove("channel_appid");
        // Same SDK object, run again with the trimmed config. The failure shows only as a log
        // line.
        sdk.setInitBean(new InitBean(config));
        sdk.onCreate(activity);
        assertTrue(logged("CODE_INIT_FAIL----"));
    }

    @Test
    public void job2InitPointsTheUrlsAtTheConfiguredServerAndReports6001() {
        // Counting before init means only this init's activation request is seen.
        int before = server.received("/active").size();
        startAndInit(config);
        // The game hears init code 6001 with a null message.
        assertEquals("initSuccess 6001 null", game.last());
        // URLs are rebuilt from splusGameServer during init, so the login URL is that server plus
        // /login.
        assertEquals(config.getProperty("splusGameServer") + "/login", APIConstants.LOGIN_URL);
        // Exactly one activation request per init.
        assertEquals(1, since("/active", before).size());
    }

    @Test
    public void job3LoginHandsTheServersAccountToTheGame() {
        startAndInit(config);
        // Sets the account that the channel login answers with.
        HG6kwanSDK.getInstance().setLoginUser("alice");
        int before = server.received("/login").size();
        UserAccount user = login();
        Map<String, String> sent = since("/login", before).get(0);
        // The partner uid the game receives is the one sent to the server.
        assertEquals(sent.get("partner_uid"), user.getPartner_Uid());
        // The server's reply gives a numeric uid and a name of "sp" plus that uid, e.g. uid 12
        // gives sp12, together with channel 259's id, name and label.
        assertTrue(user.getUserUid().matches("\\d+"));
        assertEquals("sp" + user.getUserUid(), user.getUserName());
        assertEquals("259", user.getChannelId());
        assertEquals("channel 259", user.getChannelName());
        assertEquals("code259", user.getChannelLable());
    }

    @Test
    public void job4ChannelPayEndsUnpaidWithTheServersOrder() {
        startAndInit(config);
        login();
        // A role report first, so the pay params carry role r77 at level 15.
        sdk.sendGameStatics(activity, "3", "S3", "r77", "Hero", "15", "1", "1700000000", "0");
        int before = server.received("/pay/order").size();
        recharge();
        // Until setPayAnswer changes it, the channel reports the pay as unpaid. The game then gets
        // rechargeFaile with code 1002 and an empty message.
        await("recharge", () -> game.has("rechargeFaile"));
        assertEquals("rechargeFaile 1002 ", game.last());
        PayParams pay = HG6kwanSDK.getInstance().getLastPay();
        assertEquals("gem60", pay.getProductID());
        // Price is compared as a float with zero tolerance.
        assertEquals(6f, pay.getPrice(), 0f);
        assertEquals("r77", pay.getRoleID());
        assertEquals(15, pay.getRoleLevel());
        // Exactly one order was created on the server for this recharge.
        assertEquals(server.received("/pay/order").size(), before + 1);

        // With the channel answering PAID, the same flow ends in rechargeSuccess carrying the
        // user's uid.
        HG6kwanSDK.getInstance().setPayAnswer(HG6kwanSDK.PAID);
        recharge();
        await("paid recharge", () -> game.has("rechargeSuccess"));
        assertEquals("rechargeSuccess " + game.user.getUserUid(), game.last());
    }

    @Test
    public void job5WebPayOpensThePageAndBackCancels() {
        String page = config.getProperty("splusGameServer") + "/webpay";
        // With a web pay URL in the order reply, the recharge opens XLActivity instead of the
        // channel pay.
        server.setWebPayUrl(page);
        startAndInit(config);
        login();
        recharge();
        // The activity starts asynchronously, so the test waits for it before taking the intent.
        await("XLActivity", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(XLActivity.class.getName(), intent.getComponent().getClassName());

        // The captured intent, with its recharge_params bundle, is replayed to build the pay
        // activity.
        XLActivity pay = Robolectric.buildActivity(XLActivity.class, intent).setup().get();
        WebView web = webView(pay);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        // Finishing the page makes the activity load a javascript: URL that calls unionPay with
        // the order JSON. In that JSON, money is the text "6.0".
        shadowOf(web).getWebViewClient().onPageFinished(web, page);
        String js = shadowOf(web).getLastLoadedUrl();
        assertTrue(js, js.startsWith("javascript:unionPay('{") && js.contains("\"money\":\"6.0\""));

        // Back cancels the pay: the game gets rechargeFaile 1002, a cancel toast shows and the
        // activity finishes.
        pay.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("rechargeFaile 1002 ", game.last());
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());

        // A second activity from the same intent tests the other way out.
        XLActivity wechat = Robolectric.buildActivity(XLActivity.class, intent).setup().get();
        WebView wechatWeb = webView(wechat);
        shadowOf(wechatWeb).getWebViewClient().shouldOverrideUrlLoading(wechatWeb, "weixin://wap/pay?prepayid=1");
        assertEquals("您未安装微信，请先安装微信", ShadowToast.getTextOfLatestToast());
        assertEquals(2, game.count("rechargeFaile 1002 "));
        assertTrue(wechat.isFinishing());
    }

    /**
     * Takes the WebView as the first child of the first child of the content view, so a layout
     * change breaks this lookup.
     */
    private static WebView webView(XLActivity pay) {
        ViewGroup content = pay.findViewById(android.R.id.content);
        return (WebView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void job6RoleReportReachesTheChannelAndBothServerUrls() {
        startAndInit(config);
        login();
        int roles = server.received("/user/role").size();
        int levels = server.received("/user/upLevel").size();
        sdk.sendGameStatics(activity, "3", "S3", "r77", "Hero", "21", "3", "1700000000", "0");
        // The report reaches the channel at once, with the server id parsed to an int.
        assertEquals("r77", HG6kwanSDK.getInstance().getLastExtraData().getRoleID());
        assertEquals(3, HG6kwanSDK.getInstance().getLastExtraData().getServerID());
        // Role and level go to the server asynchronously, so the test waits on each path
        // separately.
        awaitRequest("/user/role", roles);
        awaitRequest("/user/upLevel", levels);
        // The level request carries the reported level, 21.
        assertEquals("21", since("/user/upLevel", levels).get(0).get("roleLevel"));
    }

    @Test
    public void job7LogoutReachesTheGamesCallback() {
        startAndInit(config);
        // A logout started by the game calls the game's callback at once.
        sdk.logout(activity, game);
        assertEquals("logoutCallBack", game.last());

        Recorder channelSide = new Recorder();
        // A logout started by the channel reaches the callback set with setLogoutCallBack1,
        // exactly once.
        sdk.setLogoutCallBack1(channelSide);
        HG6kwanSDK.getInstance().wdLogout();
        assertEquals(Arrays.asList("logoutCallBack"), channelSide.events);
    }

    @Test
    public void job8ExitReportsOnlineTimeAndTheDialogFinishes() {
        startAndInit(config);
        login();
        // The role report gives the online-time request its role and server.
        sdk.sendGameStatics(activity, "3", "S3", "r77", "Hero", "15", "1", "1700000000", "0");
        int before = server.received("/statistics/onlineTime").size();
        sdk.exitSDK();
        // Exiting posts online time with that role and server, and a logout time not earlier than
        // the login time.
        awaitRequest("/statistics/onlineTime", before);
        Map<String, String> online = since("/statistics/onlineTime", before).get(0);
        assertEquals("r77", online.get("roleId"));
        assertEquals("S3", online.get("serverName"));
        assertTrue(Long.parseLong(online.get("logoutTime")) >= Long.parseLong(online.get("loginTime")));

        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's click is posted, so the looper must run before the activity is finishing.
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void job9LifecycleReachesTheChannelThenTheBaseClass() {
        startAndInit(config);
        login();
        List<String> channel = HG6kwanSDK.getInstance().getLifecycle();
        // Only calls recorded from here count, since login has already added some.
        int from = channel.size();
        int online = server.received("/statistics/onlineTime").size();
        int track = server.received("/user/life").size();
        sdk.onStart(activity);
        sdk.onResume(activity);
        sdk.onPause(activity);
        sdk.onStop(activity);
        sdk.onRestart(activity);
        sdk.onActivityResult(1, 0, null);
        sdk.onNewIntent(new Intent());
        sdk.onDestroy(activity);
        // Each lifecycle call reaches the channel once, in the order made.
        assertEquals(Arrays.asList("onStart", "onResume", "onPause", "onStop", "onRestart",
                "onActivityResult", "onNewIntent", "onDestroy"),
                new ArrayList<String>(channel.subList(from, channel.size())));
        // Among these calls, online time and the user track at /user/life are also posted.
        awaitRequest("/statistics/onlineTime", online);
        awaitRequest("/user/life", track);

        // onDestroy clears switch-account routing: the next first login is a plain login again
        sdk.setSwitchAccount(game);
        login();
        sdk.onDestroy(activity);
        login();
        // The second login after onDestroy went to the plain login path, so no switch event
        // appears.
        assertFalse(game.has("switchAccountSuccess"));
    }

    @Test
    public void job10CrashIsPostedAndHandedOn() throws Exception {
        List<Throwable> handedOn = new ArrayList<Throwable>();
        // The previous handler is kept so finally can restore it. A recording handler is installed
        // so the crash handler has something to hand on to.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn.add(e));
        SplusLogToServer.isDebug = true;
        try {
            startAndInit(config);
            Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
            // Init replaced the recording handler with the shared SplusCrashHandler.
            assertSame(SplusCrashHandler.getInstance(), handler);
            int before = server.received("/log/client").size();
            RuntimeException crash = new RuntimeException("boom in game");
            // Called directly on this thread. The handler joins the log thread, so the request is
            // already recorded when it returns, as long as it finished within the wait.
            handler.uncaughtException(Thread.currentThread(), crash);
            Map<String, String> log = since("/log/client", before).get(0);
            assertEquals("201", log.get("type"));
            assertTrue(log.get("data").contains("boom in game"));
            // The crash still reached the recording handler, so the chain is kept.
            assertFalse(handedOn.isEmpty());
        } finally {
            // Reset, with the old handler, so later tests do not install the crash handler.
            SplusLogToServer.isDebug = false;
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }

    @Test
    public void job11ProgressDialogCannotBeCancelled() {
        // The dialog returned here ignores back and stays showing.
        ProgressDialog spinner = SplusProgressDialog.showLoadProgressDialog(activity);
        spinner.show();
        spinner.onBackPressed();
        assertTrue(spinner.isShowing());
    }
}
