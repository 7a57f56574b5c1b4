/*
 * Keeps held stacks, sleep position and attribute instances in maps.
 */
package net.minecraft;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's LivingEntity: hands, sleep position and attributes. */
public abstract class class_1309 extends class_1297 {
    public float field_6241;
    public float field_6283;
    private class_2338 sleepingPosition;
    private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
    private final Map<class_6880<class_1320>, class_1324> attributes = new HashMap<>();

    protected class_1309(class_1299<? extends class_1309> type, class_1937 level) {
        super(type, level);
        // Only this attribute gets an instance, so method_5996 gives null for any other.
        attributes.put(class_5134.field_23719, new class_1324());
    }

    @Override
    public void method_5773() {
        super.method_5773();
    }

    /** The size for a pose is the base size; the stand-in has no scale attribute. */
    @Override
    public final class_4048 method_18377(class_4050 pose) {
        return method_55694(pose);
    }

    public class_4048 method_55694(class_4050 pose) {
        return super.method_18377(pose);
    }

    public class_1799 method_5998(class_1268 hand) {
        return hands.getOrDefault(hand, class_1799.field_8037);
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        hands.put(hand, stack);
    }

    public boolean method_6113() {
        return sleepingPosition != null;
    }

    public class_2338 getSleepingPosition() {
        return sleepingPosition;
    }

    public void method_18402(class_2338 pos) {
        this.sleepingPosition = pos;
    }

    public class_1324 method_5996(class_6880<class_1320> attribute) {
        return attributes.get(attribute);
    }
}
