/*
 * Writes config files with out-of-range and unreadable contents, forces a fresh load each time and
 * checks the values the settings screen then shows.
 */
package peltetix.timer;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

class ConfigRulesTest extends GameTest {
	@Test
	void valuesAreClampedAndABrokenFileGivesTheDefaults() throws Exception {
		Path file = gameDir.resolve("config/timer.json");
		Files.createDirectories(file.getParent());
		// Both values lie outside the allowed range; the screen below expects them pulled in to 1
		// and 300.
		Files.writeString(file, "{\"rtpCooldownSeconds\": 0, \"combatCooldownSeconds\": 999}");
		reload();
		List<String> screen = play("key o");
		assertTrue(shows(screen, "RTP Cooldown: 1s") && shows(screen, "Combat Cooldown: 300s"));
		// The RTP decrease button at 120,114 leaves 1 s unchanged, so 1 is the floor.
		assertTrue(shows(play("click 120 114"), "RTP Cooldown: 1s"));
		// Closes the screen first, because a letter key pressed while a screen is open goes to
		// that screen and not to the settings binding.
		play("key escape");
		Files.writeString(file, "{broken");
		reload();
		screen = play("key o");
		assertTrue(shows(screen, "RTP Cooldown: 30s") && shows(screen, "Combat Cooldown: 20s"));
	}

	// Forgets the loaded config, so that the next TimerConfig.get() reads the file again as at the start.
	private static void reload() throws ReflectiveOperationException {
		Field instance = TimerConfig.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}
}
