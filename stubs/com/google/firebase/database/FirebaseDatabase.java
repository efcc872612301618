/*
 * Stand-in for the Firebase Realtime Database client, which no registry here serves: one in-memory
 * tree for the process and no server. Listeners get the full current result of their query, posted
 * on the main looper, when they are added and again after every write under their path, until
 * they are removed.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final Map<String, Object> root = new TreeMap<>();
    private final Map<ValueEventListener, Query> listeners = new LinkedHashMap<>();
    private long lastPush;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<String>());
    }

    /** Push keys grow with time, so children pushed later sort after earlier ones. */
    String pushKey() {
        // Keys are a dash and 19 digits here, unlike Firebase's 20-character push IDs; both sort
        // by push time.
        lastPush = Math.max(lastPush + 1, System.currentTimeMillis() * 1000);
        return String.format("-%019d", lastPush);
    }

    Object get(List<String> path) {
        Object node = root;
        for (String key : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    void set(List<String> path, Object value) {
        if (path.isEmpty()) {
            root.clear();
            // A non-map root value empties the tree here; Firebase would store it.
            if (value instanceof Map) {
                root.putAll((Map<String, Object>) value);
            }
        } else {
            Map<String, Object> node = root;
            for (String key : path.subList(0, path.size() - 1)) {
                if (!(node.get(key) instanceof Map)) {
                    node.put(key, new TreeMap<String, Object>());
                }
                node = (Map<String, Object>) node.get(key);
            }
            String key = path.get(path.size() - 1);
            if (value == null) {
                node.remove(key);
            } else {
                node.put(key, value);
            }
        }
        for (Map.Entry<ValueEventListener, Query> listener : listeners.entrySet()) {
            List<String> listened = listener.getValue().path;
            int common = Math.min(listened.size(), path.size());
            if (listened.subList(0, common).equals(path.subList(0, common))) {
                post(listener.getValue(), listener.getKey());
            }
        }
    }

    void listen(Query query, ValueEventListener listener) {
        // Keyed by listener alone, so one listener added to a second query loses the first here;
        // Firebase keeps both.
        listeners.put(listener, query);
        post(query, listener);
    }

    void unlisten(ValueEventListener listener) {
        listeners.remove(listener);
    }

    private void post(final Query query, final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listeners.containsKey(listener)) {
                    listener.onDataChange(query.snapshot());
                }
            }
        });
    }
}
