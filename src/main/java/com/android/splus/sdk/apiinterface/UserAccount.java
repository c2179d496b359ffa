/*
 * Read-only view of the logged-in account; every value, even the new-user flag, comes back as a
 * String.
 */
package com.android.splus.sdk.apiinterface;

/**
 * 登录成功后交给游戏的用户信息
 */
public interface UserAccount {

    String getUserUid();

    String getUserName();

    String getSession();

    String getPartner_Uid();

    String getTimestamp();

    String getSign();

    String getChannelId();

    String getChannelLable();

    String getChannelName();

    String getPartnerUserName();

    String getIsNewUser();
}
