/*
 * Implements the shared platform helper for Fabric. Each query goes straight to the FabricLoader
 * singleton, so the answers match what the loader reports at the time of the call.
 */
package me.pellario.moreminecart.platform;

import java.nio.file.Path;

import me.pellario.moreminecart.platform.services.IPlatformHelper;

import net.fabricmc.loader.api.FabricLoader;

public class FabricPlatformHelper implements IPlatformHelper {

    @Override
    public Path getConfigDirectory() {
        return FabricLoader.getInstance().getConfigDir();
    }

    @Override
    public String getPlatformName() {
        return "Fabric";
    }

    @Override
    public boolean isModLoaded(String modId) {
        return FabricLoader.getInstance().isModLoaded(modId);
    }

    @Override
    public boolean isDevelopmentEnvironment() {
        return FabricLoader.getInstance().isDevelopmentEnvironment();
    }
}
