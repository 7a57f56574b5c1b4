/*
 * At the head of each class_1309 tick, passes the entity to MinecartBootsItem to clear its legacy
 * rail speed before the rest of the tick runs.
 */
package me.pellario.moreminecart.mixin;

import me.pellario.moreminecart.item.MinecartBootsItem;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class LivingEntityMinecartBootsMixin {
    @Inject(method = "tick", at = @At("HEAD"))
    private void moreminecart$clearLegacyRailSpeed(CallbackInfo ci) {
        MinecartBootsItem.clearLegacyRailSpeed((class_1309)(Object)this);
    }
}
