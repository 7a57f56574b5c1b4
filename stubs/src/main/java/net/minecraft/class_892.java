package net.minecraft;

/** Stand-in for Minecraft's EndCrystalEntityRenderer. */
public class class_892 extends class_897<class_1511> {
    public class_892(class_5617.class_5618 context) {
        super(context);
    }
}
