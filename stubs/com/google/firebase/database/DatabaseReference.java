// Stand-in for Firebase Realtime Database's DatabaseReference; not the real library.
// A reference to the root of the stand-in's data tree.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

public final class DatabaseReference {

    private final FirebaseDatabase database;

    DatabaseReference(FirebaseDatabase database) {
        this.database = database;
    }

    // Delivers the node's snapshot on the main looper, or onCancelled if the tree cannot be read.
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Object value;
            try {
                value = database.readTree();
            } catch (Exception e) {
                listener.onCancelled(new DatabaseError(-1, "Cannot read the data tree: " + e));
                return;
            }
            listener.onDataChange(new DataSnapshot(null, value));
        });
    }
}
