/*
 * Stand-in for Firebase's DataSnapshot (see FirebaseDatabase): a copy of one node of the tree.
 * getValue fills a class's public fields from the child keys of the same names.
 */
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> child : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot(child.getKey().toString(), child.getValue()));
            }
        }
        return children;
    }

    public <T> T getValue(Class<T> valueType) {
        return convert(value, valueType);
    }

    @SuppressWarnings("unchecked")
    private static <T> T convert(Object value, Class<T> type) {
        // A stored Long set into an int field makes Field.set throw here, and so does a Long read
        // into a boxed Integer. Firebase converts numbers to the field's type.
        if (value == null || type.isInstance(value) || type.isPrimitive()) {
            // Field.set unboxes a stored Long, Double or Boolean into a primitive field.
            return (T) value;
        }
        if (!(value instanceof Map)) {
            throw new IllegalArgumentException("Can't convert " + value.getClass().getName() + " to " + type.getName());
        }
        try {
            T object = type.getDeclaredConstructor().newInstance();
            // Only public fields are filled here. Firebase also fills properties through public
            // setters and getters.
            for (Field field : type.getFields()) {
                Object child = ((Map<?, ?>) value).get(field.getName());
                if (child != null) {
                    field.set(object, convert(child, field.getType()));
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't convert to " + type.getName(), e);
        }
    }
}
