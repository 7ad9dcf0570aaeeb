/*
 * Unchecked base type for the goto, iterate and leave control exceptions.
 */
package com.ibm.pl1.pp.interp.impl;

public class FlowControlException extends RuntimeException {
}
