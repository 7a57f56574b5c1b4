/*
 * Checks the dragon egg minecart. A cart kept moving on the rail counts travel ticks until it
 * begins hatching. After the hatch count it is removed and leaves a baby class_1428 riding a plain
 * class_1695 that carries the egg cart's name, with no item dropped. The second test shows that
 * stopping resets the travel count, and that counts read from saved data are clamped.
 */
package me.pellario.moreminecart.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.pellario.moreminecart.TestWorld;
import me.pellario.moreminecart.init.ModEntities;
import me.pellario.moreminecart.init.ModItems;

import net.minecraft.class_1428;
import net.minecraft.class_1542;
import net.minecraft.class_1695;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

import org.junit.jupiter.api.Test;

class MinecartDragonEggTest {
    private final class_3218 level = TestWorld.level();
    private final MinecartDragonEgg egg = TestWorld.place(level, ModItems.MINECART_DRAGON_EGG.get(), TestWorld.RAIL);

    @Test
    void anEggPushedAlongRailsHatchesIntoAChickRidingACart() {
        egg.method_5665(class_2561.method_43471("Eggbert"));
        egg.method_18799(new class_243(0.1, 0.0, 0.0));
        // After 40 ticks at 0.1 per tick, hatching has just begun: the hatch count is 1 and the
        // anvil-land sound has been logged.
        TestWorld.tick(level, 40);
        assertEquals(1, egg.getHatchTicks());
        assertTrue(level.events.contains("sound minecraft:block.anvil.land"));
        // The egg's position is recorded here to show it does not move while hatching.
        class_243 hatchedAt = egg.method_19538();

        // 79 more ticks make 1 + 79 = 80 hatch ticks, the same 80 that loading clamps to below. By
        // then the egg is gone at the spot where hatching began.
        TestWorld.tick(level, 79);
        assertTrue(egg.method_31481());
        assertEquals(hatchedAt, egg.method_19538());
        class_1428 chick = (class_1428) level.getEntities().stream().filter(class_1428.class::isInstance).findFirst().orElseThrow();
        // The chick is born with method_5618 at -24000. It rides a cart whose class is exactly
        // class_1695, not a subclass.
        assertEquals(-24000, chick.method_5618());
        class_1695 cart = (class_1695) chick.method_5854();
        assertEquals(class_1695.class, cart.getClass());
        assertEquals("Eggbert", cart.method_5797().key());
        assertFalse(level.getEntities().stream().anyMatch(class_1542.class::isInstance));
    }

    @Test
    void stoppingResetsTheCountAndLoadingClamps() {
        egg.method_18799(new class_243(0.1, 0.0, 0.0));
        // Travel is 39 ticks, then one stopped tick, then 39 more. The 78 moving ticks would pass
        // 40, so the 0 hatch count proves the stop reset the travel count.
        TestWorld.tick(level, 39);
        egg.method_18799(class_243.field_1353);
        TestWorld.tick(level, 1);
        egg.method_18799(new class_243(0.1, 0.0, 0.0));
        TestWorld.tick(level, 39);
        assertEquals(0, egg.getHatchTicks());
        assertFalse(TestWorld.player(level).method_5804(egg));

        class_2487 tag = new class_2487();
        // The out-of-range saved counts of 100 and 500 come back from a save as 39 and 80.
        tag.method_10569("RailTravelTicks", 100);
        tag.method_10569("HatchTicks", 500);
        MinecartDragonEgg loaded = new MinecartDragonEgg(ModEntities.MINECART_DRAGON_EGG.get(), level);
        // The velocity is set before loading, so the zero velocity asserted afterwards shows that
        // the load itself stops the cart.
        loaded.method_18799(new class_243(0.1, 0.0, 0.0));
        loaded.method_5651(tag);
        class_2487 saved = loaded.method_5647(new class_2487());
        assertEquals(39, saved.method_10550("RailTravelTicks"));
        assertEquals(80, saved.method_10550("HatchTicks"));
        assertEquals(class_243.field_1353, loaded.method_18798());
    }
}
