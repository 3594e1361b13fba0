// Stand-in for Firebase Realtime Database's DataSnapshot (see FirebaseDatabase in this folder).
package com.google.firebase.database;

public final class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String path, Object value) {
        this.key = path.substring(path.lastIndexOf('/') + 1);
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}
