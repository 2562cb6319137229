/*
 * Checks that cleanUp drops the monitor of an object the collector has reclaimed, so that done
 * judges only the object still held.
 */
package pgm;

import static mop.EqualityCheckRuntimeMonitor.aEvent;
import static mop.EqualityCheckRuntimeMonitor.bEvent;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static pgm.Printed.FAIL;
import static pgm.Printed.WORKED;

import java.lang.ref.WeakReference;

import mop.EqualityCheckRuntimeMonitor;

import org.junit.jupiter.api.Test;

class CleanUpTest {
	@Test
	void aCollectedObjectsMonitorIsDroppedAndGivesNoVerdict() throws InterruptedException {
		MyObj kept = new MyObj();
		WeakReference<MyObj> probe = sendABForItAndAnother(kept);
		// One gc call may not collect, so it retries up to 100 times, sleeping between tries.
		for (int i = 0; i < 100 && probe.get() != null; i++) {
			System.gc();
			Thread.sleep(10);
		}
		assertNull(probe.get());
		assertEquals(1, EqualityCheckRuntimeMonitor.cleanUp());
		// Kept saw a and b but no c, so it fails; the base's success follows.
		assertEquals(FAIL + WORKED, Printed.by(EqualityCheckRuntimeMonitor::doneEvent));
	}

	// The other object is sent last, so the monitor's one-entry cache does not hold the probed one.
	private static WeakReference<MyObj> sendABForItAndAnother(MyObj other) {
		MyObj gone = new MyObj();
		aEvent(gone);
		aEvent(other);
		bEvent(gone);
		bEvent(other);
		return new WeakReference<MyObj>(gone);
	}
}
