/*
 * Provides a fixed VersionBehavior for the group that VersionBehaviorResolver picks when the
 * version string starts with 1.21.9, 1.21.10 or 1.21.11.
 */
package peltetix.timer.compat;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class V1219To12111Behavior extends BaseVersionBehavior {
    public V1219To12111Behavior() {
        super(
                "v1_21_9_to_1_21_11",
                "1.21.9 - 1.21.11",
                "Grouped because 1.21.10 is an official hotfix for 1.21.9, while this mod's used client APIs remain aligned through 1.21.11."
        );
    }
}
