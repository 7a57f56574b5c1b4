package net.minecraft;

/**
 * Stand-in for Minecraft's AbstractMinecartEntity. Each tick it moves on the rail at or below it
 * (moveOnRail), calling onActivatorRail on an activator rail, or else moves off rail.
 */
public abstract class class_1688 extends class_8836 {
    protected class_1688(class_1299<?> type, class_1937 level) {
        super(type, level);
    }

    protected class_1688(class_1299<?> type, class_1937 level, double x, double y, double z) {
        this(type, level);
        method_5808(x, y, z, 0.0F, 0.0F);
    }

    public abstract class_1688.class_1689 method_7518();

    public class_2680 method_7517() {
        return class_2246.field_10124.method_9564();
    }

    public int method_7526() {
        return 6;
    }

    @Override
    public class_1799 method_31480() {
        return new class_1799(method_7557());
    }

    @Override
    public void method_5773() {
        method_5670();
        class_2338 pos = method_24515();
        class_2680 state = method_37908().method_8320(pos);
        if (!state.method_26164(class_3481.field_15463)) {
            pos = pos.method_10074();
            state = method_37908().method_8320(pos);
        }
        if (state.method_26164(class_3481.field_15463)) {
            method_7513(pos, state);
            if (state.method_27852(class_2246.field_10546)) {
                method_7506(pos.method_10263(), pos.method_10264(), pos.method_10260(), state.method_11654(class_2442.field_11364));
            }
        } else {
            method_7512();
        }
    }

    /** Keeps the horizontal velocity and moves by it. */
    protected void method_7513(class_2338 pos, class_2680 state) {
        // Unlike the game, which steers the cart along the rail's shape and applies slopes, drag
        // and speed limits, this stub drops vertical speed and slides the cart straight on by its
        // horizontal velocity.
        class_243 velocity = method_18798();
        method_18799(new class_243(velocity.field_1352, 0.0, velocity.field_1350));
        method_5814(method_23317() + velocity.field_1352, method_23318(), method_23321() + velocity.field_1350);
    }

    protected void method_7512() {
        class_243 velocity = method_18798();
        // No gravity, drag, speed cap or block collision is applied here, unlike the game; the
        // cart jumps by its full velocity each tick.
        method_5814(method_23317() + velocity.field_1352, method_23318() + velocity.field_1351, method_23321() + velocity.field_1350);
    }

    public void method_7506(int x, int y, int z, boolean powered) {
    }

    /** Stand-in for AbstractMinecartEntity.Type. */
    public enum class_1689 {
        field_7674, field_7678, field_7679, field_7675, field_7680, field_7677, field_7681
    }
}
