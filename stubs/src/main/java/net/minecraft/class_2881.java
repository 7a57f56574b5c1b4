package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Minecraft's EnderDragonFight: the exit portal at 0,64,0, a dragon respawned from
 * four end crystals around it, and the crystals destroyed.
 */
public class class_2881 {
    public int respawnRequests;
    public final Map<class_1511, class_1282> destroyedCrystals = new LinkedHashMap<>();
    private final class_3218 level;
    private final class_2338 exitPortal = new class_2338(0, 64, 0);
    private class_1510 dragon;

    public class_2881(class_3218 level) {
        this.level = level;
    }

    /**
     * With an end crystal two blocks out from above the exit portal on each side, and no dragon of
     * this fight alive, respawns one.
     */
    public void method_12522() {
        respawnRequests++;
        if (dragon != null && dragon.method_5805()) {
            return;
        }
        List<class_1511> crystals = new ArrayList<>();
        class_2338 above = exitPortal.method_10093(class_2350.field_11036);
        for (class_2350 direction : class_2350.values()) {
            if (direction.y == 0) {
                List<class_1511> found = level.method_8390(class_1511.class,
                        new class_238(above.method_10093(direction).method_10093(direction)), crystal -> true);
                if (found.isEmpty()) {
                    return;
                }
                crystals.addAll(found);
            }
        }
        method_12529(crystals);
    }

    /** The host plays a summoning sequence over many ticks first; here the dragon comes at once. */
    private void method_12529(List<class_1511> crystals) {
        method_12523();
    }

    private class_1510 method_12523() {
        dragon = class_1299.ENDER_DRAGON.method_5883(level);
        dragon.method_5814(0.0, 128.0, 0.0);
        level.method_8649(dragon);
        return dragon;
    }

    public void method_12526(class_1511 crystal, class_1282 source) {
        destroyedCrystals.put(crystal, source);
    }
}
