/*
 * Implements the client registry by passing entity renderers and model layer definitions straight
 * to Fabric's rendering registries.
 */
package me.pellario.moreminecart.platform;

import java.util.function.Supplier;

import me.pellario.moreminecart.platform.services.IClientRegistry;

import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_5601;
import net.minecraft.class_5607;
import net.minecraft.class_5617;

@SuppressWarnings("UnstableApiUsage")
public class FabricClientRegistry implements IClientRegistry {

    @Override
    public <T extends class_1297> void registerEntityRenderer(
        Supplier<class_1299<T>> entityType,
        class_5617<T> renderer
    ) {
        // The entity type supplier is resolved now, so whatever it returns at this moment is the
        // type the renderer is bound to.
        EntityRendererRegistry.register(entityType.get(), renderer);
    }

    @Override
    public void registerModelLayer(class_5601 modelLayer, Supplier<class_5607> factory) {
        // The method reference adapts the Supplier to Fabric's provider type; the factory is not
        // called here, only when Fabric asks for the layer definition.
        EntityModelLayerRegistry.registerModelLayer(modelLayer, factory::get);
    }

}
