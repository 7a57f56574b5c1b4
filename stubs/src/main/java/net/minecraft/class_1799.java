package net.minecraft;

/** Stand-in for Minecraft's ItemStack: an item and a count. */
public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    private int count;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() {
        // An empty stack gives null here, where the game gives the air item.
        return method_7960() ? null : item;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public int method_7914() {
        return method_7960() ? 64 : item.method_7882();
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public class_1799 method_7972() {
        return method_46651(count);
    }

    public class_1799 method_46651(int count) {
        return method_7960() ? field_8037 : new class_1799(item, count);
    }

    /** Splits off up to amount items; the stand-in has no creative mode. */
    public class_1799 method_60504(int amount, class_1309 entity) {
        class_1799 split = method_46651(Math.min(amount, method_7947()));
        method_7934(split.method_7947());
        return split;
    }

    public class_2520 method_57358(class_7225.class_7874 registries) {
        class_2487 nbt = new class_2487();
        // An empty stack is written with a null id here, while the game refuses to encode an empty
        // stack and throws.
        nbt.method_10582("id", String.valueOf(class_7923.field_41178.method_10221(item)));
        nbt.method_10569("count", count);
        return nbt;
    }

    public static class_1799 method_57359(class_7225.class_7874 registries, class_2487 nbt) {
        class_1792 item = class_7923.field_41178.method_10223(class_2960.method_60654(nbt.method_10558("id")));
        return item == null ? field_8037 : new class_1799(item, nbt.method_10550("count"));
    }

    @Override
    public String toString() {
        return method_7960() ? "empty" : count + " " + item;
    }
}
