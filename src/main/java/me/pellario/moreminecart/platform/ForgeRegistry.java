/*
 * Queues the mod's entity types, items and creative tabs in three static deferred registers under
 * the moreminecart namespace. Each register call returns a supplier that resolves once Forge
 * processes the register. Because the registers are static, every instance shares the same queues.
 * The static register method must run with the mod event bus before the registry events fire, or
 * the queued entries are never registered.
 */
package me.pellario.moreminecart.platform;

import java.util.function.Consumer;
import java.util.function.Supplier;

import me.pellario.moreminecart.platform.services.IRegistry;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;

public class ForgeRegistry implements IRegistry {
    private static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(Registries.f_256939_,
            "moreminecart");
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.f_256913_,
            "moreminecart");
    private static final DeferredRegister<CreativeModeTab> CREATIVE_TABS = DeferredRegister
            .create(Registries.f_279569_, "moreminecart");

    @Override
    public Supplier<CreativeModeTab> registerCreativeTab(String name, Consumer<CreativeModeTab.Builder> configure) {
        // The builder is created and configured inside the supplier, so configure runs only when
        // Forge creates the tab, not when this method is called.
        return CREATIVE_TABS.register(name, () -> {
            CreativeModeTab.Builder builder = CreativeModeTab.builder();
            configure.accept(builder);
            return builder.m_257652_();
        });
    }

    @Override
    public <T extends Item> Supplier<T> registerItem(String name, Supplier<T> factory) {
        return ITEMS.register(name, factory);
    }

    @Override
    public <T extends Entity> Supplier<EntityType<T>> registerEntityType(String name, Supplier<EntityType<T>> factory) {
        return ENTITY_TYPES.register(name, factory);
    }

    /**
     * Each register subscribes separately, so leaving one out would leave its entries
     * unregistered.
     */
    public static void register(IEventBus modEventBus) {
        ENTITY_TYPES.register(modEventBus);
        ITEMS.register(modEventBus);
        CREATIVE_TABS.register(modEventBus);
    }
}
