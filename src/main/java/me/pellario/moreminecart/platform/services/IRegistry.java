/*
 * Declares the registration service for entity types, items and creative tabs; each call takes a
 * name plus a factory or configurer and returns a supplier of the registered object, which callers
 * keep in place of the object itself.
 */
package me.pellario.moreminecart.platform.services;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1761;
import net.minecraft.class_1792;

public interface IRegistry {
    <T extends class_1297> Supplier<class_1299<T>> registerEntityType(String name, Supplier<class_1299<T>> factory);
    <T extends class_1792> Supplier<T> registerItem(String name, Supplier<T> factory);
    Supplier<class_1761> registerCreativeTab(String name, Consumer<class_1761.class_7913> configure);
}
