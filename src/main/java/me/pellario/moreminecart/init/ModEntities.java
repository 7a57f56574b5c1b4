/*
 * Declares the mod's seven entity types as static suppliers. Each field's initializer calls
 * Services.REGISTRY.registerEntityType, so registration happens as this class initializes, which
 * the empty init() forces. CommonClass calls that after loading the scale config and before
 * ModItems. Six types go through cart() and share one base box. The crystal is registered directly
 * with a box of its own.
 */
package me.pellario.moreminecart.init;

import java.util.function.Supplier;

import me.pellario.moreminecart.entity.CartEndCrystal;
import me.pellario.moreminecart.entity.MinecartBed;
import me.pellario.moreminecart.entity.MinecartDragonEgg;
import me.pellario.moreminecart.entity.MinecartEndCrystal;
import me.pellario.moreminecart.entity.MinecartJukeBox;
import me.pellario.moreminecart.entity.MinecartRedstoneBlock;
import me.pellario.moreminecart.entity.ScalableMinecart;
import me.pellario.moreminecart.platform.Services;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;

/**
 * Registered when the class loads; carts take the size of the host's minecart, the crystal that of
 * its end crystal.
 */
public final class ModEntities {
    public static final Supplier<class_1299<MinecartBed>> MINECART_BED = cart("minecart_bed", MinecartBed::new);
    public static final Supplier<class_1299<MinecartDragonEgg>> MINECART_DRAGON_EGG =
            cart("minecart_dragon_egg", MinecartDragonEgg::new);
    public static final Supplier<class_1299<MinecartEndCrystal>> MINECART_END_CRYSTAL =
            cart("minecart_end_crystal", MinecartEndCrystal::new);
    /**
     * Not a cart: its box is 2.0 by 2.0, and the client draws it with the crystal renderer rather
     * than the minecart one.
     */
    public static final Supplier<class_1299<CartEndCrystal>> CART_END_CRYSTAL =
            register("cart_end_crystal", CartEndCrystal::new, 2.0F, 2.0F);
    public static final Supplier<class_1299<MinecartJukeBox>> MINECART_JUKE_BOX = cart("minecart_juke_box", MinecartJukeBox::new);
    public static final Supplier<class_1299<MinecartRedstoneBlock>> MINECART_REDSTONE_BLOCK =
            cart("minecart_redstone_block", MinecartRedstoneBlock::new);
    /**
     * ScalableMinecart starts from this 0.98 by 0.7 base and scales it in method_18377.
     * MinecartScaleTest expects a tiny cart to be 0.98 × 0.2 = 0.196 wide.
     */
    public static final Supplier<class_1299<ScalableMinecart>> SCALABLE_MINECART = cart("scalable_minecart", ScalableMinecart::new);

    private ModEntities() {
    }

    /**
     * Loading the class registers every type above.
     */
    public static void init() {
    }

    /**
     * The single place that sets the unscaled size shared by all six carts.
     */
    private static <T extends class_1297> Supplier<class_1299<T>> cart(String name, class_1299.class_4049<T> factory) {
        return register(name, factory, 0.98F, 0.7F);
    }

    /**
     * The builder is made inside the supplier handed to the platform registry, not when this
     * method runs. The same name is given to registerEntityType and to method_5905. Every type
     * here uses the spawn group class_1311.field_17715.
     */
    private static <T extends class_1297> Supplier<class_1299<T>> register(
        String name,
        class_1299.class_4049<T> factory,
        float width,
        float height
    ) {
        return Services.REGISTRY.registerEntityType(name,
                () -> class_1299.class_1300.method_5903(factory, class_1311.field_17715).method_17687(width, height).method_5905(name));
    }
}
