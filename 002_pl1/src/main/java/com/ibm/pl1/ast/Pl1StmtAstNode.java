package com.ibm.pl1.ast;

/**
 * Statement node that adds a label-prefix lookup.
 */
public interface Pl1StmtAstNode extends Pl1AstNode {
    // Returns the label prefix of this statement, if any
    Pl1AstNode getPrefix();
}
