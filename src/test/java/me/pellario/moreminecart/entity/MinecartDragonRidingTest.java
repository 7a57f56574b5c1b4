/*
 * Checks the dragon brought by end crystal minecarts. One class_2881 fight is set on the level in
 * the constructor, and the dragon is found by scanning the level's entities. The first test puts
 * carts on rails at the four spots and waits for the dragon. It checks that a player can ride it,
 * that its minecart-dragon flag survives a save and a class_2945.sync to a copy, and that the
 * rider sits at MinecartDragonRiding.bodySeatPosition. The second test lists the cases in which a
 * ride is refused.
 */
package me.pellario.moreminecart.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import me.pellario.moreminecart.TestWorld;
import me.pellario.moreminecart.init.ModItems;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1510;
import net.minecraft.class_1511;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2881;
import net.minecraft.class_2945;
import net.minecraft.class_3218;

import org.junit.jupiter.api.Test;

class MinecartDragonRidingTest {
    /** The four spots two blocks out from above the exit portal, where the fight looks for crystals. */
    private static final int[][] SPOTS = {{2, 0}, {-2, 0}, {0, 2}, {0, -2}};
    private final class_3218 level = TestWorld.level();
    private final class_2881 fight = new class_2881(level);
    private final class_1657 player = TestWorld.player(level);

    MinecartDragonRidingTest() {
        // The constructor runs after the field initialisers, so the fight already exists. It is
        // attached before any test puts carts or crystals in the level.
        level.enderDragonFight = fight;
    }

    /**
     * Gives null when no dragon exists yet, so a test can assert that none has come.
     */
    private class_1510 dragon() {
        return level.getEntities().stream().filter(class_1510.class::isInstance).map(class_1510.class::cast)
                .findFirst().orElse(null);
    }

    @Test
    void endCrystalCartsAtTheExitPortalBringADragonThatAPlayerRidesOnItsBody() {
        for (int[] spot : SPOTS) {
            class_2338 rail = new class_2338(spot[0], 64, spot[1]);
            // A rail block is laid at y 64 under each spot, and the cart is placed on it.
            level.method_8501(rail, class_2246.field_10167.method_9564());
            TestWorld.place(level, ModItems.MINECART_END_CRYSTAL.get(), rail);
        }
        // No dragon exists after 19 ticks, and one does after the 20th.
        TestWorld.tick(level, 19);
        assertNull(dragon());
        TestWorld.tick(level, 1);
        class_1510 dragon = dragon();
        assertEquals(class_1269.field_21466, dragon.method_5688(player, class_1268.field_5808));
        assertSame(dragon, player.method_5854());
        // A fresh entity of the same type, loaded from the dragon's saved tag, must still report
        // the minecart-dragon flag.
        class_1510 loaded = (class_1510) dragon.method_5864().method_5883(level);
        loaded.method_5651(dragon.method_5647(new class_2487()));
        assertEquals(true, ((MinecartDragon) loaded).moreminecart$isMinecartDragon());
        // The copy in a separate class_1937 gets only the synced tracked data. Its flag shows that
        // the value travels in that data, not only in the saved tag.
        class_1510 seen = (class_1510) dragon.method_5864().method_5883(new class_1937(true));
        class_2945.sync(dragon, seen);
        assertEquals(true, ((MinecartDragon) seen).moreminecart$isMinecartDragon());

        // With yaw 30 and some velocity, 12 ticks later the rider must stand exactly at the body
        // seat. The positions are compared as printed strings, so there is no tolerance.
        dragon.method_36456(30.0F);
        dragon.method_18799(new class_243(0.3, 0.1, 0.0));
        TestWorld.tick(level, 12);
        class_243 seat = MinecartDragonRiding.bodySeatPosition(dragon, 1.0F);
        assertEquals(seat.toString(), player.method_19538().toString());
    }

    @Test
    void ridingIsRefused() {
        for (int[] spot : SPOTS) {
            // Plain class_1511 crystals summoned through fight.method_12522 give a dragon without
            // the flag, so the first ride is refused.
            level.method_8649(new class_1511(level, spot[0] + 0.5, 65.0, spot[1] + 0.5));
        }
        fight.method_12522();
        class_1510 dragon = dragon();
        assertEquals(class_1269.field_5811, dragon.method_5688(player, class_1268.field_5808));
        ((MinecartDragon) dragon).moreminecart$setMinecartDragon(true);
        player.sneaking = true;
        assertEquals(class_1269.field_5811, dragon.method_5688(player, class_1268.field_5808));
        player.sneaking = false;
        // A field_7031 value of 1 also refuses the ride. Once it is back to 0 the first player
        // mounts, and any other player is refused.
        dragon.field_7031 = 1;
        assertEquals(class_1269.field_5811, dragon.method_5688(player, class_1268.field_5808));
        dragon.field_7031 = 0;
        dragon.method_5688(player, class_1268.field_5808);
        assertEquals(class_1269.field_5811, dragon.method_5688(TestWorld.player(level), class_1268.field_5808));
    }
}
