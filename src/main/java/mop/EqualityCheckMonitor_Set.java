/*
 * Holds every monitor that shares one trace and passes each event on to them, compacting the
 * backing array in the same pass. Each event method walks the elements and drops any monitor that
 * reports itself terminated. It forwards the event to each survivor and then runs the fail or
 * succeed handler for whichever category flag that step set.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

final class EqualityCheckMonitor_Set extends AbstractMonitorSet<EqualityCheckMonitor> {
	EqualityCheckMonitor_Set(){
		this.size = 0;
		// Starts empty with room for four monitors.
		this.elements = new EqualityCheckMonitor[4];
	}
	final void event_done() {
		int sizeAfterFiltering = 0;
		for (int i = 0; i < size; i++) {
			EqualityCheckMonitor monitor = elements[i];
			if (!monitor.isTerminated()) {
				// The write index never passes the read index, so live monitors slide down in
				// order in one pass; with size 3 and the middle monitor terminated, the third
				// monitor moves to slot 1 and size ends at 2.
				elements[sizeAfterFiltering++] = monitor;
				

				monitor.Prop_1_event_done();
				

				// The two flags are tested separately, so a step that sets both runs the fail
				// handler and then the succeed handler.
				if (monitor.Prop_1_Category_fail) 
					monitor.Prop_1_handler_fail();
				if (monitor.Prop_1_Category_succeed) 
					monitor.Prop_1_handler_succeed();

			}
		}
		// Nulls the slots past the new end so that dropped monitors are no longer reachable from
		// this set.
		for (int i = sizeAfterFiltering; i < size; i++) {
			elements[i] = null;
		}
		size = sizeAfterFiltering;
	}
	final void event_a(pgm.MyObj o) {
		// Same filter-and-forward pass as event_done, passing o to each monitor's a step.
		int sizeAfterFiltering = 0;
		for (int i = 0; i < size; i++) {
			EqualityCheckMonitor monitor = elements[i];
			if (!monitor.isTerminated()) {
				elements[sizeAfterFiltering++] = monitor;
				

				monitor.Prop_1_event_a( o);
				

				if (monitor.Prop_1_Category_fail) 
					monitor.Prop_1_handler_fail();
				if (monitor.Prop_1_Category_succeed) 
					monitor.Prop_1_handler_succeed();

			}
		}
		for (int i = sizeAfterFiltering; i < size; i++) {
			elements[i] = null;
		}
		size = sizeAfterFiltering;
	}
	final void event_b(pgm.MyObj o) {
		// Same pass, passing o to the b step.
		int sizeAfterFiltering = 0;
		for (int i = 0; i < size; i++) {
			EqualityCheckMonitor monitor = elements[i];
			if (!monitor.isTerminated()) {
				elements[sizeAfterFiltering++] = monitor;
				

				monitor.Prop_1_event_b( o);
				

				if (monitor.Prop_1_Category_fail) 
					monitor.Prop_1_handler_fail();
				if (monitor.Prop_1_Category_succeed) 
					monitor.Prop_1_handler_succeed();

			}
		}
		for (int i = sizeAfterFiltering; i < size; i++) {
			elements[i] = null;
		}
		size = sizeAfterFiltering;
	}
	final void event_c(pgm.MyObj o) {
		// Same pass, passing o to the c step.
		int sizeAfterFiltering = 0;
		for (int i = 0; i < size; i++) {
			EqualityCheckMonitor monitor = elements[i];
			if (!monitor.isTerminated()) {
				elements[sizeAfterFiltering++] = monitor;
				

				monitor.Prop_1_event_c( o);
				

				if (monitor.Prop_1_Category_fail) 
					monitor.Prop_1_handler_fail();
				if (monitor.Prop_1_Category_succeed) 
					monitor.Prop_1_handler_succeed();

			}
		}
		for (int i = sizeAfterFiltering; i < size; i++) {
			elements[i] = null;
		}
		size = sizeAfterFiltering;
	}
}
