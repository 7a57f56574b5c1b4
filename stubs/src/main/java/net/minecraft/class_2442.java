package net.minecraft;

/** Stand-in for Minecraft's PoweredRailBlock: its properties, shared with the activator rail. */
public final class class_2442 {
    public static final class_2746 field_11364 = new class_2746("powered");
    public static final class_2754<class_2768> field_11365 = new class_2754<>("shape");

    private class_2442() {
    }
}
