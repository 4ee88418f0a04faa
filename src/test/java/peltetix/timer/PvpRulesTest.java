/*
 * Checks which damage starts the combat countdown, including arrows and hits right after
 * respawning.
 */
package peltetix.timer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class PvpRulesTest extends GameTest {
	@Test
	void onlyDamageWithAPlayerBehindItCountsAndNotJustAfterDeath() throws Exception {
		TimerConfig.get().combatCooldownSeconds = 1;
		assertEquals(List.of(), play("hurt", "wait 0.5"));
		assertTrue(shows(play("shoot Alex"), "Combat: 1s"));
		assertEquals(List.of(), play("wait 1.1"));
		// This plain hit is expected to count: the player's last attacker, kept for 100 ticks, is
		// still Alex 23 ticks after the arrow.
		assertTrue(shows(play("hurt"), "Combat: 1s"));
		assertEquals(List.of(), play("die", "respawn", "hurt Alex"));
	}
}
