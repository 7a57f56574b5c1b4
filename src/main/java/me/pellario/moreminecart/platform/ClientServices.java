/*
 * Holds the single client registry implementation as a constant, loaded once through Services.load
 * when this class is first initialized.
 */
package me.pellario.moreminecart.platform;

import me.pellario.moreminecart.platform.services.IClientRegistry;

public final class ClientServices {
    public static final IClientRegistry REGISTRY = Services.load(IClientRegistry.class);

    private ClientServices() {
    }
}
