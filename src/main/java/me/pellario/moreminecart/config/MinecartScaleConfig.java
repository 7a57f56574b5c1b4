/*
 * Holds the active scale for each preset for the whole process. It starts from the presets'
 * defaults and is replaced by load, which reads a JSON file in the platform config directory, or
 * by set for a single preset. Readers call get without locking; writers build a fresh EnumMap and
 * publish an immutable copy through a volatile field, so a reader sees either the old map or the
 * new one, never a half-built one. A missing file is created holding the defaults, and anything
 * that cannot be read falls back to defaults.
 */
package me.pellario.moreminecart.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.EnumMap;
import java.util.Map;
import java.util.Objects;

import me.pellario.moreminecart.Constants;
import me.pellario.moreminecart.entity.MinecartScale;
import me.pellario.moreminecart.platform.Services;

public final class MinecartScaleConfig {
    private static final Gson JSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Volatile so a new map published by set or load is seen by every thread at once. After the
     * first set or load it is always an unmodifiable Map.copyOf snapshot.
     */
    private static volatile Map<MinecartPreset, MinecartScale> scales = defaults();

    private MinecartScaleConfig() {
    }

    public static MinecartScale get(MinecartPreset preset) {
        return scales.get(preset);
    }

    /**
     * Copy-on-write. It is synchronized so two concurrent set or load calls cannot drop each
     * other's update, and a null scale throws before anything is published.
     */
    public static synchronized void set(MinecartPreset preset, MinecartScale scale) {
        EnumMap<MinecartPreset, MinecartScale> updated = new EnumMap<>(scales);
        updated.put(preset, Objects.requireNonNull(scale));
        scales = Map.copyOf(updated);
    }

    public static void load() {
        load(Services.PLATFORM.getConfigDirectory().resolve("moreminecart-scales.json"));
    }

    /**
     * Each preset falls back on its own. For example, {"large": {"x": 3}} gives LARGE a scale of
     * 3, 2, 2 and every other preset its default.
     */
    public static synchronized void load(Path file) {
        EnumMap<MinecartPreset, MinecartScale> loaded = defaults();
        try {
            if (!Files.exists(file)) {
                // toAbsolutePath gives even a bare file name a parent, so createDirectories is
                // never handed null.
                Files.createDirectories(file.toAbsolutePath().getParent());
                JsonObject root = new JsonObject();
                for (MinecartPreset preset : MinecartPreset.values()) {
                    MinecartScale scale = preset.defaultScale();
                    JsonObject axes = new JsonObject();
                    axes.addProperty("x", scale.x());
                    axes.addProperty("y", scale.y());
                    axes.addProperty("z", scale.z());
                    root.add(preset.id(), axes);
                }
                // The new file holds exactly the defaults already in loaded, so nothing is read
                // back.
                Files.writeString(file, JSON.toJson(root) + System.lineSeparator(), StandardCharsets.UTF_8);
            } else {
                try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                    // A top-level value that is not an object throws here and is caught below,
                    // leaving every preset at its default.
                    JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
                    for (MinecartPreset preset : MinecartPreset.values()) {
                        // Presets missing from the file keep their default. Keys that name no
                        // preset are ignored, because only preset ids are looked up.
                        if (!root.has(preset.id())) {
                            continue;
                        }
                        // A failure inside one preset, such as a non-object value or a non-numeric
                        // axis, is caught here so the remaining presets still load.
                        try {
                            JsonObject axes = root.getAsJsonObject(preset.id());
                            MinecartScale fallback = preset.defaultScale();
                            loaded.put(preset, new MinecartScale(
                                    axis(axes, "x", fallback.x()),
                                    axis(axes, "y", fallback.y()),
                                    axis(axes, "z", fallback.z())
                            ));
                        } catch (RuntimeException invalid) {
                            Constants.LOG.warn("Invalid {} minecart scale in {}; using defaults", preset.id(), file);
                        }
                    }
                }
            }
        } catch (IOException | RuntimeException failure) {
            Constants.LOG.warn("Unable to load minecart scales from {}; using defaults", file, failure);
        }
        // This is reached even after a failure, so every load replaces earlier scales, including
        // values given by set, with file or default values.
        scales = Map.copyOf(loaded);
    }

    /**
     * A missing axis keeps that axis's default. A present but non-numeric value throws into the
     * per-preset handler.
     */
    private static float axis(JsonObject axes, String name, float fallback) {
        return axes.has(name) ? axes.get(name).getAsFloat() : fallback;
    }

    private static EnumMap<MinecartPreset, MinecartScale> defaults() {
        EnumMap<MinecartPreset, MinecartScale> result = new EnumMap<>(MinecartPreset.class);
        for (MinecartPreset preset : MinecartPreset.values()) {
            result.put(preset, preset.defaultScale());
        }
        return result;
    }
}
