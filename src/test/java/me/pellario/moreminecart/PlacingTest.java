/*
 * Tests the cart items on a test level. Every cart item used on a rail must spawn its matching
 * entity. Bed carts must keep their colour, and scaled carts their preset and rail block. One use
 * must take one item, and a use off a rail must spawn nothing.
 */
package me.pellario.moreminecart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import me.pellario.moreminecart.config.MinecartPreset;
import me.pellario.moreminecart.entity.MinecartBed;
import me.pellario.moreminecart.entity.MinecartDragonEgg;
import me.pellario.moreminecart.entity.MinecartEndCrystal;
import me.pellario.moreminecart.entity.MinecartJukeBox;
import me.pellario.moreminecart.entity.MinecartRedstoneBlock;
import me.pellario.moreminecart.entity.ScalableMinecart;
import me.pellario.moreminecart.init.ModItems;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1767;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

import org.junit.jupiter.api.Test;

class PlacingTest {
    @Test
    void everyCartItemPlacesItsCartOnARail() {
        class_3218 level = TestWorld.level();
        // TestWorld.place returns the one new entity or null, so each check also fails when
        // nothing spawned.
        assertInstanceOf(MinecartDragonEgg.class, TestWorld.place(level, ModItems.MINECART_DRAGON_EGG.get(), TestWorld.RAIL));
        assertInstanceOf(MinecartEndCrystal.class, TestWorld.place(level, ModItems.MINECART_END_CRYSTAL.get(), TestWorld.RAIL));
        assertInstanceOf(MinecartJukeBox.class, TestWorld.place(level, ModItems.MINECART_JUKE_BOX.get(), TestWorld.RAIL));
        assertInstanceOf(MinecartRedstoneBlock.class, TestWorld.place(level, ModItems.MINECART_REDSTONE_BLOCK.get(), TestWorld.RAIL));
        // Every colour item must give a bed of that same colour. This catches an item that builds
        // the wrong colour.
        for (class_1767 color : class_1767.values()) {
            MinecartBed bed = TestWorld.place(level, ModItems.bedMinecart(color), TestWorld.RAIL);
            assertEquals(color, bed.getColor());
        }
        for (MinecartPreset preset : MinecartPreset.values()) {
            ScalableMinecart cart = TestWorld.place(level, ModItems.scaledMinecart(preset), TestWorld.RAIL);
            assertEquals(preset, cart.getPreset());
            // The cart spawns 0.0625 above the rail's base, centred on the block, so its block
            // position stays the rail block (0, 64, 0).
            assertEquals(TestWorld.RAIL, cart.method_24515());
        }
    }

    @Test
    void placingUsesOneItemAndFailsOffRail() {
        class_3218 level = TestWorld.level();
        class_1657 player = TestWorld.player(level);
        class_1792 item = ModItems.MINECART_JUKE_BOX.get();
        // Two items in hand, so a correct single use leaves a count of one rather than an empty
        // stack.
        player.method_6122(class_1268.field_5808, new class_1799(item, 2));
        int entities = level.getEntities().size();

        // Block (0, 70, 0) holds no rail. The item must fail there and leave the entity count
        // unchanged.
        assertEquals(class_1269.field_5814, item.method_7884(new class_1838(player, class_1268.field_5808, new class_2338(0, 70, 0))));
        assertEquals(entities, level.getEntities().size());
        // On a server level, method_29236 gets the level's field_9236 flag, and the use must
        // return field_21466.
        assertEquals(class_1269.field_21466, item.method_7884(new class_1838(player, class_1268.field_5808, TestWorld.RAIL)));
        assertEquals(1, player.method_5998(class_1268.field_5808).method_7947());
        assertEquals(entities + 1, level.getEntities().size());
    }
}
