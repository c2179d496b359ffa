/*
 * Plays a game's part against the SDK as a strict chain. onCreate hands over the config-built
 * InitBean and calls init, and initSuccess starts login. loginSuccess reports the role and starts
 * a payment, and either payment outcome starts logout. The logout callback calls exitSDK and sets
 * exited. Each Activity lifecycle callback is forwarded to the same sdk object after its super
 * call. A login failure ends the chain, so exited stays false and ExampleGameRun waits until its
 * deadline.
 */
package com.android.splus.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.splus.sdk._liukwsdk._LIUKW;
import com.android.splus.sdk.apiinterface.IPayManager;
import com.android.splus.sdk.apiinterface.InitBean;
import com.android.splus.sdk.apiinterface.InitCallBack;
import com.android.splus.sdk.apiinterface.LoginCallBack;
import com.android.splus.sdk.apiinterface.LogoutCallBack;
import com.android.splus.sdk.apiinterface.RechargeBean;
import com.android.splus.sdk.apiinterface.RechargeCallBack;
import com.android.splus.sdk.apiinterface.UserAccount;

/**
 * An example game: builds the InitBean from its shipped config, then calls the SDK as a game
 * does, each step once the one before has answered, and prints what every callback receives.
 */
public class ExampleGameActivity extends Activity {

    private final IPayManager sdk = _LIUKW.getInstance();
    private InitBean bean;
    /**
     * Polled by ExampleGameRun's loop; volatile so that the write in logoutCallBack is seen there.
     */
    public volatile boolean exited = false;

    private static void print(String line) {
        System.out.println("[example game] " + line);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the config asset: without one readConfig returns null and the InitBean constructor
        // throws, so onCreate fails.
        bean = new InitBean(InitBean.readConfig(this));
        // Handed over before sdk.onCreate and init, so both run with this bean already set; init
        // also takes its gameid and appKey.
        sdk.setInitBean(bean);
        sdk.onCreate(this);
        // The last two arguments are useUpdate false and orientation 0, going by IPayManager's
        // parameter names.
        sdk.init(this, bean.getGameid(), bean.getAppKey(), new InitCallBack() {
            @Override
            public void initSuccess(int code, String msg) {
                print("init: initSuccess(" + code + ", " + msg + ")");
                login();
            }
        }, false, 0);
    }

    private void login() {
        sdk.login(this, new LoginCallBack() {
            @Override
            public void loginSuccess(UserAccount user) {
                print("login: loginSuccess uid=" + user.getUserUid() + " username="
                        + user.getUserName() + " partner_uid=" + user.getPartner_Uid()
                        + " channel=" + user.getChannelId() + " (" + user.getChannelName()
                        + ") label=" + user.getChannelLable() + " new=" + user.getIsNewUser());
                // The chain continues only from a successful login; loginFaile below prints and
                // stops.
                playAndPay();
            }

            @Override
            public void loginFaile(int code, String msg) {
                print("login: loginFaile(" + code + ", " + msg + ")");
            }
        });
    }

    private void playAndPay() {
        // One Unix time in seconds, e.g. 1234, serves as both role times below and makes the order
        // id "game-1234".
        String now = String.valueOf(System.currentTimeMillis() / 1000);
        // Nine-argument form: server id and name, then role id, name and level, then a type of "1"
        // and the two times.
        sdk.sendGameStatics(this, "1", "S1 Dawn", "10001", "Hero", "12", "1", now, now);
        print("role report: sent (server 1, role 10001, level 12)");
        RechargeBean recharge = new RechargeBean();
        // 6f autoboxes to the Float that RechargeBean holds; the bean's initBean and payway stay
        // null.
        recharge.setMoney(6f);
        recharge.setServerId("1");
        recharge.setServerName("S1 Dawn");
        recharge.setRoleId("10001");
        recharge.setRoleName("Hero");
        recharge.setLevelRole("12");
        recharge.setProductId("gem60");
        recharge.setProductName("60 gems");
        recharge.setProductDetail("a pouch of 60 gems");
        recharge.setPext("example");
        recharge.setOutOrderid("game-" + now);
        sdk.recharge(this, recharge, new RechargeCallBack() {
            @Override
            public void rechargeSuccess(UserAccount user) {
                print("recharge: rechargeSuccess uid=" + user.getUserUid());
                logout();
            }

            @Override
            public void rechargeFaile(int code, String msg) {
                print("recharge: rechargeFaile(" + code + ", \"" + msg + "\")");
                // Logout follows a failure too, so the run still reaches exitSDK and sets exited.
                logout();
            }

            @Override
            public void rechargeOrderId(String orderJson) {
                // Only printed; it does not advance the chain.
                print("recharge: rechargeOrderId " + orderJson);
            }
        });
    }

    private void logout() {
        sdk.logout(this, new LogoutCallBack() {
            @Override
            public void logoutCallBack() {
                print("logout: logoutCallBack()");
                // exitSDK comes after logout is confirmed, and exited is set last, so
                // ExampleGameRun stops polling only after both.
                sdk.exitSDK();
                print("exit: exitSDK() called");
                exited = true;
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        sdk.onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sdk.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sdk.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        sdk.onStop(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        sdk.onRestart(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sdk.onDestroy(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        sdk.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        sdk.onNewIntent(intent);
    }
}
