/*
 * A plain rideable cart that drops the minecart item.
 */
package net.minecraft;

/** Stand-in for Minecraft's MinecartEntity: the plain, rideable cart. */
public class class_1695 extends class_1688 {
    public class_1695(class_1299<?> type, class_1937 level) {
        super(type, level);
    }

    public class_1695(class_1937 level, double x, double y, double z) {
        super(class_1299.MINECART, level, x, y, z);
    }

    @Override
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        if (player.method_21823() || method_5782()) {
            return class_1269.field_5811;
        }
        if (method_37908().field_9236) {
            return class_1269.field_5812;
        }
        return player.method_5804(this) ? class_1269.field_21466 : class_1269.field_5811;
    }

    @Override
    protected class_1792 method_7557() {
        return class_1802.field_8045;
    }

    @Override
    public class_1688.class_1689 method_7518() {
        return class_1688.class_1689.field_7674;
    }
}
