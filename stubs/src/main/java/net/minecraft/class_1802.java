package net.minecraft;

/** Stand-in for Minecraft's Items: the minecart, two music discs and a plain item. */
public final class class_1802 {
    /**
     * A plain item here; the game's minecart item places a cart when used on a rail.
     */
    public static final class_1792 field_8045 = register("minecart", new class_1792.class_1793().method_7889(1));
    public static final class_1792 field_8144 = register("music_disc_13",
            new class_1792.class_1793().method_7889(1).jukeboxPlayable(new class_9793(178.0F, 1)));
    public static final class_1792 field_8425 = register("music_disc_cat",
            new class_1792.class_1793().method_7889(1).jukeboxPlayable(new class_9793(185.0F, 2)));
    public static final class_1792 field_8600 = register("stick", new class_1792.class_1793());

    private class_1802() {
    }

    private static class_1792 register(String name, class_1792.class_1793 settings) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60654(name), new class_1792(settings));
    }
}
