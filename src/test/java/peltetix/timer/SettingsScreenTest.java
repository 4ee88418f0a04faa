/*
 * Works through the settings screen by clicks: each toggle and step button changes its value, the
 * value labels ignore clicks, the button at 150,168 restores the defaults, and Done at 250,168
 * closes the screen.
 */
package peltetix.timer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class SettingsScreenTest extends GameTest {
	@Test
	void buttonsChangeTheSettingsAndDoneCloses() throws Exception {
		List<String> screen = play("key o");
		assertTrue(screen.contains("text 171,20 #00FFFFFF Timer Settings"));
		assertTrue(screen.contains("text 153,220 #00A0A0A0 Open settings key: O"));
		assertTrue(shows(play("click 150 60"), "active Hugo Mode: OFF"));
		assertTrue(shows(play("click 150 84"), "active Local Hit Mode: OFF"));
		// 120,114 lowers the RTP cooldown from 30 to 29; the label showing the value is drawn as
		// an inactive button.
		assertTrue(shows(play("click 120 114"), "inactive RTP Cooldown: 29s"));
		assertTrue(shows(play("click 300 138"), "inactive Combat Cooldown: 21s"));
		assertTrue(shows(play("click 200 114"), "RTP Cooldown: 29s"));
		screen = play("click 150 168");
		assertTrue(shows(screen, "Hugo Mode: ON") && shows(screen, "Local Hit Mode: ON"));
		assertTrue(shows(screen, "RTP Cooldown: 30s") && shows(screen, "Combat Cooldown: 20s"));
		assertEquals(List.of(), play("click 250 168"));
		assertEquals(List.of(), play("key o", "key escape"));
	}
}
