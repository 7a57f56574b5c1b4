package net.minecraft;

/** Stand-in for Minecraft's PassiveEntity: a breeding age, negative for the young. */
public abstract class class_1296 extends class_1308 {
    private int breedingAge;

    protected class_1296(class_1299<? extends class_1296> type, class_1937 level) {
        super(type, level);
    }

    public int method_5618() {
        return breedingAge;
    }

    public void method_5614(int age) {
        this.breedingAge = age;
    }
}
