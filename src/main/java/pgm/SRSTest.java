/*
 * Entry point that creates one MyObj and calls its A, then B.
 */
package pgm;

public class SRSTest {
	public static void main( String[] ss ) {

		MyObj mo = new MyObj();
		mo.A();
		mo.B();

	}
}
