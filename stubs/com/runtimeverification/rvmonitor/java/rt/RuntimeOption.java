package com.runtimeverification.rvmonitor.java.rt;

/**
 * Stand-in for the monitoring runtime, written from its callers in mop/.
 */
public class RuntimeOption {
	/**
	 * The stand-in has no finer-grained locking to switch on or off: nothing to do.
	 */
	public static void enableFineGrainedLock(boolean enable) {
	}
}
