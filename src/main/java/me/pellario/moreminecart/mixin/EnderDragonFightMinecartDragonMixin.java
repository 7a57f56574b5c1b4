/*
 * Adds a flag to the dragon fight that says whether the current respawn used only cart crystals.
 * The flag is set as respawnDragon begins. It is read as createDragon returns, to mark the new
 * dragon through the MinecartDragon interface.
 */
package me.pellario.moreminecart.mixin;

import java.util.List;

import me.pellario.moreminecart.entity.CartEndCrystal;
import me.pellario.moreminecart.entity.MinecartDragon;
import me.pellario.moreminecart.entity.MinecartDragonFight;

import net.minecraft.class_1510;
import net.minecraft.class_1511;
import net.minecraft.class_2881;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2881.class)
public abstract class EnderDragonFightMinecartDragonMixin implements MinecartDragonFight {
    /**
     * Starts false and is only reset by the next respawn. A dragon created before any respawn call
     * gets false.
     */
    @Unique
    private boolean moreminecart$cartRespawn;

    @Override
    public boolean moreminecart$isCartRespawn() {
        return moreminecart$cartRespawn;
    }

    /**
     * A respawn started with the crystals found at the exit portal is a cart respawn when all of
     * them are cart crystals.
     */
    @Inject(method = "respawnDragon(Ljava/util/List;)V", at = @At("HEAD"))
    private void moreminecart$recordCartRespawn(List<class_1511> crystals, CallbackInfo ci) {
        // An empty list gives false, so a respawn with no crystals is never a cart respawn. A
        // single ordinary crystal also clears it: three cart crystals and one plain one end as
        // false.
        moreminecart$cartRespawn = !crystals.isEmpty();
        for (class_1511 crystal : crystals) {
            moreminecart$cartRespawn &= crystal instanceof CartEndCrystal;
        }
    }

    /**
     * The dragon of a cart respawn is a minecart dragon.
     */
    @Inject(method = "createDragon", at = @At("RETURN"))
    private void moreminecart$markMinecartDragon(CallbackInfoReturnable<class_1510> cir) {
        ((MinecartDragon) cir.getReturnValue()).moreminecart$setMinecartDragon(moreminecart$cartRespawn);
    }
}
