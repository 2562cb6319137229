package com.runtimeverification.rvmonitor.java.rt;

/**
 * Stand-in for the monitoring runtime, written from its callers in mop/. A transition of the
 * rewriting automaton: action is how far the start of the match moves, state where it goes.
 */
public class RVMPMATransitionImpl {
	public final int action;
	public final RVMPMAStateImpl state;

	public RVMPMATransitionImpl(int action, RVMPMAStateImpl state) {
		this.action = action;
		this.state = state;
	}
}
