/*
 * Unchecked signal that Evaluator throws when its context reports cancellation.
 */
package com.ibm.pl1.pp.interp;

public class EvaluationCanceledException extends RuntimeException {
	public EvaluationCanceledException() {
		super();
	}

	public EvaluationCanceledException(String message) {
		super(message);
	}
}
