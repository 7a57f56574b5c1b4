package me.pellario.moreminecart.item;

import net.minecraft.class_1269;
import net.minecraft.class_1688;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3481;

/**
 * One class for every cart item: used on a rail, it places its cart there as the host's minecart
 * item does.
 */
public class CartItem extends class_1792 {
    private final CartFactory factory;

    public CartItem(CartFactory factory) {
        super(new class_1792.class_1793().method_7889(1));
        this.factory = factory;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 level = context.method_8045();
        class_2338 pos = context.method_8037();
        if (!level.method_8320(pos).method_26164(class_3481.field_15463)) {
            return class_1269.field_5814;
        }
        class_1799 stack = context.method_8041();
        // Only the server spawns the cart; both sides use up the item.
        if (level instanceof class_3218) {
            level.method_8649(factory.create(level,
                    pos.method_10263() + 0.5D, pos.method_10264() + 0.0625D, pos.method_10260() + 0.5D));
        }
        stack.method_7934(1);
        return class_1269.method_29236(level.field_9236);
    }

    @FunctionalInterface
    public interface CartFactory {
        class_1688 create(class_1937 level, double x, double y, double z);
    }
}
