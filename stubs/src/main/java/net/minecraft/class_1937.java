package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in for Minecraft's World: blocks in a map, entities in a list, the time of day and whether
 * beds work. What the game would show or play (sounds, particles, game events, explosions,
 * neighbour updates) is appended to events.
 */
public class class_1937 implements class_8235 {
    public final boolean field_9236;
    public boolean bedWorks = true;
    public long timeOfDay;
    public final List<String> events = new ArrayList<>();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    private final class_8109 damageSources = new class_8109();
    private final class_5455 registries = new class_5455();

    public class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        // Always true and with no neighbour or block updates, unlike the game, which returns false
        // when the state is unchanged and notifies neighbours on a change.
        blocks.put(pos, state);
        return true;
    }

    /** Day from 0 to 12541 and from 23460 of each 24000 ticks. */
    public boolean method_8530() {
        long time = timeOfDay % 24000L;
        return time < 12542L || time >= 23460L;
    }

    public boolean method_8649(class_1297 entity) {
        if (entity.method_31481() || entities.contains(entity)) {
            return false;
        }
        entities.add(entity);
        return true;
    }

    public List<class_1297> getEntities() {
        entities.removeIf(class_1297::method_31481);
        return List.copyOf(entities);
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : getEntities()) {
            if (type.isInstance(entity) && entity.method_5829().method_994(box) && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    /** The boxes of the blocks that are neither air nor rails within box. */
    public Iterable<class_238> method_20812(class_1297 entity, class_238 box) {
        List<class_238> collisions = new ArrayList<>();
        blocks.forEach((pos, state) -> {
            class_238 block = new class_238(pos);
            // Every other block counts as a full cube, where the game uses each block's own shape,
            // so a bed or a dragon egg collides here as a whole block.
            if (!state.method_27852(class_2246.field_10124) && !state.method_26164(class_3481.field_15463) && block.method_994(box)) {
                collisions.add(block);
            }
        });
        return collisions;
    }

    /** Ticks every entity that rides nothing, then its passengers, and places them on it. */
    public void tickEntities() {
        for (class_1297 entity : getEntities()) {
            if (!entity.method_31481() && !entity.method_5765()) {
                entity.method_5773();
                tickPassengers(entity);
            }
        }
    }

    private void tickPassengers(class_1297 vehicle) {
        for (class_1297 passenger : vehicle.method_5685()) {
            if (!passenger.method_31481() && passenger.method_5854() == vehicle) {
                passenger.method_5773();
                vehicle.method_24201(passenger);
                tickPassengers(passenger);
            }
        }
    }

    public void method_8492(class_2338 pos, class_2248 source, class_2338 sourcePos) {
        events.add("neighbor_update " + pos);
    }

    public void method_8452(class_2338 pos, class_2248 source) {
        events.add("neighbors_update " + pos);
    }

    public void method_8455(class_2338 pos, class_2248 source) {
        events.add("comparators_update " + pos);
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        events.add("sound " + sound.id());
    }

    public void method_60511(class_1657 except, double x, double y, double z, class_6880<class_3414> sound, class_3419 category, float volume, float pitch) {
        method_43128(except, x, y, z, sound.comp_349(), category, volume, pitch);
    }

    public class_1927 method_46407(class_1297 entity, class_1282 source, class_5362 behavior, class_243 position,
            float power, boolean createFire, class_1937.class_7867 interaction) {
        events.add("explosion " + power + " at " + position);
        return new class_1927(position, power);
    }

    public class_8109 method_48963() {
        return damageSources;
    }

    public class_5455 method_30349() {
        return registries;
    }

    /** Stand-in for World.ExplosionSourceType. */
    public enum class_7867 {
        field_40889
    }
}
