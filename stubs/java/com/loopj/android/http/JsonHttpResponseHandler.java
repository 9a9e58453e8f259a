package com.loopj.android.http;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for android-async-http's JsonHttpResponseHandler.
 */
public abstract class JsonHttpResponseHandler extends AsyncHttpResponseHandler {

    /** A 2xx answer whose body is a JSON object. */
    public abstract void onSuccess(JSONObject response);

    /** Any other answer, or no answer. */
    public abstract void onFailure();

    @Override
    protected final void onResponse(int status, byte[] body, Throwable error) {
        JSONObject response = null;
        if (error == null && status >= 200 && status < 300 && body != null) {
            try {
                // Only objects count here; the library also accepts JSON arrays.
                response = new JSONObject(new String(body, StandardCharsets.UTF_8));
            } catch (JSONException ex) {
                // not a JSON object: a failure
            }
        }
        if (response != null) {
            onSuccess(response);
        } else {
            onFailure();
        }
    }
}
