package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the analytics library's tracker (Google Analytics v3 Tracker): no analytics
 * service here, so it keeps every hit it is sent and logs it.
 */
public final class Tracker {

    public final List<Map<String, String>> hits = new ArrayList<>();

    /** Sends a hit built by {@link MapBuilder}. */
    public void send(Map<String, String> hit) {
        hits.add(hit);
        Log.i("Tracker", "hit " + hit);
    }
}
