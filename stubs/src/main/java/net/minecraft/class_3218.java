package net.minecraft;

/** Stand-in for Minecraft's ServerWorld: particles recorded, and an optional dragon fight. */
public class class_3218 extends class_1937 {
    public class_2881 enderDragonFight;

    public class_3218() {
        super(false);
    }

    public class_2881 method_29198() {
        return enderDragonFight;
    }

    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count,
            double deltaX, double deltaY, double deltaZ, double speed) {
        events.add("particle " + particle.id());
        return count;
    }
}
