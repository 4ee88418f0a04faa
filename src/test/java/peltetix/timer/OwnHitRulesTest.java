/*
 * Checks that a swing that hits nothing starts no countdown, even 26 ticks later, and that a
 * landed attack starts none once Local Hit Mode is switched off.
 */
package peltetix.timer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class OwnHitRulesTest extends GameTest {
	@Test
	void missedSwingExpiresAndLocalHitModeOffStartsNothing() throws Exception {
		assertEquals(List.of(), play("swing Steve", "wait 1.3"));
		play("key o", "click 150 84", "key escape");
		assertEquals(List.of(), play("attack Steve", "wait 0.1"));
	}
}
