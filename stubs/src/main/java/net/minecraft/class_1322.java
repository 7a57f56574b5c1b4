package net.minecraft;

/** Stand-in for Minecraft's EntityAttributeModifier. */
public record class_1322(class_2960 id, double value, class_1322.class_1323 operation) {
    /** Stand-in for EntityAttributeModifier.Operation. */
    public enum class_1323 {
        field_6328, field_6330, field_6331
    }
}
