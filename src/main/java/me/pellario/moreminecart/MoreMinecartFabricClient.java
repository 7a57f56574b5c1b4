/*
 * Registers the client renderers on Fabric through ClientServices.REGISTRY. Each of the six cart
 * entity types gets the host's minecart renderer with one shared model layer. The cart end crystal
 * gets the host's crystal renderer instead.
 */
package me.pellario.moreminecart;

import java.util.function.Supplier;

import me.pellario.moreminecart.init.ModEntities;
import me.pellario.moreminecart.platform.ClientServices;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_1299;
import net.minecraft.class_1688;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_892;
import net.minecraft.class_925;

public class MoreMinecartFabricClient implements ClientModInitializer {

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onInitializeClient() {
        // These six lines must cover every cart type in ModEntities. StartTest expects each of the
        // seven moreminecart types, the crystal included, to have a renderer.
        registerCart(ModEntities.MINECART_BED);
        registerCart(ModEntities.MINECART_DRAGON_EGG);
        registerCart(ModEntities.MINECART_END_CRYSTAL);
        registerCart(ModEntities.MINECART_JUKE_BOX);
        registerCart(ModEntities.MINECART_REDSTONE_BLOCK);
        registerCart(ModEntities.SCALABLE_MINECART);
        // The host's crystal renderer is typed for its own end crystal, which CartEndCrystal extends.
        ClientServices.REGISTRY.registerEntityRenderer(ModEntities.CART_END_CRYSTAL, (class_5617) class_892::new);
    }

    /**
     * Every cart is drawn as the host's minecart.
     */
    private static <T extends class_1688> void registerCart(Supplier<class_1299<T>> type) {
        // Every cart type passes the same layer constant, so changing it here changes the model of
        // all six carts at once.
        ClientServices.REGISTRY.registerEntityRenderer(type, context -> new class_925<>(context, class_5602.field_27614));
    }
}
