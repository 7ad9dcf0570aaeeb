package com.ibm.pl1.ast.metrics;

import com.ibm.gast.AstNode;
import com.ibm.pl1.ast.Pl1AstNode;

/**
 * An internal interface used for converting from ANTLR parse trees
 * to tagged ASTs.
 */
public interface TaggedAstNode extends AstNode, Pl1AstNode {
  /**
   * Retrieves the delegate node used by the wrapper AST node.
   * 
   * @return The underlying delegate node.
   */
  Pl1AstNode getImplementation();
}
