/*
 * Tracks a run of events (done, a, b, c) for a MyObj as integer symbols in a splice list, and
 * checks that list against an automaton held in a static transition table. Each event method first
 * makes sure the list starts with the marker 4 and ends with 0. It then inserts its own symbol
 * just before the tail and calls rewrite. Rewrite scans the list through the table, splicing in
 * replacement symbols until nothing changes or a verdict is reached. The result sets the fail and
 * succeed flags, which callers read after each event; reset and clone give fresh or copied state.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMIntSpliceList;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.RVMPMAStateImpl;
import com.runtimeverification.rvmonitor.java.rt.RVMPMATransitionImpl;
import com.runtimeverification.rvmonitor.java.rt.RVMSLIntIterator;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.lang.ref.WeakReference;

import pgm.MyObj;

@SuppressWarnings("unused")
class EqualityCheckMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject, IEqualityCheckMonitor {
	@Override
	protected Object clone() {
		try {
			// super.clone is shallow, so the copy shares Ref_o with the original. It gets its own
			// Prop_1_l with the same symbols, so events on either one leave the other's list alone.
			EqualityCheckMonitor ret = (EqualityCheckMonitor)super.clone();
			ret.Prop_1_l = Prop_1_l.copy();
			return ret;
		} catch (CloneNotSupportedException e) {
			// This cannot happen while the class implements Cloneable; wrapping it as an unchecked
			// error means clone need not declare the checked exception.
			throw new InternalError(e.toString());
		}
	}

	//WeakReference to monitored objects
	WeakReference Ref_o = null;
	//RVMSpliceList data structures for states
	RVMIntSpliceList Prop_1_l;
	//RVMPMATransitionImpl data structures for ERE patterns
	static RVMPMATransitionImpl[][] Prop_1_pma = new RVMPMATransitionImpl[][] { { new RVMPMATransitionImpl(0,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(0,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(0,new RVMPMAStateImpl(3)), new RVMPMATransitionImpl(0,new RVMPMAStateImpl(1)), new RVMPMATransitionImpl(0,new RVMPMAStateImpl(13)), new RVMPMATransitionImpl(0,new RVMPMAStateImpl(6)), new RVMPMATransitionImpl(0,new RVMPMAStateImpl(8)) }, { new RVMPMATransitionImpl(1,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(0,new RVMPMAStateImpl(17,0)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(0,new RVMPMAStateImpl(2,new int[]{5,3})), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(0)) }, { new RVMPMATransitionImpl(1,new RVMPMAStateImpl(6)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(6)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(6)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(6)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(6)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(6)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(6)) }, { new RVMPMATransitionImpl(1,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(0,new RVMPMAStateImpl(18,0)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(0,new RVMPMAStateImpl(5,new int[]{3,2})), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(0,new RVMPMAStateImpl(4,new int[]{5,2})), new RVMPMATransitionImpl(0,new RVMPMAStateImpl(12,new int[]{})) }, { new RVMPMATransitionImpl(1,new RVMPMAStateImpl(6)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(6)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(6)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(6)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(6)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(6)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(6)) }, { new RVMPMATransitionImpl(1,new RVMPMAStateImpl(1)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(1)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(1)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(1)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(1)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(1)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(1)) }, { new RVMPMATransitionImpl(1,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(0,new RVMPMAStateImpl(16,0)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(0,new RVMPMAStateImpl(7,new int[]{6})), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(0)) }, { new RVMPMATransitionImpl(1,new RVMPMAStateImpl(1)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(1)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(1)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(1)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(1)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(1)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(1)) }, { new RVMPMATransitionImpl(1,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(0,new RVMPMAStateImpl(19,0)), new RVMPMATransitionImpl(0,new RVMPMAStateImpl(11,new int[]{})), new RVMPMATransitionImpl(0,new RVMPMAStateImpl(9,new int[]{3,6})), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(0,new RVMPMAStateImpl(10,new int[]{5,6})), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(0)) }, { new RVMPMATransitionImpl(1,new RVMPMAStateImpl(1)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(1)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(1)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(1)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(1)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(1)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(1)) }, { new RVMPMATransitionImpl(1,new RVMPMAStateImpl(6)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(6)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(6)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(6)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(6)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(6)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(6)) }, { new RVMPMATransitionImpl(1,new RVMPMAStateImpl(3)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(3)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(3)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(3)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(3)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(3)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(3)) }, { new RVMPMATransitionImpl(1,new RVMPMAStateImpl(8)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(8)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(8)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(8)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(8)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(8)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(8)) }, { new RVMPMATransitionImpl(1,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(0,new RVMPMAStateImpl(14)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(1,new RVMPMAStateImpl(0)) }, { new RVMPMATransitionImpl(0,new RVMPMAStateImpl(15,1)), new RVMPMATransitionImpl(2,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(2,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(2,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(2,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(2,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(2,new RVMPMAStateImpl(0)) }, { new RVMPMATransitionImpl(3,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(3,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(3,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(3,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(3,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(3,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(3,new RVMPMAStateImpl(0)) }, { new RVMPMATransitionImpl(2,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(2,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(2,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(2,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(2,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(2,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(2,new RVMPMAStateImpl(0)) }, { new RVMPMATransitionImpl(2,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(2,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(2,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(2,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(2,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(2,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(2,new RVMPMAStateImpl(0)) }, { new RVMPMATransitionImpl(2,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(2,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(2,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(2,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(2,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(2,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(2,new RVMPMAStateImpl(0)) }, { new RVMPMATransitionImpl(2,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(2,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(2,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(2,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(2,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(2,new RVMPMAStateImpl(0)), new RVMPMATransitionImpl(2,new RVMPMAStateImpl(0)) } };
	////////////
	//rewrite//
	//////////
	private static int rewrite(RVMIntSpliceList list)
	{
	// Returns 0 or 1 as soon as a transition reaches a state of that category, and -1 otherwise;
	// an empty list gives -1 at once.
	if (list.isEmpty())
		return -1;
	// mark keeps atHead's position at the last splice and survives into the next pass of the do
	// loop, so that pass can stop early once it walks past it again.
	RVMSLIntIterator mark = null;
	boolean reachedMark = false;
	boolean anySplice = false;
	RVMSLIntIterator current;
	RVMSLIntIterator atHead;
	int sym;
	// Each pass rescans from the head in state 0, and passes repeat only while the previous one
	// spliced something.
	do
	{
		int state = 0;
		reachedMark = false;
		anySplice = false;
		// atHead reads the next symbol, while current trails it, is moved by transition actions
		// and marks where a splice starts.
		current = list.head();// extra pointer
		atHead = list.head();// iterator
				sym = atHead.get();
		SYMS:	while (true)
		{
			// Rows of Prop_1_pma are indexed by automaton state and columns by symbol, seven per
			// row, so every symbol in the list must lie in 0 to 6; the event methods only insert 0
			// to 5.
			RVMPMATransitionImpl curtrans = Prop_1_pma[state][sym];
			// While the automaton is in state 0 and stays there, the symbol cannot start a match,
			// so only the extra pointer moves forward; if it runs off the end, the pass ends.
			if ((state == 0) && (curtrans.state.number == 0))
			{
				// eliminate the prefix
						if (! current.next()) break SYMS;
						}
			else
				current.next(curtrans.action);
			// Categories 0 and 1 end the rewrite with that number as its verdict, which the event
			// methods map to fail and succeed; any other category carries on scanning.
			switch (curtrans.state.category)
			{
			case 0:
				return 0;
			case 1:
				return 1;
			}
			if (curtrans.state.replacement != null) // we have to splice
			{
				// Splices the replacement symbols into the list at the span between current and
				// atHead.
				current.nonDestructiveSplice(atHead, curtrans.state.replacement);
		// special detection code
			if (list.isEmpty()) return -1;
		// end special detection code
				anySplice = true;
				reachedMark = false;
				// Records where this splice happened, so a later pass that has not spliced yet can
				// tell when it passes this point.
				mark = atHead;
				// Scanning resumes from the extra pointer's position, again in state 0.
				atHead = current.copy();
				state = 0;
				sym = atHead.get();
				// stop when the splice reached the end of the list
				if (sym == -1) break SYMS;
				continue SYMS;
			}
			state = curtrans.state.number;
			// A nonzero action re-reads the same symbol in the new state without advancing atHead.
			if (curtrans.action != 0) continue SYMS;
			// At the end of the list the pass stops, and the do loop then decides whether to
			// rescan.
			if (! atHead.next()) break SYMS;
					if (! anySplice)
			{
												// Only in a pass with no splice yet: once atHead
												// reaches the mark and the automaton is back in
												// state 0, the rewrite returns -1 without scanning
												// the rest.
												if (atHead.equals(mark))
					reachedMark = true;
				if (reachedMark && (state == 0))
				{
					return -1;
				}
			}
				sym = atHead.get();
			}// SYMS
	} while (anySplice);// we loop if we made any change
	// Reached when a full pass ends without any splice, giving no verdict, so neither flag is set.
	return -1;
	}

/**
 * Both flags are overwritten by every event from that event's rewrite result; at most one is true,
 * and both are false when rewrite returns -1.
 */
boolean Prop_1_Category_fail = false;
boolean Prop_1_Category_succeed = false;
	

	/**
	 * Set once at construction and only returned by getTau.
	 */
	private final long tau;
	
	EqualityCheckMonitor(final long tau)
	{
		this.tau = tau;
		//Prop_1, l
		Prop_1_l = new RVMIntSpliceList();
		
	}
	
	@Override
	public final int getState()
	{
		// Always -1, because this monitor keeps its state in Prop_1_l rather than in a single
		// state number.
		return -1;
	}
	
	/**
	 * Starts at -1 until setDisable stores a value; this class only stores it and returns it.
	 */
	private long disable = -1;
	
	@Override
	public final long getTau()
	{
		return tau;
	}

	@Override
	public final long getDisable()
	{
		return disable;
	}
	
	@Override
	public final void setDisable(long disable)
	{
		this.disable = disable;
	}
	
	/**
	 * Appends symbol 1 for the done event. For example, with the list 4, 0 neither marker check
	 * changes anything, and insertBeforeTail gives 4, 1, 0 before rewrite runs.
	 */
	final boolean Prop_1_event_done()
	{
		
		//update LastEvent
		
		RVM_lastevent = 0;
		//move to state 4, if not
		if(Prop_1_l.headElem() != 4)
		{
			// Makes sure the list begins with the marker 4, which rewrite reads first from state
			// 0.
			Prop_1_l.addFront(4);
		}
		//add symbol set after the tail.
		if(Prop_1_l.tailElem() != 0)
		{
			// Keeps 0 as the last element, so each event symbol goes in just before it and the
			// symbols stay in arrival order.
			Prop_1_l.add(0);
		}
		Prop_1_l.insertBeforeTail(1);
		// A rewrite result of 0 sets fail, 1 sets succeed, and -1 clears both.
		final int rewriteResult = rewrite(Prop_1_l);
		Prop_1_Category_fail = rewriteResult == 0;
		Prop_1_Category_succeed =  rewriteResult == 1;
		
		// Always true; the verdict is reported only through the two flags.
		return true;
		
	}
	
	/**
	 * Same steps as Prop_1_event_done with symbol 5. The first MyObj passed to a, b or c is kept
	 * weakly in Ref_o, and later objects do not replace it.
	 */
	final boolean Prop_1_event_a(final MyObj o)
	{
		if (Ref_o==null)
			Ref_o = new WeakReference(o);
		
		//update LastEvent
		
		RVM_lastevent = 1;
		//move to state 4, if not
		if(Prop_1_l.headElem() != 4)
		{
			Prop_1_l.addFront(4);
		}
		//add symbol set after the tail.
		if(Prop_1_l.tailElem() != 0)
		{
			Prop_1_l.add(0);
		}
		Prop_1_l.insertBeforeTail(5);
		final int rewriteResult = rewrite(Prop_1_l);
		Prop_1_Category_fail = rewriteResult == 0;
		Prop_1_Category_succeed =  rewriteResult == 1;
		
		return true;
		
	}
	
	/**
	 * Same steps as Prop_1_event_a, but the symbol inserted before the tail is 3.
	 */
	final boolean Prop_1_event_b(final MyObj o)
	{
		if (Ref_o==null)
			Ref_o = new WeakReference(o);
		
		//update LastEvent
		
		RVM_lastevent = 2;
		//move to state 4, if not
		if(Prop_1_l.headElem() != 4)
		{
			Prop_1_l.addFront(4);
		}
		//add symbol set after the tail.
		if(Prop_1_l.tailElem() != 0)
		{
			Prop_1_l.add(0);
		}
		Prop_1_l.insertBeforeTail(3);
		final int rewriteResult = rewrite(Prop_1_l);
		Prop_1_Category_fail = rewriteResult == 0;
		Prop_1_Category_succeed =  rewriteResult == 1;
		
		return true;
		
	}
	
	/**
	 * Same steps as Prop_1_event_a, but the symbol inserted before the tail is 2.
	 */
	final boolean Prop_1_event_c(final MyObj o)
	{
		if (Ref_o==null)
			Ref_o = new WeakReference(o);
		
		//update LastEvent
		
		RVM_lastevent = 3;
		//move to state 4, if not
		if(Prop_1_l.headElem() != 4)
		{
			Prop_1_l.addFront(4);
		}
		//add symbol set after the tail.
		if(Prop_1_l.tailElem() != 0)
		{
			Prop_1_l.add(0);
		}
		Prop_1_l.insertBeforeTail(2);
		final int rewriteResult = rewrite(Prop_1_l);
		Prop_1_Category_fail = rewriteResult == 0;
		Prop_1_Category_succeed =  rewriteResult == 1;
		
		return true;
		
	}
	
	
	
	
	//Fail Review: check if you want to stop the monitor on a category 
	final void Prop_1_handler_fail ()
	{
		// Prints a fixed message to standard output; no method in this class calls it.
		System.out.println("The call times of A(), B(), C() are not equal");
		
	}
	
	//Succeed Review: check if you want to stop the monitor on a category
	final void Prop_1_handler_succeed ()
	{
		// Prints a fixed message to standard output; no method in this class calls it either.
		System.out.println("workded!");
		
	}
	
	
	
	
	/**
	 * Gives a new empty list and clears both flags and the last event, but keeps Ref_o, tau and
	 * disable as they are.
	 */
	final void reset()
	{	
		RVM_lastevent = -1;
		
		
		
			//reset Prop_1
		Prop_1_l = new RVMIntSpliceList();
		Prop_1_Category_fail = false;
		Prop_1_Category_succeed = false;
	}
	
	/**
	 * Does nothing for any id: the idnum switch is empty, and every recorded last event, including
	 * -1 for none, returns at once.
	 */
	@Override
	protected final void terminateInternal(int idnum)
	{
	switch(idnum){
		}
	
		switch(RVM_lastevent)
		{
			case -1:
				return;
			case 0:
				return;
			case 1:
				return;
			case 2:
				return;
			case 3:
				return;
		}
	}
	
	public static int getNumberOfEvents()
	{
		// Matches the four event methods: done, a, b and c.
		return 4;
	}
	
	public static int getNumberOfStates()
	{
		// Returns 0, consistent with getState returning -1, since no single state number is kept.
		return 0;
	}
	
}
