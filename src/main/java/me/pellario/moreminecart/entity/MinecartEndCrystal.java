/*
 * Cart entity that carries one CartEndCrystal as its passenger and rebuilds it through
 * ensureCrystal on each method_5773 pass where field_9236 is false. mountCrystal places a new cart
 * at another crystal's position and copies that crystal's state onto the mounted one. Four flags
 * steer the inherited flow: handlingDamage mutes method_5772 during super.method_5643, and
 * evaluatingMovement masks method_5782 during method_7513. consumingCrystal and removalHandled
 * decide whether onRemoving reports the lost crystal to the level's method_29198 object, and the
 * latch keeps that body to a single run per cart.
 */
package me.pellario.moreminecart.entity;

import javax.annotation.Nullable;

import me.pellario.moreminecart.init.ModEntities;
import me.pellario.moreminecart.init.ModItems;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1510;
import net.minecraft.class_1511;
import net.minecraft.class_1701;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3481;
import net.minecraft.class_4048;

public class MinecartEndCrystal extends class_1701 {
    /**
     * True only while super.method_7513 runs, so method_5782 reports false for exactly that span.
     */
    private boolean evaluatingMovement;
    /**
     * True only inside the super.method_5643 call, during which method_5772 does nothing.
     */
    private boolean handlingDamage;
    /**
     * Set by consumeCrystal so that onRemoving still removes the crystal but skips the
     * method_12526 report.
     */
    private boolean consumingCrystal;
    /**
     * Latch that is never reset, so onRemoving's body runs at most once even if removal is reached
     * again.
     */
    private boolean removalHandled;
    /**
     * Source of the last method_5643 call that got past the early return; onRemoving passes it to
     * method_12526, or method_48923().method_48830() while it is still null.
     */
    @Nullable
    private class_1282 lastDamageSource;

    public MinecartEndCrystal(class_1299<? extends class_1701> entityType, class_1937 level) {
        super(entityType, level);
    }

    /**
     * Also copies the coordinates into field_6014, field_6036 and field_5969, so those fields
     * start equal to the spawn position instead of their defaults.
     */
    public MinecartEndCrystal(class_1937 level, double x, double y, double z) {
        this(ModEntities.MINECART_END_CRYSTAL.get(), level);
        method_5814(x, y, z);
        field_6014 = x;
        field_6036 = y;
        field_5969 = z;
    }

    @Override
    protected class_1792 method_7557() {
        return ModItems.MINECART_END_CRYSTAL.get();
    }

    @Override
    public class_1799 method_31480() {
        return new class_1799(method_7557());
    }

    /**
     * Only a CartEndCrystal is accepted, and only while method_5685 is empty, so this check admits
     * one passenger at most.
     */
    @Override
    protected boolean method_5818(class_1297 passenger) {
        return passenger instanceof CartEndCrystal && method_5685().isEmpty();
    }

    /**
     * Fixed 0.45 upward offset, the same height ensureCrystal uses when it first places the
     * crystal.
     */
    @Override
    protected class_243 method_52533(class_1297 entity, class_4048 dimensions, float partialTick) {
        return new class_243(0.0D, 0.45D, 0.0D);
    }

    /**
     * Returns the first CartEndCrystal passenger whose method_31481 is false, or null when there
     * is none.
     */
    @Nullable
    public CartEndCrystal getCrystal() {
        for (class_1297 passenger : method_5685()) {
            if (passenger instanceof CartEndCrystal crystal && !crystal.method_31481()) {
                return crystal;
            }
        }
        return null;
    }

    /**
     * Reuses the current crystal if there is one; when field_9236 is true or the cart is already
     * removed, it returns that crystal or null and creates nothing.
     */
    @Nullable
    public CartEndCrystal ensureCrystal() {
        CartEndCrystal crystal = getCrystal();
        if (crystal == null && !method_37908().field_9236 && !method_31481()) {
            crystal = new CartEndCrystal(ModEntities.CART_END_CRYSTAL.get(), method_37908());
            crystal.method_5814(method_23317(), method_23318() + 0.45D, method_23321());
            crystal.method_6839(false);
            // Mounting is tried first, and short-circuit skips method_8649 when it fails; either
            // failure removes the new crystal with field_26999 and returns null.
            if (!crystal.method_5804(this) || !method_37908().method_8649(crystal)) {
                crystal.removeWithCart(class_1297.class_5529.field_26999);
                return null;
            }
        }
        return crystal;
    }

    /**
     * Returns null if the level rejects the cart. If no crystal can be mounted, consumeCrystal
     * discards the cart without a method_12526 report. The new crystal takes method_6838 and
     * method_5655 from the source.
     */
    @Nullable
    public static CartEndCrystal mountCrystal(class_1511 source) {
        MinecartEndCrystal cart = new MinecartEndCrystal(source.method_37908(), source.method_23317(), source.method_23318(), source.method_23321());
        if (!source.method_37908().method_8649(cart)) {
            return null;
        }

        CartEndCrystal crystal = cart.ensureCrystal();
        if (crystal == null) {
            cart.consumeCrystal();
            return null;
        }
        crystal.method_6837(source.method_6838());
        crystal.method_5684(source.method_5655());
        crystal.method_6839(false);
        return crystal;
    }

    /**
     * ensureCrystal runs before the inherited logic so the passenger exists during it.
     * method_12522 is called only when field_6012 is a multiple of 20 (0, 20, 40…), method_7578 is
     * false, the level is a class_3218 with a method_29198 object, and isOnRitualRail holds.
     */
    @Override
    public void method_5773() {
        if (!method_37908().field_9236) {
            this.ensureCrystal();
        }
        super.method_5773();
        if (!this.method_31481()
                && !this.method_7578()
                && this.field_6012 % 20 == 0
                && this.method_37908() instanceof class_3218 serverLevel
                && serverLevel.method_29198() != null
                && this.isOnRitualRail()) {
            serverLevel.method_29198().method_12522();
        }
    }

    /**
     * Tests the block at method_24515 and the one under it (method_10074) against the
     * class_3481.field_15463 tag; a match at either counts.
     */
    public boolean isOnRitualRail() {
        class_2338 pos = this.method_24515();
        return method_37908().method_8320(pos).method_26164(class_3481.field_15463)
                || method_37908().method_8320(pos.method_10074()).method_26164(class_3481.field_15463);
    }

    /**
     * The cart also counts as exempt from a source whenever its crystal's own method_5679 is true,
     * and method_5643 relies on this.
     */
    @Override
    public boolean method_5679(class_1282 source) {
        CartEndCrystal crystal = getCrystal();
        return super.method_5679(source)
                || crystal != null && crystal.method_5679(source);
    }

    /**
     * Returns false before recording anything when the source is exempt or method_5529 is a
     * class_1510. lastDamageSource is stored before the super call so that removal reached during
     * it can use the source. The finally block clears handlingDamage even if super throws.
     */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_5679(source) || source.method_5529() instanceof class_1510) {
            return false;
        }
        lastDamageSource = source;
        handlingDamage = true;
        try {
            return super.method_5643(source, amount);
        } finally {
            handlingDamage = false;
        }
    }

    @Override
    public void method_5772() {
        if (!handlingDamage) {
            super.method_5772();
        }
    }

    /**
     * The finally block clears evaluatingMovement even if the inherited rail step throws.
     */
    @Override
    protected void method_7513(class_2338 pos, class_2680 state) {
        evaluatingMovement = true;
        try {
            super.method_7513(pos, state);
        } finally {
            evaluatingMovement = false;
        }
    }

    @Override
    public boolean method_5782() {
        return !evaluatingMovement && super.method_5782();
    }

    /**
     * The flag is set before method_31472 so that onRemoving, if that call reaches it, sees
     * consumingCrystal already true.
     */
    public void consumeCrystal() {
        consumingCrystal = true;
        method_31472();
    }

    /**
     * A second call on a removed cart returns early. onRemoving runs before super, while
     * getCrystal can still find the passenger.
     */
    @Override
    public void method_5650(class_1297.class_5529 reason) {
        if (method_31481()) {
            return;
        }
        onRemoving(reason);
        super.method_5650(reason);
    }

    /**
     * Public and self-guarded: it ignores calls after the first handled one, on the side where
     * field_9236 is true, and for reasons whose method_31486 is false.
     */
    public void onRemoving(class_1297.class_5529 reason) {
        if (removalHandled || method_37908().field_9236 || !reason.method_31486()) {
            return;
        }

        removalHandled = true;
        CartEndCrystal crystal = getCrystal();
        if (crystal != null) {
            crystal.removeWithCart(reason);
            if (!consumingCrystal
                    && method_37908() instanceof class_3218 serverLevel
                    && serverLevel.method_29198() != null) {
                serverLevel.method_29198().method_12526(
                        crystal,
                        lastDamageSource != null ? lastDamageSource : method_48923().method_48830()
                );
            }
        }
    }

    @Override
    public class_2680 method_7517() {
        return class_2246.field_10033.method_9564();
    }
}
