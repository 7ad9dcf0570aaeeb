package com.ibm.pl1.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Various utility methods and structures that deal with code.
 *
 */
public class Code {
	private static Logger LOG = LoggerFactory.getLogger(Code.class);
	

	/**
	 * Call the provided function, then always call the handler function, whose result is returned.
	 * If the handler fails after the primary function failed, the fallback value is returned instead.
	 * @param func primary function
	 * @param except handler function
	 * @param exceptDefault fallback return value in case the handler fails after a failure of the primary function.
	 * @return value returned by the handler, or exceptDefault.
	 * 
	 */
	public static <T> T compute(final Function<T> func, final Function<T> except, final T exceptDefault) {
		T r = null;
		boolean success = false;
		
		// On success the handler's result replaces func's result. If func throws, the handler
		// still runs and func's exception propagates; a handler failure then is logged instead of
		// thrown, so it cannot mask the original.
		try {
			r = func.call();
			success = true;
		} finally {
			r = invoke(except, exceptDefault, success);
		}
		return r;
	}
	
	/**
	 * Returns null for any T; only the side effects and exceptions of func and except matter.
	 */
	public static <T> T call(final Procedure func, final Procedure except) {
		T r = null;
		boolean success = false;
		
		try {
			func.call();
			success = true;
		} finally {
			invoke(except, success);
		}
		
		return r;
	}

	private static final <T, E extends RuntimeException> T invoke(final Function<T> except, final T exceptDefault, boolean success) {
		T r;
		try {
			// try to compute exception handler result
			r = except.call();
		}
		catch (Exception ex) {
			// The cast to E is erased, so ex is rethrown unchanged.
			if (success) {
				// throw only if prior processing had succeeded
				throw (E) ex;
			}
			LOG.error("Exception caught during exception handling.", ex);
			r = exceptDefault;
		}
		
		return r;
	}

	private static final <E extends RuntimeException> void invoke(final Procedure except, boolean success) {
		try {
			// try to compute exception handler result
			except.call();
		}
		catch (Exception ex) {
			if (success) {
				// throw only if prior processing had succeeded
				throw (E) ex;
			}
			LOG.error("Exception caught during exception handling.", ex);
		}
	}
	
	public static interface Function<T> {
		T call();
	}
	
	public static interface Procedure {
		void call();
	}

}
