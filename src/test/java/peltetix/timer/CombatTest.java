/*
 * Checks that a hit from another player shows a 20-second combat countdown, that it reads 19 s
 * twenty ticks later, and that a new hit sets it back to 20 s.
 */
package peltetix.timer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class CombatTest extends GameTest {
	@Test
	void hitFromAPlayerStartsAndRestartsTheCountdown() throws Exception {
		assertEquals(List.of("text 308,218 #FFFF5555 Combat: 20s"), play("hurt Steve"));
		assertEquals(List.of("text 308,218 #FFFF5555 Combat: 19s"), play("wait 1"));
		assertEquals(List.of("text 308,218 #FFFF5555 Combat: 20s"), play("hurt Steve"));
	}
}
