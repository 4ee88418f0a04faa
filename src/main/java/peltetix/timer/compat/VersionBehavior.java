/*
 * Describes a compatibility group through three strings: an id, a readable version range and the
 * reason for the grouping.
 */
package peltetix.timer.compat;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public interface VersionBehavior {
    String id();

    String supportedVersions();

    String rationale();
}
