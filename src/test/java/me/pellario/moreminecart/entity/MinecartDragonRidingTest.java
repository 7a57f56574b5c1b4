package me.pellario.moreminecart.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import me.pellario.moreminecart.TestWorld;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1510;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_3218;

import org.junit.jupiter.api.Test;

class MinecartDragonRidingTest {
    private final class_3218 level = TestWorld.level();
    private final class_1510 dragon = class_1299.ENDER_DRAGON.method_5883(level);
    private final class_1657 player = TestWorld.player(level);

    MinecartDragonRidingTest() {
        dragon.method_5814(0.0, 90.0, 0.0);
        level.method_8649(dragon);
    }

    @Test
    void aPlayerRidesAMinecartDragonSeatedOnItsBody() {
        ((MinecartDragon) dragon).moreminecart$setMinecartDragon(true);
        assertEquals(class_1269.field_21466, dragon.method_5688(player, class_1268.field_5808));
        assertSame(dragon, player.method_5854());

        dragon.method_36456(30.0F);
        dragon.method_18799(new class_243(0.3, 0.1, 0.0));
        TestWorld.tick(level, 12);
        class_243 seat = MinecartDragonRiding.bodySeatPosition(dragon, 1.0F);
        assertEquals(seat.toString(), player.method_19538().toString());
    }

    @Test
    void ridingIsRefused() {
        assertEquals(class_1269.field_5811, dragon.method_5688(player, class_1268.field_5808));
        ((MinecartDragon) dragon).moreminecart$setMinecartDragon(true);
        player.sneaking = true;
        assertEquals(class_1269.field_5811, dragon.method_5688(player, class_1268.field_5808));
        player.sneaking = false;
        dragon.field_7031 = 1;
        assertEquals(class_1269.field_5811, dragon.method_5688(player, class_1268.field_5808));
        dragon.field_7031 = 0;
        dragon.method_5688(player, class_1268.field_5808);
        assertEquals(class_1269.field_5811, dragon.method_5688(TestWorld.player(level), class_1268.field_5808));
    }
}
