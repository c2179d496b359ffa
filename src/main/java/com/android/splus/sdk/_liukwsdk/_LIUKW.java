/*
 * Connects the HG6kwan merge SDK to the host IPayManager interface. A lazily created singleton
 * forwards activity lifecycle, login, payment, logout, exit and role-statistics calls to the SDK,
 * and a listener registered in onCreate reports SDK results back through the host callbacks.
 * setInitBean must run before onCreate and init: onCreate reads the channel app id and key from
 * its properties, and init uses the bean for host initialization. Login, payment and role
 * statistics share the user id, user name and level fields written by earlier calls.
 */
package com.android.splus.sdk._liukwsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.android.splus.sdk.apiinterface.AbstractIPayManager;
import com.android.splus.sdk.apiinterface.IPayManager;
import com.android.splus.sdk.apiinterface.InitBean;
import com.android.splus.sdk.apiinterface.InitCallBack;
import com.android.splus.sdk.apiinterface.LoginCallBack;
import com.android.splus.sdk.apiinterface.LogoutCallBack;
import com.android.splus.sdk.apiinterface.RechargeBean;
import com.android.splus.sdk.apiinterface.RechargeCallBack;
import com.android.splus.sdk.apiinterface.RechargeOriderCallBack;
import com.android.splus.sdk.apiinterface.SDKLog;
import com.hg6kwan.mergeSdk.HG6kwanListener;
import com.hg6kwan.mergeSdk.HG6kwanSDK;
import com.hg6kwan.mergeSdk.merge.param.PayParams;
import com.hg6kwan.mergeSdk.merge.param.UserExtraData;
import com.hg6kwan.mergeSdk.merge.verify.SDKToken;

import java.util.Properties;

public class _LIUKW extends AbstractIPayManager implements IPayManager {

	/**
	 * Payment-way value stamped on every RechargeBean in rechargeByQuota before the host order is
	 * requested.
	 */
	private String mPayway = "_TIANYU";
	private LoginCallBack mLoginCallBack;
	private RechargeCallBack mRechargeCallBack;
	private Activity mActivity;
	private InitBean mInitBean;
	private static _LIUKW _mTIANYU;
	private boolean isLogin = false;
	private Properties mProperties;
	private static final String TAG = "_6KW";

	private String mChannelAppid;
	private String mChannelId;
	private String mChannelKey;
	/**
	 * Role level from the last sendGameStatics call, defaulting to "1". _channelRecharge parses it
	 * with Integer.parseInt, so it must hold digits or payment throws NumberFormatException.
	 */
	private String _level = "1";
	/**
	 * User id and user name are filled by onLoginResult and stay empty until a login completes;
	 * sendGameStatics submits whatever they hold.
	 */
	private String _uid = "";
	private String _username = "";
	private LogoutCallBack mLogoutCallBack;
	private InitCallBack mInitCallBack;

	private _LIUKW() {
	}

	/**
	 * The outer null test skips the lock once the instance exists. The inner test, inside the
	 * lock, stops two threads that both saw null from each building an instance.
	 */
	public static _LIUKW getInstance() {
		if (_mTIANYU == null) {
			synchronized (_LIUKW.class) {
				if (_mTIANYU == null) {
					_mTIANYU = new _LIUKW();
				}
			}
		}
		return _mTIANYU;
	}

	@Override
	public void setInitBean(InitBean bean) {
		super.setInitBean(bean);
		mInitBean = bean;
		// These properties are read later by onCreate; if setInitBean has not run by then, the
		// channel id and key stay null.
		mProperties = mInitBean.getProperties();
	}

	/**
	 * One SDK handle, taken when the singleton is constructed and shared by every method below.
	 */
	private final HG6kwanSDK sdk = HG6kwanSDK.getInstance();

	@Override
	public void onCreate(Activity activity) {
		super.onCreate(activity);
		SDKLog.d(TAG, "onCreate  new----");
		mActivity = activity;
		/**
		 * 获取渠道的appid和appkey
		 */
		if (mProperties != null) {
			// A missing key falls back to "0"; when mProperties is null, both values stay null and
			// are passed to wdInital unchanged.
			mChannelAppid = mProperties.getProperty("channel_appid") == null ? "0"
					: mProperties.getProperty("channel_appid");
			mChannelKey = mProperties.getProperty("channel_appkey") == null ? "0"
					: mProperties.getProperty("channel_appkey");
			System.out.println("bbbaaa " + "初始化参数：appid=" + mChannelAppid);
		}
		try {
			// The listener is registered before wdInital is called, so it is already in place for
			// any result the initialization reports.
			sdk.wdSetSdkListener(new HG6kwanListener() {
				@Override
				public void onResult(int code, String msg) {
					// Only pay failure (-50) and pay cancel (60) reach the host, as rechargeFaile
					// 1002 and 1003 on the callback stored by the latest _channelRecharge. Every
					// other code is only logged, and unknown codes are ignored.
					switch (code) {
					case -10:
						SDKLog.d(TAG, "CODE_INIT_FAIL----");
						break;
					case -40:
						SDKLog.d(TAG, "CODE_NO_LOGIN----");
						break;
					case 40:
						SDKLog.d(TAG, "CODE_LOGIN_CANCEL----");
						break;
					case -30:
						SDKLog.d(TAG, "CODE_LOGIN_FAIL----");
						break;
					case -60:
						SDKLog.d(TAG, "CODE_VERIFY_FAIL----");
						break;
					case -20:
						SDKLog.d(TAG, "CODE_REGISTER_FAIL----");
						break;
					case -50:
						mRechargeCallBack.rechargeFaile(1002, "");
						SDKLog.d(TAG, "CODE_PAY_FAIL----");
						break;
					case 60:
						mRechargeCallBack.rechargeFaile(1003, "");
						SDKLog.d(TAG, "CODE_PAY_CANCEL----");
						break;
					case -70:
						SDKLog.d(TAG, "CODE_LOGOUT_FAIL----");
						break;
					case 80:
						SDKLog.d(TAG, "CODE_SHARE_FAIL----");
						break;
					default:
						break;
					}
				}

				@Override
				public void onLoginResult(final SDKToken token) {
					// Moves to the UI thread before storing the user fields and calling
					// thrckLogin.
					mActivity.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							String strToken = token.get6kToken();
							String uid = token.getUserID();
							_username = token.getUsername();
							_uid = uid;
							thrckLogin(uid, strToken);
						}
					});
				}

				@Override
				public void onLogout() {
					if (mLogoutCallBack != null) {
						mLogoutCallBack.logoutCallBack();
					}
				}

				@Override
				public void onExit() {

				}

				@Override
				public void onPayResult(String orderID) {
					// Success reports mUserModel from the base class; the SDK's orderID is not
					// forwarded.
					mRechargeCallBack.rechargeSuccess(mUserModel);
				}

				@Override
				public void onInit() {
					SDKLog.d(TAG, "sdk初始化成功----");
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		sdk.wdInital(activity, true, mChannelAppid, mChannelKey);
	}

	@Override
	public void init(Activity context, Integer gameId, String appKey,
			InitCallBack initCallBack, boolean useUpdate,
			Integer orientation) {
        SDKLog.d(TAG, "init");
		super.init(context, gameId, appKey, initCallBack, useUpdate,
				orientation);
		mInitCallBack = initCallBack;
		mActivity = context;
		// Whatever boolean initSplus reports, the host callback always receives 6001 with a null
		// payload.
		mInitBean.initSplus(context, initCallBack,
				new InitBean.InitBeanSuccess() {
					@Override
					public void initBeaned(boolean boo) {
						mInitCallBack.initSuccess(6001, null);
					}
				});
	}

	@Override
	public void login(final Activity context, LoginCallBack loginCallBack) {
		super.login(context, loginCallBack);
		mLoginCallBack = loginCallBack;
		mActivity = context;
		setLoginCallBack(loginCallBack);
		SDKLog.d(TAG, "---login---");
		// wdLogin runs on the UI thread and returns nothing here; the result arrives later through
		// the listener's onLoginResult.
		context.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				sdk.wdLogin();
			}
		});
	}

	/**
	 * Reached from onLoginResult. It asks the SDK for its real-name step and then reports the
	 * login to the host with only the uid and token; all other arguments are empty strings.
	 */
	public void thrckLogin(String uid, String loginToken) {
		SDKLog.d(TAG, "---登录验证---" + "uid：" + uid);
		sdk.wdRealName();
		loginSuccessSplus(mActivity, mInitBean, "", uid, "", loginToken, "",
				"");
	}

	@Override
	public void recharge(Activity context, final RechargeBean rechargeBean,
			final RechargeCallBack rechargeCallBack) {
		// Plain recharge takes the same path as a quota recharge.
		rechargeByQuota(context, rechargeBean, rechargeCallBack);
	}

	@Override
	public void rechargeByQuota(Activity context,
			final RechargeBean rechargeBean,
			final RechargeCallBack rechargeCallBack) {
		super.rechargeByQuota(context, rechargeBean, rechargeCallBack);
		mActivity = context;
		// A null bean does nothing, and no callback fires.
		if (rechargeBean != null) {
			rechargeBean.setInitBean(mInitBean);
			rechargeBean.setmPayway(mPayway);
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// getSplusRecharge creates the host-side order first; the channel payment
					// starts only when the order id comes back through callBack.
					getSplusRecharge(mActivity, rechargeBean,
							rechargeCallBack, new RechargeOriderCallBack() {
						@Override
						public void callBack(String orider) {
							_channelRecharge(rechargeBean, orider,
									rechargeCallBack);
						}
					});
				}
			});
		}
	}

	private void _channelRecharge(final RechargeBean rechargeBean,
			String orider, RechargeCallBack rechargeCallBack) {
		// Stored so the listener's pay results go to this request's callback; each later payment
		// replaces it.
		mRechargeCallBack = rechargeCallBack;
		String roleID = rechargeBean.getRoleId();
		float price = rechargeBean.getMoney();
		String serverID = rechargeBean.getServerId();
		// 将数据通过HG6kwanSDK.wdPay接口传递到SDK中
		PayParams params = new PayParams();
		// 游戏币数量
		params.setCoinNum(1);
		// 游戏梵钱与人名币的比例
		params.setRatio(5);
		// 商品ID
		params.setProductID(rechargeBean.getProductId());
		// 设置要购买的商品的名称
		params.setProductName(rechargeBean.getProductName());
		// 商品描述
		params.setProductDesc(rechargeBean.getProductName());
		// 商品价格
		params.setPrice(price);
		// 购买多少件该商品
		params.setBuyNum(1);
		// 当前角色ID
		params.setRoleID(roleID);
		// 当前角色姓名
		params.setRoleName(rechargeBean.getRoleName());
		// 当前角色等级
		params.setRoleLevel(Integer.parseInt(_level));
		// 当前服务器ID
		params.setServerID(serverID);
		// 当前服务器名称
		params.setServerName(rechargeBean.getServerName());
		// 当前角色所属VIP如果没有传0
		params.setVip("0");
		// 支付回调地址
		params.setPayNotifyUrl("");
		// 透传参数，使用订单号
		params.setExtension(orider);
		// 订单号
		params.setOrderID(orider);
		// Price is the bean's money as a float; coin and buy counts are fixed at 1, and the host
		// order id serves as both order id and extension. The outcome arrives later through
		// onPayResult or onResult.
		sdk.wdPay(params,true);
	}

	// 退出游戏接口
	@Override
	public void exitSDK() {
		super.exitSDK();
		// When the SDK offers its own exit, it handles the exit. Otherwise a local confirmation
		// dialog is built on the UI thread.
		if (sdk.wdIsSupportExit()) {
			sdk.wdExit();
		}else {
			//弹出是否退出游戏。判断退出游戏方法
			mActivity.runOnUiThread(new Runnable() {					
				@Override
				public void run() {
					new AlertDialog.Builder(mActivity)
					.setTitle("提示")
					.setMessage("是否退出游戏")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						// Finishes only mActivity, which is the last activity passed to any method
						// of this class.
						public void onClick(DialogInterface dialog, int whichButton) {
							//执行游戏退出操做
							mActivity.finish();
						}
					})
					.setNegativeButton("返回", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
						}
					})
					.show();
				}
			});
			
		}
	}

	@Override
	public void logout(final Activity context,
			LogoutCallBack logoutCallBack) {
		SDKLog.d("_Test", "logout");
		super.logout(context, logoutCallBack);
		mActivity = context;
		// The callback is stored before wdLogout so the listener's onLogout can reach it.
		mLogoutCallBack = logoutCallBack;
		// 登出接口 提供给游戏调用。
			sdk.wdLogout();

	}

	// 是否开启sdk日志
	@Override
	public void setDBUG(boolean DBUG) {
		SDKLog.d(TAG, "setDBUG");
		super.setDBUG(DBUG);
	}

	@Override
	public void setLogoutCallBack1(LogoutCallBack logoutCallBack) {
		SDKLog.d("_Test", "setLogoutCallBack1");
		// Writes the same field as logout, so whichever call comes last wins.
		mLogoutCallBack = logoutCallBack;
	}

	@Override
	public void sendGameStatics(final Activity context, String serverId,
			String serverName, String roleId, String roleName, String _level,
			String stats, String roleCreateTime, String roleUpLevelTime) {
		super.sendGameStatics(context, serverId, serverName, roleId, roleName,
				_level, stats, roleCreateTime, roleUpLevelTime);
		SDKLog.d(TAG, "serverId = " + serverId + "  serverName = "
				+ serverName + "  roleId = " + roleId + "  roleName = "
				+ roleName + "  level = " + _level + "  stats = " + stats
				+ "  roleCreateTime = " + roleCreateTime
				+ "  roleUpLevelTime = " + roleUpLevelTime);
		// The parameter shadows the field; this assignment keeps the level for later payment
		// parameters.
		this._level = _level;
		mActivity = context;
		if (null != roleUpLevelTime && roleCreateTime.equals("")) {
		}
		// 游戏数据提交
		if (stats.equals("1") || stats.equals("2") || stats.equals("3")) {
			// The data type is always 4, whatever the stats value. roleCreateTime and serverId go
			// through Integer.parseInt, so they must be numeric and within int range; a 13-digit
			// millisecond value would throw.
			UserExtraData data = new UserExtraData();
			// 游戏场景
			data.setDataType(4);
			// 用户ID
			data.setUserID(_uid);
			// 角色ID
			data.setRoleID(roleId);
			// 当前角色名称
			data.setRoleName(roleName);
			// 当前角色等级
			data.setRoleLevel(_level);
			// 当前角色的创建时间(时间戳)
			data.setRoleCTime(Integer.parseInt(roleCreateTime));
			// 纯数字，如果游戏有vip等级，则传入该等级，否则传0
			data.setPayLevel("0");
			// 服务器ID
			data.setServerID(Integer.parseInt(serverId));
			// 服务器名称
			data.setServerName(serverName);
			// 用户名称
			data.setUserName(_username);
			// The role id doubles as the extension field.
			data.setExtension(roleId);

			sdk.wdSubmitExtraData(data);
		}
	}

	@Override
	public void switchAccount(Activity context, LoginCallBack loginCallBack) {
		// Only records the activity; no SDK call is made.
		super.switchAccount(context, loginCallBack);
		mActivity = context;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Each lifecycle forwarder calls the SDK before the base class.
		sdk.wdonActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onNewIntent(Intent intent) {
		// 当游戏有onNewIntent回调的时候 调用该方法
		sdk.wdonNewIntent(intent);
		super.onNewIntent(intent);
	}

	@Override
	public void onResume(Activity context) {
		sdk.wdonResume();
		super.onResume(context);
		SDKLog.d(TAG, "onResume");
	}

	@Override
	public void onPause(Activity context) {
		sdk.wdonPause();
		super.onPause(context);
		SDKLog.d(TAG, "onPause");
	}

	@Override
	public void onStop(Activity activity) {
		sdk.wdonStop();
		super.onStop(activity);
		SDKLog.d(TAG, "onStop");
	}

	@Override
	public void onRestart(Activity context) {
		sdk.wdonRestart();
		super.onRestart(context);
		SDKLog.d(TAG, "onRestart");
	}

	@Override
	public void onStart(Activity context) {
		sdk.wdonStart();
		super.onStart(context);
		SDKLog.d(TAG, "onStart");
	}

	@Override
	public void onDestroy(Activity context) {
		// The SDK is torn down first, and the base class runs last.
		sdk.wdonDestroy();
		SDKLog.d(TAG, "onDestroy");
		super.onDestroy(context);
	}
}
