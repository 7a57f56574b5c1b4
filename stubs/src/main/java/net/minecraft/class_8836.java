package net.minecraft;

/** Stand-in for Minecraft's VehicleEntity: damage adds up and breaks it, dropping its item. */
public abstract class class_8836 extends class_1297 {
    private float damageTaken;

    public class_8836(class_1299<?> type, class_1937 level) {
        super(type, level);
    }

    protected abstract class_1792 method_7557();

    /** Breaks once more than 40 has been taken, counting ten for each point of damage. */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_37908().field_9236 || method_31481()) {
            return true;
        }
        if (method_5679(source)) {
            return false;
        }
        damageTaken += amount * 10.0F;
        if (damageTaken > 40.0F) {
            method_5772();
            method_5768();
            method_5699(method_31480(), 0.0F);
        }
        return true;
    }
}
