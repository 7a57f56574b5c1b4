/*
 * Platform registration uses three deferred registers under the moreminecart namespace: entity
 * types, items and creative tabs. The instance methods queue entries and return suppliers that
 * resolve once the entries are created. The static register must attach all three registers to the
 * mod bus for the queued entries to be created.
 */
package me.pellario.moreminecart.platform;

import java.util.function.Consumer;
import java.util.function.Supplier;

import me.pellario.moreminecart.platform.services.IRegistry;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class NeoForgeRegistry implements IRegistry {

    private static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(Registries.ENTITY_TYPE,
            "moreminecart");
    private static final DeferredRegister<net.minecraft.world.item.Item> ITEMS = DeferredRegister.create(Registries.ITEM,
            "moreminecart");
    private static final DeferredRegister<CreativeModeTab> CREATIVE_TABS = DeferredRegister
            .create(Registries.CREATIVE_MODE_TAB, "moreminecart");

    @Override
    public Supplier<CreativeModeTab> registerCreativeTab(String name, Consumer<CreativeModeTab.Builder> configure) {
        // The builder is created and configured only when the tab entry itself is built, not when
        // this method is called.
        return CREATIVE_TABS.register(name, () -> {
            final var builder = CreativeModeTab.builder();
            configure.accept(builder);
            return builder.build();
        });
    }

    @Override
    public <T extends net.minecraft.world.item.Item> Supplier<T> registerItem(String name, Supplier<T> factory) {
        return ITEMS.register(name, factory);
    }

    @Override
    public <T extends Entity> Supplier<EntityType<T>> registerEntityType(String name,
            Supplier<EntityType<T>> factory) {
        return ENTITY_TYPES.register(name, factory);
    }

    /**
     * Only entries in registers attached here are created, so every register must be listed.
     */
    public static void register(IEventBus modEventBus) {

        ENTITY_TYPES.register(modEventBus);
        ITEMS.register(modEventBus);
        CREATIVE_TABS.register(modEventBus);
    }
}
