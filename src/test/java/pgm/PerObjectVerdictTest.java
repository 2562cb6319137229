package pgm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static pgm.Printed.FAIL;
import static pgm.Printed.WORKED;

import org.junit.jupiter.api.Test;

class PerObjectVerdictTest {
	// Woven as any program is: each call on a MyObj is an event, and the end of main is done.
	static void main(String[] args) {
		MyObj equal = new MyObj();
		MyObj unequal = new MyObj();
		equal.C();
		unequal.A();
		equal.B();
		equal.A();
		unequal.B();
		equal.A();
		equal.C();
		unequal.A();
		equal.B();
	}

	@Test
	void eachObjectIsJudgedApartAtTheEndOfMain() {
		String out = Printed.by(() -> main(new String[0]));
		// Monitors answer in the order they were made: equal's, unequal's, then the base's.
		assertEquals(WORKED + FAIL + WORKED + "done, \r\n", out.replaceAll("[abc], \\d+\r\n", ""));
	}
}
