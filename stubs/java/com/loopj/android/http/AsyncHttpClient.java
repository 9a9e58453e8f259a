package com.loopj.android.http;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.PoolingClientConnectionManager;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

/**
 * Stand-in for android-async-http's AsyncHttpClient: the Apache HttpClient 4.5 client, its context
 * and the pool its requests ({@link AsyncHttpRequest}) run on. The app's Downloader starts a request
 * with these parts itself; the published client keeps them private.
 */
public final class AsyncHttpClient {

    /** Pooling connections, so requests can run at the same time. */
    public final DefaultHttpClient httpClient = new DefaultHttpClient(new PoolingClientConnectionManager());
    public final HttpContext httpContext = new BasicHttpContext();
    public final ExecutorService threadPool = Executors.newCachedThreadPool();
    /** The requests started for each context. */
    public final Map<Context, List<WeakReference<Future<?>>>> requestMap = new WeakHashMap<>();

    /** The URL to request for url. */
    public static String getUrlWithQueryString(String url) {
        // Returns url unchanged; the library appends the request params as a query string.
        return url;
    }
}
