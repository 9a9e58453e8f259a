package com.loopj.android.http;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for android-async-http's AsyncHttpResponseHandler: delivers the answer on the thread
 * that created it.
 */
public abstract class AsyncHttpResponseHandler {

    private final Handler handler = new Handler(Looper.myLooper());

    final void send(final int status, final byte[] body, final Throwable error) {
        handler.post(() -> onResponse(status, body, error));
    }

    /** On the creating thread: the status and body, or error (status 0) if the request failed. */
    protected abstract void onResponse(int status, byte[] body, Throwable error);
}
