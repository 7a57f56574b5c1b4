/*
 * Declares the client-side hooks for binding a renderer factory to an entity type and a definition
 * factory to a model layer, reached through ClientServices.REGISTRY.
 */
package me.pellario.moreminecart.platform.services;

import java.util.function.Supplier;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_5601;
import net.minecraft.class_5607;
import net.minecraft.class_5617;

public interface IClientRegistry {
    <T extends class_1297> void registerEntityRenderer(Supplier<class_1299<T>> entityType, class_5617<T> renderer);
    void registerModelLayer(class_5601 modelLayer, Supplier<class_5607> factory);
}
