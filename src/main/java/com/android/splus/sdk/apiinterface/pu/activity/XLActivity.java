/*
 * Hosts a payment web page in a WebView and follows the order until it is paid or abandoned.
 * onCreate reads the recharge_params bundle and loads its webUrl. Once that exact page finishes,
 * the user info JSON is pushed into the page's unionPay script function, and the page can call
 * back through the jsCallAndroid bridge. The WebViewClient hands wallet URL schemes to external
 * apps and, on the gateway's way.php page, captures the transaction id into mTransid. When the
 * activity resumes with a captured id, it queries the order status and reports the outcome to
 * SplusPayManager.mPayListener before finishing. One game id goes through the SDK's checkOrder
 * endpoint; all others go through the gateway's query_order endpoint.
 */
package com.android.splus.sdk.apiinterface.pu.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.splus.sdk.apiinterface.DateUtil;
import com.android.splus.sdk.apiinterface.LoginParser;
import com.android.splus.sdk.apiinterface.MD5Util;
import com.android.splus.sdk.apiinterface.NetHttpUtil;
import com.android.splus.sdk.apiinterface.RequestModel;
import com.android.splus.sdk.apiinterface.UserLifeModel;
import com.android.splus.sdk.apiinterface.pay.manager.SplusPayManager;
import com.android.splus.sdk.apiinterface.pay.util.AndroidCallJs;
import com.android.splus.sdk.apiinterface.pay.util.HttpRequest;
import com.android.splus.sdk.apiinterface.pay.util.JsCallAndroid;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class XLActivity extends Activity {
	public String mQueryOrderUrl = null;
	private WebView mWebview;
	private WebSettings webSettings;
	/**
	 * Recharge parameters from the launching intent; read for webUrl and passed whole to
	 * AndroidCallJs to build the JSON sent into the page.
	 */
	private Bundle mbundle;

	private String mWebUrl;

	/**
	 * Both are created lazily and then reused; mLoadingDialog covers the first page load,
	 * mCheckOrderDialog covers the checkOrder request.
	 */
	private ProgressDialog mLoadingDialog, mCheckOrderDialog;

	private AndroidCallJs mAndroidCallJs;

	/**
	 * Null until the way.php URL is intercepted; once set, every later onResume triggers a status
	 * query, so coming back from the external payment app starts the check.
	 */
	private String mTransid = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		LinearLayout ll = new LinearLayout(this);

		ll.setLayoutParams(new LinearLayout.LayoutParams(

				LinearLayout.LayoutParams.FILL_PARENT,

				LinearLayout.LayoutParams.FILL_PARENT));

		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(

				ViewGroup.LayoutParams.FILL_PARENT,

				ViewGroup.LayoutParams.FILL_PARENT);
		mWebview = new WebView(this);

		setContentView(ll);

		// Precondition: the launching intent must carry a recharge_params bundle with a webUrl
		// string, otherwise the next line throws NullPointerException.
		mbundle = getIntent().getBundleExtra("recharge_params");
		mWebUrl = mbundle.getString("webUrl");
		System.out.println("bbbburl:"+mWebUrl+"     mbundle:"+mbundle);
		ll.addView(mWebview, layoutParams);

		// Settings and clients are installed before loadUrl so the first load already goes through
		// URL interception and the progress callback.
		initWebview();


		mWebview.loadUrl(mWebUrl);

		if(mLoadingDialog==null) {
			mLoadingDialog = ProgressDialog.show(this, "", "正在加载...");
			mLoadingDialog.show();
		}

		// mAndroidCallJs must exist before onPageFinished calls getH5PayData; that callback runs
		// on the UI thread after onCreate returns, so the field is set by then.
		initApiToJs();
	}

	/**
	 * Exposes a JsCallAndroid bridge to page scripts under the name jsCallAndroid and creates the
	 * helper that serialises the recharge bundle.
	 */
	private void initApiToJs() {
		mWebview.addJavascriptInterface(new JsCallAndroid(this, mWebview),
				"jsCallAndroid");
		mAndroidCallJs = new AndroidCallJs();
	}

	private void getH5PayData() {
		// Runs only when the start URL finishes loading; the JSON is placed between single quotes
		// in a javascript: URL, so unionPay receives it as one string argument.
		String json = mAndroidCallJs.getUserInfoJson(mbundle);
		System.out.println("bbbbbbbbbjson="+json);
		mWebview.loadUrl("javascript:unionPay('" + json + "')");

	}


	@Override
	protected void onRestart() {
		super.onRestart();
		System.out.println("ccccc====onReStart");
	}

	@Override
	protected void onStart() {
		super.onStart();
		System.out.println("ccccc====onStart");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume while a transaction id is held. For game id 1000057 the order is
		// checked through the SDK server by the stored orderid; otherwise the gateway is queried
		// by mTransid.
		if(mTransid != null) {
			System.out.println("dddddd===="+mTransid);
			System.out.println("onResume   XLActivity");
			if(UserLifeModel.getInstance().gameid.equals("1000057")){
				System.out.println("dddddd====1");
				checkPay();
			}else {
				System.out.println("dddddd====2");
				wxH5PayResultByTransid(mTransid);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.out.println("cccccbbb=====Destroy");

	}

	@SuppressLint("NewApi")
	private void initWebview() {
		// Turns on scripting, DOM storage and no-cache loading with images held back, then
		// installs a chrome client that closes the loading dialog and a view client that routes
		// payment URLs.
		mWebview.requestFocusFromTouch();
		webSettings = mWebview.getSettings();
		webSettings.setSaveFormData(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(true);
		// Network images are blocked here and unblocked in onLoadResource and onPageFinished once
		// the page starts loading.
		webSettings.setBlockNetworkImage(true);
		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 关闭webview中缓存
		webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
		webSettings.setAllowFileAccess(true);
		webSettings.setAppCacheEnabled(true);
		mWebview.setHorizontalScrollBarEnabled(false);//水平不显示
		mWebview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

		mWebview.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {

				super.onProgressChanged(view, newProgress);
				// Progress can reach 100 again on later navigations; the isShowing check turns
				// those calls into no-ops.
				if (newProgress == 100) {
					System.out.println("mLoadingDialog.dismiss()");
					if(mLoadingDialog.isShowing()) {
						mLoadingDialog.dismiss();
					}
				}
			}
		});
		mWebview.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String urlStr) {
				// Returning true means the URL is handled here and the WebView does not navigate;
				// false lets the WebView load it itself.
				System.out.println("aaaaurl==="+urlStr);
				Activity context= XLActivity.this;

				// Every alipay-prefixed URL returns true. Only the startApp form is forwarded to
				// an app, and only if some installed app resolves that scheme; otherwise false
				// lets the WebView try it.
				if (urlStr.startsWith("alipays:") || urlStr.startsWith("alipay")) {

					if (urlStr.startsWith("alipays://platformapi/startApp")) {
						//当为支付宝启动的URL的时候特殊处理。
						Uri uri = Uri.parse("alipays://platformapi/startApp");
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						ComponentName componentName = intent.resolveActivity(context.getPackageManager());
						System.out.println("aaaaurl==="+"--componentname="+componentName);
						if (componentName == null) {
							// 如果跳转componentName为空，说明没有安装支付宝
							return false;
						}
						context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlStr)));
					}

					return true;
				}else if(urlStr.startsWith("https://payh5.bbnpay.com/h5pay/way.php")){
					// 从支付地址的data参数中取出订单号，供返回时查询支付结果
					String json =URLDecoder.decode(urlStr);

					String dataStr = "data=";
					String signStr = "&sign=";
					int dataIndex  = json.indexOf(dataStr);
					int signIndex = json.indexOf(signStr);
					String jsonStr =json.substring(dataIndex+5,signIndex);
					System.out.println("ddddddddddddjson="+jsonStr);
					try {
						JSONObject jsonObject = new JSONObject(jsonStr);

						// Kept for onResume, which runs when the user returns from the external
						// payment app.
						mTransid = jsonObject.getString("transid");
					} catch (JSONException e) {
						e.printStackTrace();
					}


				}
				// 如果是weChat
				// 1 如果包含weixin://wap/pay?，说明是微信支付链接地址

				if (urlStr.startsWith("weixin://wap/pay?")) {
					// 如果本地已经安装了微信客户端
					boolean isWeixin = isWeixinAvilible(XLActivity.this);
					// If the package is installed, the weixin pay URL is opened through an
					// ACTION_VIEW intent. Otherwise the listener gets payFail and the activity
					// closes.
					if(isWeixin){
						// 那么使用微信进行支付
						Intent intent = new Intent();
						intent.setAction(Intent.ACTION_VIEW);
						intent.setData(Uri.parse(urlStr));
						startActivity(intent);
						System.out.println("aaaaurl==="+"ccc"+urlStr);
					}
					else {// 否则提示你未安装微信app
						Toast.makeText(XLActivity.this, "您未安装微信，请先安装微信", Toast.LENGTH_SHORT).show();
						if(SplusPayManager.mPayListener != null){
							SplusPayManager.mPayListener.payFail();
						}
						finish();
					}
				}else{
					// Other URLs are reloaded here with the current original URL as Referer, but
					// only when getHitTestResult is null; otherwise false lets the WebView load
					// them without the header.
					Map<String, String> extraHeaders = new HashMap<String, String>();
					extraHeaders.put("Referer",
							mWebview.getOriginalUrl());
					System.out.println("aaaaurl==="+"aaa"+mWebview.getUrl());
					System.out.println("aaaaurl==="+"bbb"+mWebview.getOriginalUrl());
					WebView.HitTestResult hitTestResult = view.getHitTestResult();
					if (!TextUtils.isEmpty(urlStr) && hitTestResult == null) {
						view.loadUrl(urlStr, extraHeaders);
					} else {
						return false;
					}
				}
				return true;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				System.out.println("aaaaaaaaaa"+url);
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			}

			@Override
			public void onLoadResource(WebView view, String url) {
				// Any resource load lifts the image block set in initWebview.
				webSettings.setBlockNetworkImage(false);
				super.onLoadResource(view, url);
			}

			@Override
			public void onPageFinished(WebView view, String url) {

				webSettings.setBlockNetworkImage(false);
				// This is an exact string match with the start URL, so if a redirect changes the
				// URL the pay data is never pushed into the page.
				if (url.equals(mWebUrl)) {
					getH5PayData();
				}

				// When the checkmweb gateway page finishes, the view steps back one history entry.
				if(url.startsWith("https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb")) {

					mWebview.goBack();
				}

				super.onPageFinished(view, url);
			}

		});
	}

	// 判断是否安装微信app
	public static boolean isWeixinAvilible(Context context) {
		// Scans every installed package for com.tencent.mm; a null package list counts as not
		// installed.
		final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
		List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
		if (pinfo != null) {
			for (int i = 0; i < pinfo.size(); i++) {
				String pn = pinfo.get(i).packageName;
				if (pn.equals("com.tencent.mm")) {
					return true;
				}
			}
		}
		return false;
	}



	//微信h5支付查询
	private void wxH5PayResultByTransid(final String transid) {
		String appid = "YOUR_APP_ID";
		String key="YOUR_APP_KEY";
		// 签名数据
		StringBuilder orderSign = new StringBuilder();
		// The signed text is appid=A&transid=T&key=K, hashed to lower-case MD5 and URL-encoded.
		// The key enters only the hash, while transdata carries appid and transid as JSON.
		orderSign.append("appid=").append(appid);
		orderSign.append("&").append("transid=").append(transid);
		orderSign.append("&").append("key=").append(key);
		String md5SignString = MD5Util.getMd5toLowerCase(orderSign
				.toString());// 对签名字符串取MD5
		final String sign = URLEncoder.encode(md5SignString);// 将字符串进行url编码，防止出现/%之类的情况

		// 商户参数
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("appid", appid);
			jsonObject.put("transid", transid);
			System.out.println("dddddd===="+"transdata"+jsonObject.toString());
			final String transdata = URLEncoder.encode(jsonObject.toString()); // 注意对String参数进行URL编码

			// The HTTP POST runs off the UI thread; toasts, listener calls and finish go back
			// through runOnUiThread.
			new Thread(new Runnable() {
				@Override
				public void run() {

					String params = "transdata=" + transdata + "&sign="
							+ sign + "&signtype=MD5";
					String partnerWebPayModel = "https://payh5.bbnpay.com/cpapi/query_order.php";
					System.out.println("dddddd====params="+params+";url="+partnerWebPayModel);

					InputStream is = HttpRequest.postRequest(
							partnerWebPayModel, params);
					// A null stream also gives null here because streamToString catches the
					// failure; a null reply ends the query silently and leaves the activity open.
					String resultData = streamToString(is);
					System.out.println("wxpay----------:" + resultData);
					if (resultData == null) {
						return;
					}
					// The reply has the form transdata=<url-encoded JSON>&sign=...; 10 is the
					// length of transdata=, and a reply missing either marker is ignored.
					String dataStr = "transdata=";
					String signStr = "&sign=";
					int dataIndex = resultData.indexOf(dataStr);
					int signIndex = resultData.indexOf(signStr);
					if (dataIndex == -1 || signIndex == -1) {
						return;
					}
					String jsonStr = resultData.substring(
							dataIndex + 10, signIndex);
					System.out.println("dddddd====json="+URLDecoder.decode(jsonStr));
					try {
						JSONObject jsonObject = new JSONObject(
								URLDecoder.decode(jsonStr));
						String result = jsonObject.getString("result");
						// Result 1 is reported as cancelled and 2 as paid. Any other value keeps
						// the activity open, so the next onResume queries again.
						if("1".equals(result)){
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									Toast.makeText(XLActivity.this, "取消支付", Toast.LENGTH_SHORT).show();
									finish();
									if(SplusPayManager.mPayListener != null){
										SplusPayManager.mPayListener.payFail();
									}
								}
							});

						}else if("2".equals(result)) {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									Toast.makeText(XLActivity.this,"支付成功", Toast.LENGTH_SHORT).show();
									finish();
									if(SplusPayManager.mPayListener != null){
										SplusPayManager.mPayListener.paySuccess();
									}
								}
							});


						}


					} catch (JSONException e) {
						e.printStackTrace();
					}

				}
			}).start();

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Drains the stream in 1 KB chunks into memory and decodes it with the platform default
	 * charset; any failure returns null after trying to close the stream.
	 */
	public String streamToString(InputStream is) {
		String text = null;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len = -1;

			while ((len = is.read(buffer)) != -1) {
				baos.write(buffer, 0, len);
			}
			baos.close();
			is.close();
			byte[] bytearray = baos.toByteArray();
			text = new String(bytearray);
		} catch (Exception e) {
			try {
				is.close();
			} catch (Exception closeFailed) {
			}
		}
		return text;
	}

	public void checkPay() {

		HashMap<String, Object> params = new HashMap<String, Object>();
		String gameid = UserLifeModel.getInstance().gameid;
		String partner =UserLifeModel.getInstance().partner;
		String orderid = UserLifeModel.getInstance().orderid;
		String gameKey= UserLifeModel.getInstance().gameKey;
		long unixTime = DateUtil.getUnixTime();
		String timeString=String.valueOf(unixTime);
		StringBuilder payORderString = new StringBuilder();
		// Hashes gameid, partner, orderid, the time string, the same time again and gameKey,
		// joined without separators. With time 100 the text ends in ...100100 followed by the key.
		payORderString.append(gameid).append(partner)
				.append(orderid).append(timeString).append(unixTime).append(gameKey);
		String sign=MD5Util.getMd5toLowerCase(payORderString.toString());
		System.out.println("paycheck ---wx---:" + gameid + "    :" + partner + "      :" + orderid + "      :" + timeString + "     :" + sign);
		params.put("gameid", gameid);
		params.put("partner", partner);
		params.put("orderid", orderid);
		params.put("sign", sign);
		params.put("time", timeString);
		System.out.println("paycheck ------wx----params:" + params);
		//显示稍等对话框
		if(mCheckOrderDialog==null){
			mCheckOrderDialog=ProgressDialog.show(XLActivity.this, "",  "查询订单...");
			mCheckOrderDialog.show();
		}

		NetHttpUtil.getDataFromServerGET(this, new RequestModel("https://sdk.gamesdk.example/payWeb/checkOrder/", params,
				new LoginParser()), new NetHttpUtil.DataCallback<JSONObject>() {

			@Override
			public void callbackSuccess(JSONObject paramObject) {
				if (mCheckOrderDialog.isShowing()) {
					mCheckOrderDialog.dismiss(); // 将Dialog关闭
				}
				System.out.println("paycheck -------:" + paramObject);
				String codeString = paramObject.optString("code");
				// Code 1 with a non-empty wpu URL reloads the page through payAgain; any other
				// code is only logged and the activity stays open.
				if (codeString.equals("1")) {
					String wpuString = paramObject.optString("wpu");
					if (wpuString != null && !wpuString.equals("")) {
						payAgain(wpuString);
					}

				} else {
					System.out.println("paycheck -wx--code: " + codeString);

				}

			}

			@Override
			public void callbackError(String error) {
				if (mCheckOrderDialog.isShowing()) {
					mCheckOrderDialog.dismiss(); // 将Dialog关闭
				}
				System.out.println("paycheck error----wx--:" + error);
				XLActivity.this.finish();
			}
		});


	}

	private void payAgain( String url) {
		mWebview.goBack();
		System.out.println("paycheck -payAgain------:" + url);
		// Setting isAgainPay makes onKeyDown ignore back, so the user stays on the repeat-payment
		// page.
		UserLifeModel.getInstance().isAgainPay = true;
		mWebview.loadUrl(url);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK: {
				// While isAgainPay is set, back does nothing; nothing in this class clears the
				// flag.
				if(UserLifeModel.getInstance().isAgainPay){
					System.out.println("webpay   再付一笔界面不能按返回键");
				}else{
					// Back walks WebView history first; only at the first page does it report
					// payFail and close.
					if(mWebview.canGoBack()){
						System.out.println("webpay   返回");
						mWebview.goBack();

					}else{
						if(SplusPayManager.mPayListener != null){
							SplusPayManager.mPayListener.payFail();
						}
						Toast.makeText(XLActivity.this, "取消支付", Toast.LENGTH_SHORT).show();
						finish();
					}

				}
				// Back is always consumed here, so the default activity handling never runs for
				// it.
				result = true;
			}
			break;
			default: {
				result = super.onKeyDown(keyCode, event);
			}
			break;
		}
		return result;
	}

}
