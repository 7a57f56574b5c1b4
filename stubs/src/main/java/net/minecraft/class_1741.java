package net.minecraft;

/** Stand-in for Minecraft's ArmorMaterial. */
public record class_1741(String name) {
}
