// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which is not served
// here. Only the members the app calls. One in-memory tree per database URL: setValue on a reference
// stores the value and delivers a change, on the main thread, to the listeners registered at that
// path and above it; a listener also gets the current value when it is added, as Firebase does.
package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseDatabase {
    private static final Map<String, FirebaseDatabase> INSTANCES = new HashMap<>();

    final Map<String, Object> values = new HashMap<>();
    final Map<String, java.util.List<ValueEventListener>> listeners = new HashMap<>();

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance(String url) {
        FirebaseDatabase db = INSTANCES.get(url);
        if (db == null) {
            db = new FirebaseDatabase();
            INSTANCES.put(url, db);
        }
        return db;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }
}
