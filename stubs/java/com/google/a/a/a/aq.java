package com.google.a.a.a;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the analytics library's hit builder (Google Analytics v3 MapBuilder).
 */
public final class aq {

    private final Map<String, String> fields = new HashMap<>();

    /** A screen view hit; the screen name goes in "&cd". */
    public static aq b() {
        return new aq().a("&t", "appview");
    }

    /** An event hit. */
    public static aq a(String category, String action, String label) {
        return new aq().a("&t", "event").a("&ec", category).a("&ea", action).a("&el", label);
    }

    public aq a(String key, String value) {
        fields.put(key, value);
        return this;
    }

    /** The hit's fields. */
    public Map<String, String> a() {
        return new HashMap<>(fields);
    }
}
