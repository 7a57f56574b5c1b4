package net.minecraft;

/** Stand-in for Minecraft's EntityPose. */
public enum class_4050 {
    field_18076
}
