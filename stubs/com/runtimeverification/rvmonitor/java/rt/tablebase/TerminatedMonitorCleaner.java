package com.runtimeverification.rvmonitor.java.rt.tablebase;

/**
 * Stand-in for the monitoring runtime, written from its callers in mop/.
 */
public class TerminatedMonitorCleaner {
	/**
	 * Nothing to run: entries are cleaned when EqualityCheckRuntimeMonitor.cleanUp() asks for it.
	 */
	public static void start() {
	}
}
