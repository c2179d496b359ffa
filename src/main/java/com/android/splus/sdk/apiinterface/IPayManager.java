/*
 * A game calls setInitBean, onCreate and init first, then login, and after that uses recharge,
 * role reports and logout, as ExampleGameActivity does. Results come back through the callback
 * interface passed with each call. The lifecycle methods, onActivityResult and onNewIntent mirror
 * the Android callbacks of the same names, and the game forwards each from its own activity.
 */
package com.android.splus.sdk.apiinterface;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

/**
 * What a game calls on the SDK. AbstractIPayManager is the default implementation, and each
 * channel adapter extends it.
 */
public interface IPayManager {

    void setSwitchAccount(SwitchAccountCallBack switchaccountCallBack);

    void oriderCallback();

    /**
     * The example passes the bean it built from the shipped config, before onCreate and init.
     */
    void setInitBean(InitBean initBean);

    /**
     * In the example, gameid and key are the InitBean's own values.
     */
    void init(Activity pActivity, Integer gameid, String key, InitCallBack initCallBack,
              boolean useUpdate, Integer orientation);

    void login(Activity pActivity, LoginCallBack loginCallBack);

    void exitSDK();

    void logout(Activity pActivity, LogoutCallBack logoutCallBack);

    void AdjustGameLevelData(String levelNum);

    void setLogoutCallBack1(LogoutCallBack logoutCallBack);

    void setDBUG(boolean isDbug);

    void enterUserCenter(Activity pActivity, LogoutCallBack logoutCallBack);

    /**
     * Short role report; the nine-argument overload below adds a type and two times.
     */
    void sendGameStatics(Activity activity, String serverId, String serverName, String roleId,
                         String roleName, String roleLevel);

    void onWindowFocusChanged(boolean hasFocus);

    void onCreate(Activity pActivity);

    @Deprecated
    void level(String serverId, String userName, String level, String exthend1, String exthend2);

    void bindUser();

    boolean isBindUser();

    void cSCenter(Activity activity, String roleName);

    void sendGift();

    void sysHelp();

    boolean isMusicEnabled();

    boolean unlockAchievements(Activity mActivity, String achievementsId);

    void showAchievements(Activity mActivity);

    void LeaderboardsSubmitScore(Activity mActivity, String leaderboardID, long score);

    void LeaderboardsShow(Activity mActivity, String leaderboardID);

    /**
     * Each lifecycle method below is called from the game activity's callback of the same name,
     * after its super call.
     */
    void onResume(Activity pActivity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onRestart(Activity activity);

    void onStart(Activity activity);

    void onDestroy(Activity activity);

    void onConfigurationChanged(Configuration newConfig);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    /**
     * The RechargeBean carries the amount, server, role, product and the game's own order id. The
     * outcome and the order JSON come back through rechargeCallBack.
     */
    void recharge(Activity pActivity, RechargeBean mRechargeBean, RechargeCallBack rechargeCallBack);

    void rechargeByQuota(Activity pActivity, RechargeBean mRechargeBean,
                         RechargeCallBack rechargeCallBack);

    void switchAccount(Activity pActivity, LoginCallBack loginCallBack);

    void dissmissFloatButton(Activity mActivity);

    /**
     * Gives the channel feature switches, such as isExitGame.
     */
    FuctionManager getFuctionManager();

    /**
     * All values are strings; the example passes Unix seconds for both times.
     */
    void sendGameStatics(Activity activity, String serverId, String serverName, String roleId,
                         String roleName, String roleLevel, String type, String roleCreateTime,
                         String roleLevelUpTime);

    void enterBBS(Activity activity);

    void creatFloatButton(Activity mActivity, boolean isShow, int seat, float descripX);

    @Deprecated
    void doSdkShare(Activity mActivity, String title, String desc, String picture, String icon,
                    String uibg, boolean isLandScape, ShareSdkCallBack shareSdkCallBack,
                    String exthend1, String exthend2);

    void userBind();

    void myCardRecharge(Activity pActivity, RechargeBean rechargeBean,
                        RechargeCallBack rechargeCallBack);

    void facebookShare(String imgPath, String contentUrl, FBShareCallBack sharecallback);

    @Deprecated
    void sendEnterGameStatics(Activity activity, String serverId, String serverName,
                              String roleId, String roleName, String roleLevel);

    void onNewIntent(Intent intent);

    void setLoginType(String loginType);

    String getLoginType();

    XMEfunfunServerInfo getXmEfunfunServerInfo();

    void selectEfunfunUser(Activity activity, XMSelectEfunfunServerCallBack mCallBack);
}
