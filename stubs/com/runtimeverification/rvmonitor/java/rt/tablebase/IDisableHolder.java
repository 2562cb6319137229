package com.runtimeverification.rvmonitor.java.rt.tablebase;

/**
 * Stand-in for the monitoring runtime, written from its callers in mop/. A monitor's creation
 * stamp (tau) and the stamp of its last disable.
 */
public interface IDisableHolder {
	long getTau();

	long getDisable();

	void setDisable(long disable);
}
