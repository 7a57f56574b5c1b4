package net.minecraft;

/** Stand-in for Minecraft's BlockTags. */
public final class class_3481 {
    /**
     * Holds no registry key, unlike Minecraft's.
     */
    public static final class_6862<class_2248> field_15463 = new class_6862<>(class_2960.method_60654("rails"));

    private class_3481() {
    }
}
