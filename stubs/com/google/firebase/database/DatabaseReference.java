// Stand-in for Firebase Realtime Database's DatabaseReference (see FirebaseDatabase in this folder).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class DatabaseReference {
    private final FirebaseDatabase db;
    private final String path;

    DatabaseReference(FirebaseDatabase db, String path) {
        this.db = db;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(db, path + "/" + pathString);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        synchronized (db) {
            db.listeners.computeIfAbsent(path, k -> new ArrayList<>()).add(listener);
        }
        deliver(listener, path);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        synchronized (db) {
            List<ValueEventListener> list = db.listeners.get(path);
            if (list != null) list.remove(listener);
        }
    }

    /** Stores the value and tells the listeners of this path and of each path above it. */
    public void setValue(Object value) {
        List<Object[]> targets = new ArrayList<>();
        synchronized (db) {
            db.values.put(path, value);
            for (String p = path; ; p = p.substring(0, p.lastIndexOf('/'))) {
                List<ValueEventListener> list = db.listeners.get(p);
                if (list != null) for (ValueEventListener l : list) targets.add(new Object[]{l, p});
                if (p.isEmpty()) break;
            }
        }
        for (Object[] t : targets) deliver((ValueEventListener) t[0], (String) t[1]);
    }

    private void deliver(ValueEventListener listener, String at) {
        final Object value;
        synchronized (db) {
            // Unlike Firebase, which hands an ancestor's listener the merged subtree, this stub
            // gives each listener only the value stored at exactly its own path, and listeners
            // below a written path hear nothing.
            value = db.values.get(at);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(new DataSnapshot(at, value)));
    }
}
