package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for Minecraft's DataTracker: an entity's synced values, kept in a map. A changed value
 * is reported to the entity.
 */
public class class_2945 {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private final class_1297 owner;
    private final Map<class_2940<?>, Object> values;

    private class_2945(class_1297 owner, Map<class_2940<?>, Object> values) {
        this.owner = owner;
        this.values = values;
    }

    /**
     * Ids come from one counter shared by every entity class, and the owner argument is ignored,
     * unlike Minecraft, which numbers tracked data per class, continuing from its superclass's
     * last id.
     */
    public static <T> class_2940<T> method_12791(Class<? extends class_1297> owner, class_2941<T> handler) {
        return new class_2940<>(NEXT_ID.getAndIncrement(), handler);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> key) {
        if (!values.containsKey(key)) {
            throw new IllegalArgumentException("Unknown tracked data " + key);
        }
        return (T) values.get(key);
    }

    public <T> void method_12778(class_2940<T> key, T value) {
        method_49743(key, value, false);
    }

    public <T> void method_49743(class_2940<T> key, T value, boolean force) {
        if (force || !Objects.equals(method_12789(key), value)) {
            values.put(key, value);
            owner.method_5674(key);
        }
    }

    /** Stand-in for the server sending an entity's values and the client's copy taking them in. */
    public static void sync(class_1297 server, class_1297 client) {
        server.field_6011.values.forEach((key, value) -> {
            client.field_6011.values.put(key, value);
            client.method_5674(key);
        });
    }

    /** Stand-in for DataTracker.Builder. */
    public static class class_9222 {
        private final class_1297 owner;
        private final Map<class_2940<?>, Object> values = new HashMap<>();

        public class_9222(class_1297 owner) {
            this.owner = owner;
        }

        public <T> class_9222 method_56912(class_2940<T> key, T value) {
            if (values.putIfAbsent(key, value) != null) {
                throw new IllegalArgumentException("Duplicate tracked data " + key);
            }
            return this;
        }

        public class_2945 build() {
            return new class_2945(owner, values);
        }
    }
}
