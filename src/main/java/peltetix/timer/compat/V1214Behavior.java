/*
 * Provides a fixed VersionBehavior for version strings that begin with 1.21.4, supplying only its
 * id, version label and rationale text.
 */
package peltetix.timer.compat;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class V1214Behavior extends BaseVersionBehavior {
    public V1214Behavior() {
        super(
                "v1_21_4",
                "1.21.4",
                "Baseline build target. This is the oldest supported patch and the safest compile-time anchor."
        );
    }
}
