package com.android.splus.sdk.apiinterface.config;

/**
 * 界面文字
 */
public class SplusLanguage {

    /** 登录等待框的标题 */
    public static String splusLoginTips = "提示";

    /** 登录等待框的内容 */
    public static String splusLoginProing = "正在登录，请稍候...";
}
