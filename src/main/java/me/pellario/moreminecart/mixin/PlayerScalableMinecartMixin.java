/*
 * After class_1657 computes its base dimensions for a pose, swaps that result for the riding
 * ScalableMinecart's scale applied to it, so the player's size follows the cart.
 */
package me.pellario.moreminecart.mixin;

import me.pellario.moreminecart.entity.ScalableMinecart;

import net.minecraft.class_1657;
import net.minecraft.class_4048;
import net.minecraft.class_4050;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public abstract class PlayerScalableMinecartMixin {
    @Inject(method = "getBaseDimensions", at = @At("RETURN"), cancellable = true)
    private void moreminecart$scalePlayer(class_4050 pose, CallbackInfoReturnable<class_4048> cir) {
        ScalableMinecart cart = ScalableMinecart.ridingCart((class_1657)(Object)this);
        // A null from ridingCart means there is no cart to scale by, so the original dimensions
        // are left unchanged.
        if (cart != null) {
            cir.setReturnValue(cart.getCartScale().apply(cir.getReturnValue()));
        }
    }
}
