package com.lantavel.template;

import android.util.Log;

/**
 * Writes the keyboard's failures and warnings to the log.
 */
public class LatinImeLogger {
    private static final String TAG = "LatinIMELogs";

    public static void logOnException(String metaData, Throwable e) {
        // The throwable's stack trace is logged with the message.
        Log.e(TAG, metaData, e);
    }

    public static void logOnWarning(String warning) {
        Log.w(TAG, warning);
    }
}
