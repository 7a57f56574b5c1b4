/*
 * An inventory of numbered slots holding stacks.
 */
package net.minecraft;

import java.util.function.Predicate;

/** Stand-in for Minecraft's Inventory. */
public interface class_1263 {
    int method_5439();

    boolean method_5442();

    class_1799 method_5438(int slot);

    class_1799 method_5434(int slot, int amount);

    void method_5447(int slot, class_1799 stack);

    void method_5431();

    boolean method_5443(class_1657 player);

    default int method_5444() {
        return 99;
    }

    default boolean method_5437(int slot, class_1799 stack) {
        return true;
    }

    default boolean method_49104(class_1263 target, int slot, class_1799 stack) {
        return true;
    }

    default boolean method_43256(Predicate<class_1799> predicate) {
        for (int slot = 0; slot < method_5439(); slot++) {
            if (predicate.test(method_5438(slot))) {
                return true;
            }
        }
        return false;
    }
}
