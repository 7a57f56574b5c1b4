package net.minecraft;

/** Stand-in for Minecraft's DyeColor: the sixteen colours, their ids and names. */
public enum class_1767 {
    field_7952("white"), field_7946("orange"), field_7958("magenta"), field_7951("light_blue"),
    field_7947("yellow"), field_7961("lime"), field_7954("pink"), field_7944("gray"),
    field_7967("light_gray"), field_7955("cyan"), field_7945("purple"), field_7966("blue"),
    field_7957("brown"), field_7942("green"), field_7964("red"), field_7963("black");

    private final String name;

    class_1767(String name) {
        this.name = name;
    }

    public int method_7789() {
        return ordinal();
    }

    public String method_7792() {
        return name;
    }

    /** An id out of range gives white. */
    public static class_1767 method_7791(int id) {
        return id >= 0 && id < values().length ? values()[id] : field_7952;
    }
}
