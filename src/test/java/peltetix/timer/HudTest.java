/*
 * Checks that the two timers vanish while F1 hides the HUD, while chat is open and after leaving
 * the world, and that they come back when F1 or escape undoes it.
 */
package peltetix.timer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class HudTest extends GameTest {
	@Test
	void hiddenHudChatAndNoWorldDrawNothing() throws Exception {
		play("/rtp", "tp 500 64 0", "hurt Steve");
		assertEquals(List.of(), play("key f1"));
		assertEquals(2, play("key f1").size());
		assertEquals(List.of(), play("key t"));
		assertEquals(2, play("key escape").size());
		assertEquals(List.of(), play("leave"));
	}
}
