package net.minecraft;

/** Stand-in for Minecraft's GameEvent. */
public record class_5712(class_2960 id) {
    public static final class_6880.class_6883<class_5712> field_28733 = of("block_change");
    public static final class_6880.class_6883<class_5712> field_39485 = of("jukebox_play");
    public static final class_6880.class_6883<class_5712> field_39486 = of("jukebox_stop_play");

    /**
     * Keeps an id, not Minecraft's notification radius.
     */
    private static class_6880.class_6883<class_5712> of(String name) {
        return new class_6880.class_6883<>(new class_5712(class_2960.method_60654(name)));
    }
}
