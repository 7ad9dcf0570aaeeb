package com.ibm.pl1.pp.ast;

/**
 * Renders a preprocessor AST as indented text for trace logs, one node per line, children four
 * spaces deeper than their parent.
 */
public final class AstFormatter {

	private AstFormatter() {
	}

	public static String toString(Pl1PpNode root) {
		StringBuilder sb = new StringBuilder();
		if (root == null) {
			sb.append("[]");
		} else {
			toString(sb, root, 0);
		}
		return sb.toString();
	}

	private static void toString(StringBuilder sb, Pl1PpNode node, int level) {
		if (sb.length() > 0) {
			sb.append('\n');
		}
		for (int i = 0; i < level; i++) {
			sb.append(' ');
		}
		sb.append(node.toString());
		if (node.getLabels() != null && !node.getLabels().isEmpty()) {
			sb.append(" labels=").append(node.getLabels());
		}
		for (Pl1PpNode c : node.getChildren()) {
			toString(sb, c, level + 4);
		}
	}

}
