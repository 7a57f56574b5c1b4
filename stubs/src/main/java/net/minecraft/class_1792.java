/*
 * Copies stack size and song from the settings at construction.
 */
package net.minecraft;

/** Stand-in for Minecraft's Item: a stack size and, for a music disc, its song. */
public class class_1792 implements class_1935 {
    final int maxCount;
    final class_9793 song;

    public class_1792(class_1792.class_1793 settings) {
        this.maxCount = settings.maxCount;
        this.song = settings.song;
    }

    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }

    public int method_7882() {
        return maxCount;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41178.method_10221(this));
    }

    /** Stand-in for Item.Settings. */
    public static class class_1793 {
        int maxCount = 64;
        class_9793 song;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 jukeboxPlayable(class_9793 song) {
            this.song = song;
            return this;
        }
    }
}
