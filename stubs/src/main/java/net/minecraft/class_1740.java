package net.minecraft;

/** Stand-in for Minecraft's ArmorMaterials. */
public final class class_1740 {
    /**
     * Holds only a name, unlike the game's material, which also carries defense values,
     * enchantability and sounds.
     */
    public static final class_6880<class_1741> field_7892 = new class_6880.class_6883<>(new class_1741("iron"));

    private class_1740() {
    }
}
