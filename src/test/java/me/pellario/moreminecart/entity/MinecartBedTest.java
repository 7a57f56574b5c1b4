/*
 * Checks the bed minecart. JUnit makes a new test instance per test, so each test gets a fresh
 * level, a bed cart of colour class_1767.field_7966 placed on TestWorld.RAIL, and a player. The
 * field initialisers run in order, so the level exists before the cart and the player are put in
 * it. Each test calls the cart's method_5688 with the player and the main hand, then asserts on
 * the player's sleep and riding state, its chat message keys, the level's logged events, or what
 * is saved and dropped.
 */
package me.pellario.moreminecart.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.pellario.moreminecart.TestWorld;
import me.pellario.moreminecart.init.ModEntities;
import me.pellario.moreminecart.init.ModItems;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1767;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2442;
import net.minecraft.class_2487;
import net.minecraft.class_3218;

import org.junit.jupiter.api.Test;

class MinecartBedTest {
    private final class_3218 level = TestWorld.level();
    private final MinecartBed cart = TestWorld.place(level, ModItems.bedMinecart(class_1767.field_7966), TestWorld.RAIL);
    private final class_1657 player = TestWorld.player(level);

    @Test
    void aPlayerSleepsInAPlacedBedCartAtNightAndRidesAlong() {
        // No time is set here, so this test relies on the level's starting time being one that
        // accepts sleep, unlike the 1000 used in sleepRules. Success is class_1269.field_21466,
        // and the player is then both sleeping and riding the cart.
        assertEquals(class_1269.field_21466, cart.method_5688(player, class_1268.field_5808));
        assertTrue(player.method_6113());
        assertEquals(cart, player.method_5854());

        // The sleeping position should follow the cart. At 0.5 blocks per tick for 4 ticks, that
        // is two blocks along x, which gives block (2, 64, 0).
        cart.method_18799(new class_243(0.5, 0.0, 0.0));
        TestWorld.tick(level, 4);
        assertEquals(new class_2338(2, 64, 0), player.getSleepingPosition());
        // The sleeper is held 0.2225 above the cart's Y to within 1.0E-6, and lies turned 90
        // degrees from the cart's method_36454 value.
        assertEquals(cart.method_23318() + 0.2225, player.method_23318(), 1.0E-6);
        assertEquals(cart.method_36454() - 90, player.method_36454());
    }

    @Test
    void sleepRules() {
        // A time of 1000 is refused. The player does not mount, and the first message it receives
        // carries the no_sleep key.
        level.timeOfDay = 1000L;
        cart.method_5688(player, class_1268.field_5808);
        assertFalse(player.method_5765());
        assertEquals("block.minecraft.bed.no_sleep", player.messages.get(0).key());

        // A time of 18000 is accepted. The sneak check is still tested first, and a sneaking
        // player gets class_1269.field_5811 without getting in.
        level.timeOfDay = 18000L;
        player.sneaking = true;
        assertEquals(class_1269.field_5811, cart.method_5688(player, class_1268.field_5808));
        player.sneaking = false;
        cart.method_5688(player, class_1268.field_5808);
        class_1657 second = TestWorld.player(level);
        // The first player is already aboard, so a second player is turned away with the occupied
        // key instead of sharing the cart.
        cart.method_5688(second, class_1268.field_5808);
        assertEquals("block.minecraft.bed.occupied", second.messages.get(0).key());

        // A powered activator rail ejects the rider, who wakes up.
        level.method_8501(TestWorld.RAIL, class_2246.field_10546.method_9564().method_11657(class_2442.field_11364, true));
        // A single tick on the powered rail is enough to unseat the player and end the sleep.
        TestWorld.tick(level, 1);
        assertFalse(player.method_5765());
        assertFalse(player.method_6113());
    }

    @Test
    void explodesWhereBedsDoNotWork() {
        // With beds not working in the level, the use removes the cart. It also logs a 5.0
        // explosion 0.75 above the cart's position. That position is read after removal, so
        // removing the cart must not move it.
        level.bedWorks = false;
        cart.method_5688(player, class_1268.field_5808);
        assertTrue(cart.method_31481());
        assertTrue(level.events.contains("explosion 5.0 at " + cart.method_19538().method_1031(0.0, 0.75, 0.0)));
    }

    @Test
    void colourIsSavedLoadedAndDropped() {
        // The colour goes through a save into a newly built MinecartBed.
        class_2487 tag = cart.method_5647(new class_2487());
        MinecartBed loaded = new MinecartBed(ModEntities.MINECART_BED.get(), level);
        loaded.method_5651(tag);
        assertEquals(class_1767.field_7966, loaded.getColor());

        // A damage of 10.0 from the level's method_48830 source breaks the cart. It drops the bed
        // minecart item of the same colour, not a plain one.
        cart.method_5643(level.method_48963().method_48830(), 10.0F);
        assertTrue(cart.method_31481());
        assertEquals(ModItems.bedMinecart(class_1767.field_7966), TestWorld.dropped(level).method_7909());
        assertNull(player.method_5854());
    }
}
