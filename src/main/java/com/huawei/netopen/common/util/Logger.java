package com.huawei.netopen.common.util;

import android.util.Log;

/**
 * The SDK's log: each call writes one line to the Android log under the given tag; debug lines
 * only once setToDebug(true) has been called.
 */
public final class Logger {
    private static volatile boolean debugEnabled = false;

    private Logger() {
    }

    /**
     * Debug lines are written only after setToDebug(true).
     */
    public static void setToDebug(boolean debug) {
        debugEnabled = debug;
    }

    public static void debug(String tag, String msg) {
        if (debugEnabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void debug(String tag, String msg, Throwable tr) {
        if (debugEnabled) {
            Log.d(tag, String.valueOf(msg), tr);
        }
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg, Throwable tr) {
        Log.i(tag, String.valueOf(msg), tr);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg, Throwable tr) {
        Log.w(tag, String.valueOf(msg), tr);
    }

    public static void warn(String tag, Throwable tr) {
        Log.w(tag, tr);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }

    /**
     * A receiver of the SDK's log lines, one method per level.
     */
    public interface ISdkRecorder {
        void verbose(String tag, String detail);

        void debug(String tag, String detail);

        void info(String tag, String detail);

        void warn(String tag, String detail);

        void error(String tag, String detail);
    }
}
