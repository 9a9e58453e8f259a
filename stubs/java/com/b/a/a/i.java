package com.b.a.a;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the async HTTP client's JSON response handler (android-async-http's
 * JsonHttpResponseHandler).
 */
public abstract class i extends f {

    /** A 2xx answer whose body is a JSON object. */
    public abstract void a(JSONObject response);

    /** Any other answer, or no answer. */
    public abstract void a();

    @Override
    protected final void onResponse(int status, byte[] body, Throwable error) {
        JSONObject response = null;
        if (error == null && status >= 200 && status < 300 && body != null) {
            try {
                response = new JSONObject(new String(body, StandardCharsets.UTF_8));
            } catch (JSONException ex) {
                // not a JSON object: a failure
            }
        }
        if (response != null) {
            a(response);
        } else {
            a();
        }
    }
}
