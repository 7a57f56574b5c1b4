package net.minecraft;

/** Stand-in for Minecraft's TrackedDataHandlerRegistry. */
public final class class_2943 {
    public static final class_2941<Integer> field_13327 = new class_2941<>("int");
    public static final class_2941<class_1799> field_13322 = new class_2941<>("item_stack");
    public static final class_2941<Boolean> field_13323 = new class_2941<>("boolean");
    public static final class_2941<Long> field_39965 = new class_2941<>("long");

    private class_2943() {
    }
}
