// Stand-in for Firebase Realtime Database; not the real library.
// Serves a data tree read once from the class path resource database.json (parsed with org.json).
package com.google.firebase.database;

import org.json.JSONException;
import org.json.JSONTokener;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class FirebaseDatabase {

    private static final String RESOURCE = "database.json";
    private static FirebaseDatabase instance;

    private boolean persistenceEnabled;
    private Object tree;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public void setPersistenceEnabled(boolean enabled) {
        this.persistenceEnabled = enabled;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this);
    }

    // The root of the tree: a JSONObject, a JSON value, or null for an empty file.
    synchronized Object readTree() throws IOException, JSONException {
        if (tree == null) {
            try (InputStream in = FirebaseDatabase.class.getClassLoader().getResourceAsStream(RESOURCE)) {
                if (in == null) {
                    throw new IOException("resource " + RESOURCE + " not found on the class path");
                }
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                tree = text.trim().isEmpty() ? null : new JSONTokener(text).nextValue();
            }
        }
        return tree;
    }
}
