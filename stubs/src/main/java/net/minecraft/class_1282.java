/*
 * Damage with a fixed source, attacker and tags; Set.of throws on duplicate tags.
 */
package net.minecraft;

import java.util.Set;

/** Stand-in for Minecraft's DamageSource: its direct source, its attacker and its tags. */
public class class_1282 {
    private final class_1297 source;
    private final class_1297 attacker;
    private final Set<class_6862<class_1282>> tags;

    @SafeVarargs
    public class_1282(class_1297 source, class_1297 attacker, class_6862<class_1282>... tags) {
        this.source = source;
        this.attacker = attacker;
        this.tags = Set.of(tags);
    }

    public class_1297 method_5526() {
        return source;
    }

    public class_1297 method_5529() {
        return attacker;
    }

    public boolean method_48789(class_6862<class_1282> tag) {
        return tags.contains(tag);
    }
}
