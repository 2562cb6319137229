package com.runtimeverification.rvmonitor.java.rt;

/**
 * Stand-in for the monitoring runtime, written from its callers in mop/. A place in an
 * RVMIntSpliceList; past the end it reads -1.
 */
public class RVMSLIntIterator {
	private final RVMIntSpliceList list;
	private RVMIntSpliceList.Node node;

	RVMSLIntIterator(RVMIntSpliceList list, RVMIntSpliceList.Node node) {
		this.list = list;
		this.node = node;
	}

	public int get() {
		return node == null ? -1 : node.elem;
	}

	/**
	 * Moves to the next element; stays and returns false when there is none.
	 */
	public boolean next() {
		if (node == null || node.next == null)
			return false;
		node = node.next;
		return true;
	}

	public boolean next(int n) {
		for (int i = 0; i < n; i++) {
			if (!next())
				return false;
		}
		return true;
	}

	public RVMSLIntIterator copy() {
		return new RVMSLIntIterator(list, node);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof RVMSLIntIterator && ((RVMSLIntIterator) o).list == list
				&& ((RVMSLIntIterator) o).node == node;
	}

	/**
	 * Replaces the elements from this place through end with replacement. This iterator then stands
	 * on the first new element, or on the element after end when replacement is empty; end is left
	 * where it was.
	 */
	public void nonDestructiveSplice(RVMSLIntIterator end, int[] replacement) {
		node = list.replace(node, end.node, replacement);
	}
}
