/*
 * Collects client-side entity renderer and model layer registrations as they are requested, then
 * replays them when the matching Forge renderer events are handled. Each renderer request is kept
 * as a callback, so its entity type supplier is resolved only when the event runs. Layers are kept
 * in insertion order, keyed by location. Nothing reaches Forge until registerRenderers or
 * registerLayerDefinitions is invoked with its event; until then, registrations only accumulate.
 */
package me.pellario.moreminecart.platform;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Supplier;

import me.pellario.moreminecart.platform.services.IClientRegistry;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.EntityRenderersEvent;

public class ForgeClientRegistry implements IClientRegistry {
    private final List<Consumer<EntityRenderersEvent.RegisterRenderers>> entityRenderers = new ArrayList<>();
    private final Map<ModelLayerLocation, Supplier<LayerDefinition>> modelLayers = new LinkedHashMap<>();

    @Override
    public <T extends Entity> void registerEntityRenderer(Supplier<EntityType<T>> entityType,
            EntityRendererProvider<T> renderer) {
        Objects.requireNonNull(entityType, "Entity type supplier cannot be null");
        Objects.requireNonNull(renderer, "Entity renderer provider cannot be null");
        // Because entityType.get() is inside the callback, the supplier is read only when the
        // renderer event is handled, not at request time.
        entityRenderers.add(event -> event.registerEntityRenderer(entityType.get(), renderer));
    }

    @Override
    public void registerModelLayer(ModelLayerLocation modelLayer, Supplier<LayerDefinition> factory) {
        Objects.requireNonNull(modelLayer, "Model layer cannot be null");
        Objects.requireNonNull(factory, "Layer definition factory cannot be null");

        // A second registration for the same location is rejected rather than replacing the first
        // factory, so the original factory stays in the map.
        if (modelLayers.putIfAbsent(modelLayer, factory) != null) {
            throw new IllegalArgumentException("Model layer already registered: " + modelLayer);
        }
    }

    public void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        entityRenderers.forEach(registration -> registration.accept(event));
    }

    public void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        modelLayers.forEach(event::registerLayerDefinition);
    }
}
