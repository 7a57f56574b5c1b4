/*
 * Holds raw Java values by key; a missing key reads as zero, an empty string or a new compound.
 */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's NbtCompound: values kept in a map by key. */
public class class_2487 implements class_2520 {
    private final Map<String, Object> values = new HashMap<>();

    private Number number(String key) {
        return values.get(key) instanceof Number number ? number : 0;
    }

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    public void method_10544(String key, long value) {
        values.put(key, value);
    }

    public void method_10548(String key, float value) {
        values.put(key, value);
    }

    public void method_10549(String key, double value) {
        values.put(key, value);
    }

    public void method_10556(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
    }

    public void method_10582(String key, String value) {
        values.put(key, value);
    }

    public class_2520 method_10566(String key, class_2520 value) {
        return (class_2520) values.put(key, value);
    }

    public int method_10550(String key) {
        return number(key).intValue();
    }

    public long method_10537(String key) {
        return number(key).longValue();
    }

    public float method_10583(String key) {
        return number(key).floatValue();
    }

    public double method_10574(String key) {
        return number(key).doubleValue();
    }

    public boolean method_10577(String key) {
        return number(key).byteValue() != 0;
    }

    public String method_10558(String key) {
        return values.get(key) instanceof String value ? value : "";
    }

    public class_2487 method_10562(String key) {
        return values.get(key) instanceof class_2487 compound ? compound : new class_2487();
    }

    public boolean method_10545(String key) {
        return values.containsKey(key);
    }

    /** Type ids: 1 byte, 3 int, 4 long, 5 float, 6 double, 8 string, 10 compound, 99 any number. */
    public boolean method_10573(String key, int type) {
        Object value = values.get(key);
        int actual = value instanceof Byte ? 1 : value instanceof Integer ? 3 : value instanceof Long ? 4
                : value instanceof Float ? 5 : value instanceof Double ? 6 : value instanceof String ? 8
                : value instanceof class_2487 ? 10 : 0;
        // Only the listed types are recognised here, so any other stored element reads as absent,
        // unlike Minecraft, which matches its own type id.
        return actual != 0 && (actual == type || type == 99 && value instanceof Number);
    }
}
