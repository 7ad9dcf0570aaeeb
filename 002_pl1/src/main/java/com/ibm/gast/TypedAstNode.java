package com.ibm.gast;

/**
 * An AST node whose visits are driven by its typed tags ({@link TypedAstTag}).
 */
public interface TypedAstNode extends AstNode {
}
