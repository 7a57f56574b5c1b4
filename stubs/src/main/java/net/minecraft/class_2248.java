/*
 * One default state, built from the given properties when constructed.
 */
package net.minecraft;

import java.util.Map;
import java.util.Set;

/** Stand-in for Minecraft's Block: a name, its tags and its default state. */
public class class_2248 {
    final String name;
    final Set<class_6862<class_2248>> tags;
    private final class_2680 defaultState;

    public class_2248(String name, Map<class_2769<?>, Comparable<?>> properties, Set<class_6862<class_2248>> tags) {
        this.name = name;
        this.tags = tags;
        this.defaultState = new class_2680(this, properties);
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    @Override
    public String toString() {
        return name;
    }
}
