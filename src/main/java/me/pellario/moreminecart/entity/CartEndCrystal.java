package me.pellario.moreminecart.entity;

import javax.annotation.Nullable;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1511;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_8103;

/**
 * A crystal that only exists while riding a MinecartEndCrystal. Damage, death and removal are
 * forwarded to the cart.
 */
public class CartEndCrystal extends class_1511 {
    private boolean removingWithCart;
    private int orphanTicks;

    @SuppressWarnings("unchecked")
    public CartEndCrystal(class_1299<? extends class_1511> type, class_1937 level) {
        super((class_1299<class_1511>) type, level);
        field_7034 = 0;
        method_6839(false);
    }

    @Nullable
    public MinecartEndCrystal getCart() {
        return method_5854() instanceof MinecartEndCrystal cart ? cart : null;
    }

    /**
     * Replaces the superclass tick completely. super is never called.
     */
    @Override
    public void method_5773() {
        if (method_37908().field_9236 || getCart() != null) {
            orphanTicks = 0;
            return;
        }
        // Only remove a crystal that has been without a cart for several ticks.
        if (++orphanTicks > 5) method_31472();
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        MinecartEndCrystal cart = getCart();
        // Ignore explosions caused by the carrying cart itself.
        if (cart != null && source.method_48789(class_8103.field_42249)
                && source.method_5526() == cart) return false;
        // With no cart the crystal takes no damage.
        return cart != null && cart.method_5643(source, amount);
    }

    @Override
    public void method_5768() {
        MinecartEndCrystal cart = getCart();
        if (cart != null) cart.method_5768();
        else super.method_5768();
    }

    /** Removes the crystal together with its cart without notifying the cart again. */
    void removeWithCart(class_1297.class_5529 reason) {
        removingWithCart = true;
        super.method_5650(reason);
    }

    @Override
    public void method_5650(class_1297.class_5529 reason) {
        // onRemoving can lead to this crystal already being removed. The check keeps super from
        // running a second time.
        onRemoving(reason);
        if (!method_31481()) super.method_5650(reason);
    }

    /** Run at the start of {@code Entity.remove} while the cart link is still valid. */
    public void onRemoving(class_1297.class_5529 reason) {
        MinecartEndCrystal cart = getCart();
        // Acts once only, only for reasons where method_31486() is true, and only with a cart that
        // is not yet removed.
        if (removingWithCart || !reason.method_31486() || cart == null || cart.method_31481()) return;
        // The flag is set before calling the cart so that any re-entry into onRemoving returns
        // early.
        removingWithCart = true;
        if (reason == class_1297.class_5529.field_26999) {
            // The cart is used up along with its crystal, with no drop and no report to the fight.
            cart.consumeCrystal();
        } else {
            cart.method_5650(reason);
        }
    }

    @Override
    public class_1799 method_31480() {
        MinecartEndCrystal cart = getCart();
        return cart != null ? cart.method_31480() : class_1799.field_8037;
    }
}
