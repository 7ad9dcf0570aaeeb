/*
 * Interface for nodes that expose a callee and its argument list.
 */
package com.ibm.pl1.ast;

import java.util.List;

public interface Call {
    public Pl1AstNode getCallee();
    public List<Pl1AstNode> getCallArgs();
}
