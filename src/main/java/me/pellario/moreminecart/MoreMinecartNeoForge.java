/*
 * Mod entry point: attaches the deferred registries to the loader-supplied mod event bus, then
 * runs the shared initialisation.
 */
package me.pellario.moreminecart;

import me.pellario.moreminecart.platform.NeoForgeRegistry;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod("moreminecart")
public class MoreMinecartNeoForge {

    public MoreMinecartNeoForge(IEventBus modEventBus) {

        NeoForgeRegistry.register(modEventBus);
        CommonClass.init();
    }

}
