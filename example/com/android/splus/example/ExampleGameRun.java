/*
 * Starts a PlatformServer on the port of the configured splusGameServer URL, using the config's
 * appkey. It then builds and resumes ExampleGameActivity and pumps the main looper until the game
 * sets exited or 30 seconds pass. Afterwards it taps the positive button of the latest AlertDialog
 * if there is one and takes the activity to destroyed. The finally block stops the server even
 * when setup throws.
 */
package com.android.splus.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.android.splus.sdk.apiinterface.InitBean;

import java.net.URL;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.PlatformServer;

/**
 * The host's part, with Robolectric as the device: starts the stand-in server at the configured
 * address, runs the example game until it has exited, and taps the exit dialog's "确定".
 * It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGameRun {

    @Test
    public void play() throws Exception {
        Properties config = InitBean.readConfig(RuntimeEnvironment.getApplication());
        // URL.getPort gives -1 when the URL names no port.
        PlatformServer server = new PlatformServer(
                new URL(config.getProperty("splusGameServer")).getPort(),
                config.getProperty("appkey"), "");
        server.start();
        try {
            ActivityController<ExampleGameActivity> game =
                    Robolectric.buildActivity(ExampleGameActivity.class).setup();
            long end = System.currentTimeMillis() + 30000;
            while (!game.get().exited && System.currentTimeMillis() < end) {
                // Idling runs callbacks posted to the main looper, such as NetHttpUtil's answers;
                // the sleep lets request threads progress.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            shadowOf(Looper.getMainLooper()).idle();
            // Null when no dialog was shown, in which case nothing is tapped.
            AlertDialog exitDialog = ShadowAlertDialog.getLatestAlertDialog();
            if (exitDialog != null) {
                exitDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                System.out.println("[host] exit dialog: 确定 tapped, game finishing="
                        + game.get().isFinishing());
            }
            game.pause().stop().destroy();
            Thread.sleep(500);
        } finally {
            server.stop();
        }
    }
}
