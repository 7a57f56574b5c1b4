package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** Stand-in for Minecraft's ItemGroup: a creative tab, its name, icon and entries. */
public class class_1761 {
    private final class_2561 displayName;
    private final Supplier<class_1799> icon;
    private final class_1761.class_7914 entries;

    private class_1761(class_2561 displayName, Supplier<class_1799> icon, class_1761.class_7914 entries) {
        this.displayName = displayName;
        this.icon = icon;
        this.entries = entries;
    }

    /** The stacks the tab lists, collected from its entries. */
    public List<class_1799> getDisplayStacks() {
        // Gathered afresh on every call with an empty display context, while the game fills a
        // tab's display stacks only when its entries are updated.
        List<class_1799> stacks = new ArrayList<>();
        if (entries != null) {
            entries.accept(new class_1761.class_8128(), stacks::add);
        }
        return stacks;
    }

    /** Stand-in for ItemGroup.Builder. */
    public static class class_7913 {
        private class_2561 displayName;
        private Supplier<class_1799> icon = () -> class_1799.field_8037;
        private class_1761.class_7914 entries;

        public class_7913 method_47321(class_2561 displayName) {
            this.displayName = displayName;
            return this;
        }

        public class_7913 method_47320(Supplier<class_1799> icon) {
            this.icon = icon;
            return this;
        }

        public class_7913 method_47317(class_1761.class_7914 entries) {
            this.entries = entries;
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761(displayName, icon, entries);
        }
    }

    /** Stand-in for ItemGroup.EntryCollector. */
    @FunctionalInterface
    public interface class_7914 {
        void accept(class_1761.class_8128 displayContext, class_1761.class_7704 entries);
    }

    /** Stand-in for ItemGroup.Entries. */
    @FunctionalInterface
    public interface class_7704 {
        void method_45420(class_1799 stack);

        default void method_45421(class_1935 item) {
            method_45420(new class_1799(item));
        }
    }

    /** Stand-in for ItemGroup.DisplayContext. */
    public static final class class_8128 {
    }
}
