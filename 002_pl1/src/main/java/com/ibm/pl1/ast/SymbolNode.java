/*
 * Node type that exposes its text through getText, on top of the common AST node contract.
 */
package com.ibm.pl1.ast;

public interface SymbolNode extends Pl1AstNode {
    String getText();
}
