/*
 * Client-side registrations are collected when requested and replayed later against the two
 * renderer events: entity renderers as queued callbacks, model layers as a map keyed by layer
 * location. The caller must invoke registerRenderers and registerLayerDefinitions from those
 * events. Anything added after a replay reaches only later calls.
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
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

public class NeoForgeClientRegistry implements IClientRegistry {

    private final List<Consumer<EntityRenderersEvent.RegisterRenderers>> entityRenderers = new ArrayList<>();
    /**
     * LinkedHashMap keeps layers in registration order when they are replayed.
     */
    private final Map<ModelLayerLocation, Supplier<LayerDefinition>> modelLayers = new LinkedHashMap<>();

    @Override
    public <T extends Entity> void registerEntityRenderer(Supplier<EntityType<T>> entityType,
            EntityRendererProvider<T> renderer) {

        Objects.requireNonNull(entityType, "Entity type supplier cannot be null");
        Objects.requireNonNull(renderer, "Entity renderer provider cannot be null");

        // The supplier is read inside the lambda, so the entity type is resolved only when
        // registerRenderers runs, not at registration time.
        entityRenderers.add(event -> event.registerEntityRenderer(entityType.get(), renderer));
    }

    @Override
    public void registerModelLayer(ModelLayerLocation modelLayer, Supplier<LayerDefinition> factory) {

        Objects.requireNonNull(modelLayer, "Model layer cannot be null");
        Objects.requireNonNull(factory, "Layer definition factory cannot be null");

        // putIfAbsent checks and inserts in one step, so a second factory for the same location is
        // rejected and the first is kept.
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
