package pgm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * What a piece of the program prints, and the monitor's two verdict lines.
 */
final class Printed {
	static final String FAIL = "The call times of A(), B(), C() are not equal" + System.lineSeparator();
	static final String WORKED = "workded!" + System.lineSeparator();

	static String by(Runnable run) {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try {
			run.run();
		} finally {
			System.setOut(out);
		}
		return bytes.toString();
	}
}
