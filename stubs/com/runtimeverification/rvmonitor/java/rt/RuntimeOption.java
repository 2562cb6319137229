package com.runtimeverification.rvmonitor.java.rt;

/**
 * Stand-in for the monitoring runtime, written from its callers in mop/.
 */
public class RuntimeOption {
	/**
	 * The stand-in takes no locks of its own, so there is no lock to make finer: nothing to do.
	 */
	public static void enableFineGrainedLock(boolean enable) {
	}
}
