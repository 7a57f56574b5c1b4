package net.minecraft;

import java.util.Optional;

/** Stand-in for Minecraft's JukeboxSong: a length in seconds and a comparator output. */
public record class_9793(float comp_2837, int comp_2838) {
    /** A song has finished one second after its length. */
    public boolean method_60751(long ticksPlayed) {
        return ticksPlayed >= (long) (comp_2837 * 20.0F) + 20L;
    }

    public static Optional<class_6880<class_9793>> method_60753(class_7225.class_7874 registries, class_1799 stack) {
        return stack.method_7960() || stack.method_7909().song == null
                ? Optional.empty()
                : Optional.of(new class_6880.class_6883<>(stack.method_7909().song));
    }
}
