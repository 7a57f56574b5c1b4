package net.minecraft;

/** Stand-in for Minecraft's RedstoneView: the redstone signal queries. */
public interface class_8235 extends class_1922 {
    /** The power that the block at pos emits toward direction, as its block state gives it. */
    default int method_49808(class_2338 pos, class_2350 direction) {
        return method_8320(pos).method_26195(this, pos, direction);
    }

    /** Whether any neighbour of pos emits power toward it, as a lamp asks. */
    default boolean method_49803(class_2338 pos) {
        for (class_2350 direction : class_2350.values()) {
            if (method_49808(pos.method_10093(direction), direction) > 0) {
                return true;
            }
        }
        return false;
    }
}
