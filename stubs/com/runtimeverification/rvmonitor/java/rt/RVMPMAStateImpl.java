package com.runtimeverification.rvmonitor.java.rt;

/**
 * Stand-in for the monitoring runtime, written from its callers in mop/. A state of the rewriting
 * automaton: category 0 is fail, 1 succeed, -1 neither; a non-null replacement is spliced in for
 * the matched symbols.
 */
public class RVMPMAStateImpl {
	public final int number;
	public final int category;
	public final int[] replacement;

	public RVMPMAStateImpl(int number) {
		this(number, -1, null);
	}

	public RVMPMAStateImpl(int number, int category) {
		this(number, category, null);
	}

	public RVMPMAStateImpl(int number, int[] replacement) {
		this(number, -1, replacement);
	}

	private RVMPMAStateImpl(int number, int category, int[] replacement) {
		this.number = number;
		this.category = category;
		this.replacement = replacement;
	}
}
