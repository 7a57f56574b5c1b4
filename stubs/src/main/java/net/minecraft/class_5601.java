package net.minecraft;

/** Stand-in for Minecraft's EntityModelLayer. */
public record class_5601(class_2960 id, String name) {
}
