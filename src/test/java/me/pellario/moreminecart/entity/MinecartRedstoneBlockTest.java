/*
 * Checks the redstone block minecart. The tests read level.method_49803 one block above the rail
 * positions, and the level's neighbour-update events, as the cart moves and is removed. They also
 * check that on a powered rail a stopped cart restarts in the direction kept as DriveX in its
 * saved data.
 */
package me.pellario.moreminecart.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.pellario.moreminecart.TestWorld;
import me.pellario.moreminecart.init.ModItems;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2442;
import net.minecraft.class_2487;
import net.minecraft.class_2768;
import net.minecraft.class_3218;

import org.junit.jupiter.api.Test;

class MinecartRedstoneBlockTest {
    private final class_3218 level = TestWorld.level();
    private final MinecartRedstoneBlock cart = TestWorld.place(level, ModItems.MINECART_REDSTONE_BLOCK.get(), TestWorld.RAIL);

    @Test
    void powersWhereItStandsFollowsAndLeavesOnRemoval() {
        // Both positions are at y 65, one above the rail positions at y 64 that show up in the
        // update events.
        class_2338 lampAtStart = new class_2338(0, 65, 0);
        class_2338 lampFurther = new class_2338(1, 65, 0);
        // The first tick is needed before the block above the start reads as powered.
        TestWorld.tick(level, 1);
        assertTrue(level.method_49803(lampAtStart));
        assertFalse(level.method_49803(lampFurther));

        // At 1.0 per tick, one tick moves the cart from x 0 to x 1. Clearing the events first
        // leaves only the updates from this move.
        cart.method_18799(new class_243(1.0, 0.0, 0.0));
        level.events.clear();
        TestWorld.tick(level, 1);
        assertFalse(level.method_49803(lampAtStart));
        assertTrue(level.method_49803(lampFurther));
        // Both the rail it left and the rail it reached get neighbour updates, so power leaves the
        // old spot as it reaches the new one.
        assertTrue(level.events.contains("neighbor_update 0,64,0"));
        assertTrue(level.events.contains("neighbor_update 1,64,0"));

        level.events.clear();
        // Removal sends a neighbors_update at the last position, so the power is gone there too.
        cart.method_5768();
        assertFalse(level.method_49803(lampFurther));
        assertTrue(level.events.contains("neighbors_update 1,64,0"));
    }

    @Test
    void aStoppedCartRestartsFromAPoweredRailTheWayItLastWent() {
        // The rail is a powered field_10425 with shape field_12674, so a stopped cart on it can be
        // restarted.
        level.method_8501(TestWorld.RAIL, class_2246.field_10425.method_9564()
                .method_11657(class_2442.field_11364, true).method_11657(class_2442.field_11365, class_2768.field_12674));
        class_2487 tag = new class_2487();
        // A stored DriveX of -0.3 restarts the cart at -0.02. Only its sign is kept, and the speed
        // is a fixed 0.02.
        tag.method_10549("DriveX", -0.3);
        cart.method_5651(tag);
        TestWorld.tick(level, 1);
        assertEquals(-0.02, cart.method_18798().field_1352, 1.0E-9);

        // With a NaN DriveX, the cart at rest at this position starts at +0.02 along x, and 0.02
        // is then saved as its new DriveX.
        tag.method_10549("DriveX", Double.NaN);
        cart.method_5651(tag);
        cart.method_18799(class_243.field_1353);
        cart.method_5814(0.5, 64.0625, 0.5);
        TestWorld.tick(level, 1);
        assertEquals(0.02, cart.method_18798().field_1352, 1.0E-9);
        assertEquals(0.02, cart.method_5647(new class_2487()).method_10574("DriveX"), 1.0E-9);
    }
}
