/*
 * Makes the boots as an armor item, plus a helper that removes one modifier, by its id, from an
 * entity's movement speed attribute.
 */
package me.pellario.moreminecart.item;

import net.minecraft.class_1309;
import net.minecraft.class_1324;
import net.minecraft.class_1738;
import net.minecraft.class_1740;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_5134;

public class MinecartBootsItem extends class_1738 {
    /**
     * The movement speed modifier that older versions of the boots left on their wearer.
     */
    private static final class_2960 LEGACY_RAIL_SPEED = class_2960.method_60655("moreminecart", "rail_speed");

    public MinecartBootsItem() {
        super(class_1740.field_7892, class_1738.class_8051.field_41937, new class_1792.class_1793());
    }

    /**
     * Only the modifier with the LEGACY_RAIL_SPEED id is removed, so other modifiers on the
     * attribute stay. The null check covers entities that lack this attribute.
     */
    public static void clearLegacyRailSpeed(class_1309 entity) {
        class_1324 speed = entity.method_5996(class_5134.field_23719);
        if (speed != null) {
            speed.method_6200(LEGACY_RAIL_SPEED);
        }
    }
}
