package com.loopj.android.http;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

/**
 * Stand-in for android-async-http's AsyncHttpRequest: runs the
 * request and hands the status and body, or the failure, to the response handler.
 */
public final class AsyncHttpRequest implements Runnable {

    private final HttpClient client;
    private final HttpContext context;
    private final HttpUriRequest request;
    private final AsyncHttpResponseHandler handler;

    public AsyncHttpRequest(HttpClient client, HttpContext context, HttpUriRequest request,
            AsyncHttpResponseHandler handler) {
        this.client = client;
        this.context = context;
        this.request = request;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            // A single attempt in this stub; the library's AsyncHttpRequest retries failed
            // requests through its retry handler before reporting a failure.
            HttpResponse response = client.execute(request, context);
            HttpEntity entity = response.getEntity();
            byte[] body = entity == null ? null : EntityUtils.toByteArray(entity);
            handler.send(response.getStatusLine().getStatusCode(), body, null);
        } catch (IOException ex) {
            handler.send(0, null, ex);
        }
    }
}
