// Stand-in for Fabric Loader: reads every fabric.mod.json on the class path and runs its entrypoints,
// all "main" ones first, then the "client" ones, as the real loader does on a client.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private final Map<String, ModContainer> mods = new HashMap<>();
    private Path gameDir = Path.of(".");

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        return gameDir.resolve("config");
    }

    public Optional<ModContainer> getModContainer(String id) {
        return Optional.ofNullable(mods.get(id));
    }

    public void launch(Path gameDir, String gameVersion) throws Exception {
        this.gameDir = gameDir;
        mods.put("minecraft", container(gameVersion));
        List<JsonObject> found = new ArrayList<>();
        for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
                mods.put(mod.get("id").getAsString(), container(mod.get("version").getAsString()));
                found.add(mod);
            }
        }
        for (String type : List.of("main", "client")) {
            for (JsonObject mod : found) {
                JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
                if (entrypoints == null || !entrypoints.has(type)) {
                    continue;
                }
                for (JsonElement name : entrypoints.getAsJsonArray(type)) {
                    Object entrypoint = Class.forName(name.getAsString()).getConstructor().newInstance();
                    if (type.equals("main")) {
                        ((ModInitializer) entrypoint).onInitialize();
                    } else {
                        ((ClientModInitializer) entrypoint).onInitializeClient();
                    }
                }
            }
        }
    }

    private static ModContainer container(String version) {
        return () -> () -> () -> version;
    }
}
