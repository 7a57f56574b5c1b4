/*
 * Cart that answers the static suppliesPowerAt query for its own block position and sends
 * neighbour updates whenever that position changes. method_5773 calls updatePowerPosition before
 * and after the inherited tick, so a move made inside the tick is announced in the same tick,
 * first at the old position and then at the new one. On removal, onPowerSourceRemoved clears
 * notifiedPowerPos and notifies again. method_7513 remembers the last real horizontal motion in
 * driveX and driveZ, uses it to nudge a nearly still cart along a field_10425 rail whose
 * class_2442.field_11364 is true, and method_5652 and method_5749 persist both values.
 */
package me.pellario.moreminecart.entity;

import me.pellario.moreminecart.init.ModEntities;
import me.pellario.moreminecart.init.ModItems;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1688;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2442;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2768;

public class MinecartRedstoneBlock extends class_1688 {
    /**
     * Last position announced through notifyPowerChange; null before the first server tick and
     * after onPowerSourceRemoved.
     */
    private class_2338 notifiedPowerPos;
    /**
     * Reset to false at the start of each server tick, so onPowerSourceRemoved can act again after
     * a later tick begins.
     */
    private boolean powerRemoved;
    /**
     * Remembered drive direction; the defaults 1.0 and 0.0 make the first nudge go toward positive
     * X on that rail axis.
     */
    private double driveX = 1.0D;
    private double driveZ;

    public MinecartRedstoneBlock(class_1299<?> entityType, class_1937 level) {
        super(entityType, level);
    }

    public MinecartRedstoneBlock(class_1937 level, double x, double y, double z) {
        super(ModEntities.MINECART_REDSTONE_BLOCK.get(), level, x, y, z);
    }

    @Override
    protected class_1792 method_7557() {
        return ModItems.MINECART_REDSTONE_BLOCK.get();
    }

    @Override
    public class_1799 method_31480() {
        return new class_1799(method_7557());
    }

    @Override
    protected boolean method_5818(class_1297 passenger) {
        return false;
    }

    /**
     * The grown box only gathers candidates; a cart counts only if not removed and its
     * method_24515 equals pos exactly. Any one such cart makes the result true.
     */
    public static boolean suppliesPowerAt(class_1937 level, class_2338 pos) {
        return !level.method_8390(
                MinecartRedstoneBlock.class,
                new class_238(pos).method_1014(1.0D),
                cart -> !cart.method_31481() && cart.method_24515().equals(pos)
        ).isEmpty();
    }

    @Override
    public void method_5773() {
        if (!method_37908().field_9236 && !this.method_31481()) {
            powerRemoved = false;
            updatePowerPosition();
        }
        super.method_5773();
        if (!method_37908().field_9236 && !this.method_31481()) {
            updatePowerPosition();
        }
    }

    /**
     * No-op while the position is unchanged; otherwise the previous position, if any, is notified
     * before the new one.
     */
    private void updatePowerPosition() {
        class_2338 current = method_24515();
        if (current.equals(notifiedPowerPos)) {
            return;
        }

        class_2338 previous = notifiedPowerPos;
        notifiedPowerPos = current;
        if (previous != null) {
            notifyPowerChange(previous);
        }
        notifyPowerChange(current);
    }

    /**
     * Three update calls at pos, each naming field_10002 as the changed block, with method_8492
     * also given pos as its source position.
     */
    private void notifyPowerChange(class_2338 pos) {
        this.method_37908().method_8492(pos, class_2246.field_10002, pos);
        this.method_37908().method_8452(pos, class_2246.field_10002);
        this.method_37908().method_8455(pos, class_2246.field_10002);
    }

    /**
     * When the old and current positions are equal only one notification goes out, so nothing is
     * sent twice. powerRemoved blocks repeats until the next tick resets it.
     */
    public void onPowerSourceRemoved() {
        if (this.method_37908() == null || this.method_37908().field_9236 || powerRemoved) {
            return;
        }

        powerRemoved = true;
        class_2338 previous = notifiedPowerPos;
        class_2338 current = method_24515();
        notifiedPowerPos = null;
        if (previous != null && !previous.equals(current)) {
            notifyPowerChange(previous);
        }
        notifyPowerChange(current);
    }

    /**
     * The notifications are sent after super.method_5650 has already run.
     */
    @Override
    public void method_5650(class_1297.class_5529 reason) {
        super.method_5650(reason);
        onPowerSourceRemoved();
    }

    /**
     * A cart is treated as moving when method_37268 of its motion exceeds 1.0E-4, and then its
     * motion becomes the new drive. Otherwise, on a qualifying rail, it gets a 0.02 kick signed
     * like the remembered drive on the rail's axis, with the other horizontal axis zeroed and
     * field_1351 kept. For example, driveX -0.3 on a field_12674 rail gives -0.02, and a zero
     * drive gives +0.02.
     */
    @Override
    protected void method_7513(class_2338 pos, class_2680 state) {
        class_243 motion = method_18798();
        if (motion.method_37268() > 1.0E-4D) {
            driveX = motion.field_1352;
            driveZ = motion.field_1350;
        } else if (state.method_27852(class_2246.field_10425) && state.method_11654(class_2442.field_11364)) {
            class_2768 shape = state.method_11654(class_2442.field_11365);
            boolean eastWest = shape == class_2768.field_12674
                    || shape == class_2768.field_12667
                    || shape == class_2768.field_12666;
            double direction = eastWest ? driveX : driveZ;
            double kick = Math.copySign(0.02D, direction == 0.0D ? 1.0D : direction);
            method_18799(eastWest
                    ? new class_243(kick, motion.field_1351, 0.0D)
                    : new class_243(0.0D, motion.field_1351, kick));
        }

        super.method_7513(pos, state);

        // Capturing the motion after the inherited step makes the next nudge follow the direction
        // the cart actually ended up taking.
        motion = method_18798();
        if (motion.method_37268() > 1.0E-4D) {
            driveX = motion.field_1352;
            driveZ = motion.field_1350;
        }
    }

    @Override
    protected void method_5652(class_2487 tag) {
        super.method_5652(tag);
        tag.method_10549("DriveX", driveX);
        tag.method_10549("DriveZ", driveZ);
    }

    /**
     * A missing DriveX falls back to 1.0, and DriveZ takes whatever method_10574 returns.
     * Non-finite values are replaced by 1.0 and 0.0.
     */
    @Override
    protected void method_5749(class_2487 tag) {
        super.method_5749(tag);
        double x = tag.method_10545("DriveX") ? tag.method_10574("DriveX") : 1.0D;
        double z = tag.method_10574("DriveZ");
        driveX = Double.isFinite(x) ? x : 1.0D;
        driveZ = Double.isFinite(z) ? z : 0.0D;
    }

    @Override
    public class_1688.class_1689 method_7518() {
        return class_1688.class_1689.field_7679;
    }

    @Override
    public class_2680 method_7517() {
        return class_2246.field_10002.method_9564();
    }
}
