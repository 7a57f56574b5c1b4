package net.minecraft;

/** Stand-in for Minecraft's DynamicRegistryManager; the registries themselves are static here. */
public final class class_5455 implements class_7225.class_7874 {
}
