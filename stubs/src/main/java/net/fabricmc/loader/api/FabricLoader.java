package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Fabric loader: the mods are the fabric.mod.json files on the class path, the
 * config directory is config/ under the working directory.
 */
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    /** One fabric.mod.json: its id, its entrypoints by name and its mixin configs. */
    public record Mod(String id, JsonObject entrypoints, List<String> mixins) {
        public List<String> entrypoints(String name) {
            return entrypoints.has(name) ? strings(entrypoints.get(name)) : List.of();
        }
    }

    private final List<Mod> mods = new ArrayList<>();

    private FabricLoader() {
        try {
            for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    mods.add(new Mod(json.get("id").getAsString(),
                            json.has("entrypoints") ? json.getAsJsonObject("entrypoints") : new JsonObject(),
                            json.has("mixins") ? strings(json.get("mixins")) : List.of()));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static List<String> strings(JsonElement array) {
        List<String> result = new ArrayList<>();
        array.getAsJsonArray().forEach(element -> result.add(element.getAsString()));
        return result;
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public List<Mod> mods() {
        return mods;
    }

    public Path getConfigDir() {
        return Path.of("config").toAbsolutePath();
    }

    /**
     * Sees only ids from fabric.mod.json files on the class path. Built-in ids such as minecraft
     * or java, which the Fabric loader reports as loaded, give false unless such a file names
     * them.
     */
    public boolean isModLoaded(String id) {
        return mods.stream().anyMatch(mod -> mod.id().equals(id));
    }

    public boolean isDevelopmentEnvironment() {
        return Boolean.getBoolean("fabric.development");
    }
}
