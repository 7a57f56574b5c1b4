package net.minecraft;

/** Stand-in for Minecraft's JukeboxBlock: its property. */
public final class class_2387 {
    public static final class_2746 field_11180 = new class_2746("has_record");

    private class_2387() {
    }
}
