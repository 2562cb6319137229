/*
 * Combines IMonitor and IDisableHolder into one type for these monitors.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.tablebase.IDisableHolder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.IMonitor;

interface IEqualityCheckMonitor extends IMonitor,IDisableHolder {
}
