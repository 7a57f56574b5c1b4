package net.minecraft;

/** Stand-in for Minecraft's ExplosionBehavior. */
public class class_5362 {
}
