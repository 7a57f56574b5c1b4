package net.minecraft;

/** Stand-in for Minecraft's TntMinecartEntity: a cart that can be primed. */
public abstract class class_1701 extends class_1688 {
    private int fuseTicks = -1;

    public class_1701(class_1299<? extends class_1701> type, class_1937 level) {
        super(type, level);
    }

    public void prime() {
        fuseTicks = 80;
    }

    public boolean method_7578() {
        return fuseTicks > -1;
    }

    @Override
    public class_1688.class_1689 method_7518() {
        return class_1688.class_1689.field_7675;
    }
}
