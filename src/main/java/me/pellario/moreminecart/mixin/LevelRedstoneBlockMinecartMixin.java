package me.pellario.moreminecart.mixin;

import me.pellario.moreminecart.entity.MinecartRedstoneBlock;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1937.class)
public abstract class LevelRedstoneBlockMinecartMixin {
    /**
     * A block position where a redstone block cart stands emits full power, as a redstone block
     * does.
     */
    @Inject(method = "getEmittedRedstonePower", at = @At("HEAD"), cancellable = true)
    private void moreminecart$cartPower(class_2338 pos, class_2350 direction, CallbackInfoReturnable<Integer> cir) {
        if (MinecartRedstoneBlock.suppliesPowerAt((class_1937) (Object) this, pos)) {
            cir.setReturnValue(15);
        }
    }
}
