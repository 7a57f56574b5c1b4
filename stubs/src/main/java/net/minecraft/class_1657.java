/*
 * A player that records messages and stats in public fields.
 */
package net.minecraft;

import com.mojang.datafixers.util.Either;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Minecraft's PlayerEntity: sneaking and spectating flags, sleep (refused by day),
 * the messages it is shown and its stats.
 */
public class class_1657 extends class_1309 {
    public final List<class_2561> messages = new ArrayList<>();
    public final Map<class_2960, Integer> stats = new HashMap<>();
    public boolean sneaking;
    public boolean spectator;

    public class_1657(class_1937 level) {
        super(class_1299.PLAYER, level);
    }

    @Override
    public class_4048 method_55694(class_4050 pose) {
        return super.method_55694(pose);
    }

    public boolean method_21823() {
        return sneaking;
    }

    @Override
    public boolean method_7325() {
        return spectator;
    }

    public Either<class_1657.class_1658, class_3902> method_7269(class_2338 pos) {
        // Refuses sleep only by day; the game also checks distance, obstruction and nearby
        // monsters.
        if (method_37908().method_8530()) {
            return Either.left(class_1657.class_1658.NOT_POSSIBLE_NOW);
        }
        method_18402(pos);
        return Either.right(class_3902.INSTANCE);
    }

    public void method_7358(boolean skipSleepTimer, boolean updateSleepingPlayers) {
        method_18402(null);
    }

    /**
     * Stored in messages; the overlay flag is ignored.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message);
    }

    public void method_7281(class_2960 stat) {
        stats.merge(stat, 1, Integer::sum);
    }

    /** Stand-in for PlayerEntity.SleepFailureReason. */
    public enum class_1658 {
        NOT_POSSIBLE_NOW(class_2561.method_43471("block.minecraft.bed.no_sleep"));

        private final class_2561 message;

        class_1658(class_2561 message) {
            this.message = message;
        }

        public class_2561 method_19206() {
            return message;
        }
    }
}
