// Replacement for KLog (com.socks.library): logs to android.util.Log, null-safe.
package com.socks.library;

import android.util.Log;

public class KLog {

    private static final String TAG = "KLog";

    /**
     * Logs the bare message, unlike KLog, which adds the caller's file, line and method.
     */
    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, Object... msgs) {
        StringBuilder text = new StringBuilder();
        if (msgs == null || msgs.length == 1) {
            text.append(msgs == null ? null : msgs[0]);
        } else {
            for (int i = 0; i < msgs.length; i++) {
                text.append("param[").append(i).append("] = ").append(msgs[i]).append('\n');
            }
        }
        Log.e(tag == null ? TAG : tag, text.toString());
    }
}
