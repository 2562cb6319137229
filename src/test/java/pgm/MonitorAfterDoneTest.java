/*
 * Checks objects first seen after done: o1's a, b, c succeed at once, o2's lone a prints nothing,
 * and the next done prints one failure.
 */
package pgm;

import static mop.EqualityCheckRuntimeMonitor.aEvent;
import static mop.EqualityCheckRuntimeMonitor.bEvent;
import static mop.EqualityCheckRuntimeMonitor.cEvent;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static pgm.Printed.FAIL;
import static pgm.Printed.WORKED;

import mop.EqualityCheckRuntimeMonitor;

import org.junit.jupiter.api.Test;

class MonitorAfterDoneTest {
	@Test
	void objectsFirstSeenAfterDoneStartFromTheBaseAndGoOnAlone() {
		MyObj o1 = new MyObj();
		MyObj o2 = new MyObj();
		// With no events yet, done alone succeeds.
		assertEquals(WORKED, Printed.by(EqualityCheckRuntimeMonitor::doneEvent));
		assertEquals(WORKED, Printed.by(() -> {
			aEvent(o1);
			bEvent(o1);
			cEvent(o1);
		}));
		assertEquals("", Printed.by(() -> aEvent(o2)));
		assertEquals(FAIL, Printed.by(EqualityCheckRuntimeMonitor::doneEvent));
	}
}
