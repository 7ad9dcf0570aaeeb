package com.ibm.pl1.pp.ast;

import java.util.List;

/**
 * Helpers for walking the preprocessor AST.
 */
public final class AstUtils {

	private AstUtils() {
	}

	/**
	 * The node that follows node among its parent's children; null when node has no parent or is
	 * the last child.
	 */
	public static Pl1PpNode findNextNode(Pl1PpNode node) {
		if (node == null || node.getParent() == null) {
			return null;
		}
		List<Pl1PpNode> siblings = node.getParent().getChildren();
		for (int i = 0; i < siblings.size(); i++) {
			if (siblings.get(i) == node) {
				return i + 1 < siblings.size() ? siblings.get(i + 1) : null;
			}
		}
		return null;
	}

}
