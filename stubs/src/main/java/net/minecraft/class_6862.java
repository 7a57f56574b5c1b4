package net.minecraft;

/** Stand-in for Minecraft's TagKey. */
public record class_6862<T>(class_2960 id) {
}
