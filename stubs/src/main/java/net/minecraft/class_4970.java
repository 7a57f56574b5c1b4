package net.minecraft;

/** Stand-in for Minecraft's AbstractBlock: only its block state. */
public abstract class class_4970 {
    /** Stand-in for AbstractBlock.AbstractBlockState: its block and the weak power it gives. */
    public abstract static class class_4971 {
        final class_2248 block;

        class_4971(class_2248 block) {
            this.block = block;
        }

        public boolean method_27852(class_2248 other) {
            return block == other;
        }

        /** A redstone block gives 15, anything else 0. */
        public int method_26195(class_1922 view, class_2338 pos, class_2350 direction) {
            return method_27852(class_2246.field_10002) ? 15 : 0;
        }
    }
}
