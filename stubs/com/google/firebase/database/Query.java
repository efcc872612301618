/*
 * Stand-in for Firebase's Query (see FirebaseDatabase): orders the children at its path by one
 * child's value, as Firebase does, and keeps those equal to a value.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {

    final FirebaseDatabase database;
    final List<String> path;
    private final String orderBy;
    private final boolean filtered;
    private final Object equalTo;

    Query(FirebaseDatabase database, List<String> path, String orderBy, boolean filtered, Object equalTo) {
        this.database = database;
        this.path = Collections.unmodifiableList(path);
        this.orderBy = orderBy;
        this.filtered = filtered;
        this.equalTo = equalTo;
    }

    public Query orderByChild(String path) {
        // Ordering twice replaces the order and drops equalTo here; Firebase throws instead.
        return new Query(database, this.path, path, false, null);
    }

    public Query equalTo(String value) {
        return new Query(database, path, orderBy, true, value);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(this, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        // Removes the listener from any query here; Firebase removes it only from this query.
        database.unlisten(listener);
    }

    @SuppressWarnings("unchecked")
    DataSnapshot snapshot() {
        String key = path.isEmpty() ? null : path.get(path.size() - 1);
        Object value = DatabaseReference.toTree(database.get(path));
        // Without orderByChild, equalTo is ignored here, whereas Firebase filters by priority.
        if (orderBy == null || !(value instanceof Map)) {
            return new DataSnapshot(key, value);
        }
        List<Map.Entry<String, Object>> children = new ArrayList<>(((Map<String, Object>) value).entrySet());
        Collections.sort(children, new Comparator<Map.Entry<String, Object>>() {
            @Override
            public int compare(Map.Entry<String, Object> a, Map.Entry<String, Object> b) {
                int order = compareValues(orderValue(a.getValue()), orderValue(b.getValue()));
                return order != 0 ? order : a.getKey().compareTo(b.getKey());
            }
        });
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> child : children) {
            if (!filtered || Objects.equals(orderValue(child.getValue()), equalTo)) {
                result.put(child.getKey(), child.getValue());
            }
        }
        return new DataSnapshot(key, result.isEmpty() ? null : result);
    }

    private Object orderValue(Object child) {
        for (String key : orderBy.split("/")) {
            child = child instanceof Map ? ((Map<?, ?>) child).get(key) : null;
        }
        return child;
    }

    /** Firebase's order: no value, false, true, numbers, strings, then objects. */
    @SuppressWarnings("unchecked")
    private static int compareValues(Object a, Object b) {
        int rank = Integer.compare(rank(a), rank(b));
        if (rank != 0 || a == null || a instanceof Map) {
            return rank;
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable<Object>) a).compareTo(b);
    }

    private static int rank(Object value) {
        return value == null ? 0 : value instanceof Boolean ? 1 : value instanceof Number ? 2
                : value instanceof String ? 3 : 4;
    }
}
