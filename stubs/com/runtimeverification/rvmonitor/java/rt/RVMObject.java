package com.runtimeverification.rvmonitor.java.rt;

/**
 * Stand-in for the monitoring runtime, written from its callers in mop/. Marks the monitoring
 * code's own classes, which the aspect's pointcuts leave out.
 */
public interface RVMObject {
}
