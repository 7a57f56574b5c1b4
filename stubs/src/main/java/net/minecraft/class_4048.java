package net.minecraft;

/** Stand-in for Minecraft's EntityDimensions. */
public record class_4048(float comp_2185, float comp_2186, float comp_2187, class_9066 comp_2188, boolean comp_2189) {
    public static class_4048 method_18385(float width, float height) {
        // Attachments ignore width and height here.
        return new class_4048(width, height, height * 0.85F, new class_9066(1.0F, 1.0F, 1.0F), false);
    }
}
