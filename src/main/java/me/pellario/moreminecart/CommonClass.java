package me.pellario.moreminecart;

import me.pellario.moreminecart.config.MinecartScaleConfig;
import me.pellario.moreminecart.init.ModEntities;
import me.pellario.moreminecart.init.ModItems;

public final class CommonClass {
    private CommonClass() {
    }

    /**
     * Loads the scales before anything is registered, so every scaled cart is made with them.
     */
    public static void init() {
        MinecartScaleConfig.load();
        ModEntities.init();
        ModItems.init();
    }
}
