/*
 * Checks that a far jump after /rtp shows RTP Cooldown : 30s centred at x 213 (18 characters at 6
 * px give a left edge of 159), and that it reads 29s twenty ticks later.
 */
package peltetix.timer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class RtpTest extends GameTest {
	@Test
	void teleportAfterRtpStartsTheCountdown() throws Exception {
		assertEquals(List.of("text 159,172 #FF55FF55 RTP Cooldown : 30s"), play("/rtp", "tp 500 70 -300"));
		assertEquals(List.of("text 159,172 #FF55FF55 RTP Cooldown : 29s"), play("wait 1"));
	}
}
