/*
 * Checks the rules the jobs rest on: how requests are signed, how an order reply is parsed, and
 * how refused logins and orders fail. It also checks which callback later logins use, which URLs
 * each configured server gets, and when the progress file is written. Tests that change the app
 * key or partner work on a cloned config, so the shared one is left intact. shipping builds a
 * mocked activity whose assets serve a chosen config, so the URL rules run without a real app.
 */
package com.android.splus.sdk._liukwsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.AssetManager;
import android.os.Looper;

import com.android.splus.sdk.apiinterface.APIConstants;
import com.android.splus.sdk.apiinterface.InitBean;
import com.android.splus.sdk.apiinterface.MD5Util;
import com.android.splus.sdk.apiinterface.UserLifeModel;
import com.android.splus.sdk.apiinterface.checksuperapk.SDcardManager;
import com.hg6kwan.mergeSdk.HG6kwanSDK;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.Properties;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The rules and error paths that the jobs rest on.
 */
public class LiukwRulesTest extends SdkTestBase {

    /**
     * The signing key, read from whichever config the base class holds.
     */
    private String key() {
        return config.getProperty("appkey");
    }

    /**
     * Joins the named fields in the given order with no separator. A missing field adds the text
     * "null", so a wrong field name breaks the signature.
     */
    private static String joined(Map<String, String> sent, String... fields) {
        StringBuilder text = new StringBuilder();
        for (String field : fields) {
            text.append(sent.get(field));
        }
        return text.toString();
    }

    @Test
    public void loginOrderRoleAndOnlineTimeAreSignedAsTheServerChecksThem() {
        startAndInit(config);
        int logins = server.received("/login").size();
        int orders = server.received("/pay/order").size();
        int roles = server.received("/user/role").size();
        int online = server.received("/statistics/onlineTime").size();
        // One login, one role report, one order and onStop, so that each request type is sent once
        // after the counts.
        login();
        sdk.sendGameStatics(activity, "3", "S3", "r77", "Hero", "15", "1", "1700000000", "0");
        recharge();
        await("recharge", () -> game.has("rechargeFaile"));
        // onStop sends the online-time request that is checked below.
        sdk.onStop(activity);
        awaitRequest("/user/role", roles);
        awaitRequest("/statistics/onlineTime", online);

        Map<String, String> login = since("/login", logins).get(0);
        // Each sign is the lowercase MD5 of selected fields joined in a fixed order, then the key.
        // For example, deviceno d, gameid 3, partner 259, referer r and time 5 give "d3259r5" plus
        // the key. Each request type has its own field order.
        assertEquals(MD5Util.getMd5toLowerCase(joined(login, "deviceno", "gameid", "partner",
                "referer", "time") + key()), login.get("sign"));
        Map<String, String> order = since("/pay/order", orders).get(0);
        // money is sent as the float's text.
        assertEquals("6.0", order.get("money"));
        assertEquals(MD5Util.getMd5toLowerCase(joined(order, "gameid", "deviceno", "partner",
                "uid", "money", "time") + key()), order.get("sign"));
        Map<String, String> role = since("/user/role", roles).get(0);
        assertEquals(MD5Util.getMd5toLowerCase(joined(role, "uid", "partner_uid", "roleId",
                "serverId", "time") + key()), role.get("sign"));
        Map<String, String> time = since("/statistics/onlineTime", online).get(0);
        assertEquals(MD5Util.getMd5toLowerCase(joined(time, "gameid", "referer", "partner", "time")
                + key()), time.get("sign"));
    }

    @Test
    public void parseSplusJsonKeepsTheOrderOrReportsTheFailure() throws Exception {
        // A code 1 reply returns its orderid and stores the wpu URL and data's productName on the
        // shared model.
        JSONObject web = new JSONObject().put("code", 1).put("orderid", "A1").put("wpu", "http://pay")
                .put("data", new JSONObject().put("productName", "gems"));
        assertEquals("A1", sdk.parseSplusJson(web, game));
        assertEquals("http://pay", UserLifeModel.getInstance().urlWebPay);
        assertEquals("gems", UserLifeModel.getInstance().productName);

        // Without wpu, the stored URL is reset to empty, and a good order sends the game nothing.
        assertEquals("A2", sdk.parseSplusJson(new JSONObject().put("code", 1).put("orderid", "A2"), game));
        assertEquals("", UserLifeModel.getInstance().urlWebPay);
        assertTrue(game.events.isEmpty());

        // Any other code returns an empty id. It first tells the game an order id of code 1012,
        // then fails with 1002 and the server's msg.
        JSONObject refused = new JSONObject().put("code", 7).put("msg", "no stock").put("data", "");
        assertEquals("", sdk.parseSplusJson(refused, game));
        assertEquals("rechargeOrderId {\"code\":\"1012\"}", game.events.get(0));
        assertEquals("rechargeFaile 1002 no stock", game.last());

        // A null reply fails with -1 and a fixed message.
        assertEquals("", sdk.parseSplusJson(null, game));
        assertEquals("rechargeFaile -1 获取订单失败", game.last());
    }

    @Test
    public void refusedOrderFailsWith1002AndIsLogged() {
        startAndInit(config);
        login();
        // A wrong key set after login makes the server refuse the order with a sign error.
        Properties wrongKey = (Properties) config.clone();
        wrongKey.setProperty("appkey", "not-the-key");
        sdk.setInitBean(new InitBean(wrongKey));
        int logs = server.received("/log/client").size();
        recharge();
        await("refused order", () -> game.has("rechargeFaile"));
        assertTrue(game.events.toString(), game.events.contains("rechargeFaile 1002 sign error"));
        awaitRequest("/log/client", logs);
        // A refused order is logged as type 203.
        assertEquals("203", since("/log/client", logs).get(0).get("type"));
    }

    @Test
    public void loginsGoToTheSwitchCallbackAfterTheFirstAndExtReachesItsCallback() {
        startAndInit(config);
        sdk.setSwitchAccount(game);
        sdk.setLoginExtCallBack(game, true);
        HG6kwanSDK.getInstance().setLoginUser("first");
        login();
        // The extra callback received the login's data, including partner_token.
        assertTrue(game.ext.has("partner_token"));
        HG6kwanSDK.getInstance().setLoginUser("second");
        // After the first login, further logins go to the switch callback, so loginSuccess still
        // counts one.
        sdk.login(activity, game);
        await("switch", () -> game.has("switchAccountSuccess"));
        assertEquals(1, game.count("loginSuccess"));
        assertEquals("switchAccountSuccess " + game.user.getUserUid(), game.last());
    }

    @Test
    public void refusedLoginIsLoggedAndRetriedFiveTimesBefore8002() {
        Properties wrongKey = (Properties) config.clone();
        wrongKey.setProperty("appkey", "not-the-key");
        startAndInit(wrongKey);
        int logs = server.received("/log/client").size();
        int logins = server.received("/login").size();
        sdk.login(activity, game);
        awaitRequest("/log/client", logs);
        // A refused login is logged as type 202.
        assertEquals("202", since("/log/client", logs).get(0).get("type"));
        // With no fail callback set, the failure goes straight to the game as 8002 with the
        // server's message, and no retry dialog shows.
        await("8002 without a dialog", () -> game.has("loginFaile"));
        assertEquals("loginFaile 8002 sign error", game.last());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Setting a fail callback switches failures to the retry dialog.
        sdk.setLoginFailrCallBack(() -> { });
        sdk.login(activity, game);
        // Each press of the negative button sends one more login, and the game hears nothing while
        // retries remain.
        for (int retry = 1; retry <= 5; retry++) {
            int sent = server.received("/login").size();
            await("retry dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && ShadowAlertDialog.getLatestAlertDialog().isShowing());
            assertEquals(1, game.count("loginFaile"));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            awaitRequest("/login", sent);
        }
        // After the fifth retry, the game gets its second 8002.
        await("8002", () -> game.count("loginFaile") == 2);
        assertEquals("loginFaile 8002 code: -1", game.last());
        // Seven logins in all: one from the first attempt, then one plus five retries from the
        // second.
        assertEquals(7, since("/login", logins).size());
    }

    @Test
    public void channelPayCancelMapsTo1003() {
        startAndInit(config);
        login();
        // A channel pay answer of 60 reaches the game as 1003, not 1002.
        HG6kwanSDK.getInstance().setPayAnswer(60);
        recharge();
        await("cancelled", () -> game.has("rechargeFaile"));
        assertEquals("rechargeFaile 1003 ", game.last());
    }

    /**
     * A mocked activity whose assets return a properties XML with the given game server and a
     * fixed log server. null makes opening the config throw.
     */
    private static Activity shipping(String gameServer) throws IOException {
        Activity activity = mock(Activity.class);
        AssetManager assets = mock(AssetManager.class);
        when(activity.getAssets()).thenReturn(assets);
        if (gameServer == null) {
            when(assets.open(APIConstants.CONFIG_FILENAME)).thenThrow(new IOException("none"));
        } else {
            String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><!DOCTYPE properties SYSTEM "
                    + "\"http://java.sun.com/dtd/properties.dtd\"><properties><entry key=\"splusGameServer\">"
                    + gameServer + "</entry><entry key=\"splusLogServer\">http://log.test</entry></properties>";
            when(assets.open(APIConstants.CONFIG_FILENAME))
                    .thenReturn(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        }
        return activity;
    }

    @Test
    public void getSplusWebsitePicksThePathsForTheConfiguredServer() throws IOException {
        // Each row gives a server, the expected login path and the expected role path; an empty
        // role path means the role URL is the bare server. The level, check-order and log URLs
        // follow one rule for every row.
        String[][] cases = {
                {"http://chapi.mainsdk.example", "/login", "/user/role"},
                {"http://api.mainsdk.example", "/sdk/login.php", "/sdk/pushRole.php"},
                {"http://sdk.platformthree.example", "/login", "/user/role"},
                {"http://api-cn.partnerone.example", "/sdk/integ.login.php", ""},
                {"http://apitest.mainsdk.example", "/sdk/login.php", "/user/role"},
                {"http://apitest.other.example", "/login", "/user/role"},
                {"http://127.0.0.1:9", "/login", "/user/role"},
        };
        for (String[] c : cases) {
            APIConstants.getSplusWebsite(shipping(c[0]));
            assertEquals(c[0] + c[1], APIConstants.LOGIN_URL);
            assertEquals(c[0] + c[2], APIConstants.GAMESTATICS_URL);
            assertEquals(c[0] + "/user/upLevel", APIConstants.GAMESTATICSLevel_URL);
            assertEquals(c[0] + "/webPay/checkOrder", APIConstants.PAY_CHECK_URL);
            assertEquals("http://log.test/log/client", APIConstants.LOG_URL);
        }
        // An empty server or an unreadable config falls back to the last row's server, but with
        // /sdk/login.php rather than the /login that row gets when it is configured outright.
        APIConstants.getSplusWebsite(shipping(""));
        assertEquals("http://127.0.0.1:9/sdk/login.php", APIConstants.LOGIN_URL);
        APIConstants.getSplusWebsite(shipping(null));
        assertEquals("http://127.0.0.1:9/sdk/login.php", APIConstants.LOGIN_URL);
    }

    @Test
    public void getActiveUrlPicksThePartnersActivationUrl() throws IOException {
        Activity activity = shipping("http://127.0.0.1:9");
        // The R2 partners get their own fixed activation URLs, the TW partners share one, and
        // SPLUS_LIUKW uses the configured server plus /active.
        assertEquals(APIConstants.R2_ACTIVE_URL_EN, APIConstants.getActiveUrl(activity, APIConstants.SPLUS_R2));
        assertEquals(APIConstants.R2_ACTIVE_URL, APIConstants.getActiveUrl(activity, APIConstants.SPLUS_GY_R2));
        for (int tw : new int[]{APIConstants.SPLUS_TW, APIConstants.SPLUS_TW1, APIConstants.SPLUS_TW2,
                APIConstants.SPLUS_TW3}) {
            assertEquals(APIConstants.TW_ACTIVE_URL, APIConstants.getActiveUrl(activity, tw));
        }
        assertEquals("http://127.0.0.1:9/active", APIConstants.getActiveUrl(activity, APIConstants.SPLUS_LIUKW));
    }

    @Test
    public void partner105WritesTheProgressFileAndOthersDoNot() throws IOException {
        startAndInit(config);
        // Any partner but 105 leaves no progress file behind.
        assertFalse(SDcardManager.getProgressFile().exists());

        Properties partner105 = (Properties) config.clone();
        partner105.setProperty("partner", "105");
        // Partner 105 creates the file during init, so the manifest findings and step lines land
        // in it.
        startAndInit(partner105);
        String progress = new String(Files.readAllBytes(SDcardManager.getProgressFile().toPath()),
                StandardCharsets.UTF_8);
        assertTrue(progress, progress.contains("XLActivity 已声明"));
        assertTrue(progress, progress.contains("android.permission.INTERNET 已声明"));
        // The two step lines are adjacent, with onCreate's first.
        assertTrue(progress, progress.contains("onCreate顺利运行\ninit(初始化)顺利运行"));
    }
}
