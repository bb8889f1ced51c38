// Stand-in for Firebase Realtime Database's DatabaseError; not the real library.
// Carries the error code and message given to onCancelled.
package com.google.firebase.database;

public final class DatabaseError {

    private final int code;
    private final String message;

    DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "DatabaseError{code=" + code + ", message=" + message + "}";
    }
}
