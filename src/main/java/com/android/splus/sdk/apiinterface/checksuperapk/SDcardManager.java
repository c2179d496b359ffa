/*
 * Keeps a progress file at splus/splus_progress.txt under external storage. createNewFile makes
 * the file and its folder, and saveDatas appends UTF-8 lines only while the file exists. Creating
 * the file is therefore what switches progress logging on.
 */
package com.android.splus.sdk.apiinterface.checksuperapk;

import android.os.Environment;

import com.android.splus.sdk.apiinterface.SDKLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The SDK's progress file on external storage: one line for each step that ran.
 */
public class SDcardManager {

    private static final String TAG = "SDcardManager";

    public static File getProgressFile() {
        return new File(Environment.getExternalStorageDirectory(), "splus/splus_progress.txt");
    }

    public static void createNewFile() {
        File file = getProgressFile();
        try {
            // The folder comes first because createNewFile fails when it is missing; an existing
            // file is left as it is.
            file.getParentFile().mkdirs();
            file.createNewFile();
        } catch (IOException e) {
            SDKLog.d(TAG, "createNewFile: " + e);
        }
    }

    /**
     * Appends a line, only where the file exists.
     */
    public static void saveDatas(String data) {
        File file = getProgressFile();
        if (!file.exists()) {
            return;
        }
        try {
            // Opened in append mode so earlier lines are kept; a failure is only logged, never
            // thrown.
            FileOutputStream out = new FileOutputStream(file, true);
            out.write((data + "\n").getBytes("UTF-8"));
            out.close();
        } catch (IOException e) {
            SDKLog.d(TAG, "saveDatas: " + e);
        }
    }
}
