/*
 * Installs one shared instance as the default uncaught-exception handler and remembers the handler
 * it replaced. On a crash it posts the stack trace as log type 201, with the thread name in the
 * url field. It then waits at most LOG_WAIT_MILLIS for that request's thread before passing the
 * exception to the remembered handler.
 */
package com.android.splus.sdk.apiinterface.log;

import android.app.Activity;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Sends an uncaught exception to the log server, then hands it on to the handler that was there
 * before.
 */
public class SplusCrashHandler implements Thread.UncaughtExceptionHandler {

    /** How long the log may take before the exception is handed on. */
    private static final long LOG_WAIT_MILLIS = 3000;

    private static SplusCrashHandler mSplusCrashHandler;

    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private Activity mActivity;

    public static synchronized SplusCrashHandler getInstance() {
        if (mSplusCrashHandler == null) {
            mSplusCrashHandler = new SplusCrashHandler();
        }
        return mSplusCrashHandler;
    }

    public void init(Activity activity) {
        mActivity = activity;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // A repeated init only updates the activity. Recording itself as the previous handler
        // would make uncaughtException call itself without end.
        if (current != this) {
            mDefaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        StringWriter trace = new StringWriter();
        ex.printStackTrace(new PrintWriter(trace));
        try {
            // join bounds the wait on the thread that logRequestToServer returns, so a slow send
            // cannot hold the crashing thread for more than three seconds.
            new SplusLogToServer().logRequestToServer(mActivity, "201", thread.getName(),
                    trace.toString()).join(LOG_WAIT_MILLIS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag, and the exception is still handed on below.
            Thread.currentThread().interrupt();
        }
        // With no earlier handler, the exception stops here.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
