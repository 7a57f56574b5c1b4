/*
 * Extends the host's ender dragon with a minecart-dragon flag. The flag is held in the synced data
 * tracker and is saved and loaded with the dragon. The fight mixin sets it when a cart respawn
 * creates the dragon. When it is set, player interaction goes to MinecartDragonRiding, and the
 * rider is seated on the body. Extending class_1308 lets the mixin override host methods, make
 * super calls and reach field_6011.
 */
package me.pellario.moreminecart.mixin;

import me.pellario.moreminecart.entity.MinecartDragon;
import me.pellario.moreminecart.entity.MinecartDragonRiding;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1510;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1510.class)
public abstract class EnderDragonMinecartDragonMixin extends class_1308 implements MinecartDragon {
    /**
     * Synced, so that clients also seat the rider on the body.
     */
    @Unique
    private static final class_2940<Boolean> moreminecart$MINECART_DRAGON =
            class_2945.method_12791(class_1510.class, class_2943.field_13323);

    /**
     * Exists only to satisfy the superclass constructor. Mixin classes are not instantiated
     * themselves.
     */
    private EnderDragonMinecartDragonMixin(class_1299<? extends class_1308> type, class_1937 level) {
        super(type, level);
    }

    /**
     * Added at RETURN, after the host's own entries. The default is false, so every dragon starts
     * as an ordinary one.
     */
    @Inject(method = "initDataTracker", at = @At("RETURN"))
    private void moreminecart$trackMinecartDragon(class_2945.class_9222 builder, CallbackInfo ci) {
        builder.method_56912(moreminecart$MINECART_DRAGON, false);
    }

    @Override
    public boolean moreminecart$isMinecartDragon() {
        // Reads the tracked value, so on a client it shows what the server last sent.
        return field_6011.method_12789(moreminecart$MINECART_DRAGON);
    }

    @Override
    public void moreminecart$setMinecartDragon(boolean value) {
        field_6011.method_12778(moreminecart$MINECART_DRAGON, value);
    }

    /**
     * The flag is saved with the dragon, so a minecart dragon is still one when it is loaded again.
     */
    @Inject(method = "writeCustomDataToNbt", at = @At("RETURN"))
    private void moreminecart$saveMinecartDragon(class_2487 tag, CallbackInfo ci) {
        // Written for every dragon, so an ordinary dragon saves false.
        tag.method_10556("MinecartDragon", moreminecart$isMinecartDragon());
    }

    @Inject(method = "readCustomDataFromNbt", at = @At("RETURN"))
    private void moreminecart$loadMinecartDragon(class_2487 tag, CallbackInfo ci) {
        // A tag without the key reads as false, so such a dragon loads as an ordinary one.
        moreminecart$setMinecartDragon(tag.method_10577("MinecartDragon"));
    }

    /**
     * A minecart dragon is ridden; anything the riding refuses goes to the host's own interaction.
     */
    @Override
    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        // The host's own interaction runs only when riding returns field_5811. Any other result
        // from riding is returned as it is.
        class_1269 result = MinecartDragonRiding.interact((class_1510) (Object) this, player);
        return result == class_1269.field_5811 ? super.method_5992(player, hand) : result;
    }

    /**
     * A minecart dragon's rider sits on its body.
     */
    @Override
    protected void method_5865(class_1297 passenger, class_1297.class_4738 positionUpdater) {
        // Ordinary dragons, and entities that are not this dragon's passengers, keep the host's
        // placement.
        if (!moreminecart$isMinecartDragon() || !method_5626(passenger)) {
            super.method_5865(passenger, positionUpdater);
            return;
        }
        // The rider is placed through the host's position updater, at the x, y and z of the body
        // seat vector.
        class_243 seat = MinecartDragonRiding.bodySeatPosition((class_1510) (Object) this, 1.0F);
        positionUpdater.accept(passenger, seat.field_1352, seat.field_1351, seat.field_1350);
    }
}
