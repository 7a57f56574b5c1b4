/*
 * Mod entry point: on construction it attaches ForgeRegistry's deferred registers to the mod event
 * bus, then runs CommonClass.init.
 */
package me.pellario.moreminecart;

import me.pellario.moreminecart.platform.ForgeRegistry;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("moreminecart")
public class MoreMinecartForge {
    public MoreMinecartForge() {
        ForgeRegistry.register(FMLJavaModLoadingContext.get().getModEventBus());
        CommonClass.init();
    }
}
