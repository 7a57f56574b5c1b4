package me.pellario.moreminecart.platform.services;

import java.nio.file.Path;

public interface IPlatformHelper {
    
    /**
     * Gets the config directory of the current platform.
     *
     * @return The config directory.
     */
    Path getConfigDirectory();

    /**
     * Gets the name of the current platform
     *
     * @return The name of the current platform.
     */
    String getPlatformName();
    
    /**
     * Checks if a mod with the given id is loaded.
     *
     * @param modId The mod to check if it is loaded.
     * @return True if the mod is loaded, false otherwise.
     */
    boolean isModLoaded(String modId);
    
    /**
     * Check if the game is currently in a development environment.
     *
     * @return True if in a development environment, false otherwise.
     */
    boolean isDevelopmentEnvironment();

    /**
     * Gets the name of the environment type as a string.
     *
     * @return The name of the environment type.
     */
    default String getEnvironmentName() {
        // Only these two values are possible, so comparing against any other string never matches.
        // The result is recomputed from isDevelopmentEnvironment on every call.
        return isDevelopmentEnvironment() ? "development" : "production";
    }
}
