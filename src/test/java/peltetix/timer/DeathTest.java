/*
 * Checks that leaving and rejoining keeps only the RTP cooldown, and that after death and respawn
 * neither a far jump nor a hit starts anything.
 */
package peltetix.timer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class DeathTest extends GameTest {
	@Test
	void leavingKeepsOnlyTheRtpCooldownAndDeathClearsEverything() throws Exception {
		TimerConfig.get().rtpCooldownSeconds = 1;
		assertEquals(2, play("/rtp", "tp 500 64 0", "hurt Steve").size());
		assertEquals(List.of("text 162,172 #FF55FF55 RTP Cooldown : 1s"), play("leave", "join"));
		// wait 1.1 is 22 ticks, past the 1 s cooldown; while the player is dead, only the death
		// screen's title is drawn.
		assertEquals(List.of("text 186,60 #FFFFFFFF You Died!"), play("wait 1.1", "hurt Steve", "/rtp", "die"));
		assertEquals(List.of(), play("respawn", "tp 500 64 0", "hurt Steve"));
	}
}
