package net.minecraft;

/** Stand-in for Minecraft's DamageSources. */
public class class_8109 {
    public class_1282 method_48830() {
        return new class_1282(null, null);
    }

    /**
     * Ignores position; Minecraft keeps it.
     */
    public class_1282 method_48808(class_243 position) {
        return new class_1282(null, null, class_8103.field_42249);
    }
}
