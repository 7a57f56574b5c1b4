/*
 * Keeps an entity's state in plain fields. Rider links are kept on both sides, and removal
 * dismounts the entity and all its passengers.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's Entity: position, velocity, rotation, dimensions and box, synced data,
 * passengers and vehicle, removal. A tick moves it by its velocity.
 */
public abstract class class_1297 {
    private final class_1299<?> type;
    private final class_1937 level;
    protected final class_2945 field_6011;
    protected final class_5819 field_5974 = new class_5819();
    public int field_6012;
    public double field_6014;
    public double field_6036;
    public double field_5969;
    private class_243 pos = class_243.field_1353;
    private class_243 velocity = class_243.field_1353;
    private float yaw;
    private float pitch;
    private class_4048 dimensions;
    private class_238 box;
    private class_1297 vehicle;
    private final List<class_1297> passengers = new ArrayList<>();
    private class_1297.class_5529 removalReason;
    private boolean invulnerable;
    private class_2561 customName;

    public class_1297(class_1299<?> type, class_1937 level) {
        this.type = type;
        this.level = level;
        this.dimensions = type.method_18386();
        class_2945.class_9222 builder = new class_2945.class_9222(this);
        method_5693(builder);
        this.field_6011 = builder.build();
        method_5814(0.0, 0.0, 0.0);
    }

    protected void method_5693(class_2945.class_9222 builder) {
    }

    public void method_5674(class_2940<?> data) {
    }

    protected void method_5652(class_2487 tag) {
    }

    protected void method_5749(class_2487 tag) {
    }

    /**
     * Saves only what method_5652 writes; the game's version also saves position, motion, rotation
     * and more.
     */
    public class_2487 method_5647(class_2487 tag) {
        method_5652(tag);
        return tag;
    }

    public void method_5651(class_2487 tag) {
        method_5749(tag);
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public class_1937 method_37908() {
        return level;
    }

    public class_5455 method_56673() {
        return level.method_30349();
    }

    public class_8109 method_48923() {
        return level.method_48963();
    }

    public double method_23317() {
        return pos.field_1352;
    }

    public double method_23318() {
        return pos.field_1351;
    }

    public double method_23321() {
        return pos.field_1350;
    }

    public class_243 method_19538() {
        return pos;
    }

    public class_2338 method_24515() {
        return class_2338.method_49637(pos.field_1352, pos.field_1351, pos.field_1350);
    }

    public void method_5814(double x, double y, double z) {
        pos = new class_243(x, y, z);
        box = method_33332();
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_5814(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
        field_6014 = x;
        field_6036 = y;
        field_5969 = z;
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    public class_4048 method_18377(class_4050 pose) {
        return type.method_18386();
    }

    public void method_18382() {
        dimensions = method_18377(class_4050.field_18076);
        box = method_33332();
    }

    public float method_17681() {
        return dimensions.comp_2185();
    }

    public float method_17682() {
        return dimensions.comp_2186();
    }

    protected class_238 method_33332() {
        double half = dimensions.comp_2185() / 2.0;
        return new class_238(pos.field_1352 - half, pos.field_1351, pos.field_1350 - half,
                pos.field_1352 + half, pos.field_1351 + dimensions.comp_2186(), pos.field_1350 + half);
    }

    public class_238 method_5829() {
        return box;
    }

    public class_238 method_5830() {
        return box;
    }

    public double method_5858(class_1297 other) {
        double x = pos.field_1352 - other.pos.field_1352;
        double y = pos.field_1351 - other.pos.field_1351;
        double z = pos.field_1350 - other.pos.field_1350;
        return x * x + y * y + z * z;
    }

    /** Remembers the last position and counts the tick. */
    protected void method_5670() {
        field_6014 = pos.field_1352;
        field_6036 = pos.field_1351;
        field_5969 = pos.field_1350;
        field_6012++;
    }

    /**
     * A tick here moves the entity by its velocity; the game's base Entity tick does not move it.
     */
    public void method_5773() {
        method_5670();
        method_5814(pos.field_1352 + velocity.field_1352, pos.field_1351 + velocity.field_1351, pos.field_1350 + velocity.field_1350);
    }

    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    /**
     * The invulnerable flag blocks every source here, while the game lets bypassing damage types
     * and creative players through.
     */
    public boolean method_5679(class_1282 source) {
        return method_31481() || invulnerable;
    }

    public boolean method_5655() {
        return invulnerable;
    }

    public void method_5684(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public boolean method_7325() {
        return false;
    }

    public boolean method_5869() {
        return false;
    }

    public boolean method_5805() {
        return !method_31481();
    }

    public class_2561 method_5797() {
        return customName;
    }

    public void method_5665(class_2561 name) {
        this.customName = name;
    }

    public boolean method_16914() {
        return customName != null;
    }

    public class_1799 method_31480() {
        return null;
    }

    public class_5630 method_32318(int slot) {
        return class_5630.field_27860;
    }

    /**
     * Records "game_event " plus the event id in level.events instead of dispatching the event.
     */
    public void method_32876(class_6880<class_5712> event) {
        level.events.add("game_event " + event.comp_349().id());
    }

    public class_1542 method_5699(class_1799 stack, float yOffset) {
        if (stack.method_7960() || level.field_9236) {
            return null;
        }
        class_1542 item = new class_1542(level, pos.field_1352, pos.field_1351 + yOffset, pos.field_1350, stack);
        level.method_8649(item);
        return item;
    }

    public boolean method_31481() {
        return removalReason != null;
    }

    public void method_5650(class_1297.class_5529 reason) {
        if (removalReason == null) {
            removalReason = reason;
        }
        method_5848();
        List.copyOf(passengers).forEach(class_1297::method_5848);
    }

    public void method_31472() {
        method_5650(class_1297.class_5529.field_26999);
    }

    public void method_5768() {
        method_5650(class_1297.class_5529.field_26998);
    }

    public class_1297 method_5854() {
        return vehicle;
    }

    public boolean method_5765() {
        return vehicle != null;
    }

    public List<class_1297> method_5685() {
        return List.copyOf(passengers);
    }

    public boolean method_5782() {
        return !passengers.isEmpty();
    }

    public class_1297 method_31483() {
        return passengers.isEmpty() ? null : passengers.get(0);
    }

    public boolean method_5626(class_1297 passenger) {
        return passengers.contains(passenger);
    }

    protected boolean method_5818(class_1297 passenger) {
        return passengers.isEmpty();
    }

    public boolean method_5804(class_1297 vehicle) {
        return method_5873(vehicle, false);
    }

    public boolean method_5873(class_1297 vehicle, boolean force) {
        if (vehicle == this.vehicle || vehicle.method_31481() || !force && !vehicle.method_5818(this)) {
            return false;
        }
        method_5848();
        this.vehicle = vehicle;
        vehicle.method_5627(this);
        return true;
    }

    public void method_5848() {
        if (vehicle != null) {
            class_1297 old = vehicle;
            vehicle = null;
            old.method_5793(this);
        }
    }

    protected void method_5627(class_1297 passenger) {
        passengers.add(passenger);
    }

    protected void method_5793(class_1297 passenger) {
        passengers.remove(passenger);
    }

    public void method_5772() {
        List.copyOf(passengers).forEach(class_1297::method_5848);
    }

    public void method_24201(class_1297 passenger) {
        method_5865(passenger, class_1297::method_5814);
    }

    protected void method_5865(class_1297 passenger, class_1297.class_4738 positionUpdater) {
        if (method_5626(passenger)) {
            class_243 offset = method_52533(passenger, dimensions, 1.0F);
            positionUpdater.accept(passenger, pos.field_1352 + offset.field_1352, pos.field_1351 + offset.field_1351,
                    pos.field_1350 + offset.field_1350);
        }
    }

    /**
     * Puts the rider straight above at this entity's full height, for example 0.7 for the minecart
     * type; the game reads attachment points from the dimensions.
     */
    protected class_243 method_52533(class_1297 passenger, class_4048 dimensions, float partialTick) {
        return new class_243(0.0, dimensions.comp_2186(), 0.0);
    }

    /** Stand-in for Entity.RemovalReason. */
    public enum class_5529 {
        field_26998(true), field_26999(true), field_27002(false);

        private final boolean destroy;

        class_5529(boolean destroy) {
            this.destroy = destroy;
        }

        public boolean method_31486() {
            return destroy;
        }
    }

    /** Stand-in for Entity.PositionUpdater. */
    @FunctionalInterface
    public interface class_4738 {
        void accept(class_1297 entity, double x, double y, double z);
    }
}
