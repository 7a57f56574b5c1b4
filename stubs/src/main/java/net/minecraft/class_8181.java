package net.minecraft;

/** Stand-in for Minecraft's SingleStackInventory. */
public interface class_8181 extends class_1263 {
    class_1799 method_54079();

    void method_54077(class_1799 stack);

    class_1799 method_54078(int amount);

    default class_1799 method_54099() {
        return method_54078(method_5444());
    }

    @Override
    default int method_5439() {
        return 1;
    }

    @Override
    default boolean method_5442() {
        return method_54079().method_7960();
    }
}
