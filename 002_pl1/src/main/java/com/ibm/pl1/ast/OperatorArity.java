/*
 * How many operands an operator takes: one or two.
 */
package com.ibm.pl1.ast;

public enum OperatorArity {
    Unary, Binary;
}
