package com.runtimeverification.rvmonitor.java.rt.table;

import com.runtimeverification.rvmonitor.java.rt.ref.CachedWeakReference;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for the monitoring runtime, written from its callers in mop/. Maps a weakly held
 * object to its monitor.
 */
public class MapOfMonitor<M extends AbstractSynchronizedMonitor> {
	private final int idnum;
	private final Map<CachedWeakReference, M> nodes = new HashMap<CachedWeakReference, M>();

	public MapOfMonitor(int idnum) {
		this.idnum = idnum;
	}

	public synchronized M getNodeEquivalent(CachedWeakReference key) {
		return nodes.get(key);
	}

	public synchronized void putNode(CachedWeakReference key, M monitor) {
		nodes.put(key, monitor);
	}

	/**
	 * Drops the entries whose object has been collected and ends their monitors with this map's
	 * idnum, so the monitor set drops them at its next event. Returns how many were dropped.
	 */
	public synchronized int cleanUpUnnecessaryMappings() {
		int removed = 0;
		for (Iterator<Map.Entry<CachedWeakReference, M>> it = nodes.entrySet().iterator(); it.hasNext();) {
			Map.Entry<CachedWeakReference, M> entry = it.next();
			if (entry.getKey().get() == null) {
				entry.getValue().terminate(idnum);
				it.remove();
				removed++;
			}
		}
		return removed;
	}
}
