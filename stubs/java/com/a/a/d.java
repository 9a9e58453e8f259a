package com.a.a;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the crash reporter (Crashlytics): no reporting service here, so it logs.
 */
public final class d {

    private static final String TAG = "CrashReporter";

    private d() {
    }

    /** Starts the reporter for the app. */
    public static void a(Context context) {
        Log.i(TAG, "started for " + context.getPackageName());
    }

    /** Reports a caught exception. */
    public static void a(Throwable error) {
        Log.e(TAG, "caught exception", error);
    }
}
