/*
 * Hooks the block state's weak redstone power query at its head. A position where a redstone block
 * cart supplies power answers before the host's own logic runs. Anywhere else, the host's answer
 * is left as it was.
 */
package me.pellario.moreminecart.mixin;

import me.pellario.moreminecart.entity.MinecartRedstoneBlock;

import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_4970.class_4971.class)
public abstract class BlockStateRedstoneBlockMinecartMixin {
    /**
     * A block position where a redstone block cart stands gives full power, as a redstone block
     * does.
     */
    @Inject(method = "getWeakRedstonePower", at = @At("HEAD"), cancellable = true)
    private void moreminecart$cartPower(class_1922 view, class_2338 pos, class_2350 direction, CallbackInfoReturnable<Integer> cir) {
        // Only a full level can be searched for carts. Any other block view falls through to the
        // normal power.
        if (view instanceof class_1937 level && MinecartRedstoneBlock.suppliesPowerAt(level, pos)) {
            cir.setReturnValue(15);
        }
    }
}
