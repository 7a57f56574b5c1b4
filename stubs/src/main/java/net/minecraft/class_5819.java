package net.minecraft;

import java.util.Random;

/** Stand-in for Minecraft's Random. */
public final class class_5819 {
    private final Random random = new Random();

    public int method_43048(int bound) {
        return random.nextInt(bound);
    }
}
