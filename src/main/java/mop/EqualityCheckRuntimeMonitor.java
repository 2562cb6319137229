/*
 * Sends a global done event and three per-object events to EqualityCheckMonitor instances, with
 * all of it guarded by one static lock. The first doneEvent creates a single base monitor and
 * keeps it as the second value of EqualityCheck__Map. Every monitor created here, whether base or
 * per-object, joins the set held as the first value, and doneEvent broadcasts through that set.
 * aEvent, bEvent and cEvent find the monitor for their object through a one-entry identity cache
 * and then the weak-keyed EqualityCheck_o_Map. If neither has one, they clone the base monitor or
 * build a new one, taking stamps from EqualityCheck_timestamp.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.tablebase.TableAdopter;

public final class EqualityCheckRuntimeMonitor implements com.runtimeverification.rvmonitor.java.rt.RVMObject {
	
	
	private static com.runtimeverification.rvmonitor.java.rt.map.RVMMapManager EqualityCheckMapManager = new com.runtimeverification.rvmonitor.java.rt.map.RVMMapManager();
	
	
	static {
		// Started during class initialization, so the manager is running before any event can
		// reach the maps.
		EqualityCheckMapManager.start();
	}
	
	
	

	/**
	 * Every event method serializes on this lock, spinning on tryLock with Thread.yield instead of
	 * blocking.
	 */
	static final java.util.concurrent.locks.ReentrantLock EqualityCheck_RVMLock = new java.util.concurrent.locks.ReentrantLock();

	static final java.util.concurrent.locks.Condition EqualityCheck_RVMLock_cond = EqualityCheck_RVMLock.newCondition();
	
	

	/**
	 * Counter that starts at 1 and is incremented on each use. Each new monitor and each
	 * setDisable call takes the next value, so a later stamp is always larger, which the
	 * compatibility test in the event methods relies on.
	 */
	private static long EqualityCheck_timestamp = 1;
	
	
	private static boolean EqualityCheck_activated = false;
	
	// Single-entry cache of the last parameter object and its monitor
	private static Object EqualityCheck_o_Map_cachekey_o;
	/**
	 * Matched by reference identity, not equals, so the cache hits only for the very same object.
	 */
	private static EqualityCheckMonitor EqualityCheck_o_Map_cachevalue;
	

	public static int cleanUp(){
		// Returns the count reported by the per-object map's cleanUpUnnecessaryMappings.
		int total = 0;
		
		
		total += EqualityCheck_o_Map.cleanUpUnnecessaryMappings();
		
		return total;
	}
	
	

	
	/**
	 * Pairs the set of all monitors (value 1), which doneEvent broadcasts to, with the base
	 * monitor (value 2); it starts with an empty set and no base.
	 */
	private static final TableAdopter.Tuple2<EqualityCheckMonitor_Set, EqualityCheckMonitor> EqualityCheck__Map = new TableAdopter.Tuple2<EqualityCheckMonitor_Set, EqualityCheckMonitor>(new EqualityCheckMonitor_Set(), null);
	
	
	/**
	 * Per-object monitors, keyed by CachedWeakReference wrappers of the event's object.
	 */
	private static final com.runtimeverification.rvmonitor.java.rt.table.MapOfMonitor<EqualityCheckMonitor> EqualityCheck_o_Map = new com.runtimeverification.rvmonitor.java.rt.table.MapOfMonitor<EqualityCheckMonitor>(0);
	
	
	
	static {
		com.runtimeverification.rvmonitor.java.rt.tablebase.TerminatedMonitorCleaner.start();
		
	}
	static {
		// Fine-grained locking is off, and the single coarse lock above guards all this class's
		// static state.
		com.runtimeverification.rvmonitor.java.rt.RuntimeOption.enableFineGrainedLock(false);
	}
	
	
	

	
	public static final void doneEvent(){
		EqualityCheck_activated = true;
		
		while (!EqualityCheck_RVMLock.tryLock()) {
			Thread.yield();
		}

		
		TableAdopter.Tuple2<EqualityCheckMonitor_Set, EqualityCheckMonitor> interval = EqualityCheck__Map;
		EqualityCheckMonitor m_base = interval.getValue2();
		// Only the first doneEvent creates the base monitor; later ones just broadcast. If done is
		// the very first event, the base takes stamp 1 and its disable stamp is 2.
		if(m_base == null){
			{
				if(m_base == null){
					m_base = new EqualityCheckMonitor(EqualityCheck_timestamp++);
					interval.setValue2(m_base);
					interval.getValue1().add(m_base);
				}
				m_base.setDisable(EqualityCheck_timestamp++);
			}
			
		}
		// The broadcast reaches every monitor in the set, including per-object monitors created by
		// a, b or c events.
		interval.getValue1().event_done();

		EqualityCheck_RVMLock.unlock();
	}
	
	

	
	public static final void aEvent(pgm.MyObj o) {
		EqualityCheck_activated = true;
		
		while (!EqualityCheck_RVMLock.tryLock()) {
			Thread.yield();
		}

		com.runtimeverification.rvmonitor.java.rt.ref.CachedWeakReference wr= null;
		com.runtimeverification.rvmonitor.java.rt.table.MapOfMonitor<EqualityCheckMonitor> matchedLastMap = null;
		EqualityCheckMonitor matchedLastNode = null;

		// Event Lookup
		boolean entryFound = false;
		
		// Lookup from global level to instance level
		
		if(o == EqualityCheck_o_Map_cachekey_o ){
			// On a cache hit the monitor is reused without a map lookup, and matchedLastMap stays
			// null.
			matchedLastMap = null;
			matchedLastNode = EqualityCheck_o_Map_cachevalue;
			entryFound = true;
		}
		

		
		if(!entryFound){
			
			{
				// This wrapper is the lookup key and is reused as the key when a new node is
				// inserted below.
				wr = new com.runtimeverification.rvmonitor.java.rt.ref.CachedWeakReference(o);
				matchedLastMap = EqualityCheck_o_Map;
				{
					EqualityCheckMonitor node = matchedLastMap.getNodeEquivalent(wr);
					if(node != null){
						matchedLastNode = node;
					}
				}
			}
			
		}
		
		// No monitor yet for this object: derive one from the base monitor or create a new one
		if (matchedLastNode == null) {
			
			// Makes sure a key exists for the putNode calls that follow.
			if(wr==null){
				wr = new com.runtimeverification.rvmonitor.java.rt.ref.CachedWeakReference(o);
			}
			
			EqualityCheckMonitor base = EqualityCheck__Map.getValue2();
			
			
			
			if(base != null){
				boolean compatible = true;
				
				if(compatible){
					compatible = false;
					{
						// Cloning the base is refused if the object already has an entry that was
						// disabled after the base's tau, or was itself created (tau > 0) before
						// the base. For example, with base tau 5, an entry with disable 7 refuses,
						// one with tau 3 refuses, and one with disable 4 and tau 0 accepts. No
						// entry at all also accepts.
						EqualityCheckMonitor nodeMonitor = EqualityCheck_o_Map.getNodeEquivalent(wr);
						if(nodeMonitor != null){
							if(nodeMonitor.getDisable() > base.getTau()
							|| (
								nodeMonitor.getTau() > 0 && 
								nodeMonitor.getTau() < base.getTau()
							)
						){}
						else{
							compatible = true;
						}
					}
					else{
						compatible = true;
					}
				}
			}
			if(compatible){
				// The new per-object monitor is a copy of the base monitor and is registered both
				// in the map and in the broadcast set.
				matchedLastNode = (EqualityCheckMonitor) base.clone();
				
				
				
				
				matchedLastMap.putNode(wr, matchedLastNode);
				
				EqualityCheck__Map.getValue1().add(matchedLastNode);
				
				
				
			}
		}
		
		if(matchedLastNode == null){
			// Reached when no monitor was found and no base was cloned; a new monitor takes the
			// next stamp and is registered in both structures.
			matchedLastNode = new EqualityCheckMonitor(EqualityCheck_timestamp++);
			
			
			
			matchedLastMap.putNode(wr, matchedLastNode);
			
			EqualityCheck__Map.getValue1().add(matchedLastNode);
			
			
			
		}
		// Each event on this object stamps the monitor's disable time with the next counter value.
		matchedLastNode.setDisable(EqualityCheck_timestamp++);
		}
		
		
		// Steps the property with event a, then runs the handler for each category flag that step
		// set.
		matchedLastNode.Prop_1_event_a( o);
		

		if (matchedLastNode.Prop_1_Category_fail) 
			matchedLastNode.Prop_1_handler_fail();
		if (matchedLastNode.Prop_1_Category_succeed) 
			matchedLastNode.Prop_1_handler_succeed();

		
		// Remember instance for the next run
		
		if(!entryFound){
			// Only a lookup that missed the cache refreshes it; a cache hit leaves the stored
			// object and monitor as they were.
			EqualityCheck_o_Map_cachekey_o = o;
			EqualityCheck_o_Map_cachevalue = matchedLastNode;
		}
		

		
		EqualityCheck_RVMLock.unlock();
	}
	
	public static final void bEvent(pgm.MyObj o) {
		// Same lookup-or-create path as aEvent; only the property step differs, using the b step
		// with o.
		EqualityCheck_activated = true;
		
		while (!EqualityCheck_RVMLock.tryLock()) {
			Thread.yield();
		}

		com.runtimeverification.rvmonitor.java.rt.ref.CachedWeakReference wr= null;
		com.runtimeverification.rvmonitor.java.rt.table.MapOfMonitor<EqualityCheckMonitor> matchedLastMap = null;
		EqualityCheckMonitor matchedLastNode = null;

		// Event Lookup
		boolean entryFound = false;
		
		// Lookup from global level to instance level
		
		if(o == EqualityCheck_o_Map_cachekey_o ){
			matchedLastMap = null;
			matchedLastNode = EqualityCheck_o_Map_cachevalue;
			entryFound = true;
		}
		

		
		if(!entryFound){
			
			{
				wr = new com.runtimeverification.rvmonitor.java.rt.ref.CachedWeakReference(o);
				matchedLastMap = EqualityCheck_o_Map;
				{
					EqualityCheckMonitor node = matchedLastMap.getNodeEquivalent(wr);
					if(node != null){
						matchedLastNode = node;
					}
				}
			}
			
		}
		
		// No monitor yet for this object: derive one from the base monitor or create a new one
		if (matchedLastNode == null) {
			
			if(wr==null){
				wr = new com.runtimeverification.rvmonitor.java.rt.ref.CachedWeakReference(o);
			}
			
			EqualityCheckMonitor base = EqualityCheck__Map.getValue2();
			
			
			
			if(base != null){
				boolean compatible = true;
				
				if(compatible){
					compatible = false;
					{
						EqualityCheckMonitor nodeMonitor = EqualityCheck_o_Map.getNodeEquivalent(wr);
						if(nodeMonitor != null){
							if(nodeMonitor.getDisable() > base.getTau()
							|| (
								nodeMonitor.getTau() > 0 && 
								nodeMonitor.getTau() < base.getTau()
							)
						){}
						else{
							compatible = true;
						}
					}
					else{
						compatible = true;
					}
				}
			}
			if(compatible){
				matchedLastNode = (EqualityCheckMonitor) base.clone();
				
				
				
				
				matchedLastMap.putNode(wr, matchedLastNode);
				
				EqualityCheck__Map.getValue1().add(matchedLastNode);
				
				
				
			}
		}
		
		if(matchedLastNode == null){
			matchedLastNode = new EqualityCheckMonitor(EqualityCheck_timestamp++);
			
			
			
			matchedLastMap.putNode(wr, matchedLastNode);
			
			EqualityCheck__Map.getValue1().add(matchedLastNode);
			
			
			
		}
		matchedLastNode.setDisable(EqualityCheck_timestamp++);
		}
		
		
		matchedLastNode.Prop_1_event_b( o);
		

		if (matchedLastNode.Prop_1_Category_fail) 
			matchedLastNode.Prop_1_handler_fail();
		if (matchedLastNode.Prop_1_Category_succeed) 
			matchedLastNode.Prop_1_handler_succeed();

		
		// Remember instance for the next run
		
		if(!entryFound){
			EqualityCheck_o_Map_cachekey_o = o;
			EqualityCheck_o_Map_cachevalue = matchedLastNode;
		}
		

		
		EqualityCheck_RVMLock.unlock();
	}
	
	public static final void cEvent(pgm.MyObj o) {
		// Same lookup-or-create path as aEvent, using the c step with o.
		EqualityCheck_activated = true;
		
		while (!EqualityCheck_RVMLock.tryLock()) {
			Thread.yield();
		}

		com.runtimeverification.rvmonitor.java.rt.ref.CachedWeakReference wr= null;
		com.runtimeverification.rvmonitor.java.rt.table.MapOfMonitor<EqualityCheckMonitor> matchedLastMap = null;
		EqualityCheckMonitor matchedLastNode = null;

		// Event Lookup
		boolean entryFound = false;
		
		// Lookup from global level to instance level
		
		if(o == EqualityCheck_o_Map_cachekey_o ){
			matchedLastMap = null;
			matchedLastNode = EqualityCheck_o_Map_cachevalue;
			entryFound = true;
		}
		

		
		if(!entryFound){
			
			{
				wr = new com.runtimeverification.rvmonitor.java.rt.ref.CachedWeakReference(o);
				matchedLastMap = EqualityCheck_o_Map;
				{
					EqualityCheckMonitor node = matchedLastMap.getNodeEquivalent(wr);
					if(node != null){
						matchedLastNode = node;
					}
				}
			}
			
		}
		
		// No monitor yet for this object: derive one from the base monitor or create a new one
		if (matchedLastNode == null) {
			
			if(wr==null){
				wr = new com.runtimeverification.rvmonitor.java.rt.ref.CachedWeakReference(o);
			}
			
			EqualityCheckMonitor base = EqualityCheck__Map.getValue2();
			
			
			
			if(base != null){
				boolean compatible = true;
				
				if(compatible){
					compatible = false;
					{
						EqualityCheckMonitor nodeMonitor = EqualityCheck_o_Map.getNodeEquivalent(wr);
						if(nodeMonitor != null){
							if(nodeMonitor.getDisable() > base.getTau()
							|| (
								nodeMonitor.getTau() > 0 && 
								nodeMonitor.getTau() < base.getTau()
							)
						){}
						else{
							compatible = true;
						}
					}
					else{
						compatible = true;
					}
				}
			}
			if(compatible){
				matchedLastNode = (EqualityCheckMonitor) base.clone();
				
				
				
				
				matchedLastMap.putNode(wr, matchedLastNode);
				
				EqualityCheck__Map.getValue1().add(matchedLastNode);
				
				
				
			}
		}
		
		if(matchedLastNode == null){
			matchedLastNode = new EqualityCheckMonitor(EqualityCheck_timestamp++);
			
			
			
			matchedLastMap.putNode(wr, matchedLastNode);
			
			EqualityCheck__Map.getValue1().add(matchedLastNode);
			
			
			
		}
		matchedLastNode.setDisable(EqualityCheck_timestamp++);
		}
		
		
		matchedLastNode.Prop_1_event_c( o);
		

		if (matchedLastNode.Prop_1_Category_fail) 
			matchedLastNode.Prop_1_handler_fail();
		if (matchedLastNode.Prop_1_Category_succeed) 
			matchedLastNode.Prop_1_handler_succeed();

		
		// Remember instance for the next run
		
		if(!entryFound){
			EqualityCheck_o_Map_cachekey_o = o;
			EqualityCheck_o_Map_cachevalue = matchedLastNode;
		}
		

		
		EqualityCheck_RVMLock.unlock();
	}

}
