package net.minecraft;

/** Stand-in for Minecraft's EntityModelLayers. */
public final class class_5602 {
    public static final class_5601 field_27614 = new class_5601(class_2960.method_60654("minecart"), "main");
    public static final class_5601 field_27563 = new class_5601(class_2960.method_60654("end_crystal"), "main");

    private class_5602() {
    }
}
