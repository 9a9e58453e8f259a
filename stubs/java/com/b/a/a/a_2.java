package com.b.a.a;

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
 * Stand-in for the async HTTP client (android-async-http's AsyncHttpClient): the Apache
 * HttpClient 4.5 client, its context and the pool its requests ({@link e}) run on.
 */
public final class a_2 {

    /** Pooling connections, so requests can run at the same time. */
    public final DefaultHttpClient a = new DefaultHttpClient(new PoolingClientConnectionManager());
    public final HttpContext b = new BasicHttpContext();
    public final ExecutorService c = Executors.newCachedThreadPool();
    /** The requests started for each context. */
    public final Map<Context, List<WeakReference<Future<?>>>> d = new WeakHashMap<>();

    /** The URL to request for url. */
    public static String a(String url) {
        return url;
    }
}
