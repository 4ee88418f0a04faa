/*
 * Builds a settings screen for TimerConfig with two toggle buttons, two cooldown rows of "-",
 * value and "+" buttons, and a bottom row with Reset Defaults and Done. Each toggle or +/- handler
 * edits the shared object from TimerConfig.get(), calls TimerConfig.save, and then rewrites the
 * matching button labels from that object, so the labels follow the stored values. The button
 * fields stay null until method_25426 runs, so the label helpers check them before use.
 * method_25419 saves once more and passes parent to field_22787.method_1507.
 */
package peltetix.timer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class TimerSettingsScreen extends class_437 {
    /**
     * Received from the caller and passed to field_22787.method_1507 in method_25419; nothing here
     * checks it for null.
     */
    private final class_437 parent;
    /**
     * These four buttons are kept as fields, unlike the +/- buttons, because the label helpers
     * rewrite their text after each change; all four are null until method_25426 runs.
     */
    private class_4185 hugoModeButton;
    private class_4185 localHitModeButton;
    private class_4185 rtpValueButton;
    private class_4185 combatValueButton;

    public TimerSettingsScreen(class_437 parent) {
        super(class_2561.method_43470("Timer Settings"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        TimerConfig.get();
        // Rows are placed relative to centerX and a y that starts a quarter of field_22790 down,
        // minus 10; for field_22790 = 240, y starts at 50, the toggles sit at 50 and 74, the RTP
        // row at 104, the combat row at 128 and the bottom buttons at 158.
        int centerX = this.field_22789 / 2;
        int y = this.field_22790 / 4 - 10;

        // Created with empty text because updateToggleLabels fills in the text at the end of this
        // method.
        hugoModeButton = this.method_37063(class_4185.method_46430(
                        class_2561.method_43473(),
                        button -> toggleHugoMode()
                )
                .method_46434(centerX - 100, y, 200, 20)
                .method_46431());
        y += 24;

        localHitModeButton = this.method_37063(class_4185.method_46430(
                        class_2561.method_43473(),
                        button -> toggleLocalHitMode()
                )
                .method_46434(centerX - 100, y, 200, 20)
                .method_46431());
        y += 30;

        // The three controls of a cooldown row share the toggles' 200-wide span: "-" covers
        // centerX-100 to -80, the value button -76 to +76 and "+" +80 to +100, leaving 4-unit
        // gaps.
        this.method_37063(class_4185.method_46430(
                        class_2561.method_43470("-"),
                        button -> adjustRtp(-1)
                )
                .method_46434(centerX - 100, y, 20, 20)
                .method_46431());

        // Label-only button showing the current value; disabled so it cannot be clicked
        rtpValueButton = this.method_37063(class_4185.method_46430(
                        class_2561.method_43473(),
                        button -> {
                        }
                )
                .method_46434(centerX - 76, y, 152, 20)
                .method_46431());
        rtpValueButton.field_22763 = false;

        this.method_37063(class_4185.method_46430(
                        class_2561.method_43470("+"),
                        button -> adjustRtp(1)
                )
                .method_46434(centerX + 80, y, 20, 20)
                .method_46431());
        y += 24;

        this.method_37063(class_4185.method_46430(
                        class_2561.method_43470("-"),
                        button -> adjustCombat(-1)
                )
                .method_46434(centerX - 100, y, 20, 20)
                .method_46431());

        // Uses the same label-only pattern as rtpValueButton, and its text also comes from
        // updateCooldownLabels.
        combatValueButton = this.method_37063(class_4185.method_46430(
                        class_2561.method_43473(),
                        button -> {
                        }
                )
                .method_46434(centerX - 76, y, 152, 20)
                .method_46431());
        combatValueButton.field_22763 = false;

        this.method_37063(class_4185.method_46430(
                        class_2561.method_43470("+"),
                        button -> adjustCombat(1)
                )
                .method_46434(centerX + 80, y, 20, 20)
                .method_46431());
        y += 30;

        // The bottom row splits the 200-wide span into two 98-wide buttons with a 4-unit gap:
        // Reset Defaults at centerX-100 and Done at centerX+2.
        this.method_37063(class_4185.method_46430(
                        class_2561.method_43470("Reset Defaults"),
                        button -> {
                            // Unlike the toggle and +/- handlers, this handler calls neither save
                            // nor a label helper itself; method_25419 saves when the screen is
                            // left through Done.
                            TimerConfig.resetToDefaults();
                            this.method_41843();
                        }
                )
                .method_46434(centerX - 100, y, 98, 20)
                .method_46431());

        this.method_37063(class_4185.method_46430(
                        class_2561.method_43470("Done"),
                        button -> this.method_25419()
                )
                .method_46434(centerX + 2, y, 98, 20)
                .method_46431());

        // Filling the labels last means every button field is already assigned, so none of the
        // null checks in the helpers skip a button on this path.
        updateToggleLabels();
        updateCooldownLabels();
    }

    @Override
    public void method_25419() {
        // Saving comes first, so the config is written even when field_22787 is null and no screen
        // switch happens.
        TimerConfig.save();
        if (this.field_22787 != null) {
            this.field_22787.method_1507(parent);
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The fill is drawn before super.method_25394, so anything the superclass draws lands on
        // top of it, and the two text lines drawn afterwards land on top of both.
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0x99000000);
        super.method_25394(context, mouseX, mouseY, delta);
        // Both text lines are placed at field_22789 / 2, one 20 units from the top and the key
        // hint 20 units above the bottom edge.
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 20, 0xFFFFFF);
        context.method_27534(
                this.field_22793,
                class_2561.method_43470("Open settings key: O"),
                this.field_22789 / 2,
                this.field_22790 - 20,
                0xA0A0A0
        );
    }

    /**
     * Adds delta (-1 or +1 from the row's buttons) to rtpCooldownSeconds and passes the sum
     * through TimerConfig.clampSeconds, so the stored value stays within whatever range that
     * method allows; for example, 10 with "-" stores clampSeconds(9). Each click saves at once and
     * then refreshes both cooldown labels.
     */
    private void adjustRtp(int delta) {
        TimerConfig config = TimerConfig.get();
        config.rtpCooldownSeconds = TimerConfig.clampSeconds(config.rtpCooldownSeconds + delta);
        TimerConfig.save();
        updateCooldownLabels();
    }

    /**
     * Follows the same steps as adjustRtp for combatCooldownSeconds; both use clampSeconds, so the
     * two cooldowns obey one range.
     */
    private void adjustCombat(int delta) {
        TimerConfig config = TimerConfig.get();
        config.combatCooldownSeconds = TimerConfig.clampSeconds(config.combatCooldownSeconds + delta);
        TimerConfig.save();
        updateCooldownLabels();
    }

    /**
     * Flips hugoModeEnabled, saves on every press and relabels, so two presses restore the
     * original value.
     */
    private void toggleHugoMode() {
        TimerConfig config = TimerConfig.get();
        config.hugoModeEnabled = !config.hugoModeEnabled;
        TimerConfig.save();
        updateToggleLabels();
    }

    /**
     * Uses the same flip, save and relabel sequence for localHitCombatEnabled.
     */
    private void toggleLocalHitMode() {
        TimerConfig config = TimerConfig.get();
        config.localHitCombatEnabled = !config.localHitCombatEnabled;
        TimerConfig.save();
        updateToggleLabels();
    }

    /**
     * Reads the current flags and writes ON or OFF into each toggle's text, giving for example
     * "Hugo Mode: OFF" when hugoModeEnabled is false; the null checks let it run before
     * method_25426 has created the buttons.
     */
    private void updateToggleLabels() {
        TimerConfig config = TimerConfig.get();

        if (hugoModeButton != null) {
            hugoModeButton.method_25355(class_2561.method_43470("Hugo Mode: " + (config.hugoModeEnabled ? "ON" : "OFF")));
        }
        if (localHitModeButton != null) {
            localHitModeButton.method_25355(
                    class_2561.method_43470("Local Hit Mode: " + (config.localHitCombatEnabled ? "ON" : "OFF"))
            );
        }
    }

    /**
     * Rebuilds both value labels from the config, whichever value changed; an rtpCooldownSeconds
     * of 15 gives "RTP Cooldown: 15s".
     */
    private void updateCooldownLabels() {
        TimerConfig config = TimerConfig.get();

        if (rtpValueButton != null) {
            rtpValueButton.method_25355(class_2561.method_43470("RTP Cooldown: " + config.rtpCooldownSeconds + "s"));
        }
        if (combatValueButton != null) {
            combatValueButton.method_25355(class_2561.method_43470("Combat Cooldown: " + config.combatCooldownSeconds + "s"));
        }
    }
}
