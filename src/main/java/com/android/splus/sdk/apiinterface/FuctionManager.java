/*
 * Holds the channel's feature switches in one lazily created instance, made once under the class
 * lock. isExitGame is never changed after construction, so it is always true.
 */
package com.android.splus.sdk.apiinterface;

/**
 * 渠道功能开关
 */
public class FuctionManager {

    private static FuctionManager mFuctionManager;

    /**
     * Whether the channel shows its own exit dialog. This build's channel adapter shows one in
     * its exitSDK, so the base class shows none.
     */
    private boolean isExitGame = true;

    public static synchronized FuctionManager getFuctionManager() {
        if (mFuctionManager == null) {
            mFuctionManager = new FuctionManager();
        }
        return mFuctionManager;
    }

    public boolean isExitGame() {
        return isExitGame;
    }
}
