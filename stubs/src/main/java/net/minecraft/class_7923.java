package net.minecraft;

/** Stand-in for Minecraft's Registries: the entity type, item and item group registries. */
public final class class_7923 {
    public static final class_7922<class_1299<?>> field_41177 = new class_7922<>();
    public static final class_7922<class_1792> field_41178 = new class_7922<>();
    public static final class_2378<class_1761> field_44687 = new class_2378<>();

    private class_7923() {
    }
}
