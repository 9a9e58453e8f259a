package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the analytics library's hit builder (Google Analytics v3 MapBuilder).
 */
public final class MapBuilder {

    private final Map<String, String> fields = new HashMap<>();

    /** A screen view hit; the screen name goes in "&cd". */
    public static MapBuilder createAppView() {
        return new MapBuilder().set("&t", "appview");
    }

    /** An event hit. */
    public static MapBuilder createEvent(String category, String action, String label) {
        return new MapBuilder().set("&t", "event").set("&ec", category).set("&ea", action).set("&el", label);
    }

    public MapBuilder set(String key, String value) {
        fields.put(key, value);
        return this;
    }

    /** The hit's fields. */
    public Map<String, String> build() {
        return new HashMap<>(fields);
    }
}
