/*
 * Looks up each platform service once, through Java's ServiceLoader, when the class is first used;
 * PLATFORM is loaded before REGISTRY.
 */
package me.pellario.moreminecart.platform;

import java.util.ServiceLoader;

import me.pellario.moreminecart.platform.services.IPlatformHelper;
import me.pellario.moreminecart.platform.services.IRegistry;

public final class Services {
    public static final IPlatformHelper PLATFORM = load(IPlatformHelper.class);
    public static final IRegistry REGISTRY = load(IRegistry.class);

    private Services() {
    }

    /**
     * The first implementation listed in META-INF/services for this platform.
     */
    public static <T> T load(Class<T> clazz) {
        // With no provider found, this throws during static initialisation, so the first use of
        // Services fails with ExceptionInInitializerError.
        return ServiceLoader.load(clazz).findFirst()
                .orElseThrow(() -> new IllegalStateException("No implementation of " + clazz.getName() + " found"));
    }
}
