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
import java.util.List;
import java.util.Optional;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private ModContainer minecraft;
    private Path gameDir = Path.of(".");

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        return gameDir.resolve("config");
    }

    public Optional<ModContainer> getModContainer(String id) {
        // Any id other than minecraft gives empty here, even for a loaded mod, unlike Fabric
        // Loader.
        return id.equals("minecraft") ? Optional.ofNullable(minecraft) : Optional.empty();
    }

    public void launch(Path gameDir, String gameVersion) throws Exception {
        this.gameDir = gameDir;
        minecraft = () -> () -> () -> gameVersion;
        List<JsonObject> found = new ArrayList<>();
        for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                found.add(JsonParser.parseReader(reader).getAsJsonObject());
            }
        }
        for (String type : List.of("main", "client")) {
            for (JsonObject mod : found) {
                JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
                if (entrypoints == null || !entrypoints.has(type)) {
                    continue;
                }
                for (JsonElement name : entrypoints.getAsJsonArray(type)) {
                    // Entries must be plain class names here; Fabric Loader also accepts entry
                    // objects that name an adapter and a value.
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
}
