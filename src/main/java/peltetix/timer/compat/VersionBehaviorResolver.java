/*
 * Maps the running Minecraft version string to a VersionBehavior. getCurrentMinecraftVersion reads
 * the string from FabricLoader, and resolve matches it by prefix against the known groups, falling
 * back to UnknownVersionBehavior. Each call builds a new behavior object, so nothing is cached
 * between calls.
 */
package peltetix.timer.compat;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public final class VersionBehaviorResolver {
    private VersionBehaviorResolver() {
    }

    public static VersionBehavior resolveCurrent() {
        return resolve(getCurrentMinecraftVersion());
    }

    /**
     * Returns "unknown" when no mod container with id minecraft is found; resolve then turns that
     * into an UnknownVersionBehavior labelled "unknown".
     */
    public static String getCurrentMinecraftVersion() {
        return FabricLoader.getInstance()
                .getModContainer("minecraft")
                .map(container -> container.getMetadata().getVersion().getFriendlyString())
                .orElse("unknown");
    }

    /**
     * Matches with startsWith, so suffixed strings such as "1.21.4-rc1" still match their group:
     * "1.21.7" yields V1216To1218Behavior, while "1.21.3" reaches the end and becomes
     * UnknownVersionBehavior("1.21.3").
     */
    public static VersionBehavior resolve(String minecraftVersion) {
        if (minecraftVersion == null || minecraftVersion.isBlank()) {
            return new UnknownVersionBehavior("unknown");
        }

        if (minecraftVersion.startsWith("1.21.4")) {
            return new V1214Behavior();
        }
        if (minecraftVersion.startsWith("1.21.5")) {
            return new V1215Behavior();
        }
        if (minecraftVersion.startsWith("1.21.6")
                || minecraftVersion.startsWith("1.21.7")
                || minecraftVersion.startsWith("1.21.8")) {
            return new V1216To1218Behavior();
        }
        if (minecraftVersion.startsWith("1.21.9")
                || minecraftVersion.startsWith("1.21.10")
                || minecraftVersion.startsWith("1.21.11")) {
            return new V1219To12111Behavior();
        }

        return new UnknownVersionBehavior(minecraftVersion);
    }
}
