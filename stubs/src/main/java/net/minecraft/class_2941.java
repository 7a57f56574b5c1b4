package net.minecraft;

/** Stand-in for Minecraft's TrackedDataHandler. */
public record class_2941<T>(String name) {
}
