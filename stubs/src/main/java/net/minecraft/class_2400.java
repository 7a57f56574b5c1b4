package net.minecraft;

/** Stand-in for Minecraft's SimpleParticleType. */
public record class_2400(class_2960 id) implements class_2394 {
}
