/*
 * Checks SRSTest's full output: an a line and a b line sharing one number, then the fail, success
 * and done lines.
 */
package pgm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static pgm.Printed.FAIL;
import static pgm.Printed.WORKED;

import org.junit.jupiter.api.Test;

class SRSTestTest {
	@Test
	void mainPrintsItsCallsThenTheVerdictsAtItsEnd() {
		String out = Printed.by(() -> SRSTest.main(new String[0]));
		String n = out.substring("a, ".length(), out.indexOf('\r'));
		assertEquals("a, " + n + "\r\nb, " + n + "\r\n" + FAIL + WORKED + "done, \r\n", out);
	}
}
