package net.minecraft;

/** Stand-in for Minecraft's Stats. */
public final class class_3468 {
    public static final class_2960 field_15375 = class_2960.method_60654("play_record");

    private class_3468() {
    }
}
