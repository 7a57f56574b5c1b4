/*
 * Implements the common registration service by writing creative tabs, items and entity types into
 * the game's built-in registries under the "moreminecart" namespace. Each method builds or obtains
 * its object right away, registers it under the given name, and returns a supplier that hands back
 * that same registered instance.
 */
package me.pellario.moreminecart.platform;

import java.util.function.Consumer;
import java.util.function.Supplier;

import me.pellario.moreminecart.platform.services.IRegistry;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

@SuppressWarnings("UnstableApiUsage")
public class FabricRegistry implements IRegistry {

    @Override
    public Supplier<class_1761> registerCreativeTab(String name, Consumer<class_1761.class_7913> configure) {
        class_1761.class_7913 builder = FabricItemGroup.builder();
        // configure runs before the builder is built, so every tab setting has to be applied
        // inside it.
        configure.accept(builder);

        class_1761 tab = class_2378.method_10230(
            class_7923.field_44687,
            class_2960.method_60655("moreminecart", name),
            builder.method_47324()
        );
        // The supplier only returns the tab captured at registration; calling it never registers
        // or builds again.
        return () -> tab;
    }

    @Override
    public <T extends class_1792> Supplier<T> registerItem(String name, Supplier<T> factory) {
        // factory is called exactly once, here at registration time, not lazily when the returned
        // supplier is used.
        T item = class_2378.method_10230(
                class_7923.field_41178,
                class_2960.method_60655("moreminecart", name),
                factory.get()
        );
        return () -> item;
    }

    @Override
    public <T extends class_1297> Supplier<class_1299<T>> registerEntityType(
        String name,
        Supplier<class_1299<T>> factory
    ) {
        class_1299<T> registeredType = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("moreminecart", name),
            factory.get()
        );

        return () -> registeredType;
    }

}
