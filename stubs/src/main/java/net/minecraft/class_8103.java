package net.minecraft;

/** Stand-in for Minecraft's DamageTypeTags. */
public final class class_8103 {
    public static final class_6862<class_1282> field_42249 = new class_6862<>(class_2960.method_60654("is_explosion"));

    private class_8103() {
    }
}
