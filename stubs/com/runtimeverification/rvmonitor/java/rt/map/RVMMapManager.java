package com.runtimeverification.rvmonitor.java.rt.map;

/**
 * Stand-in for the monitoring runtime, written from its callers in mop/.
 */
public class RVMMapManager {
	/**
	 * Nothing to run: entries are cleaned when EqualityCheckRuntimeMonitor.cleanUp() asks for it.
	 */
	public void start() {
	}
}
