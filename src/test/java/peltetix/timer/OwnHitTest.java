/*
 * Checks that the local player's attack starts the combat countdown only on the next tick, when
 * the game applies the hit.
 */
package peltetix.timer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class OwnHitTest extends GameTest {
	@Test
	void attackThatLandsStartsTheCountdown() throws Exception {
		assertEquals(List.of(), play("attack Steve"));
		assertEquals(List.of("text 308,218 #FFFF5555 Combat: 20s"), play("wait 0.05"));
	}
}
