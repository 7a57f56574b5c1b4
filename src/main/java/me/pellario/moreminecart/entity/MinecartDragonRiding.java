/*
 * Static helpers for riding a flagged dragon. interact decides whether a player may mount the
 * dragon and mounts them on the server. bodySeatPosition finds where a rider sits on the animated
 * body at a given partial tick. It replays a chain of body transforms driven by the dragon's
 * stored history entries and an interpolated animation value, then adds the result to the dragon's
 * interpolated position.
 */
package me.pellario.moreminecart.entity;

import net.minecraft.class_1269;
import net.minecraft.class_1510;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_3532;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public final class MinecartDragonRiding {
    private MinecartDragonRiding() {
    }

    /**
     * The result is a pass unless the dragon is flagged, alive, has field_7031 at 0 and has no
     * rider, and the player is not sneaking, not a spectator and not already riding something.
     * Clients then report success while the server performs the mount.
     */
    public static class_1269 interact(class_1510 dragon, class_1657 player) {
        if (!((MinecartDragon) dragon).moreminecart$isMinecartDragon() || !dragon.method_5805()
                || dragon.field_7031 > 0 || player.method_21823() || player.method_7325()
                || dragon.method_5782() || player.method_5765()) {
            return class_1269.field_5811;
        }
        if (dragon.method_37908().field_9236) {
            return class_1269.field_5812;
        }
        if (player.method_5804(dragon)) {
            dragon.method_24201(player);
            return class_1269.field_21466;
        }
        return class_1269.field_5811;
    }

    /// World position of the seat on the dragon's body at the given partial tick.
    public static class_243 bodySeatPosition(class_1510 dragon, float partialTick) {
        // Yaw comes from history entry 7. Pitch is the difference in the second component between
        // entries 5 and 10, scaled by 10. Roll is the wrapped yaw difference between those same
        // two entries.
        float bodyYaw = (float) dragon.method_6817(7, partialTick)[0];
        float bodyPitch = (float) (dragon.method_6817(5, partialTick)[1] - dragon.method_6817(10, partialTick)[1]) * 10.0f;
        float flap = class_3532.method_16439(partialTick, dragon.field_7019, dragon.field_7030);
        // The flap phase goes through a shifted sine into 0 to 2, and (g² + 2g) × 0.05 then gives
        // 0 to 0.4. For example, g = 1 yields 0.15.
        float glide = (float) (Math.sin(flap * (float) (Math.PI * 2.0) - 1.0f) + 1.0);
        glide = (glide * glide + glide * 2.0f) * 0.05f;
        float roll = class_3532.method_15393((float) (dragon.method_6817(5, partialTick)[0]
                - dragon.method_6817(10, partialTick)[0]));

        // JOML applies the last call to the point first, so reordering these steps moves the seat.
        Matrix4f body = new Matrix4f()
                .rotateY(-bodyYaw * ((float) Math.PI / 180.0f))
                .rotateX(bodyPitch * ((float) Math.PI / 180.0f))
                .translate(0.0f, 0.0f, 1.0f)
                .scale(-1.0f, -1.0f, 1.0f)
                .translate(0.0f, -1.501f, 0.0f)
                .translate(0.0f, glide - 2.0f, -3.0f)
                .rotateX(glide * 2.0f * ((float) Math.PI / 180.0f))
                .translate(0.0f, 1.0f, 0.0f)
                .rotateZ(-roll * 1.5f * ((float) Math.PI / 180.0f))
                .translate(0.0f, -1.0f, 0.0f)
                .translate(0.0f, 0.25f, 0.5f);

        // The local point (0, 0.75, 1) becomes a world offset, which is added to the dragon's
        // position interpolated between its previous and current coordinates at partialTick.
        Vector3f seat = body.transformPosition(new Vector3f(0.0f, 0.75f, 1.0f));
        return new class_243(class_3532.method_16436(partialTick, dragon.field_6014, dragon.method_23317()) + seat.x,
                class_3532.method_16436(partialTick, dragon.field_6036, dragon.method_23318()) + seat.y,
                class_3532.method_16436(partialTick, dragon.field_5969, dragon.method_23321()) + seat.z);
    }
}
