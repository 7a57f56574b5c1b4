package net.minecraft;

/**
 * Stand-in for Minecraft's EnderDragonEntity: wing positions, death time (saved) and a history of
 * its yaw and height, one sample a tick.
 */
public class class_1510 extends class_1308 {
    public float field_7019;
    public float field_7030;
    public int field_7031;
    private final double[][] history = new double[64][2];
    private int latest;

    public class_1510(class_1299<? extends class_1510> type, class_1937 level) {
        super(type, level);
    }

    /** Declared, as the host's is, for the synced values of a dragon. */
    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        field_7019 = field_7030;
        field_7030 += 0.1F;
        latest = (latest + 1) & 63;
        history[latest][0] = method_36454();
        history[latest][1] = method_23318();
    }

    @Override
    protected void method_5652(class_2487 tag) {
        super.method_5652(tag);
        tag.method_10569("DragonDeathTime", field_7031);
    }

    @Override
    protected void method_5749(class_2487 tag) {
        super.method_5749(tag);
        field_7031 = tag.method_10550("DragonDeathTime");
    }

    /** The yaw and height of the sample taken ticksAgo ticks ago, reached from the one before by partialTick. */
    public double[] method_6817(int ticksAgo, float partialTick) {
        double[] before = history[(latest - ticksAgo - 1) & 63];
        double[] sample = history[(latest - ticksAgo) & 63];
        return new double[]{
                before[0] + class_3532.method_15393((float) (sample[0] - before[0])) * partialTick,
                class_3532.method_16436(partialTick, before[1], sample[1]),
                0.0
        };
    }
}
