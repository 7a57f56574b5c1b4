package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Minecraft's EnderDragonFight: records respawn requests and destroyed crystals. */
public class class_2881 {
    public int respawnRequests;
    public final Map<class_1511, class_1282> destroyedCrystals = new LinkedHashMap<>();

    public void method_12522() {
        respawnRequests++;
    }

    public void method_12526(class_1511 crystal, class_1282 source) {
        destroyedCrystals.put(crystal, source);
    }
}
