/*
 * A rideable minecart carrying a dyed bed that one player can lie down in. The colour lives in
 * synced entity data, is saved to and restored from the entity tag, and chooses which item the
 * cart becomes. A right-click on the server does one of four things: it blows the cart up where
 * beds don't work, reports that the bed is occupied, refuses the player, or mounts the player and
 * tries to put them to sleep. Each server tick then moves a sleeping rider's sleeping position to
 * the cart's block or dismounts a rider who is awake. The passenger-position hook lays the sleeper
 * along the cart.
 */
package me.pellario.moreminecart.entity;

import me.pellario.moreminecart.init.ModEntities;
import me.pellario.moreminecart.init.ModItems;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1688;
import net.minecraft.class_1767;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2244;
import net.minecraft.class_2246;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;

public class MinecartBed extends class_1688 {
    private static final class_2940<Integer> COLOR = class_2945.method_12791(MinecartBed.class, class_2943.field_13327);
    /**
     * SLEEPER_X is reused below as the horizontal part of the seat offset, so changing it moves
     * where riders are placed.
     */
    public static final double SLEEPER_X = -0.225;
    public static final double SLEEPER_Y = -0.1525;
    public static final float SLEEPER_SCALE = 0.75f;

    // Constructor: vanilla use
    public MinecartBed(class_1299<?> type, class_1937 level) {
        super(type, level);
    }

    // Constructor: direct use
    public MinecartBed(class_1937 level, double x, double y, double z, class_1767 color) {
        super(ModEntities.MINECART_BED.get(), level, x, y, z);
        setColor(color);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        // A cart created through the type-and-level constructor keeps this default colour until
        // setColor or a saved tag replaces it.
        builder.method_56912(COLOR, class_1767.field_7964.method_7789());
    }

    public class_1767 getColor() {
        return class_1767.method_7791(field_6011.method_12789(COLOR));
    }

    public void setColor(class_1767 color) {
        field_6011.method_12778(COLOR, color.method_7789());
    }

    @Override
    protected void method_5652(class_2487 tag) {
        super.method_5652(tag);
        tag.method_10569("Color", this.getColor().method_7789());
    }

    @Override
    protected void method_5749(class_2487 tag) {
        super.method_5749(tag);
        // A tag without a Color entry of the accepted type leaves the current colour unchanged
        // instead of resetting it.
        if (tag.method_10573("Color", 99)) {
            this.setColor(class_1767.method_7791(tag.method_10550("Color")));
        }
    }

    @Override
    protected class_1792 method_7557() {
        // The item is chosen per colour, so dropping or picking a cart keeps its dye.
        return ModItems.bedMinecart(getColor());
    }

    @Override
    public class_1799 method_31480() {
        return new class_1799(this.method_7557());
    }

    @Override
    public class_1688.class_1689 method_7518() {
        return class_1688.class_1689.field_7674;
    }

    @Override
    public class_2680 method_7517() {
        return class_2246.field_10120.method_9564();
    }

    @Override
    public int method_7526() {
        return 8;
    }

    @Override
    protected boolean method_5818(class_1297 passenger) {
        // Only players, and only when no one else is riding, can board.
        return passenger instanceof class_1657 && this.method_5685().isEmpty() && !this.method_5869();
    }

    @Override
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        // Sneaking players and spectators get a pass result, so their click falls through to other
        // handling.
        if (player.method_21823() || player.method_7325()) {
            return class_1269.field_5811;
        }
        // The client reports success without acting; every decision below is made on the server.
        if (this.method_37908().field_9236) {
            return class_1269.field_5812;
        }
        // Where beds don't work, riders are ejected and the cart is discarded, so it leaves no
        // item. A 5.0-power explosion with fire then goes off 0.75 above the cart's position.
        if (!class_2244.method_27352(this.method_37908())) {
            // Based on vanilla bed explosion behaviour
            class_243 centerPos = this.method_19538().method_1031(0.0, 0.75, 0.0);
            this.method_5772();
            this.method_31472();
            this.method_37908().method_46407(null, this.method_37908().method_48963().method_48808(centerPos), null,
                    centerPos, 5.0f, true, class_1937.class_7867.field_40889);
            return class_1269.field_21466;
        }
        // A cart that already has a rider, or a player who is already asleep, gets the occupied
        // message instead of a mount.
        if (this.method_5782() || player.method_6113()) {
            player.method_7353(class_2561.method_43471("block.minecraft.bed.occupied"), true);
            return class_1269.field_21466;
        }
        if (!this.method_5818(player)) {
            return class_1269.field_5814;
        }
        // The player mounts first, and sleep is then attempted at the cart's block. If sleeping is
        // refused, the player is dismounted and shown the refusal's message when it has one; the
        // interaction still counts as handled.
        if (player.method_5873(this, true)) {
            player.method_7269(this.method_24515()).ifLeft(sleepProblem -> {
                player.method_5848();
                if (sleepProblem.method_19206() != null) {
                    player.method_7353(sleepProblem.method_19206(), true);
                }
            });
            return class_1269.field_21466;
        }
        return class_1269.field_5814;
    }

    public boolean isBedObstructed(class_1657 player) {
        // The result is true when any block collision meets a box 1.1 wide, running from 0.4 to
        // 1.9 above the cart's position, centred on the cart.
        class_238 box = new class_238(
                this.method_23317() - 0.55, this.method_23318() + 0.4, this.method_23321() - 0.55,
                this.method_23317() + 0.55, this.method_23318() + 1.9, this.method_23321() + 0.55);
        return this.method_37908().method_20812(player, box).iterator().hasNext();
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Server side, a sleeping rider's sleeping position follows the cart's current block each
        // tick, and a rider who is no longer asleep is dismounted, so the cart never carries an
        // awake player.
        if (!this.method_37908().field_9236 && this.method_31483() instanceof class_1657 player) {
            if (player.method_6113()) {
                player.method_18402(this.method_24515());
            } else {
                player.method_5848();
            }
        }
    }

    @Override
    protected void method_5865(class_1297 entity, class_1297.class_4738 callback) {
        if (!this.method_5626(entity)) return;

        // Place passenger at the bed sleeper surface.
        class_243 vec = new class_243(SLEEPER_X, 0.2225, 0).method_1024((float) Math.toRadians(180 - this.method_36454()));
        callback.accept(entity, this.method_23317() + vec.field_1352, this.method_23318() + vec.field_1351, this.method_23321() + vec.field_1350);

        if (entity instanceof class_1657 player) {
            if (player.method_6113()) {
                // A sleeper faces 90 degrees off the cart's yaw with zero pitch, and head and body
                // yaw are forced to the same value so the lying pose stays aligned with the cart.
                player.method_36456(this.method_36454() - 90);
                player.method_36457(0);
                player.field_6241 = player.field_6283 = player.method_36454();
            }
        }
    }

    @Override
    protected void method_5793(class_1297 entity) {
        super.method_5793(entity);
        if (entity instanceof class_1657 player) {
            if (player.method_6113()) {
                // Leaving the cart while asleep wakes the player, so nobody stays asleep away from
                // the bed.
                player.method_7358(true, true);
            }
        }
    }

    @Override
    public void method_7506(int x, int y, int z, boolean active) {
        // A powered activator rail ejects every rider, which in turn wakes a sleeper through the
        // removal hook above; an unpowered rail does nothing.
        if (active) {
            this.method_5772();
        }
    }

    @Override
    public class_238 method_5830() {
        // This box is the cart's bounding box stretched 1.6 upward, covering the bed and anyone
        // lying on it.
        return this.method_5829().method_1012(0.0, 1.6, 0.0);
    }
}
