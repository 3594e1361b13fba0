// Stand-in for Firebase Realtime Database's DatabaseError (see FirebaseDatabase in this folder).
package com.google.firebase.database;

public final class DatabaseError {
    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public DatabaseException toException() {
        return new DatabaseException(message);
    }

    public static final class DatabaseException extends RuntimeException {
        DatabaseException(String message) {
            super(message);
        }
    }
}
