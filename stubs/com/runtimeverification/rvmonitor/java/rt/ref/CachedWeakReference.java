package com.runtimeverification.rvmonitor.java.rt.ref;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the monitoring runtime, written from its callers in mop/. A weak reference that
 * equals another while both refer to the same object; its hash is computed once, so it stays the
 * same after the object is collected.
 */
public class CachedWeakReference extends WeakReference<Object> {
	private final int hash;

	public CachedWeakReference(Object referent) {
		super(referent);
		hash = System.identityHashCode(referent);
	}

	@Override
	public int hashCode() {
		return hash;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		Object referent = get();
		return referent != null && o instanceof CachedWeakReference && ((CachedWeakReference) o).get() == referent;
	}
}
