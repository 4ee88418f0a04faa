/*
 * Starts the game with a config of 5 and 7 seconds, checks that a hit shows Combat: 7s, and checks
 * that raising the RTP value on the settings screen writes 6 to the file.
 */
package peltetix.timer;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static peltetix.timer.GameTest.gameDir;
import static peltetix.timer.GameTest.play;
import static peltetix.timer.GameTest.shows;
import static peltetix.timer.GameTest.start;

import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// Starts the game itself, after writing the file it is to read.
class ConfigTest {
	@BeforeAll
	static void startGame() throws Exception {
		start("{\"rtpCooldownSeconds\": 5, \"combatCooldownSeconds\": 7}");
	}

	@Test
	void fileIsReadAtStartAndWrittenOnEveryChange() throws Exception {
		assertTrue(shows(play("hurt Steve"), "Combat: 7s"));
		// The button at 300,114 raises the RTP cooldown by one, from 5 to 6.
		play("key o", "click 300 114");
		assertTrue(Files.readString(gameDir.resolve("config/timer.json")).contains("\"rtpCooldownSeconds\": 6"));
	}
}
