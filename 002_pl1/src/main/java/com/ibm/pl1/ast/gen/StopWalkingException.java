package com.ibm.pl1.ast.gen;

/**
 * Thrown to stop walking the parse tree.
 */
public class StopWalkingException extends RuntimeException {

}
