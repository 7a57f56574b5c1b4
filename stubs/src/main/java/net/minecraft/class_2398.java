/*
 * Six particle types, each only an id; nothing is registered.
 */
package net.minecraft;

/** Stand-in for Minecraft's ParticleTypes: the particles this mod spawns. */
public final class class_2398 {
    public static final class_2400 field_11203 = of("poof");
    public static final class_2400 field_11207 = of("end_rod");
    public static final class_2400 field_11224 = of("note");
    public static final class_2400 field_17909 = of("flash");
    public static final class_2400 field_23190 = of("reverse_portal");
    public static final class_2400 field_29644 = of("electric_spark");

    private class_2398() {
    }

    private static class_2400 of(String name) {
        return new class_2400(class_2960.method_60654(name));
    }
}
