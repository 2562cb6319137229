package mop;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Keeps the monitoring code's own packages out of the joins, so it raises no events of its own.
 */
@Aspect
public class BaseAspect {
	@Pointcut(value = "!within(mop..*) && !within(com.runtimeverification..*)", argNames = "")
	public void notwithin() {
	}
}
