package com.ibm.pl1.util;

import java.util.function.Consumer;

/**
 * Functional helpers.
 *
 */
public class Functional {
	
	/**
	 * Apply a function to the provided argument.
	 * 
	 */
	public static <T> void apply(T whom, Consumer<T> what) {
		// Exceptions from what propagate unchanged; a null what throws NullPointerException.
		what.accept(whom);
	}
}
