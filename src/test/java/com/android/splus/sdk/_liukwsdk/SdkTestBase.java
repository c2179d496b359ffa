/*
 * Prepares each Robolectric test as a game would: it reads the app's config, starts one shared
 * PlatformServer on the port and app key that config names, resets the _LIUKW singleton and the
 * HG6kwanSDK pay answer, and builds a new Activity. The helpers then drive the SDK as a game does.
 * They block by polling the main looper until the Recorder, which implements every callback
 * interface the SDK answers through, logs an event, or until the server receives a request.
 */
package com.android.splus.sdk._liukwsdk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.splus.sdk.apiinterface.InitBean;
import com.android.splus.sdk.apiinterface.InitCallBack;
import com.android.splus.sdk.apiinterface.LoginCallBack;
import com.android.splus.sdk.apiinterface.LoginExtCallBack;
import com.android.splus.sdk.apiinterface.LogoutCallBack;
import com.android.splus.sdk.apiinterface.RechargeBean;
import com.android.splus.sdk.apiinterface.RechargeCallBack;
import com.android.splus.sdk.apiinterface.SwitchAccountCallBack;
import com.android.splus.sdk.apiinterface.UserAccount;
import com.hg6kwan.mergeSdk.HG6kwanSDK;

import java.lang.reflect.Field;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.PlatformServer;

/**
 * A game's side of the tests: a fresh _LIUKW for each test, the game's activity, the shipped
 * config, and the stand-in server at the configured address.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {

    /**
     * Static and created only once, so later tests reuse the same server and everything it has
     * recorded; nothing here stops it.
     */
    protected static PlatformServer server;

    protected Properties config;
    protected Activity activity;
    protected _LIUKW sdk;
    /**
     * JUnit makes a new test instance for each test method, so each test starts with an empty
     * Recorder.
     */
    protected final Recorder game = new Recorder();

    @Before
    public void setUpGame() throws Exception {
        config = InitBean.readConfig(RuntimeEnvironment.getApplication());
        if (server == null) {
            // The port comes from the splusGameServer URL; one ending in :8080/ gives 8080. A URL
            // with no explicit port gives -1, which the server's socket address rejects.
            server = new PlatformServer(new URL(config.getProperty("splusGameServer")).getPort(),
                    config.getProperty("appkey"), "");
            server.start();
        }
        // The server outlives each test, so any web-pay URL an earlier test set is cleared back to
        // "".
        server.setWebPayUrl("");
        // Clears the private static _mTIANYU by reflection before getInstance runs below; if the
        // field is renamed, getDeclaredField throws NoSuchFieldException and every test fails
        // here.
        Field single = _LIUKW.class.getDeclaredField("_mTIANYU");
        single.setAccessible(true);
        single.set(null, null);
        // HG6kwanSDK is a process-wide singleton too; only its pay answer is reset, so its login
        // user and lifecycle list keep what earlier tests left.
        HG6kwanSDK.getInstance().setPayAnswer(HG6kwanSDK.CODE_PAY_FAIL);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk = _LIUKW.getInstance();
    }

    /** Start and init, as a game does first. */
    protected void startAndInit(Properties properties) {
        InitBean bean = new InitBean(properties);
        // The bean is set before onCreate and init, and init gets its game id and app key from it.
        sdk.setInitBean(bean);
        sdk.onCreate(activity);
        sdk.init(activity, bean.getGameid(), bean.getAppKey(), game, false, 0);
        // A failed init never records initSuccess, so it ends in a timeout after 15 seconds.
        await("init", () -> game.has("initSuccess"));
    }

    protected UserAccount login() {
        // Counting first lets a second login in the same test wait for a new loginSuccess rather
        // than the earlier one.
        int before = game.count("loginSuccess");
        sdk.login(activity, game);
        await("login", () -> game.count("loginSuccess") > before);
        return game.user;
    }

    protected RechargeBean recharge() {
        RechargeBean bean = new RechargeBean();
        bean.setMoney(6f);
        bean.setServerId("3");
        bean.setServerName("S3");
        bean.setRoleId("r77");
        bean.setRoleName("Hero");
        bean.setProductId("gem60");
        bean.setProductName("60 gems");
        // Returns without waiting; the test itself waits on a Recorder event or a server request.
        sdk.recharge(activity, bean, game);
        return bean;
    }

    /** What reached the stand-in server's path since the count `before`. */
    protected static List<Map<String, String>> since(String path, int before) {
        // received builds a new list, so the view does not change with later requests; with three
        // requests and before = 2, only the third is returned, and a before larger than the size
        // throws IndexOutOfBoundsException.
        List<Map<String, String>> all = server.received(path);
        return all.subList(before, all.size());
    }

    protected static void await(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // fail throws AssertionError, which ends both the loop and the test.
                fail("timed out waiting for " + what);
            }
            // Runs whatever has been posted to the main looper, so callbacks the SDK posts there
            // can reach the Recorder while this thread waits.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void awaitRequest(String path, int before) {
        await(path, () -> server.received(path).size() > before);
    }

    /** Every callback a game hands in, writing down what it receives. */
    protected static class Recorder implements InitCallBack, LoginCallBack, LogoutCallBack,
            RechargeCallBack, SwitchAccountCallBack, LoginExtCallBack {

        /**
         * Copy-on-write, so count can iterate while a callback on another thread adds an event.
         */
        final List<String> events = new CopyOnWriteArrayList<String>();
        /**
         * Set by both loginSuccess and switchAccountSuccess, and nothing clears it on logout.
         */
        UserAccount user;
        JSONObject ext;

        boolean has(String event) {
            return count(event) > 0;
        }

        /**
         * Each event starts with its callback's name, so count("recharge") counts success, failure
         * and order-id events together.
         */
        int count(String prefix) {
            int n = 0;
            for (String event : events) {
                n += event.startsWith(prefix) ? 1 : 0;
            }
            return n;
        }

        String last() {
            // Throws IndexOutOfBoundsException when no event has arrived.
            return events.get(events.size() - 1);
        }

        @Override
        public void initSuccess(int code, String msg) {
            events.add("initSuccess " + code + " " + msg);
        }

        @Override
        public void loginSuccess(UserAccount userAccount) {
            user = userAccount;
            events.add("loginSuccess " + userAccount.getUserUid());
        }

        @Override
        public void loginFaile(int code, String msg) {
            events.add("loginFaile " + code + " " + msg);
        }

        @Override
        public void logoutCallBack() {
            events.add("logoutCallBack");
        }

        @Override
        public void rechargeSuccess(UserAccount userAccount) {
            events.add("rechargeSuccess " + userAccount.getUserUid());
        }

        @Override
        public void rechargeFaile(int code, String msg) {
            events.add("rechargeFaile " + code + " " + msg);
        }

        @Override
        public void rechargeOrderId(String orderJson) {
            events.add("rechargeOrderId " + orderJson);
        }

        @Override
        public void switchAccountSuccess(UserAccount userAccount) {
            user = userAccount;
            events.add("switchAccountSuccess " + userAccount.getUserUid());
        }

        @Override
        public void callBackExt(JSONObject ext) {
            this.ext = ext;
            events.add("callBackExt");
        }
    }
}
