package net.minecraft;

/** Stand-in for Minecraft's BedBlock. */
public final class class_2244 {
    private class_2244() {
    }

    /** Whether beds work in the level, as they do not in the Nether. */
    public static boolean method_27352(class_1937 level) {
        return level.bedWorks;
    }
}
