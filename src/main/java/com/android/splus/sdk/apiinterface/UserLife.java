/*
 * Keeps, in one shared instance, the Unix times at which three login steps were reached, and posts
 * them as the user track. The step methods only stamp their field, and each call overwrites the
 * previous stamp. userTrack reads whatever stamps exist when it is called, so a step not yet
 * reached is sent as 0, alongside the game, partner, device and user ids held by UserLifeModel.
 */
package com.android.splus.sdk.apiinterface;

import android.app.Activity;

import java.util.HashMap;

/**
 * When each step of a login was reached, reported as the user track.
 */
public class UserLife {

    private static final String TAG = "UserLife";

    private static UserLife mUserLife;

    private long step4channelend = 0;
    private long step5yunqiStart = 0;
    private long step6yunqiEnd = 0;

    public static synchronized UserLife getInstance() {
        if (mUserLife == null) {
            mUserLife = new UserLife();
        }
        return mUserLife;
    }

    /** 渠道登录结束 */
    public void step4channelend() {
        step4channelend = DateUtil.getUnixTime();
    }

    /** 平台登录成功 */
    public void step5yunqiStart() {
        step5yunqiStart = DateUtil.getUnixTime();
    }

    /** 进入游戏 */
    public void step6yunqiEnd() {
        step6yunqiEnd = DateUtil.getUnixTime();
    }

    public void userTrack(Activity activity) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // The ids come from the shared model as they stand now, so they are empty strings if
        // nothing has filled them yet.
        UserLifeModel model = UserLifeModel.getInstance();
        params.put("gameid", model.gameid);
        params.put("partner", model.partner);
        params.put("deviceno", model.deviceNo);
        params.put("uid", model.uid);
        params.put("step4", step4channelend);
        params.put("step5", step5yunqiStart);
        params.put("step6", step6yunqiEnd);
        // time is when the track is sent, separate from the three step stamps.
        params.put("time", DateUtil.getUnixTime());
        SDKLog.d(TAG, "userTrack paras: "
                + NetHttpUtil.hashMapTOgetParams(params, APIConstants.GAMESTATICS_userTrack_URL));
        NetHttpUtil.getDataFromServerPOST(activity, new RequestModel(
                APIConstants.GAMESTATICS_userTrack_URL, params, new LoginParser()));
    }
}
