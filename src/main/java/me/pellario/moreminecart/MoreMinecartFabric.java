/*
 * Hands start-up on Fabric to the shared initializer, which loads config and registers content.
 */
package me.pellario.moreminecart;

import net.fabricmc.api.ModInitializer;

public class MoreMinecartFabric implements ModInitializer {

    @Override
    public void onInitialize() {
        CommonClass.init();
    }
}
