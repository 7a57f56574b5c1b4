/*
 * Immutable per-axis scale factors for a cart, each one finite and positive. apply builds scaled
 * class_4048 values from originals and records each pair in a shared weak-keyed map. unapply, and
 * any later apply, can then start from the original instead of compounding. bounds gives an
 * axis-aligned box around a yaw-rotated footprint, and save and load persist the three factors
 * with a fallback per axis.
 */
package me.pellario.moreminecart.entity;

import com.google.common.collect.MapMaker;

import java.util.concurrent.ConcurrentMap;

import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_4048;

public record MinecartScale(float x, float y, float z) {
    public static final MinecartScale UNIT = new MinecartScale(1.0F, 1.0F, 1.0F);

    /**
     * Guava weak keys are compared by identity, so only the exact instance returned by apply maps
     * back, and entries vanish once that instance is unreachable.
     */
    private static final ConcurrentMap<class_4048, class_4048> ORIGINAL_DIMENSIONS =
            new MapMaker().weakKeys().makeMap();

    /**
     * Rejects NaN, infinities, zero and negatives on any axis with IllegalArgumentException.
     */
    public MinecartScale(float x, float y, float z) {
        if (!isValid(x) || !isValid(y) || !isValid(z)) {
            throw new IllegalArgumentException("Minecart scales must be finite and greater than zero");
        }
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static boolean isValid(float value) {
        return Float.isFinite(value) && value > 0.0F;
    }

    public float horizontalMax() {
        return Math.max(x, z);
    }

    /**
     * Width scales by the larger of x and z, and the next two components by y. Example: width 0.6
     * and height 0.7 with x 2, y 1.5, z 1 give 1.2 and 1.05. Passing in an earlier result is
     * unwrapped first, so scaling never stacks.
     */
    public class_4048 apply(class_4048 original) {
        original = unapply(original);
        class_4048 scaled = new class_4048(
                original.comp_2185() * horizontalMax(),
                original.comp_2186() * y,
                original.comp_2187() * y,
                original.comp_2188().method_55674(x, y, z),
                original.comp_2189()
        );
        ORIGINAL_DIMENSIONS.put(scaled, original);
        return scaled;
    }

    /**
     * Values that never came from apply are returned unchanged.
     */
    public class_4048 unapply(class_4048 scaled) {
        return ORIGINAL_DIMENSIONS.getOrDefault(scaled, scaled);
    }

    /**
     * Each half-extent projects the rotated footprint onto an axis. At yaw 0 halfX is
     * originalWidth*x/2 and halfZ is originalWidth*z/2, and at yaw 90 the two swap. The box rises
     * from position's y by scaledHeight.
     */
    public class_238 bounds(class_243 position, double originalWidth, double scaledHeight, float cartYaw) {
        double radians = Math.toRadians(cartYaw);
        double cos = Math.abs(Math.cos(radians));
        double sin = Math.abs(Math.sin(radians));
        double halfX = originalWidth * (x * cos + z * sin) / 2.0D;
        double halfZ = originalWidth * (x * sin + z * cos) / 2.0D;
        return new class_238(
                position.field_1352 - halfX, position.field_1351, position.field_1350 - halfZ,
                position.field_1352 + halfX, position.field_1351 + scaledHeight, position.field_1350 + halfZ
        );
    }

    public void save(class_2487 tag) {
        tag.method_10548("ScaleX", x);
        tag.method_10548("ScaleY", y);
        tag.method_10548("ScaleZ", z);
    }

    /**
     * fallback is itself a valid scale, so a missing or invalid axis can never make the
     * constructor throw.
     */
    public static MinecartScale load(class_2487 tag, MinecartScale fallback) {
        return new MinecartScale(
                readAxis(tag, "ScaleX", fallback.x),
                readAxis(tag, "ScaleY", fallback.y),
                readAxis(tag, "ScaleZ", fallback.z)
        );
    }

    private static float readAxis(class_2487 tag, String key, float fallback) {
        // Type 99 accepts any numeric tag; a missing, non-finite or non-positive value yields the
        // fallback.
        float value = tag.method_10573(key, 99) ? tag.method_10583(key) : fallback;
        return isValid(value) ? value : fallback;
    }
}
