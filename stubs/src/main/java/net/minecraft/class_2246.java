package net.minecraft;

import java.util.Map;
import java.util.Set;

/** Stand-in for Minecraft's Blocks: the blocks this mod and its runs use. */
public final class class_2246 {
    /**
     * Only powered and shape; the game's powered and activator rails also carry waterlogged.
     */
    private static final Map<class_2769<?>, Comparable<?>> RAIL_PROPERTIES =
            Map.of(class_2442.field_11364, false, class_2442.field_11365, class_2768.field_12665);

    public static final class_2248 field_10124 = new class_2248("air", Map.of(), Set.of());
    public static final class_2248 field_10340 = new class_2248("stone", Map.of(), Set.of());
    public static final class_2248 field_10167 = new class_2248("rail", Map.of(), Set.of(class_3481.field_15463));
    public static final class_2248 field_10425 = new class_2248("powered_rail", RAIL_PROPERTIES, Set.of(class_3481.field_15463));
    public static final class_2248 field_10546 = new class_2248("activator_rail", RAIL_PROPERTIES, Set.of(class_3481.field_15463));
    public static final class_2248 field_10002 = new class_2248("redstone_block", Map.of(), Set.of());
    public static final class_2248 field_10033 = new class_2248("glass", Map.of(), Set.of());
    public static final class_2248 field_10081 = new class_2248("dragon_egg", Map.of(), Set.of());
    /**
     * No properties here, while the game's bed has facing, part and occupied.
     */
    public static final class_2248 field_10120 = new class_2248("white_bed", Map.of(), Set.of());
    public static final class_2248 field_10223 = new class_2248("jukebox", Map.of(class_2387.field_11180, false), Set.of());

    private class_2246() {
    }
}
