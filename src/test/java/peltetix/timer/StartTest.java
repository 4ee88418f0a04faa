/*
 * Checks the start log for the greeting and the detected version group, and checks that the O key
 * opens the settings screen.
 */
package peltetix.timer;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StartTest extends GameTest {
	@Test
	void startLogsTheVersionGroupAndRegistersTheSettingsKey() throws Exception {
		assertTrue(startLog.contains("Hello Fabric world!"));
		assertTrue(startLog.contains("Detected Minecraft 1.21.4 -> compat group v1_21_4 (1.21.4)"));
		assertTrue(shows(play("key o"), "Timer Settings"));
	}
}
