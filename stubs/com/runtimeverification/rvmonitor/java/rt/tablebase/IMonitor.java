package com.runtimeverification.rvmonitor.java.rt.tablebase;

/**
 * Stand-in for the monitoring runtime, written from its callers in mop/. Marks a monitor.
 */
public interface IMonitor {
}
