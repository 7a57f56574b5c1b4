/*
 * Tests the scale config and its effect on carts. It covers reading full, partial and malformed
 * JSON files, and the size of a placed tiny cart and of its rider. It also checks that a client
 * copy takes its scale from the synced preset, and that a saved tag with a bad axis still loads.
 * The last test removes the legacy speed modifier. MinecartScaleConfig is global, so each test
 * leaves it changed until restoreDefaults reloads it.
 */
package me.pellario.moreminecart.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.nio.file.Files;
import java.nio.file.Path;

import me.pellario.moreminecart.TestWorld;
import me.pellario.moreminecart.entity.MinecartScale;
import me.pellario.moreminecart.entity.ScalableMinecart;
import me.pellario.moreminecart.init.ModEntities;
import me.pellario.moreminecart.init.ModItems;

import net.minecraft.class_1268;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5134;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MinecartScaleTest {
    @TempDir
    Path dir;

    @AfterEach
    void restoreDefaults() {
        // Points at a file no test writes, so the presets return to their defaults before the next
        // test.
        MinecartScaleConfig.load(dir.resolve("defaults.json"));
    }

    private void load(String json) throws Exception {
        Path file = dir.resolve("scales.json");
        Files.writeString(file, json);
        MinecartScaleConfig.load(file);
    }

    @Test
    void aScaleFileIsReadBack() throws Exception {
        load("{\"large\": {\"x\": 3, \"y\": 4, \"z\": 5}}");
        // Every axis given is taken as written: 3, 4 and 5 for large.
        assertEquals(new MinecartScale(3.0F, 4.0F, 5.0F), MinecartScaleConfig.get(MinecartPreset.LARGE));
        // set stores the object itself, so get hands back the same instance.
        MinecartScaleConfig.set(MinecartPreset.LARGE, MinecartScale.UNIT);
        assertSame(MinecartScale.UNIT, MinecartScaleConfig.get(MinecartPreset.LARGE));
    }

    @Test
    void partialBadAndNonObjectFiles() throws Exception {
        // Three cases in one file: wide gives only z, tiny gives a non-number x, and large gives
        // only y.
        load("{\"wide\": {\"z\": 2}, \"tiny\": {\"x\": \"big\"}, \"large\": {\"y\": 3}}");
        // Missing axes take the preset's default values. The expected results give x 1 and y 1 for
        // wide, and x 2 and z 2 for large.
        assertEquals(new MinecartScale(1.0F, 1.0F, 2.0F), MinecartScaleConfig.get(MinecartPreset.WIDE));
        // The non-number x leaves tiny at its full default scale.
        assertEquals(MinecartPreset.TINY.defaultScale(), MinecartScaleConfig.get(MinecartPreset.TINY));
        assertEquals(new MinecartScale(2.0F, 3.0F, 2.0F), MinecartScaleConfig.get(MinecartPreset.LARGE));
        // A top-level array is not an object, so large reverts to its default.
        load("[1, 2]");
        assertEquals(MinecartPreset.LARGE.defaultScale(), MinecartScaleConfig.get(MinecartPreset.LARGE));
        // An unknown id maps to TINY.
        assertSame(MinecartPreset.TINY, MinecartPreset.byId("huge"));
    }

    @Test
    void aPlacedTinyCartIsSmallAndSoIsItsRider() {
        class_3218 level = TestWorld.level();
        ScalableMinecart cart = TestWorld.place(level, ModItems.scaledMinecart(MinecartPreset.TINY), TestWorld.RAIL);
        // Tiny scales by 0.2, so the cart is 0.98 × 0.2 = 0.196 wide. The box's vertical extent is
        // 0.7 × 0.2 = 0.14.
        assertEquals(0.98F * 0.2F, cart.method_17681(), 1.0E-6);
        assertEquals(0.7F * 0.2F, cart.method_5829().field_1325 - cart.method_5829().field_1322, 1.0E-6);

        class_1657 player = TestWorld.player(level);
        // Interacting mounts the player. Boarding recalculates the rider's size, so its height
        // goes from 1.8 to 0.36.
        cart.method_5688(player, class_1268.field_5808);
        assertEquals(1.8F * 0.2F, player.method_17682(), 1.0E-6);
        // Dismounting recalculates the size again, back to the full 1.8.
        player.method_5848();
        assertEquals(1.8F, player.method_17682(), 1.0E-6);
    }

    @Test
    void aClientsCopyTakesTheScaleOfTheSyncedPreset() {
        ScalableMinecart large = TestWorld.place(TestWorld.level(), ModItems.scaledMinecart(MinecartPreset.LARGE), TestWorld.RAIL);
        // The copy is built without a preset, as on a client. Syncing the tracker must bring its
        // scale and width in line with the large server cart.
        ScalableMinecart seen = new ScalableMinecart(ModEntities.SCALABLE_MINECART.get(), new class_1937(true));
        assertEquals(MinecartScaleConfig.get(MinecartPreset.LARGE), large.getCartScale());
        class_2945.sync(large, seen);
        assertEquals(large.getCartScale(), seen.getCartScale());
        assertEquals(large.method_17681(), seen.method_17681());
    }

    @Test
    void anInvalidSavedAxisFallsBackToTheConfiguredScale() {
        class_3218 level = TestWorld.level();
        class_2487 tag = new class_2487();
        tag.method_10582("Preset", "wide");
        // The negative x is rejected, so load uses wide's configured x of 1. y 3 is kept, and the
        // missing z comes from the configured 1.5, giving (1, 3, 1.5).
        tag.method_10548("ScaleX", -1.0F);
        tag.method_10548("ScaleY", 3.0F);
        ScalableMinecart cart = new ScalableMinecart(ModEntities.SCALABLE_MINECART.get(), level);
        cart.method_5651(tag);
        assertEquals(MinecartPreset.WIDE, cart.getPreset());
        assertEquals(new MinecartScale(1.0F, 3.0F, 1.5F), cart.getCartScale());
    }

    @Test
    void theLegacyRailSpeedIsClearedOnTheWearersTick() {
        class_3218 level = TestWorld.level();
        class_1657 player = TestWorld.player(level);
        class_1324 speed = player.method_5996(class_5134.field_23719);
        class_2960 legacy = class_2960.method_60655("moreminecart", "rail_speed");
        class_2960 other = class_2960.method_60655("moreminecart", "other");
        // Both modifiers have the same amount. After one level tick only the legacy one must be
        // gone, which shows removal is by id.
        speed.method_26837(new class_1322(legacy, 0.5, class_1322.class_1323.field_6330));
        speed.method_26837(new class_1322(other, 0.5, class_1322.class_1323.field_6330));
        TestWorld.tick(level, 1);
        assertEquals(false, speed.method_6196(legacy));
        assertEquals(true, speed.method_6196(other));
    }
}
