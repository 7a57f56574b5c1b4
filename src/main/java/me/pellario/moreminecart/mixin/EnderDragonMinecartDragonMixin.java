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

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_1510.class)
public abstract class EnderDragonMinecartDragonMixin extends class_1308 implements MinecartDragon {
    @Unique
    private boolean moreminecart$minecartDragon;

    private EnderDragonMinecartDragonMixin(class_1299<? extends class_1308> type, class_1937 level) {
        super(type, level);
    }

    @Override
    public boolean moreminecart$isMinecartDragon() {
        return moreminecart$minecartDragon;
    }

    @Override
    public void moreminecart$setMinecartDragon(boolean value) {
        moreminecart$minecartDragon = value;
    }

    /**
     * A minecart dragon is ridden; anything the riding refuses goes to the host's own interaction.
     */
    @Override
    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1269 result = MinecartDragonRiding.interact((class_1510) (Object) this, player);
        return result == class_1269.field_5811 ? super.method_5992(player, hand) : result;
    }

    /**
     * A minecart dragon's rider sits on its body.
     */
    @Override
    protected void method_5865(class_1297 passenger, class_1297.class_4738 positionUpdater) {
        if (!moreminecart$minecartDragon || !method_5626(passenger)) {
            super.method_5865(passenger, positionUpdater);
            return;
        }
        class_243 seat = MinecartDragonRiding.bodySeatPosition((class_1510) (Object) this, 1.0F);
        positionUpdater.accept(passenger, seat.field_1352, seat.field_1351, seat.field_1350);
    }
}
