package net.minecraft;

/** Stand-in for Minecraft's TrackedData: a synced value's key. */
public record class_2940<T>(int id, class_2941<T> handler) {
}
