/*
 * Provides a fixed VersionBehavior for the 1.21.5 group; like the other groups, it carries only
 * descriptive strings and no separate logic.
 */
package peltetix.timer.compat;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class V1215Behavior extends BaseVersionBehavior {
    public V1215Behavior() {
        super(
                "v1_21_5",
                "1.21.5",
                "Standalone group because 1.21.5 is the Spring to Life content drop and a natural boundary after 1.21.4."
        );
    }
}
