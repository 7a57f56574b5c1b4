package me.pellario.moreminecart;

import java.util.List;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

/** Boots the mod the launcher's way and builds levels, players and carts for the tests. */
public final class TestWorld {
    public static final class_2338 RAIL = new class_2338(0, 64, 0);

    private TestWorld() {
    }

    /** A server level at night with a line of rails along +X from RAIL. */
    public static class_3218 level() {
        Launcher.start();
        class_3218 level = new class_3218();
        level.timeOfDay = 18000L;
        for (int x = 0; x < 20; x++) {
            level.method_8501(new class_2338(x, 64, 0), class_2246.field_10167.method_9564());
        }
        return level;
    }

    public static class_1657 player(class_1937 level) {
        class_1657 player = new class_1657(level);
        player.method_5814(0.5, 64, 2.5);
        level.method_8649(player);
        return player;
    }

    /** A player uses one of the item on pos; the entity it spawned, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends class_1297> T place(class_1937 level, class_1792 item, class_2338 pos) {
        class_1657 player = new class_1657(level);
        player.method_6122(class_1268.field_5808, new class_1799(item));
        List<class_1297> before = level.getEntities();
        item.method_7884(new class_1838(player, class_1268.field_5808, pos));
        return (T) level.getEntities().stream().filter(entity -> !before.contains(entity)).findFirst().orElse(null);
    }

    /** The stack of the first item entity in the level, or the empty stack. */
    public static class_1799 dropped(class_1937 level) {
        return level.getEntities().stream().filter(class_1542.class::isInstance)
                .map(entity -> ((class_1542) entity).method_6983()).findFirst().orElse(class_1799.field_8037);
    }

    public static void tick(class_1937 level, int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tickEntities();
        }
    }
}
