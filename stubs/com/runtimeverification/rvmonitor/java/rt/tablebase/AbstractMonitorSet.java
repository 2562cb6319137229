package com.runtimeverification.rvmonitor.java.rt.tablebase;

import java.util.Arrays;

/**
 * Stand-in for the monitoring runtime, written from its callers in mop/. The first size slots of
 * elements hold the monitors; the subclass fans events out over them.
 */
public abstract class AbstractMonitorSet<M> {
	protected int size;
	protected M[] elements;

	public final void add(M monitor) {
		if (size == elements.length)
			elements = Arrays.copyOf(elements, size * 2);
		elements[size++] = monitor;
	}
}
