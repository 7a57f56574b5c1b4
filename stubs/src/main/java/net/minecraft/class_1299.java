/*
 * An entity type that pairs a factory with a fixed size.
 */
package net.minecraft;

/** Stand-in for Minecraft's EntityType: a factory and the dimensions of its entities. */
public class class_1299<T extends class_1297> {
    public static final class_1299<class_1428> field_6132 = vanilla(class_1428::new, 0.4F, 0.7F);
    public static final class_1299<class_1695> MINECART = vanilla(class_1695::new, 0.98F, 0.7F);
    public static final class_1299<class_1511> END_CRYSTAL = vanilla(class_1511::new, 2.0F, 2.0F);
    public static final class_1299<class_1510> ENDER_DRAGON = vanilla(class_1510::new, 16.0F, 8.0F);
    public static final class_1299<class_1542> ITEM = vanilla(null, 0.25F, 0.25F);
    public static final class_1299<class_1657> PLAYER = vanilla(null, 0.6F, 1.8F);

    private final class_1299.class_4049<T> factory;
    private final class_4048 dimensions;

    private class_1299(class_1299.class_4049<T> factory, class_4048 dimensions) {
        this.factory = factory;
        this.dimensions = dimensions;
    }

    private static <T extends class_1297> class_1299<T> vanilla(class_1299.class_4049<T> factory, float width, float height) {
        return new class_1299<>(factory, class_4048.method_18385(width, height));
    }

    /**
     * Gives null for types without a factory, here including ITEM, which the game can create.
     */
    public T method_5883(class_1937 level) {
        return factory == null ? null : factory.create(this, level);
    }

    public class_4048 method_18386() {
        return dimensions;
    }

    public float method_17685() {
        return dimensions.comp_2185();
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41177.method_10221(this));
    }

    /** Stand-in for EntityType.Builder. */
    public static class class_1300<T extends class_1297> {
        private final class_1299.class_4049<T> factory;
        private class_4048 dimensions = class_4048.method_18385(0.6F, 1.8F);

        private class_1300(class_1299.class_4049<T> factory) {
            this.factory = factory;
        }

        public static <T extends class_1297> class_1300<T> method_5903(class_1299.class_4049<T> factory, class_1311 group) {
            return new class_1300<>(factory);
        }

        public class_1300<T> method_17687(float width, float height) {
            this.dimensions = class_4048.method_18385(width, height);
            return this;
        }

        /**
         * The id, like the spawn group at method_5903, is dropped.
         */
        public class_1299<T> method_5905(String id) {
            return new class_1299<>(factory, dimensions);
        }
    }

    /** Stand-in for EntityType.EntityFactory. */
    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 level);
    }
}
