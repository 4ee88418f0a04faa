/*
 * Holds the three descriptive strings of a VersionBehavior, set once through the constructor and
 * returned unchanged by id, supportedVersions and rationale, so each group just passes its strings
 * to super.
 */
package peltetix.timer.compat;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
abstract class BaseVersionBehavior implements VersionBehavior {
    private final String id;
    private final String supportedVersions;
    private final String rationale;

    protected BaseVersionBehavior(String id, String supportedVersions, String rationale) {
        this.id = id;
        this.supportedVersions = supportedVersions;
        this.rationale = rationale;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String supportedVersions() {
        return supportedVersions;
    }

    @Override
    public String rationale() {
        return rationale;
    }
}
