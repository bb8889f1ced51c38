// Stand-in for Firebase Realtime Database's DataSnapshot; not the real library.
// Wraps one node of the org.json tree; a missing node has a null value.
package com.google.firebase.database;

import org.json.JSONObject;

public final class DataSnapshot {

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value == JSONObject.NULL ? null : value;
    }

    // The path may hold several keys separated by '/'.
    public DataSnapshot child(String path) {
        Object node = value;
        String name = key;
        for (String part : path.split("/")) {
            if (part.isEmpty()) {
                continue;
            }
            name = part;
            node = node instanceof JSONObject ? ((JSONObject) node).opt(part) : null;
        }
        return new DataSnapshot(name, node);
    }

    // Kotlin's Boolean::class.java and Long::class.java are the primitive classes, so both are accepted.
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> type) {
        if (value == null) {
            return null;
        }
        if ((type == Boolean.class || type == boolean.class) && value instanceof Boolean) {
            return (T) value;
        }
        if ((type == Long.class || type == long.class) && value instanceof Number) {
            return (T) Long.valueOf(((Number) value).longValue());
        }
        if (type.isInstance(value)) {
            return type.cast(value);
        }
        throw new IllegalStateException(
                "Cannot convert the value at " + key + " (" + value + ") to " + type.getName());
    }
}
