package net.minecraft;

/** Stand-in for Minecraft's MinecartEntityRenderer: keeps its model layer. */
public class class_925<T extends class_1688> extends class_897<T> {
    public final class_5601 layer;

    public class_925(class_5617.class_5618 context, class_5601 layer) {
        super(context);
        this.layer = layer;
    }
}
