/*
 * Provides a fixed VersionBehavior for one group spanning three patch versions, chosen by
 * VersionBehaviorResolver for strings that start with 1.21.6, 1.21.7 or 1.21.8.
 */
package peltetix.timer.compat;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class V1216To1218Behavior extends BaseVersionBehavior {
    public V1216To1218Behavior() {
        super(
                "v1_21_6_to_1_21_8",
                "1.21.6 - 1.21.8",
                "Grouped around the 1.21.6 Chase the Skies drop, which introduced HUD-facing changes such as the locator bar."
        );
    }
}
