/*
 * Provides the fallback VersionBehavior, whose id is fixed as "unknown" while supportedVersions
 * reports the version string it was built with, such as "1.21.3".
 */
package peltetix.timer.compat;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class UnknownVersionBehavior extends BaseVersionBehavior {
    public UnknownVersionBehavior(String version) {
        super(
                "unknown",
                version,
                "Version was not mapped to a tested compatibility group. The mod will fall back to the generic runtime path."
        );
    }
}
