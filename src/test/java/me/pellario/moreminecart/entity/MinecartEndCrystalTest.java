/*
 * Checks the end crystal minecart in a level with a class_2881 fight. After one tick, the cart
 * carries a CartEndCrystal as its single passenger, and cart and crystal refer to each other. The
 * tests cover destruction being reported to the fight, damage that is ignored, replacement of a
 * lost crystal, respawn requests made only while on a rail, and MinecartEndCrystal.mountCrystal
 * moving a free crystal onto a new cart.
 */
package me.pellario.moreminecart.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.pellario.moreminecart.TestWorld;
import me.pellario.moreminecart.init.ModItems;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1510;
import net.minecraft.class_1511;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2881;
import net.minecraft.class_3218;
import net.minecraft.class_8103;

import org.junit.jupiter.api.Test;

class MinecartEndCrystalTest {
    private final class_3218 level = TestWorld.level();
    private final class_2881 fight = new class_2881(level);
    /**
     * The fight field is initialised first, and placeInTheEnd attaches it to the level before the
     * cart is placed. The cart therefore sees the fight from the start.
     */
    private final MinecartEndCrystal cart = placeInTheEnd();

    private MinecartEndCrystal placeInTheEnd() {
        level.enderDragonFight = fight;
        return TestWorld.place(level, ModItems.MINECART_END_CRYSTAL.get(), TestWorld.RAIL);
    }

    @Test
    void aDestroyedCartTakesItsCrystalAndReportsIt() {
        // The crystal exists only after the first tick.
        TestWorld.tick(level, 1);
        CartEndCrystal crystal = cart.getCrystal();
        assertSame(cart, crystal.getCart());
        assertEquals(1, cart.method_5685().size());

        // The source has no direct entity, and a player as its cause. The fight must record this
        // same object for the crystal, and both the crystal and the cart are removed.
        class_1282 hit = new class_1282(null, TestWorld.player(level));
        assertTrue(crystal.method_5643(hit, 10.0F));
        assertTrue(cart.method_31481());
        assertTrue(crystal.method_31481());
        assertSame(hit, fight.destroyedCrystals.get(crystal));
    }

    @Test
    void damageRules() {
        TestWorld.tick(level, 1);
        CartEndCrystal crystal = cart.getCrystal();
        // A source from the cart itself with tag field_42249 does not hurt the crystal. A hit on
        // the cart caused by a dragon does not hurt the cart.
        assertFalse(crystal.method_5643(new class_1282(cart, null, class_8103.field_42249), 10.0F));
        class_1510 dragon = class_1299.ENDER_DRAGON.method_5883(level);
        assertFalse(cart.method_5643(new class_1282(dragon, dragon), 10.0F));
        assertFalse(cart.method_31481());

        // A lost crystal is replaced; the one left without a cart goes after a few ticks.
        crystal.method_5848();
        // Within 6 ticks the cart has a new crystal as its only passenger, and the old crystal is
        // gone.
        TestWorld.tick(level, 6);
        assertNotSame(crystal, cart.getCrystal());
        assertEquals(1, cart.method_5685().size());
        assertTrue(crystal.method_31481());
    }

    @Test
    void asksForARespawnOnlyOnARail() {
        // On the rail, 40 ticks give two respawn requests. After the cart is moved to y 80, off
        // the rail, 40 more ticks add none.
        TestWorld.tick(level, 40);
        assertEquals(2, fight.respawnRequests);
        cart.method_5814(0.5, 80.0, 0.5);
        TestWorld.tick(level, 40);
        assertEquals(2, fight.respawnRequests);
    }

    @Test
    void mountCrystalMovesAFreeCrystalOntoACart() {
        class_1511 free = new class_1511(level, 5.5, 70.0, 5.5);
        // The free crystal's beam target, (0, 128, 0), and its method_5684 flag must carry over.
        // The new cart must stand at the free crystal's position of 5.5, 70.0, 5.5.
        free.method_6837(new class_2338(0, 128, 0));
        free.method_5684(true);
        CartEndCrystal mounted = MinecartEndCrystal.mountCrystal(free);
        assertEquals(new class_2338(0, 128, 0), mounted.method_6838());
        assertTrue(mounted.method_5655());
        assertEquals(new class_243(5.5, 70.0, 5.5).toString(), mounted.getCart().method_19538().toString());
    }
}
