/*
 * Checks that resolve maps each supported version, whether single or within a range such as 1.21.6
 * to 1.21.8, to its group id, and maps anything else, blank or older, to unknown.
 */
package peltetix.timer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static peltetix.timer.compat.VersionBehaviorResolver.resolve;

import org.junit.jupiter.api.Test;

class VersionBehaviorResolverTest {
	@Test
	void eachGroupAndAnythingElseIsUnknown() {
		assertEquals("v1_21_4", resolve("1.21.4").id());
		assertEquals("v1_21_5", resolve("1.21.5").id());
		assertEquals("v1_21_6_to_1_21_8", resolve("1.21.7").id());
		assertEquals("v1_21_9_to_1_21_11", resolve("1.21.11").id());
		assertEquals("unknown", resolve(" ").id());
		assertEquals("unknown", resolve("1.20.1").id());
	}
}
