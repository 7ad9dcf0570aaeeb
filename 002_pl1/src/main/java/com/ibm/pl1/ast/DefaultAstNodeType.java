package com.ibm.pl1.ast;

import com.ibm.pl1.parser.validator.Args;

/**
 * An AST node type known by its name. Every type is a shared constant of AstNodeTypes, so
 * identity is equality.
 */
public class DefaultAstNodeType implements AstNodeType {

	private final String name;

	public DefaultAstNodeType(final String name) {
		Args.argNotNull(name);
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return name;
	}
}
