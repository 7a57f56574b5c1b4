/*
 * Named minecart size presets, each pairing a lowercase string id with a fixed default scale per
 * axis; byId turns a stored id back into its preset, for example "wide" gives WIDE with a z scale
 * of 1.5.
 */
package me.pellario.moreminecart.config;

import me.pellario.moreminecart.entity.MinecartScale;

public enum MinecartPreset {
    TINY("tiny", new MinecartScale(0.2f, 0.2f, 0.2f)),
    LARGE("large", new MinecartScale(2.0f, 2.0f, 2.0f)),
    WIDE("wide", new MinecartScale(1.0f, 1.0f, 1.5f)),
    NARROW("narrow", new MinecartScale(1.0f, 1.0f, 0.5f));

    private final String id;
    private final MinecartScale defaultScale;

    MinecartPreset(String id, MinecartScale defaultScale) {
        this.id = id;
        this.defaultScale = defaultScale;
    }

    public String id() {
        return id;
    }

    public MinecartScale defaultScale() {
        return defaultScale;
    }

    public static MinecartPreset byId(String id) {
        for (MinecartPreset preset : values()) {
            if (preset.id.equals(id)) {
                return preset;
            }
        }
        // Any id that matches no preset falls back to TINY rather than failing. This includes
        // null, because a preset's own id is never null and equals(null) is false.
        return TINY;
    }
}
