package net.fabricmc.loader.impl.launch;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

/**
 * Stand-in for the Fabric loader's launch: runs the main entrypoints of every mod, then the client
 * ones, and prints what each mod registered under its namespace.
 */
public final class Launcher {
    private static boolean started;

    private Launcher() {
    }

    /** Runs the entrypoints once; later calls do nothing. */
    public static synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        List<FabricLoader.Mod> mods = FabricLoader.getInstance().mods();
        for (FabricLoader.Mod mod : mods) {
            for (String entrypoint : mod.entrypoints("main")) {
                ((ModInitializer) instantiate(entrypoint)).onInitialize();
            }
        }
        // Client entrypoints always run here, after all the main ones. The Fabric loader runs them
        // only in a client environment.
        for (FabricLoader.Mod mod : mods) {
            for (String entrypoint : mod.entrypoints("client")) {
                ((ClientModInitializer) instantiate(entrypoint)).onInitializeClient();
            }
        }
    }

    private static Object instantiate(String className) {
        try {
            // Only a no-argument constructor is used. The Fabric default language adapter also
            // accepts Class::member entrypoints, which fail here.
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + className, e);
        }
    }

    public static void main(String[] args) throws IOException {
        start();
        for (FabricLoader.Mod mod : FabricLoader.getInstance().mods()) {
            String namespace = mod.id();
            System.out.println("mod " + namespace);
            print("entity type", class_7923.field_41177, namespace);
            print("item", class_7923.field_41178, namespace);
            print("creative tab", class_7923.field_44687, namespace);
            EntityRendererRegistry.RENDERERS.forEach((type, renderer) -> {
                if (String.valueOf(type).startsWith(namespace + ":")) {
                    System.out.println("  renderer " + type);
                }
            });
            EntityModelLayerRegistry.LAYERS.keySet().forEach(layer -> {
                if (layer.id().namespace().equals(namespace)) {
                    System.out.println("  model layer " + layer.id());
                }
            });
        }
        Path config = FabricLoader.getInstance().getConfigDir();
        if (Files.isDirectory(config)) {
            try (Stream<Path> files = Files.list(config)) {
                files.sorted().forEach(file -> System.out.println("config " + file));
            }
        }
    }

    private static void print(String kind, class_2378<?> registry, String namespace) {
        registry.method_10235().stream().filter(id -> id.namespace().equals(namespace))
                .forEach(id -> System.out.println("  " + kind + " " + id));
    }
}
