package com.ibm.pl1.pp.ast.gen;

/**
 * Signals that walking the parse tree should stop.
 */
final class StopWalkingException extends RuntimeException {
}
