package net.minecraft;

/** Stand-in for Minecraft's TexturedModelData; the stand-in draws nothing. */
public class class_5607 {
}
