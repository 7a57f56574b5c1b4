package net.minecraft;

/** Stand-in for Minecraft's Explosion: where it was and how strong. */
public record class_1927(class_243 position, float power) {
}
