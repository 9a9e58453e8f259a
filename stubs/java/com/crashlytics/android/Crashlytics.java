package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the crash reporter (Crashlytics): no reporting service here, so it logs.
 */
public final class Crashlytics {

    private static final String TAG = "CrashReporter";

    private Crashlytics() {
    }

    /** Starts the reporter for the app. */
    public static void start(Context context) {
        Log.i(TAG, "started for " + context.getPackageName());
    }

    /** Reports a caught exception. */
    public static void logException(Throwable error) {
        Log.e(TAG, "caught exception", error);
    }
}
