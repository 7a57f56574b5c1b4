package net.minecraft;

/** Stand-in for Minecraft's EntityAttachments: kept as the scale applied to the attachment points. */
public record class_9066(float x, float y, float z) {
    public class_9066 method_55674(float x, float y, float z) {
        return new class_9066(this.x * x, this.y * y, this.z * z);
    }
}
