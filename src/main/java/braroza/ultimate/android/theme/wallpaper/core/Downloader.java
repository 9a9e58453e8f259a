/*
 * Starts a GET request on the shared AsyncHttpClient's thread pool. When a context is given, it
 * also records a weak reference to the request's Future in the client's per-context request list,
 * so the request can later be found through that context.
 */
package braroza.ultimate.android.theme.wallpaper.core;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Future;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

public final class Downloader {

    public static AsyncHttpClient client = new AsyncHttpClient();

    public static void download(Context context, String url, AsyncHttpResponseHandler callback) {
        AsyncHttpClient asyncClient = client;
        DefaultHttpClient httpClient = asyncClient.httpClient;
        HttpContext httpContext = asyncClient.httpContext;
        HttpGet get = new HttpGet(AsyncHttpClient.getUrlWithQueryString(url));
        // Runs the GET request on the client's pool and remembers it for the calling context
        Future future = asyncClient.threadPool.submit(new AsyncHttpRequest(httpClient, httpContext, get, callback));
        // A null context still runs the request but leaves it out of the request map.
        if (context != null) {
            List requests = (List) asyncClient.requestMap.get(context);
            if (requests == null) {
                requests = new LinkedList();
                asyncClient.requestMap.put(context, requests);
            }
            // The weak reference lets a finished Future be collected even though the list keeps
            // its entry.
            requests.add(new WeakReference(future));
        }
    }

}
