package net.minecraft;

/** Stand-in for Minecraft's SoundEvents: the sounds this mod plays. */
public final class class_3417 {
    public static final class_3414 field_14671 = of("entity.ender_dragon.growl");
    public static final class_3414 field_14833 = of("block.anvil.land");
    public static final class_3414 field_14871 = of("entity.chicken.ambient");
    public static final class_3414 field_38068 = of("entity.warden.heartbeat");
    public static final class_6880.class_6883<class_3414> field_15152 = new class_6880.class_6883<>(of("entity.generic.explode"));

    private class_3417() {
    }

    /**
     * Builds unregistered sound events; Minecraft registers each one.
     */
    private static class_3414 of(String name) {
        return new class_3414(class_2960.method_60654(name));
    }
}
