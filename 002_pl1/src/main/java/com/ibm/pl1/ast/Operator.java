/*
 * A symbol node that also reports which operator it stands for.
 */
package com.ibm.pl1.ast;

public interface Operator extends SymbolNode {
    OperatorType getOperatorType();
}
