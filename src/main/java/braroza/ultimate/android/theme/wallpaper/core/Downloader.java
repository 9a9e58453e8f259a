package braroza.ultimate.android.theme.wallpaper.core;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Future;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

public final class Downloader {

    public static com.b.a.a.a_2 client = new com.b.a.a.a_2();

    /**
     * The request is async and callback gets the result. With a null context it is not tracked for
     * that context.
     */
    public static void download(Context context, String url, com.b.a.a.f callback) {
        com.b.a.a.a_2 asyncClient = client;
        DefaultHttpClient httpClient = asyncClient.a;
        HttpContext httpContext = asyncClient.b;
        HttpGet get = new HttpGet(com.b.a.a.a_2.a(url));
        // Runs the GET request on the client's pool and remembers it for the calling context
        Future future = asyncClient.c.submit(new com.b.a.a.e(httpClient, httpContext, get, callback));
        if (context != null) {
            List requests = (List) asyncClient.d.get(context);
            if (requests == null) {
                requests = new LinkedList();
                asyncClient.d.put(context, requests);
            }
            // Kept as a weak reference, so tracking the request does not keep the finished future
            // alive.
            requests.add(new WeakReference(future));
        }
    }

}
