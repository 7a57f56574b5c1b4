/*
 * Boots the whole mod through the launcher. Then it checks the registered entity types and their
 * renderers, the items and the creative tab's order, and the scale config file written at start.
 * It also checks that ClientServices passes model layers on to Fabric's layer registry.
 */
package me.pellario.moreminecart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import me.pellario.moreminecart.config.MinecartPreset;
import me.pellario.moreminecart.init.ModItems;
import me.pellario.moreminecart.platform.ClientServices;

import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_5601;
import net.minecraft.class_5607;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void startRegistersEverythingAndWritesTheScaleConfig() throws Exception {
        Launcher.start();

        List<class_2960> types = class_7923.field_41177.method_10235().stream()
                .filter(id -> id.namespace().equals("moreminecart")).toList();
        // Six carts plus the crystal. Each must also have a renderer, which
        // MoreMinecartFabricClient registers.
        assertEquals(7, types.size());
        types.forEach(id -> assertTrue(EntityRendererRegistry.RENDERERS.containsKey(class_7923.field_41177.method_10223(id)), id::toString));
        List<class_2960> items = class_7923.field_41178.method_10235().stream()
                .filter(id -> id.namespace().equals("moreminecart")).toList();
        // Four named carts, sixteen bed colours, one per preset and the boots. The tab must list
        // exactly these items, in the same order as the registry ids.
        assertEquals(4 + 16 + MinecartPreset.values().length + 1, items.size());
        assertEquals(items, ModItems.TAB.get().getDisplayStacks().stream()
                .map(class_1799::method_7909).map(class_7923.field_41178::method_10221).toList());
        // The creative tab must be registered under the id moreminecart:moreminecart.
        assertTrue(class_7923.field_44687.method_10235().contains(class_2960.method_60655("moreminecart", "moreminecart")));

        // Start-up must have written config/moreminecart-scales.json, relative to the working
        // directory. Each preset's x and z there must equal its default scale.
        JsonObject written = JsonParser.parseString(Files.readString(Path.of("config", "moreminecart-scales.json"))).getAsJsonObject();
        for (MinecartPreset preset : MinecartPreset.values()) {
            JsonObject axes = written.getAsJsonObject(preset.id());
            assertEquals(preset.defaultScale().z(), axes.get("z").getAsFloat());
            assertEquals(preset.defaultScale().x(), axes.get("x").getAsFloat());
        }

        // A fresh layer and model definition check that the very same model comes back from
        // Fabric's layer registry.
        class_5601 layer = new class_5601(class_2960.method_60655("moreminecart", "test"), "main");
        class_5607 model = new class_5607();
        ClientServices.REGISTRY.registerModelLayer(layer, () -> model);
        assertEquals(model, EntityModelLayerRegistry.LAYERS.get(layer).createModelData());
    }
}
