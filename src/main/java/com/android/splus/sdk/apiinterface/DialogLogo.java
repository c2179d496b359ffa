/*
 * Shows the splash asset in an untitled dialog that back cannot close, and posts its dismissal to
 * the main looper SHOW_MILLIS (2 s) later. A missing or unreadable asset is only logged, so the
 * dialog still shows, empty, for the same time.
 */
package com.android.splus.sdk.apiinterface;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * 闪屏: the logo in a dialog that closes itself.
 */
public class DialogLogo {

    public static final String LOGO_ASSET = "splus_logo.png";

    public static final long SHOW_MILLIS = 2000;

    public static void showDialogLogo(Activity activity) {
        ImageView logo = new ImageView(activity);
        try {
            InputStream in = activity.getAssets().open(LOGO_ASSET);
            // decodeStream gives null for data it cannot decode, which leaves the view empty.
            logo.setImageBitmap(BitmapFactory.decodeStream(in));
            in.close();
        } catch (IOException e) {
            SDKLog.d("DialogLogo", "logo: " + e);
        }
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(logo);
        dialog.setCancelable(false);
        dialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips a dialog that is no longer showing.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }, SHOW_MILLIS);
    }
}
