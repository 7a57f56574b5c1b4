/*
 * A chicken with no behavior of its own.
 */
package net.minecraft;

/** Stand-in for Minecraft's ChickenEntity. */
public class class_1428 extends class_1296 {
    public class_1428(class_1299<? extends class_1428> type, class_1937 level) {
        super(type, level);
    }
}
