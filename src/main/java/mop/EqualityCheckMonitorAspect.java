/*
 * Weaves the property's events into the program with AspectJ. After any main method finishes, and
 * after each call to MyObj.A, B or C outside monitoring code, it forwards the event to
 * EqualityCheckRuntimeMonitor and then prints a trace line. The static initializer builds the
 * class's own singleton so aspectOf can hand it out; if that setup throws, the cause is kept and
 * reported by aspectOf.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMObject;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

import pgm.MyObj;

@Aspect
public class EqualityCheckMonitorAspect implements RVMObject {
	static ReentrantLock EqualityCheck_MOPLock;
	static Condition EqualityCheck_MOPLock_cond;
	private static Throwable ajc$initFailureCause;
	public static EqualityCheckMonitorAspect ajc$perSingletonInstance;
	
	static {
		// A failure here is stored rather than thrown, so loading the class still succeeds.
		try {
			EqualityCheck_MOPLock = new ReentrantLock();
			EqualityCheck_MOPLock_cond = EqualityCheck_MOPLock.newCondition();
			ajc$postClinit();
		} catch (Throwable e) {
			ajc$initFailureCause = e;
		}
	}
	
	public static EqualityCheckMonitorAspect aspectOf(){
		// A null instance means static setup failed, and the stored cause is attached to the
		// exception.
		if(ajc$perSingletonInstance == null) throw new NoAspectBoundException("mop_EqualityCheckMonitorAspect",ajc$initFailureCause);
		return ajc$perSingletonInstance;
	}
	
	public static boolean hasAspect(){
		if(ajc$perSingletonInstance!=null) return true; 
		return false;
	}
	
	/**
	 * Excludes code in RVMObject types, such as this aspect and the monitors, as well as advice
	 * bodies and whatever BaseAspect.notwithin matches, so event handling cannot trigger itself.
	 */
	@Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut(){
	}
	
	//////////////
	//our aspect
	//////////////
	
	@Pointcut(value = "(execution(* main(..)) && MOP_CommonPointCut())", argNames = "")
	void EqualityCheck_done() {}
	@After(value = "EqualityCheck_done()", argNames = "")
	public void afterDone(){
		EqualityCheckRuntimeMonitor.doneEvent();
		System.out.print("done, \r\n");
	}
	
	@Pointcut(value = "((call(* pgm.MyObj.A()) && target(o)) && MOP_CommonPointCut())", argNames = "o")
	void EqualityCheck_a(MyObj o) {}
	@After(value = "EqualityCheck_a(o)", argNames = "o")
	public void afterA(MyObj o){
		// Forwards to the runtime monitor first, then prints the object's identity hash so
		// separate instances can be told apart.
		EqualityCheckRuntimeMonitor.aEvent(o);
		System.out.print("a, "+System.identityHashCode(o)+"\r\n");
	}
	
	@Pointcut(value = "((call(* pgm.MyObj.B()) && target(o)) && MOP_CommonPointCut())", argNames = "o")
	void EqualityCheck_b(MyObj o) {}
	@After(value = "EqualityCheck_b(o)", argNames = "o")
	public void afterB(MyObj o){
		EqualityCheckRuntimeMonitor.bEvent(o);
		System.out.print("b, "+System.identityHashCode(o)+"\r\n");
	}
	
	@Pointcut(value = "((call(* pgm.MyObj.C()) && target(o)) && MOP_CommonPointCut())", argNames = "o")
	void EqualityCheck_c(MyObj o) {}
	@After(value = "EqualityCheck_c(o)", argNames = "o")
	public void afterC(MyObj o){
		EqualityCheckRuntimeMonitor.cEvent(o);
		System.out.print("c, "+System.identityHashCode(o)+"\r\n");
	}
	
	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new EqualityCheckMonitorAspect();
	}
	
}
