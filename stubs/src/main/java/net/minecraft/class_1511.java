/*
 * Ticks a counter; damage removes it and tells any dragon fight.
 */
package net.minecraft;

/** Stand-in for Minecraft's EndCrystalEntity: damage destroys it and tells the dragon fight. */
public class class_1511 extends class_1297 {
    public int field_7034;
    private class_2338 beamTarget;
    private boolean showBottom = true;

    public class_1511(class_1299<? extends class_1511> type, class_1937 level) {
        super(type, level);
    }

    public class_1511(class_1937 level, double x, double y, double z) {
        this(class_1299.END_CRYSTAL, level);
        method_5814(x, y, z);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        field_7034++;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_5679(source)) {
            return false;
        }
        // The crystal is removed without the explosion the game's crystal makes.
        method_5650(class_1297.class_5529.field_26998);
        if (method_37908() instanceof class_3218 level && level.method_29198() != null) {
            level.method_29198().method_12526(this, source);
        }
        return true;
    }

    public void method_6837(class_2338 target) {
        this.beamTarget = target;
    }

    public class_2338 method_6838() {
        return beamTarget;
    }

    public void method_6839(boolean showBottom) {
        this.showBottom = showBottom;
    }
}
