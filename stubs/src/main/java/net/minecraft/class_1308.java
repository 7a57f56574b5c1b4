/*
 * Sends every interaction straight to method_5992, skipping the game's leash and item handling.
 */
package net.minecraft;

/** Stand-in for Minecraft's MobEntity: an interaction goes to interactMob. */
public abstract class class_1308 extends class_1309 {
    protected class_1308(class_1299<? extends class_1308> type, class_1937 level) {
        super(type, level);
    }

    @Override
    public final class_1269 method_5688(class_1657 player, class_1268 hand) {
        return method_5992(player, hand);
    }

    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }
}
