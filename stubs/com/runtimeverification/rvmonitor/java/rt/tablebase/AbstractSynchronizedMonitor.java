package com.runtimeverification.rvmonitor.java.rt.tablebase;

/**
 * Stand-in for the monitoring runtime, written from its callers in mop/. A monitor that can be
 * ended; the monitor set drops an ended monitor at its next event.
 */
public abstract class AbstractSynchronizedMonitor {
	protected int RVM_lastevent = -1;
	private boolean terminated = false;

	public abstract int getState();

	public final synchronized boolean isTerminated() {
		return terminated;
	}

	public final synchronized void terminate(int idnum) {
		terminated = true;
		terminateInternal(idnum);
	}

	protected abstract void terminateInternal(int idnum);
}
