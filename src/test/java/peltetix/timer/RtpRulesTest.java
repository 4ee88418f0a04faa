/*
 * Checks that only a far jump after /rtp, sent as a command or typed as chat with its slash,
 * starts the RTP cooldown; short steps, other text and a late jump do not.
 */
package peltetix.timer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class RtpRulesTest extends GameTest {
	@Test
	void onlyAFarJumpAfterAnRtpCommandStartsTheCooldown() throws Exception {
		TimerConfig.get().rtpCooldownSeconds = 1;
		assertEquals(List.of(), play("/rtp", "tp 20 64 0"));
		// Eight more 5-block steps, from 25 to 60, each count as a short jump.
		for (int x = 25; x <= 60; x += 5) {
			assertEquals(List.of(), play("tp " + x + " 64 0"));
		}
		assertTrue(shows(play("tp 500 64 0"), "RTP Cooldown : 1s"));
		assertEquals(List.of(), play("wait 1.1", "tp 0 64 0"));
		assertEquals(List.of(), play("chat rtp", "tp 500 64 0"));
		assertEquals(List.of(), play("/rtpx", "tp 0 64 0"));
		assertTrue(shows(play("chat /rtp", "tp 500 64 0"), "RTP Cooldown : 1s"));
		assertEquals(List.of(), play("/rtp", "wait 1.1", "tp 0 64 0"));
	}
}
