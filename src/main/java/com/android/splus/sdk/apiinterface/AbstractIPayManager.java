/*
 * Acts as the base IPayManager for a channel. After a channel login it checks the user with the
 * platform server, creates recharge orders, reports role and online-time statistics, and shows the
 * related dialogs; many lifecycle and feature hooks only write a marker through SDcardManager or
 * do nothing. loginSuccessSplus posts a signed login request, and mLogindataCallback reads the
 * reply into the session fields and a UserAccount that the game receives; getSplusRecharge,
 * splusGameStatics and gameOnLineTime later read those fields. getSplusRecharge posts an order,
 * parseSplusJson copies the reply into UserLifeModel, and the order id then goes either to the
 * order callback or, when the reply carries a web pay URL, to rechargeByXL. onCreate must run
 * before sendGameStatics or gameOnLineTime because it opens their preferences, and
 * loginSuccessSplus must run before closeProgressDialog, the log senders, exitSDK and
 * onBackPressed because it stores the activity they use.
 */
package com.android.splus.sdk.apiinterface;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.android.splus.sdk.apiinterface.bugly.TXBugly;
import com.android.splus.sdk.apiinterface.checksuperapk.AndroidManifestTools;
import com.android.splus.sdk.apiinterface.checksuperapk.SDcardManager;
import com.android.splus.sdk.apiinterface.config.SplusLanguage;
import com.android.splus.sdk.apiinterface.log.SplusCrashHandler;
import com.android.splus.sdk.apiinterface.log.SplusLogToServer;
import com.android.splus.sdk.apiinterface.pay.listener.PayListener;
import com.android.splus.sdk.apiinterface.pay.manager.SplusPayManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class AbstractIPayManager implements IPayManager {

    public static final String TAG = "AbstractIPayManager";

    /**
     * Static, so the server id from the latest accepted sendGameStatics call is shared by every
     * instance; it starts empty.
     */
    public static String mserverId = "";
    /**
     * Only one spinner is kept: showProgressDialog dismisses the old one before it creates a new
     * one, and closeProgressDialog hides it when a login reply arrives.
     */
    protected ProgressDialog mProgressDialog;
    /**
     * Stays null until a login reply with code 1 builds it or setmUserModel sets it;
     * getSplusRecharge reads the uid and user name from it when present, and both pay outcomes in
     * rechargeByXL pass it to the game.
     */
    protected UserAccount mUserModel = null;

    /**
     * Session fields filled by a successful login reply and read afterwards by recharge,
     * statistics and online-time reporting; empty strings mean no platform login has succeeded
     * yet.
     */
    protected String mUid = "";
    protected String mPassport = "";
    protected String mSessionid = "";
    protected String mTimestamp = "";
    protected String mSign = "";
    protected String mPartner_Uid = "";
    /**
     * When the login reply omits them, the channel fields get defaults: id "0", label "test" and
     * name "test".
     */
    protected String mChanelId = "";
    protected String mChanelLable = "";
    protected String mChanelName = "";
    protected String partnerUserName = "";//用户名
    protected String isNewUser = "";//是否为新用户
    /**
     * Becomes "1" after the first successful login when a switch callback is present, so later
     * logins in the same session go to switchAccountSuccess; onDestroy clears it.
     */
    protected String isSwitchAccount = "";//是否切换账号
    protected String isHaveSwitchAcoount = "";//游戏方式有没有设置切换的回调


    /**
     * Assigned only by loginSuccessSplus and used by closeProgressDialog, rechargeByXL, the log
     * senders, the retry dialog, exitSDK and onBackPressed, among others, so those need an earlier
     * loginSuccessSplus call.
     */
    private Activity activity;
    protected LoginCallBack mLoginCallBack = null;
    protected SwitchAccountCallBack switchCallBack = null;  //切换账号的回调
    protected TestCallBack mTestCallBack = null;

    /**
     * Set only by setInitBean and read by rechargeByXL; getSplusRecharge uses the InitBean inside
     * the RechargeBean instead, and the statistics methods use the static InitBean.initBean.
     */
    private InitBean mInitBean;
    private FuctionManager fuctionManager = null;


    private LoginExtCallBack mLoginExtCallBack = null;
    private boolean isLoginCallback = false;
    /**
     * Extra request parameters merged last into the login and order requests, so their keys
     * override built-in ones of the same name. Values pass through String.valueOf, so a null value
     * is sent as the text "null".
     */
    private Map<String, String> loginExParams = null;
    private Map<String, String> rechargeParams = null;

    LoginFailrCallBack loginFailrCallBack = null;

    /**
     * Added to the order request only when non-empty, and not cleared after use, so it stays on
     * later orders until it is set again.
     */
    private String goodsID = "";

    /**
     * When true, a successful login writes the partner uid under "puid" into the "splustest"
     * preferences.
     */
    protected boolean isTestSavePuid = false;// 是否保存puid

    /**
     * Starts true, which turns off the cancel report in onWindowFocusChanged; only a false value
     * lets a return of focus after setLoginCallBack end in loginFaile(8003).
     */
    protected boolean isSdkLoginCanle = true;// 控制sdk中途取消登陆
    //停留页面统计用的时间戳,根据时间戳可以得出用户登录时间
    long startTime = 0;

    /**
     * Null means the default APIConstants login or pay URL is used. A non-null pay URL also makes
     * parseSplusJson return the whole reply JSON as text instead of the bare order id.
     */
    private String mPexLogin_Url = null;
    private String mPexPay_Url = null;

    public void setgoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    //登陆接口参数拓展使用
    public void loginSetParams(Map<String, String> params) {
        // The map is read each time loginSuccessSplus runs, after the built-in parameters are in
        // place, so it must be set before that call to take effect.
        loginExParams = params;
    }

    //充值接口参数拓展使用
    public void rechargeSetParams(Map<String, String> params) {
        rechargeParams = params;
    }

    public void setPexLogin_Url(String loginUrl) {
        this.mPexLogin_Url = loginUrl;
    }

    public void setPexPayUrl(String payUrl) {
        this.mPexPay_Url = payUrl;
    }
    
    /**渠道登陆成功回调*/
    public void setLoginCallBack(LoginCallBack loginCallBack) {

        // Registering the login callback arms the cancel check in onWindowFocusChanged: the first
        // flag marks that a channel login has begun, and the second marks that no platform login
        // request has been sent yet.
        mLoginCallBack = loginCallBack;
        isStartSdkLogined = true;
        isSplusLoginBack = false;

    }

    /**
     * 切换账号回调
     */
    @Override
    public void setSwitchAccount(SwitchAccountCallBack switchaccountCallBack) {
        // Any call marks a switch callback as present; from then on the first successful login of
        // the session goes to loginSuccess and later ones go to switchCallBack.
        isHaveSwitchAcoount = "1";
        switchCallBack = switchaccountCallBack;

    }

    /**
     * 游戏方登陆失败回调
     */
    @Deprecated
    public void setLoginFailrCallBack(LoginFailrCallBack loginFailrCallBack) {
        this.loginFailrCallBack = loginFailrCallBack;
    }

    /**
     * 游戏方拓展字段回调
     *
     * @param extCallBack 回调
     * @param isCallback 登录成功后是否本地回调
     */
    public void setLoginExtCallBack(LoginExtCallBack extCallBack, boolean isCallback) {
        // The ext callback receives the "ext" object of a successful login reply whenever the
        // reply carries one, regardless of isCallback.
        this.mLoginExtCallBack = extCallBack;
        this.isLoginCallback = isCallback;
    }

    /**
     * 设置用户信息
     */
    @Deprecated
    public void setmUserModel(UserAccount mUserModel) {
        // A later successful login replaces this with an account built from the reply.
        this.mUserModel = mUserModel;
    }

    /* 平台充值逻辑 */
    public void getSplusRecharge(final Activity activity, RechargeBean mRechargeBean,
                                 final RechargeCallBack rechargeCallBack, RechargeOriderCallBack mOriderCallBack) {
        // The order callback and mOride are reset on every call before the bean is checked, so a
        // null bean leaves them reset and fires no callback.
        this.mOriderCallBack = mOriderCallBack;
        mOride = "";
        if (mRechargeBean == null) {
            //充值数据错误
            return;
        }

        // Uses the InitBean carried by the recharge bean, hiding the field; when it is null no
        // request is sent and no callback fires.
        InitBean mInitBean = mRechargeBean.getInitBean();

        HashMap<String, Object> params = new HashMap<String, Object>();

        if (mInitBean != null) {
            Integer gameid = mInitBean.getGameid();
            String partner = mInitBean.getPartner();
            String referer = mInitBean.getReferer();
            long time = DateUtil.getUnixTime();

            String serverName = mRechargeBean.getServerName();
            Float money = mRechargeBean.getMoney();
            String mPayway = mRechargeBean.getmPayway();
            String serverId = mRechargeBean.getServerId();
            String productId = mRechargeBean.getProductId();
            String roleId = mRechargeBean.getRoleId();
            String roleName = mRechargeBean.getRoleName();
            String pext = mRechargeBean.getPext();
            String gameOrderid = mRechargeBean.getOutOrderid();
            String productDetail = mRechargeBean.getProductDetail();
            String productName = mRechargeBean.getProductName();
            System.out.println("游戏传过来的商品名-------------" + productName);
            if (productName == null) {
                productName = "";
            }

            if (productDetail == null) {
                productDetail = "";
            }
            String roleLevel = mRechargeBean.getLevelRole();


            // When mUserModel is null, whatever mUid and mPassport currently hold is sent, which
            // is empty before any login.
            if (mUserModel != null) {
                mUid = mUserModel.getUserUid();
            }
            if (mUserModel != null) {
                mPassport = mUserModel.getUserName();
            }


            //  订单创建接口    type  充值SDK type=0  QUOTA  type=1
            String signStr = gameid + UserLifeModel.getInstance().deviceNo + partner
                    + mUid + money + time + mInitBean.getAppKey();

            System.out.println("------signStr-------" + signStr);
            // The sign is the lowercase MD5 of gameid, device number, partner, uid, money, time
            // and app key joined as text. For gameid 5, device "d1", partner "7", uid "42", money
            // 6.0 and time 100 the input starts "5d17426.0100" and then the key; money is a Float,
            // so 6 appears as "6.0".
            String sign = MD5Util.getMd5toLowerCase(signStr);

            params.put("deviceno", UserLifeModel.getInstance().deviceNo);
            params.put("uuid", UserLifeModel.getInstance().uuid);
            params.put("gameid", gameid);
            params.put("partner", partner);
            params.put("referer", referer);
            params.put("time", time);
            params.put("sign", sign);
            params.put("uid", mUid);
            params.put("productId", productId);
            params.put("passport", mPassport);
            params.put("serverId", serverId);
            params.put("serverName", serverName);
            params.put("roleId", roleId);
            params.put("roleName", roleName);
            params.put("roleLevel", roleLevel);
            params.put("money", money);
            params.put("pext", pext);
            params.put("payway", mPayway);
            params.put("productDetail", productDetail);
            params.put("productName", productName);

            //终端类型
            params.put("mode", Phoneuitl.MODE);
            //操作系统
            params.put("os", "android");
            params.put("osver", Phoneuitl.OSVER);
            //SDK版本号
            params.put("sdkver", AppSdkInfoUtil.getSDKVersion(activity, partner));
            params.put("gamever", AppSdkInfoUtil.getGameVersion(activity));
            params.put("mac", Phoneuitl.getLocalMacAddress(activity));
            //包名
            params.put("bundleName", AppSdkInfoUtil.getBundleId(activity));
            //订单类型
            int type = 0;
            // money is unboxed here, so the bean's money must not be null. A positive amount
            // makes a fixed-amount order (type 1); zero or a negative amount makes type 0.
            if (money > 0) {
                type = 1;//QUOTA  type=1
            }
            params.put("type", type);
            params.put("debug", 1);
            //聚合渠道订单号
            params.put("gameOrderid", gameOrderid);

            // The passport goes out twice, as "passport" and as "account".
            params.put("account", mPassport);
            if (goodsID != null && !"".equals(goodsID)) {
                params.put("goodsID", goodsID);
            }

            if (rechargeParams != null && rechargeParams.size() > 0) {
                Set<String> keySet = rechargeParams.keySet();
                for (String key : keySet) {
                    params.put(key, String.valueOf(rechargeParams.get(key)));
                }
            }

            // This string is only printed and kept in logRequestUrl for sdkRechargeLog; the
            // request itself is sent from the params map through RequestModel. A URL set by
            // setPexPayUrl replaces APIConstants.PAY_URL.
            String paras = NetHttpUtil.hashMapTOgetParams(params,
                    mPexPay_Url == null ? APIConstants.PAY_URL : mPexPay_Url);
            System.out.println(paras);
            logRequestUrl = paras;
            SDKLog.d(TAG, "PAY_URL paras: " + paras);


            RequestModel mRequestModel = new RequestModel(
                    mPexPay_Url == null ? APIConstants.PAY_URL : mPexPay_Url,
                    params,
                    new LoginParser());


            NetHttpUtil.getDataFromServerPOST(activity, mRequestModel,
                    new NetHttpUtil.DataCallback<JSONObject>() {
                        @Override
                        public void callbackSuccess(JSONObject netObject) {
                            // A non-null reply is kept in UserLifeModel.dataObject before it is
                            // parsed.
                            if (netObject != null) {
                                UserLifeModel.getInstance().dataObject = netObject;
                            }

                            // parseSplusJson also refreshes the web pay URL and product name in
                            // UserLifeModel, which the checks below read; it returns "" when the
                            // server refused the order or the reply could not be read.
                            String orider = parseSplusJson(netObject, rechargeCallBack);
                            SDKLog.d(TAG, "订单号-----------------: " + orider);

                            if (orider != null && !orider.equals("")) {
                                SDKLog.d(TAG, "oriderCallBack.callBack(orider)");
                                System.out.println("---------------下单成功：" + orider);
                                // The product name from the server replaces the game's name on the
                                // bean; if the reply had no "data" object, the name left in
                                // UserLifeModel by an earlier order is used.
                                mRechargeBean.setProductName(UserLifeModel.getInstance().productName);
                                System.out.println("从服务端拿的商品名称-------------------：" + mRechargeBean.getProductName());
                                // An empty web pay URL sends the order id back to the game through
                                // the order callback; otherwise rechargeByXL opens the web pay
                                // flow with it.
                                if (UserLifeModel.getInstance().urlWebPay.equals("")) {
                                    SDKLog.d(TAG, "1----");
                                    mOriderCallBack.callBack(orider);
                                } else {
                                    SDKLog.d(TAG, "2----");
                                    rechargeByXL(activity, orider, mRechargeBean, rechargeCallBack);
                                }

                            } else {
                                System.out.println("---------------聚合SDK下单失败");
                                rechargeCallBack.rechargeFaile(-1, "");
                                sdkRechargeLog("服务器返回null");
                            }
                        }

                        @Override
                        public void callbackError(String error) {
                            SDKLog.d(TAG, "下单失败-----------------: " + error);
                            // Transport failures are reported with code 1003 and the error text.
                            rechargeCallBack.rechargeFaile(1003, error);
                            sdkRechargeLog(error);
                        }
                    });

        }
    }


    /**
     * Opens the web pay flow through SplusPayManager with one of two bundle layouts, chosen by the
     * game id saved at login. One game id gets short keys plus a time and an MD5 sign over game
     * id, order id, time and app key; all others get underscore keys with server and role details
     * and no sign. Both use the order id as pext and orderid. mInitBean must have been set through
     * setInitBean, and the pay manager is taken from the activity stored at login, not from
     * mActivity.
     */
    public void rechargeByXL(final Activity mActivity, final String order_id, final RechargeBean mRechargeBean, final RechargeCallBack mRechargeCallBack) {
        if (UserLifeModel.getInstance().gameid.equals("1000057")) {
            String game_id = mInitBean.getGameid() + "";
            long time = DateUtil.getUnixTime();
            String time_str = String.valueOf(time);

            String signStr = game_id + order_id + time_str + mInitBean.getAppKey();

            String sign_str = MD5Util.getMd5toLowerCase(signStr);
            Bundle bundle = new Bundle();
            bundle.putString("webUrl", UserLifeModel.getInstance().urlWebPay);// 充值web网页url
            System.out.println("-------------purl:" + UserLifeModel.getInstance().urlWebPay);
            bundle.putString("money", mRechargeBean.getMoney() + "");
            bundle.putString("productName", mRechargeBean.getProductName());
            bundle.putString("pext", order_id);
            bundle.putString("gameid", game_id);
            bundle.putString("appkey", mInitBean.getAppKey());
            bundle.putString("partner", mInitBean.getPartner());
            bundle.putString("orderid", order_id);
            bundle.putString("uid", mUid);
            bundle.putString("time", time_str);
            bundle.putString("sign", sign_str);
            SDKLog.d(TAG, "bundle----" + bundle);
            // Payment success reports the current login account; failure reports code 1002 with an
            // empty message.
            SplusPayManager.getInstances(activity).pay(bundle,
                    new PayListener() {
                        @Override
                        public void paySuccess() {
                            mRechargeCallBack.rechargeSuccess(mUserModel);
                        }

                        @Override
                        public void payFail() {
                            mRechargeCallBack.rechargeFaile(1002, "");
                        }
                    });
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("webUrl", UserLifeModel.getInstance().urlWebPay);// 充值web网页url
            System.out.println("aaaaaaweburl" + UserLifeModel.getInstance().urlWebPay);
            bundle.putString("money", mRechargeBean.getMoney() + "");
            bundle.putString("serverid", mRechargeBean.getServerId() + "");
            bundle.putString("product_id", mRechargeBean.getProductId() + "");
            bundle.putString("product_name", mRechargeBean.getProductName());
            bundle.putString("pext", order_id);
            bundle.putString("server_name", mRechargeBean.getServerName());
            bundle.putString("role_id", mRechargeBean.getRoleId());
            bundle.putString("role_name", mRechargeBean.getRoleName());
            bundle.putString("game_id", mInitBean.getGameid() + "");
            bundle.putString("app_key", mInitBean.getAppKey());
            bundle.putString("partner", mInitBean.getPartner());
            bundle.putString("orderid", order_id);
            bundle.putString("uid", mUid);
            SDKLog.d(TAG, "bundle----" + bundle);

            SplusPayManager.getInstances(activity).pay(bundle,
                    new PayListener() {
                        @Override
                        public void paySuccess() {
                            mRechargeCallBack.rechargeSuccess(mUserModel);
                        }

                        @Override
                        public void payFail() {
                            mRechargeCallBack.rechargeFaile(1002, "");
                        }
                    });
        }

    }


    @Override
    public void oriderCallback() {
        SDKLog.d(TAG, "oriderCallback() mOriderCallBack.callBack(mOride)");
    }

    /**
     * Reset at the start of each order and set to the order id when the order reply carries a
     * "data" object.
     */
    String mOride = "";
    /**
     * Replaced on each getSplusRecharge call; when no web pay URL came back it receives the order
     * id, or the whole reply text when a custom pay URL is set.
     */
    RechargeOriderCallBack mOriderCallBack = null;

    /**
     * 解析订单json字符串
     *
     * @return 订单号 orderid
     */
    public String parseSplusJson(JSONObject jsonObject, RechargeCallBack rechargeCallBack) {
        // The result stays "" on every failure path, and callers treat an empty string as no
        // order.
        String Orderid = "";
        int code = 0;
        try {
            if (jsonObject != null) {
                // optInt gives 0 for a missing or non-numeric code, which counts as a refusal;
                // only code 1 creates an order.
                code = jsonObject.optInt("code");

                if (1 == code) {
                    Orderid = jsonObject.optString("orderid");
                    // On success the order id, callback URL, submit time, sign and web pay URL are
                    // all saved in UserLifeModel for the later pay steps.
                    UserLifeModel.getInstance().orderid = Orderid;

                    String urlCallback = jsonObject.optString("callback");
                    if (urlCallback != null) {
                        UserLifeModel.getInstance().uriCallBack = urlCallback;
                    }

                    String mSubmit_time = jsonObject.optString("submit_time");
                    if (mSubmit_time != null) {
                        UserLifeModel.getInstance().mSubmit_time = mSubmit_time;
                    } else {
                        UserLifeModel.getInstance().mSubmit_time = "";
                    }

                    String mSign = jsonObject.optString("sign");
                    if (mSubmit_time != null) {
                        UserLifeModel.getInstance().mSign = mSign;
                    } else {
                        UserLifeModel.getInstance().mSign = "";
                    }

                    String urlWebPayStr = jsonObject.optString("wpu");
                    if (urlWebPayStr != null) {
                        UserLifeModel.getInstance().urlWebPay = urlWebPayStr;
                    } else {
                        UserLifeModel.getInstance().urlWebPay = "";
                    }


                    // The data object only supplies the product name and the fields of the logged
                    // order JSON; when it is absent the order still succeeds.
                    if (jsonObject.has("data")) {
                        JSONObject dataJson = jsonObject.getJSONObject("data");
                        System.out.println("------111----------------------------------:" + dataJson);

                        JSONObject orderJson = new JSONObject();

                        String pr = dataJson.optString("productName");
                        if (pr != null) {
                            UserLifeModel.getInstance().productName = pr;
                        } else {
                            UserLifeModel.getInstance().productName = "";
                        }

                        System.out.println("商品名-------222---------------------------------:" + UserLifeModel.getInstance().productName);

                        // The JSON built here goes only to the verbose log; mOride keeps the order
                        // id.
                        orderJson.put("code", String.valueOf(1011));
                        orderJson.put("orderid", Orderid);
                        if (dataJson.has("productId")) {
                            orderJson.put("productId", dataJson.getString("productId"));
                        }

                        if (dataJson.has("partner")) {
                            orderJson.put("channelId", dataJson.getString("partner"));
                        }

                        //渠道标识
                        if (dataJson.has("partnerCode")) {
                            orderJson.put("channelLable", dataJson.getString("partnerCode"));
                        }
                        SDKLog.v(TAG, "回调订单号:" + orderJson);
                        mOride = Orderid;

                    }
                    // With a custom pay URL the caller gets the full reply as text instead of the
                    // bare order id, and that text still passes the non-empty check in
                    // getSplusRecharge.
                    if (mPexPay_Url != null) {
                        Orderid = String.valueOf(jsonObject);
                    }
                } else {
                    // A refusal is logged, then reported to the game as code 1012 through
                    // rechargeOrderId when the reply has data, and then as rechargeFaile(1002)
                    // with the server's msg.
                    sdkRechargeLog(jsonObject.toString());
                    if (jsonObject.has("data")) {
                        JSONObject orderJson = new JSONObject();
                        orderJson.put("code", String.valueOf(1012));

                        rechargeCallBack.rechargeOrderId(String.valueOf(orderJson));
                    }
                    rechargeCallBack.rechargeFaile(1002, jsonObject.optString("msg"));
                }
            } else {
                sdkRechargeLog("获取订单失败，服务器返回null");
                // A null reply is logged and reported as -1.
                rechargeCallBack.rechargeFaile(-1, "获取订单失败");
            }

        } catch (Exception e) {
            // An exception while reading the reply is reported like a refusal, but with -1 and the
            // exception message; the 1012 JSON here also carries empty id, product and channel
            // fields.
            if (jsonObject.has("data")) {
                JSONObject orderJson = new JSONObject();
                try {
                    orderJson.put("code", String.valueOf(1012));
                    orderJson.put("orderId", "");
                    orderJson.put("productId", "");
                    orderJson.put("chanelId", "");
                    orderJson.put("chanelLable", "");
                } catch (JSONException eJson) {
                    eJson.printStackTrace();
                }

                rechargeCallBack.rechargeOrderId(String.valueOf(orderJson));
            }
            rechargeCallBack.rechargeFaile(-1, e.getMessage());
            sdkRechargeLog("充值客户端解析异常" + e.getMessage());
        }

        return Orderid;
    }

    /**
     * Holds the last login request, so the retry button in showFailrAlertDialog can send it again
     * unchanged.
     */
    HashMap<String, Object> params = new HashMap<String, Object>();

    public void loginSuccessSplus(final Activity pActivity, InitBean initBean, String appid, String userId,
                                  String userSessionId, String token, String username, String nickname) {
        // The activity is stored first because the reply handler, the dialogs and the log senders
        // all use this field.
        activity = pActivity;
        UserLife.getInstance().step4channelend();

        HashMap<String, Object> params = new HashMap<String, Object>();
        Integer gameid = initBean.getGameid();
        UserLifeModel.getInstance().gameid = gameid.toString();
        // gameid chaneelId
        String partner = initBean.getPartner();

        //读取渠道id
        UserLifeModel.getInstance().partner = partner;

        //设置设备号
        UserLifeModel.getInstance().setDeviceNumber(pActivity);

        //referer customerId
        String referer = initBean.getReferer();
        long localTimeStamp = DateUtil.getUnixTime();

        // The device number has to be set above before this line because it starts the signed
        // text; the sign is the lowercase MD5 of device number, gameid, partner, referer, time and
        // app key joined in that order.
        String signStr = UserLifeModel.getInstance().deviceNo + gameid
                + partner + referer + localTimeStamp + initBean.getAppKey();

        String sign = MD5Util.getMd5toLowerCase(signStr);

        params.put("deviceno", UserLifeModel.getInstance().deviceNo);
        params.put("uuid", UserLifeModel.getInstance().uuid);
        params.put("gameid", gameid);
        params.put("partner", partner);
        params.put("referer", referer);
        params.put("partnerVer", "2");//判断服务区是否用了新的登录接口
        params.put("time", localTimeStamp);
        params.put("sign", sign);

        //终端类型
        params.put("mode", Phoneuitl.MODE);
        //操作系统
        params.put("os", "android");
        params.put("osver", Phoneuitl.OSVER);
        //SDK版本号
        params.put("sdkver", AppSdkInfoUtil.getSDKVersion(pActivity, partner));
        params.put("gamever", AppSdkInfoUtil.getGameVersion(pActivity));
        params.put("mac", Phoneuitl.getLocalMacAddress(activity));
        System.out.println("Test  mac:" + Phoneuitl.getLocalMacAddress(activity));
        //包名
        params.put("bundleName", AppSdkInfoUtil.getBundleId(pActivity));

        // A missing channel session, uid, token or nickname is sent as an empty string; username
        // and appid are sent exactly as passed.
        if (userSessionId != null && !"".equals(userSessionId)) {
            params.put("partner_sessionid", userSessionId);
        } else {
            params.put("partner_sessionid", "");
        }

        if (userId != null && !"".equals(userId)) {
            params.put("partner_uid", userId);
        } else {
            params.put("partner_uid", "");
        }

        if (token != null && !"".equals(token)) {
            params.put("partner_token", token);
        } else {
            params.put("partner_token", "");
        }
        if (nickname != null && !"".equals(nickname)) {
            params.put("partner_nickname", nickname);
        } else {
            params.put("partner_nickname", "");
        }

        params.put("partner_username", username);
        params.put("partner_appid", appid);

        //聚合渠道拓展字段
        if (loginExParams != null && loginExParams.size() > 0) {
            Set<String> keySet = loginExParams.keySet();
            for (String key : keySet) {
                params.put(key, String.valueOf(loginExParams.get(key)));
            }
        }

        // As with orders, this string is only for logging; a URL from setPexLogin_Url replaces
        // APIConstants.LOGIN_URL.
        String paras = NetHttpUtil.hashMapTOgetParams(params,
                mPexLogin_Url == null ? APIConstants.LOGIN_URL : mPexLogin_Url);
        logRequestUrl = paras;
        Log.d(TAG, "LOGIN_URL paras: " + paras);
        // Saving the map is what lets a retry send the same request, with the same time and sign.
        this.params = params;

        // Marking the platform request as sent before posting stops onWindowFocusChanged from
        // reporting a cancelled login while the reply is pending.
        isSplusLoginBack = true;
        NetHttpUtil.getDataFromServerPOST(
                pActivity,
                new RequestModel(
                        mPexLogin_Url == null ? APIConstants.LOGIN_URL : mPexLogin_Url,
                        params,
                        new LoginParser()),
                mLogindataCallback);

    }

    /**
     * Counts retries started from the failure dialog; the reply handler calls loginFaile once it
     * reaches 5 and then resets it, and a successful reply also resets it.
     */
    private int failNum = 0;

    /**
     * Handles every platform login reply, both the first request from loginSuccessSplus and each
     * retry started from the failure dialog. Code 1 fills the session fields and hands a
     * UserAccount to the game. Any other code, an empty reply, or an exception while reading the
     * reply, leads to the retry dialog until failNum reaches 5; then the game gets
     * loginFaile(8002). Without a LoginFailrCallBack there is no dialog, and the game gets
     * loginFaile(8002) at once.
     */
    private NetHttpUtil.DataCallback<JSONObject> mLogindataCallback =
            new NetHttpUtil.DataCallback<JSONObject>() {
                @Override
                public void callbackSuccess(JSONObject jsonObject) {
                    // The spinner is closed and the request is marked as answered on every reply,
                    // including replies to retries.
                    closeProgressDialog();
                    isSplusLoginBack = true;
                    Log.d(TAG, "splus 登陆后回调:" + jsonObject);
                    // A null reply becomes an empty object, whose missing code reads as 0 and so
                    // leads to the failure branch.
                    if (jsonObject == null) {
                        jsonObject = new JSONObject();
                    }
                    try {
                        if (jsonObject != null && jsonObject.optInt("code") == 1) {
                            failNum = 0;
                            // 读取用户信息
                            JSONObject data = jsonObject.optJSONObject("data");
                            JSONObject ext = null;

                            if (data != null) {
                                UserLifeModel.getInstance().logoinDataObject = data;
                            }
                            ext = data.optJSONObject("ext");

                            if (ext != null) {
                                if (mLoginExtCallBack != null) {
                                    mLoginExtCallBack.callBackExt(ext);
                                }
                            }

                            // A non-empty uid starts the online-time clock that gameOnLineTime
                            // reports from.
                            mUid = data.optString("uid");
                            if (mUid != null && !"".equals(mUid)) {
                                startTime = DateUtil.getUnixTime();
                                SDKLog.d(TAG, "login startTime=" + startTime);
                            }
                            mPassport = data.optString("username");
                            mSessionid = "";
                            mTimestamp = data.optString("timestamp");
                            mSign = data.optString("sign");
                            mPartner_Uid = data.optString("partner_uid");
                            if (mPartner_Uid == null) {
                                mPartner_Uid = "";
                            }
                            System.out.println("TEST  mPartner_Uid:" + mPartner_Uid);
                            // UserLifeModel.uid receives the partner uid, not the platform uid
                            // kept in mUid.
                            UserLifeModel.getInstance().uid = mPartner_Uid;
                            System.out.println("TEST  mPartner_Uid1:" + UserLifeModel.getInstance().uid);

                            // partner is read as a number and stored as text; a value that is not
                            // a number reads as 0.
                            if (data.has("partner")) {
                                mChanelId = String.valueOf(data.optInt("partner"));
                            } else {
                                mChanelId = "0";
                            }

                            if (data.has("partnerCode")) {
                                mChanelLable = data.optString("partnerCode");
                            } else {
                                mChanelLable = "test";
                            }

                            if (data.has("partnerName")) {
                                mChanelName = data.optString("partnerName");
                            } else {
                                mChanelName = "test";
                            }

                            if (data.has("partnerUserName")) {
                                partnerUserName = data.optString("partnerUserName");
                            } else {
                                partnerUserName = "";
                            }

                            if (data.has("isNewUser")) {
                                isNewUser = data.optString("isNewUser");
                            } else {
                                isNewUser = "";
                            }

                            if (data.has("partner_uid")) {
                                UserLifeModel.getInstance().xq_guid = data.optString("partner_uid");
                            } else {
                                UserLifeModel.getInstance().xq_guid = "";
                            }

                            // The account reads the fields each time a getter is called, so a
                            // later login changes what an account handed out earlier returns.
                            mUserModel = new UserAccount() {
                                @Override
                                public String getUserUid() {
                                    return mUid;
                                }

                                @Override
                                public String getUserName() {
                                    return mPassport;
                                }

                                @Override
                                public String getSession() {
                                    return mSessionid;
                                }

                                @Override
                                public String getPartner_Uid() {
                                    return mPartner_Uid;
                                }

                                @Override
                                public String getTimestamp() {
                                    return mTimestamp;
                                }

                                @Override
                                public String getSign() {
                                    return mSign;
                                }

                                @Override
                                public String getChannelId() {
                                    return mChanelId;
                                }

                                @Override
                                public String getChannelLable() {
                                    return mChanelLable;
                                }

                                @Override
                                public String getChannelName() {
                                    return mChanelName;
                                }

                                @Override
                                public String getPartnerUserName() {
                                    return partnerUserName;
                                }

                                @Override
                                public String getIsNewUser() {
                                    return isNewUser;
                                }
                            };

                            //用于保存SDK崩溃统计信息的puid
                            if (isTestSavePuid == true) {
                                Map<String, Object> map = new HashMap<String, Object>();
                                map.put("puid", mPartner_Uid);
                                SDKLog.d(TAG, "mPartner_Uid:" + mPartner_Uid);
                                AppSdkInfoUtil.saveSharedPreferences(activity, "splustest", map);
                            }


                            Log.d(TAG, "Splus login ---->登陆成功跳转页面");
                            UserLife.getInstance().step5yunqiStart();

                            // With no switch callback every success goes to loginSuccess; with
                            // one, the first success of the session goes to loginSuccess and sets
                            // isSwitchAccount, and later ones go to switchAccountSuccess until
                            // onDestroy clears both flags. loginSuccess is called without a null
                            // check, so setLoginCallBack must run before a reply arrives.
                            if (isHaveSwitchAcoount.equals("")) {//游戏方没有设置切换的回调
                                if (mLoginCallBack != null) {
                                    if (!isLoginCallback) {
                                        Log.d(TAG, "Splus login ---->登陆成功跳转页面1");
                                    }
                                }
                                mLoginCallBack.loginSuccess(mUserModel);//需要统计的用户信息
                            } else {//游戏方设置了切换帐号的回调
                                if (isSwitchAccount.equals("")) {//不是切换帐号的情况
                                    isSwitchAccount = "1";
                                    Log.d(TAG, "第一次登录进游戏");
                                    if (mLoginCallBack != null) {
                                        if (!isLoginCallback) {
                                            Log.d(TAG, "Splus login ---->登陆成功跳转页面2");
                                        }
                                    }
                                    mLoginCallBack.loginSuccess(mUserModel);
                                } else {//切换账号的情况
                                    Log.d(TAG, "切换账号进游戏");
                                    if (switchCallBack != null) {
                                        Log.d(TAG, "Splus login ---->登陆成功跳转页面3");
                                    }
                                    switchCallBack.switchAccountSuccess(mUserModel);
                                }
                            }


                        } else {
                            Log.d(TAG, "Splus login ---->登陆失败回调");
                            // Worked count: the first failure shows the dialog with failNum 0, and
                            // each press adds 1 and resends. The fifth press brings failNum to 5,
                            // so the sixth failed reply calls loginFaile(8002) instead of showing
                            // another dialog.
                            if (failNum == 5) {
                                failNum = 0;
                                if (mLoginCallBack != null) {
                                    mLoginCallBack.loginFaile(8002, "code: " + jsonObject.optInt("code"));
                                }
                                sdkLoginLog(jsonObject.toString());

                            } else {
                                SDKLog.d(TAG, "faile ---------------");
                                sdkLoginLog(jsonObject.toString());
                                showFailrAlertDialog(activity, jsonObject.optString("msg"));
                            }
                        }
                    } catch (Exception e) {
                        // An exception while reading the reply follows the same count as a refused
                        // login.
                        if (failNum == 5) {
                            failNum = 0;
                            if (mLoginCallBack != null) {
                                mLoginCallBack.loginFaile(8002, "code: "
                                        + jsonObject.optInt("code"));
                            }
                            sdkLoginLog(jsonObject.toString());

                        } else {
                            SDKLog.d(TAG, "faile ---------------");
                            showFailrAlertDialog(activity, jsonObject.optString("msg"));
                            sdkLoginLog(jsonObject.toString());

                        }
                    }
                }

                @Override
                public void callbackError(String error) {
                    isSplusLoginBack = true;
                    closeProgressDialog();
                    SDKLog.d(TAG, "callbackError(String error):" + error);
                    // Transport errors share the same counter, so failures of both kinds add up
                    // toward the limit.
                    if (failNum == 5) {
                        failNum = 0;
                        sdkLoginLog(error);
                        if (mLoginCallBack != null) {
                            mLoginCallBack.loginFaile(8002, "code: " + error);
                        }
                    } else {
                        SDKLog.d(TAG, "faile ---------------");
                        sdkLoginLog(error);
                        showFailrAlertDialog(activity, error);
                    }

                }
            };

    /**
     * One builder is kept and reused, so each failure updates its message and button listener
     * before it is shown again.
     */
    AlertDialog.Builder builder = null;

    /**
     * Set by onStop and cleared by onResume; it lets onResume restart the online-time clock only
     * when returning from a stop.
     */
    boolean endAfter = false;

    /**
     * Holds the request string built most recently by login, ordering, role statistics or online
     * time, and each log report carries whichever of these was built last.
     */
    private String logRequestUrl = "";

    /**
     * SDK登陆log
     */
    public void sdkLoginLog(String data) {
        // Login and recharge reports differ only in their fixed type code; both send through the
        // activity stored at login.
        SplusLogToServer splusLogToServer = new SplusLogToServer();
        splusLogToServer.logRequestToServer(activity, "202", logRequestUrl, data);
    }

    /**
     * 充值log
     */
    public void sdkRechargeLog(String data) {
        SplusLogToServer splusLogToServer = new SplusLogToServer();
        splusLogToServer.logRequestToServer(activity, "203", logRequestUrl, data);
    }

    /**
     * 登陆失败 联网失败提示
     */
    public void showFailrAlertDialog(final Activity activity, final String msg) {
        // The dialog, and with it every retry, only appears when a LoginFailrCallBack has been
        // set; without one the game gets loginFaile(8002, msg) at once. The callback itself is
        // never invoked here; it only acts as the switch.
        if (loginFailrCallBack != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (builder == null) {
                        builder = new AlertDialog.Builder(activity);

                    }
                    String mssage = msg;
                    // Only the text before the first "=splsu=" marker is shown; for
                    // "timeout=splsu=detail" the dialog reads "timeout".
                    if (msg.contains("=splsu=")) {
                        String sd[] = msg.split("=splsu=");
                        mssage = sd[0];
                    }
                    builder.setTitle("提示");
                    builder.setMessage(mssage);
                    builder.setCancelable(false);
                    builder.setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The count goes up before the resend, so the reply handler
                                    // already sees the new value.
                                    failNum++;
                                    NetHttpUtil.getDataFromServerPOST(
                                            activity,
                                            new RequestModel(
                                                    mPexLogin_Url == null ? APIConstants.LOGIN_URL : mPexLogin_Url,
                                                    params,
                                                    new LoginParser()),
                                            mLogindataCallback);
                                }
                            });
                    builder.show();
                    SDKLog.d(TAG, "AlertDialog.Builder : " + mssage);
                }
            });
        } else if (mLoginCallBack != null) {
            mLoginCallBack.loginFaile(8002, msg);
        }
    }

    /**
     * 显示登陆框
     */
    protected void showProgressDialog(final Activity activity) {
        // Nothing is shown for a finishing activity; the dialog work runs on the UI thread, and
        // any exception there is only printed.
        if (!activity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                            mProgressDialog = null;
                        }
                        mProgressDialog = new ProgressDialog(activity);
                        mProgressDialog
                                .setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        //设置进度条的形式为圆形转动的进度条   
                        mProgressDialog.setTitle(SplusLanguage.splusLoginTips);
                        //设置ProgressDialog 标题   
                        mProgressDialog.setMessage(SplusLanguage.splusLoginProing);
                        //设置ProgressDialog 提示信息   
                        mProgressDialog.setIndeterminate(false);
                        //设置ProgressDialog 的进度条是否不明确    
                        mProgressDialog.setCancelable(false);
                        //设置ProgressDialog 是否可以按退回按键取消    
                        mProgressDialog.setCanceledOnTouchOutside(false);
                        //dialog以外不消失
                        mProgressDialog.show();
                        Log.d(TAG, "----------this.mProgressDialog.show()");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }

    }

    /**
     * 关闭等待界面
     */
    protected void closeProgressDialog() {
        // Uses the activity stored at login rather than a parameter, and dismisses the dialog only
        // while it is showing.
        if (!activity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    Log.d(TAG, "----------this.mProgressDialog.dismiss()");
                }
            });

        }
    }

    @Override
    public void setInitBean(InitBean initBean) {
        mInitBean = initBean;
    }

    @Override
    public void init(final Activity pActivity, Integer gameid, String key,
                     InitCallBack initCallBack, boolean useUpdate, Integer orientation) {//聚合sdk若需要新的init逻辑  务必修改此处代码
        // Only the key is kept, in UserLifeModel.gameKey.
        UserLifeModel.getInstance().gameKey = key;
        SDcardManager.saveDatas("init(初始化)顺利运行");
    }

    @Override
    public void login(final Activity pActivity, final LoginCallBack loginCallBack) {


        SDcardManager.saveDatas("login(登录)顺利运行");
    }

    @Override
    public void exitSDK() {
        // The online-time report goes out before any exit dialog, so it is sent even if the player
        // then chooses to stay.
        gameOnLineTime(activity);
        
        SDcardManager.saveDatas("exitSDK(退出SDK)顺利运行");
        // When isExitGame returns false, the confirmation from onBackPressed is shown instead;
        // when it returns true, only a log line is written.
        boolean isSplusExitDialog = FuctionManager.getFuctionManager().isExitGame();
        SDKLog.d(TAG, "exitSDK: " + isSplusExitDialog);
        if (!isSplusExitDialog) { //渠道没有弹出退出框
            SDKLog.d(TAG, "exitSDK: 渠道没有弹出框");

            System.out.println("星河退出");
            onBackPressed();
            System.out.println("星河退出成功");

        } else {
            SDKLog.d(TAG, "exitSDK: 渠道有弹出框");
        }
    }




    @Override
    public void logout(final Activity pActivity, final LogoutCallBack logoutCallBack) {

    }


    @Override
    public void AdjustGameLevelData(String levelNum) {
    }

    @Override
    public void setLogoutCallBack1(LogoutCallBack logoutCallBack) {

    }

    @Override
    public void setDBUG(boolean isDbug) {

    }

    @Override
    public void enterUserCenter(Activity pActivity, LogoutCallBack logoutCallBack) {
        SDcardManager.saveDatas("enterUserCenter(进入用户中心)顺利运行");

    }

    @Override
    public void sendGameStatics(Activity activity, String serverId,
                                String serverName, String roleId, String roleName, String roleLevel) {
        SDcardManager.saveDatas("sendGameStatics(发送游戏状态)顺利运行");

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        System.out.println(hasFocus + "  isStartSdkLogined:" + isStartSdkLogined + "  isSplusLoginBack:" + isSplusLoginBack);

        // All four conditions must hold: focus came back, setLoginCallBack armed the check,
        // loginSuccessSplus has not sent its request since, and isSdkLoginCanle is false.
        if (hasFocus && isStartSdkLogined && (!isSplusLoginBack) && (!isSdkLoginCanle)) {
            SDKLog.d(TAG, "SPLUS_LOGIN_CANLE");
            if (mLoginCallBack != null) {
                mLoginCallBack.loginFaile(8003, "login canle");
            }
            // Disarming here limits the cancel report to once per setLoginCallBack call.
            isStartSdkLogined = false;
        }
    }

    /**
     * Set by setLoginCallBack and cleared after a cancel report.
     */
    protected boolean isStartSdkLogined = false;
    /**
     * Set when loginSuccessSplus sends its request and again on every reply; setLoginCallBack
     * clears it.
     */
    protected boolean isSplusLoginBack = false;

    /*Oncreat*/
    @Override
    public void onCreate(Activity pActivity) {
        SDKLog.d("onCreate", "onCreate=" + InitBean.initBean);
        //腾讯bugly的初始化
        TXBugly mTXBugly = new TXBugly();
        // Crash reporting is set up first, before the splash dialog and the checks below.
        mTXBugly.initTXBugly(pActivity);

        String ver = AppSdkInfoUtil.getSDKVersion(pActivity, "1");//splus sdk获取版本号
        SDKLog.d(TAG, "sdkVersion :" + ver);


        System.out.println("进入闪屏");
        DialogLogo.showDialogLogo(pActivity);

        // The crash handler is installed only when SplusLogToServer.isDebug is true.
        if (SplusLogToServer.isDebug) {
            // 获取CrashHandler实例
            SplusCrashHandler splusCrashHandler = SplusCrashHandler.getInstance();
            splusCrashHandler.init(pActivity);
        }


        //判断渠道id
        if (Integer.parseInt(InitBean.initBean.getPartner()) == 0 || Integer.parseInt(InitBean.initBean.getPartner()) == 105) {

            // InitBean.initBean must already hold a numeric partner, because parseInt in the check
            // throws otherwise; only partners 0 and 105 get the marker file and the manifest
            // check.
            SDcardManager.createNewFile();
            AndroidManifestTools.check(pActivity);
            SDcardManager.saveDatas("onCreate顺利运行");
        }
        // The "upLevel" preferences opened here hold the last reported role and server;
        // sendGameStatics writes them and gameOnLineTime reads them, so both need onCreate to have
        // run first.
        mySharedPreferences = pActivity.getSharedPreferences(
                "upLevel", Activity.MODE_PRIVATE);
    }

    SharedPreferences mySharedPreferences;


    @Override
    @Deprecated
    public void level(String serverId, String userName, String level,
                      String exthend1, String exthend2) {

    }

    //用户绑定相关接口 用户是否绑定相关接口
    @Override
    public void bindUser() {

    }

    @Override
    public boolean isBindUser() {
        return false;
    }
    
    @Override
    public void cSCenter(Activity activity,String roleName) {

    }

    @Override
    public void sendGift() {

    }

    @Override
    public void sysHelp() {

    }

    @Override
    public boolean isMusicEnabled() {
        return false;
    }

    @Override
    public boolean unlockAchievements(Activity mActivity, String achievementsId) {
        return false;
    }

    @Override
    public void showAchievements(Activity mActivity) {

    }

    @Override
    public void LeaderboardsSubmitScore(Activity mActivity, String leaderboardID,
                                        long score) {

    }

    @Override
    public void LeaderboardsShow(Activity mActivity, String leaderboardID) {

    }

    @Override
    public void onResume(Activity pActivity) {
        SDKLog.d(TAG, "onResume ");
        //停留页面统计用的时间戳,根据时间戳可以得出用户登录时间
        if (endAfter) {
            // After a stop, the clock restarts on resume, but only for a logged-in user; the time
            // up to the stop was already sent by the gameOnLineTime call in onStop.
            if (mUid != null && !"".equals(mUid)) {
                startTime = DateUtil.getUnixTime();
                SDKLog.d(TAG, "onResume time=" + startTime);
            }
        }
        endAfter = false;

        SDcardManager.saveDatas("onResume顺利运行");
    }

    @Override
    public void onPause(Activity activity) {
        SDcardManager.saveDatas("onPause顺利运行");

    }

    @Override
    public void onStop(Activity activity) {
        SDKLog.d(TAG, "onStop ");
        // Stopping marks the pause for onResume, records user tracking and sends the online time
        // measured since login or the last resume.
        endAfter = true;
        UserLife.getInstance().userTrack(activity);
        gameOnLineTime(activity);
        SDcardManager.saveDatas("onStop顺利运行");
    }

    @Override
    public void onRestart(Activity activity) {
        SDcardManager.saveDatas("onRestart顺利运行");

    }

    @Override
    public void onStart(Activity activity) {
        SDcardManager.saveDatas("onStart顺利运行");
    }

    @Override
    public void onDestroy(Activity activity) {

        SDKLog.d(TAG, "onDestroy ");
        // Clearing both switch flags makes the first login of the next session go to loginSuccess
        // again; setSwitchAccount has to be called again to restore switch routing.
        isSwitchAccount = "";
        isHaveSwitchAcoount = "";
        SDcardManager.saveDatas("onDestroy顺利运行");

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDcardManager.saveDatas("onConfigurationChanged顺利运行");

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        SDcardManager.saveDatas("onActivityResult顺利运行");

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        SDcardManager.saveDatas("onRequestPermissionsResult顺利运行");
    }

    @Override
    public void recharge(final Activity pActivity,
                         final RechargeBean mRechargeBean, final RechargeCallBack rechargeCallBack) {


    }

    @Override
    public void rechargeByQuota(final Activity pActivity,
                                final RechargeBean mRechargeBean, final RechargeCallBack rechargeCallBack) {
        SDcardManager.saveDatas("rechargeByQuota(充值)顺利运行");

    }

    @Override
    public void switchAccount(Activity pActivity, LoginCallBack loginCallBack) {
        SDcardManager.saveDatas("switchAccount(切换帐号)顺利运行");

    }

    @Override
    public void dissmissFloatButton(Activity mActivity) {

    }

    @Override
    public FuctionManager getFuctionManager() {
        return FuctionManager.getFuctionManager();
    }

    @Override
    public void sendGameStatics(Activity activity, String serverId,
                                String serverName, String roleId, String roleName, String roleLevel,
                                String type, String roleCreateTime, String roleLevelUpTime) {
    	//聚合sdk上传玩家信息
        if ("123".indexOf(type) != -1) {
            // The check above accepts any substring of "123": "1", "2", "3", "12", "23", "123" and
            // the empty string all pass, while "4" or "13" do not.
            mserverId = serverId;
            System.out.println("----聚合SDK获取游戏数据serverId----" + serverId + "------serverName-----" + serverName + "------roleId-----" + roleId);
            splusGameStatics(activity, roleId, roleName, serverId, serverName, type, roleLevel);
            // Kept for the online-time report, which reads them back in gameOnLineTime.
            mySharedPreferences.edit().putString("roleId", roleId).putString("roleName", roleName)
                    .putString("serverId", serverId).putString("serverName", serverName).apply();
            SDcardManager.saveDatas("sendGameStatics(发送游戏状态)顺利运行");
        }
    }

    /**
     * splus提交游戏数据统计
     */
    public void splusGameStatics(final Activity mActivity, String roleId,
                                 String roleName, String serverId, String serverName,
                                 String type, String roleLevel) {
        // Sends the role event to the statistics URL without waiting for a reply; for type "3" the
        // same map is then sent again to the level URL.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("uid", mUid);
        params.put("partner_uid", mPartner_Uid);
        //gameid chaneelId
        InitBean mInitBean = InitBean.initBean;
        // Each of these values falls back to an empty string when InitBean.initBean is not set.
        String gameid = "";
        if (mInitBean != null) {
            gameid = String.valueOf(mInitBean.getGameid());
        }
        String partner = "";
        if (mInitBean != null) {
            partner = String.valueOf(mInitBean.getPartner());
        }
        String gamekey = "";
        if (mInitBean != null) {
            gamekey = String.valueOf(mInitBean.getAppKey());
        }
        String referer = "";
        if (mInitBean != null) {
            referer = String.valueOf(mInitBean.getReferer());
        }
        mInitBean.getReferer();

        params.put("gameid", gameid);
        params.put("partner", partner);
        params.put("referer", referer);
        params.put("roleId", roleId);
        params.put("roleName", roleName);
        params.put("serverId", serverId);
        params.put("serverName", serverName);
        // The event type goes out under the key "do".
        params.put("do", type);
        params.put("deviceno", UserLifeModel.getInstance().deviceNo);
        params.put("roleLevel", roleLevel);

        long time = DateUtil.getUnixTime();
        params.put("time", time);
        //终端类型
        params.put("mode", Phoneuitl.MODE);
        //操作系统
        params.put("os", "android");
        params.put("osver", Phoneuitl.OSVER);

        // Sign example: uid "42", partner uid "p9", role "r1", server "s1" and time 100 give
        // "42p9r1s1100" followed by the game key, hashed to lowercase MD5.
        String signStr = mUid + mPartner_Uid + roleId + serverId + time + gamekey;
        String sign = MD5Util.getMd5toLowerCase(signStr);

        params.put("sign", sign);

        String paras = NetHttpUtil.hashMapTOgetParams(params, APIConstants.GAMESTATICS_URL);
        logRequestUrl = paras;
        SDKLog.d(TAG, "splusGameStatics_URL paras: " + paras);

        // These tracking calls use the activity stored at login, not mActivity.
        UserLife.getInstance().step6yunqiEnd();
        UserLife.getInstance().userTrack(activity);

        NetHttpUtil.getDataFromServerPOST(
                mActivity,
                new RequestModel(
                        APIConstants.GAMESTATICS_URL,
                        params,
                        new LoginParser()));

        if (type.equals("3")) {
            //用户角色升级接口
            params.put("uid", mUid);
            params.put("partner_uid", mPartner_Uid);
            //gameid chaneelId
            mInitBean = InitBean.initBean;
            gameid = "";
            if (mInitBean != null) {
                gameid = String.valueOf(mInitBean.getGameid());
            }
            partner = "";
            if (mInitBean != null) {
                partner = String.valueOf(mInitBean.getPartner());
            }
            gamekey = "";
            if (mInitBean != null) {
                gamekey = String.valueOf(mInitBean.getAppKey());
            }
            referer = "";
            if (mInitBean != null) {
                referer = String.valueOf(mInitBean.getReferer());
            }
            mInitBean.getReferer();

            params.put("gameid", gameid);
            params.put("partner", partner);
            params.put("referer", referer);
            params.put("roleId", roleId);
            params.put("roleName", roleName);
            params.put("serverId", serverId);
            params.put("serverName", serverName);
            params.put("deviceno", UserLifeModel.getInstance().deviceNo);
            params.put("roleLevel", roleLevel);

            time = DateUtil.getUnixTime();
            params.put("time", time);
            //终端类型
            params.put("mode", Phoneuitl.MODE);
            params.put("osver", Phoneuitl.OSVER);
            signStr = mUid + mPartner_Uid + roleId + serverId + time + gamekey;
            sign = MD5Util.getMd5toLowerCase(signStr);
            params.put("sign", sign);

            paras = NetHttpUtil.hashMapTOgetParams(params, APIConstants.GAMESTATICSLevel_URL);
            logRequestUrl = paras;
            SDKLog.d(TAG, "用户角色升级接口_URL paras: " + paras);

            NetHttpUtil.getDataFromServerPOST(
                    mActivity,
                    new RequestModel(
                            APIConstants.GAMESTATICSLevel_URL,
                            params,
                            new LoginParser()));
        }
    }

    /* 函数名 : enterBBS 功能描述 : 进入bbs */
    @Override
    public void enterBBS(Activity activity) {

        SDcardManager.saveDatas("enterBBS(进入BBS)顺利运行");
    }

    @Override
    public void creatFloatButton(Activity mActivity, boolean isShow, int seat,
                                 float descripX) {
        SDcardManager.saveDatas("creatFloatButton(创建悬浮框)顺利运行");
    }

    @Override
    @Deprecated
    public void doSdkShare(Activity mActivity, String title,
                           String desc, String picture, String icon,
                           String uibg, boolean isLandScape, ShareSdkCallBack shareSdkCallBack, String exthend1, String exthend2) {
    }

    @Override
    public void userBind() {

    }

    @Override
    public void myCardRecharge(Activity pActivity, RechargeBean rechargeBean,
                               RechargeCallBack rechargeCallBack) {
    }

    @Override
    public void facebookShare(String imgPath, String contentUrl, FBShareCallBack sharecallback) {
    }

    @Override
    @Deprecated
    public void sendEnterGameStatics(Activity activity, String serverId,
                                     String serverName, String roleId, String roleName, String roleLevel) {

    }

    @Override
    public void onNewIntent(Intent intent) {
        SDcardManager.saveDatas("onNewIntent顺利运行");

    }

    /**
     * 退出时在线时长
     */
    public void gameOnLineTime(Activity activity) {
        // Nothing is sent before a platform login has set mUid, or while the clock is still 0.
        if (mUid != null && !"".equals(mUid)) {   	
            long logoutTime = DateUtil.getUnixTime();
            if (startTime > 0) {
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("uid", mUid);
                //gameid chaneelId
                InitBean mInitBean = InitBean.initBean;


                // Role and server come from the last accepted sendGameStatics call and are empty
                // if none has been made.
                String roleId = mySharedPreferences.getString("roleId", "");
                if (roleId == null) {
                    roleId = "";
                }
                String roleName = mySharedPreferences.getString("roleName", "");
                if (roleName == null) {
                    roleName = "";
                }
                String serverId = mySharedPreferences.getString("serverId", "");
                if (serverId == null) {
                    serverId = "";
                }
                String serverName = mySharedPreferences.getString("serverName", "");
                if (serverName == null) {
                    serverName = "";
                }

                String gameid = "";
                if (mInitBean != null) {
                    gameid = String.valueOf(mInitBean.getGameid());
                }
                String partner = "";
                if (mInitBean != null) {
                    partner = String.valueOf(mInitBean.getPartner());
                }
                String gamekey = "";
                if (mInitBean != null) {
                    gamekey = String.valueOf(mInitBean.getAppKey());
                }
                String referer = "";
                if (mInitBean != null) {
                    referer = String.valueOf(mInitBean.getReferer());
                }

                params.put("loginTime", String.valueOf(startTime));
                params.put("logoutTime", String.valueOf(logoutTime));
                SDKLog.d(TAG, "exitSDK " + "loginTime=" + startTime + "  logoutTime = " + logoutTime);
                params.put("referer", referer);
                params.put("mode", Phoneuitl.MODE);
                params.put("gameid", gameid);
                params.put("osver", Phoneuitl.OSVER);
                // The signed time is read separately from logoutTime, so the two can differ
                // slightly.
                long time = DateUtil.getUnixTime();
                params.put("partner", partner);
                params.put("time", time);
                params.put("deviceno", UserLifeModel.getInstance().deviceNo);
                params.put("roleId", roleId);
                params.put("roleName", roleName);
                params.put("serverId", serverId);
                params.put("serverName", serverName);

                // This sign covers only gameid, referer, partner, time and game key, unlike the
                // role statistics sign, which includes user and role values.
                String signStr = gameid + referer + partner + time + gamekey;
                String sign = MD5Util.getMd5toLowerCase(signStr);
                params.put("sign", sign);

                String paras = NetHttpUtil.hashMapTOgetParams(params, APIConstants.GAMESTATICS_online_URL);
                logRequestUrl = paras;
                SDKLog.d(TAG, "gameOnLineTime-----" + "gameOnLineTime_URL paras: " + paras);

                NetHttpUtil.getDataFromServerPOST(
                        activity,
                        new RequestModel(
                                APIConstants.GAMESTATICS_online_URL,
                                params,
                                new LoginParser()));
            }
        }
    }

    /**
     * 退出游戏调用
     */
    public void onBackPressed() {
        // Uses the activity stored at login; confirming finishes it, and the back button only
        // closes the dialog.
        new AlertDialog.Builder(activity)
                .setTitle("确认退出吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .setNegativeButton("返回", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();//在按键响应事件中显示此对话框
    }

    @Override
    public void setLoginType(String loginType) {

    }

    @Override
    public String getLoginType() {
        return null;
    }

    /**
     * 获取用户登陆的eunfun游戏信息
     */
    @Override
    public XMEfunfunServerInfo getXmEfunfunServerInfo() {
        return null;
    }

    @Override
    public void selectEfunfunUser(Activity activity, XMSelectEfunfunServerCallBack mCallBack) {
    }

    public interface LoginFailrCallBack {
        void callBack();
    }
}
