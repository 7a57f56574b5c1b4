package net.minecraft;

/** Stand-in for Minecraft's RailShape: the straight shapes. */
public enum class_2768 {
    field_12665, field_12674, field_12667, field_12666
}
