/*
 * Registers the mod's items and its creative tab through Services.REGISTRY as the class
 * initializes. register() also appends each item to ALL, and ALL fixes the order in which the tab
 * lists them. Static initializers run top to bottom. So the four named carts come first, then one
 * bed cart per dye colour, then one scaled cart per preset, then the boots. bedMinecart and
 * scaledMinecart look up the per-colour and per-preset suppliers that the static block fills.
 */
package me.pellario.moreminecart.init;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import me.pellario.moreminecart.config.MinecartPreset;
import me.pellario.moreminecart.entity.MinecartBed;
import me.pellario.moreminecart.entity.MinecartDragonEgg;
import me.pellario.moreminecart.entity.MinecartEndCrystal;
import me.pellario.moreminecart.entity.MinecartJukeBox;
import me.pellario.moreminecart.entity.MinecartRedstoneBlock;
import me.pellario.moreminecart.entity.ScalableMinecart;
import me.pellario.moreminecart.item.CartItem;
import me.pellario.moreminecart.item.MinecartBootsItem;
import me.pellario.moreminecart.platform.Services;

import net.minecraft.class_1761;
import net.minecraft.class_1767;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

/**
 * Registered when the class loads, in the order the creative tab lists them.
 */
public final class ModItems {
    /**
     * Must stay above every item field. register() adds to it while those fields initialize, and a
     * list declared later would still be null then.
     */
    private static final List<Supplier<? extends class_1792>> ALL = new ArrayList<>();
    /**
     * Both maps are keyed by enum. The static block puts exactly one supplier for each colour and
     * each preset.
     */
    private static final Map<class_1767, Supplier<CartItem>> BED_MINECARTS = new EnumMap<>(class_1767.class);
    private static final Map<MinecartPreset, Supplier<CartItem>> SCALED_MINECARTS = new EnumMap<>(MinecartPreset.class);

    public static final Supplier<CartItem> MINECART_DRAGON_EGG = cart("minecart_dragon_egg", MinecartDragonEgg::new);
    public static final Supplier<CartItem> MINECART_END_CRYSTAL = cart("minecart_end_crystal", MinecartEndCrystal::new);
    public static final Supplier<CartItem> MINECART_JUKE_BOX = cart("minecart_juke_box", MinecartJukeBox::new);
    public static final Supplier<CartItem> MINECART_REDSTONE_BLOCK = cart("minecart_redstone_block", MinecartRedstoneBlock::new);

    static {
        // Each item path ends in the colour's method_7792 string. StartTest counts sixteen bed
        // items.
        for (class_1767 color : class_1767.values()) {
            BED_MINECARTS.put(color, cart("minecart_bed_" + color.method_7792(),
                    (level, x, y, z) -> new MinecartBed(level, x, y, z, color)));
        }
        // Each lambda captures its own loop preset, so a preset's item always places a cart of
        // that preset.
        for (MinecartPreset preset : MinecartPreset.values()) {
            SCALED_MINECARTS.put(preset, cart("minecart_" + preset.id(),
                    (level, x, y, z) -> new ScalableMinecart(level, x, y, z, preset)));
        }
    }

    /**
     * Declared after the static block, so the boots come last in ALL and in the tab.
     */
    public static final Supplier<MinecartBootsItem> MINECART_BOOTS = register("minecart_boots", MinecartBootsItem::new);

    /**
     * The icon is the bed cart of colour field_7964, built when the icon supplier runs. The
     * entries callback resolves every supplier in ALL, in registration order.
     */
    public static final Supplier<class_1761> TAB = Services.REGISTRY.registerCreativeTab("moreminecart", tab -> tab
            .method_47321(class_2561.method_43471("itemGroup.moreminecart"))
            .method_47320(() -> new class_1799(bedMinecart(class_1767.field_7964)))
            .method_47317((context, entries) -> ALL.forEach(item -> entries.method_45421(item.get()))));

    private ModItems() {
    }

    /**
     * Loading the class registers every item and the tab above.
     */
    public static void init() {
    }

    public static CartItem bedMinecart(class_1767 color) {
        // The lookup cannot miss, because the static block puts every colour.
        return BED_MINECARTS.get(color).get();
    }

    public static CartItem scaledMinecart(MinecartPreset preset) {
        // ScalableMinecart.method_7557 uses this to pick the item for its cart's preset. Every
        // preset is put, so the lookup cannot miss.
        return SCALED_MINECARTS.get(preset).get();
    }

    private static Supplier<CartItem> cart(String name, CartItem.CartFactory factory) {
        return register(name, () -> new CartItem(factory));
    }

    /**
     * ALL records the supplier the registry returns, not the raw factory, so the tab gets the
     * registered item.
     */
    private static <T extends class_1792> Supplier<T> register(String name, Supplier<T> factory) {
        Supplier<T> item = Services.REGISTRY.registerItem(name, factory);
        ALL.add(item);
        return item;
    }
}
