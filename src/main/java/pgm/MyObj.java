package pgm;

/**
 * The monitored object: the aspect turns each call of A, B and C into an event.
 */
public class MyObj {
	public void A() {
	}

	public void B() {
	}

	public void C() {
	}
}
