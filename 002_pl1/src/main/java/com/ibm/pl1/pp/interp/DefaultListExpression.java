/*
 * List node of expressions, exposed only through a read-only view. Evaluator builds it from
 * evaluated children and trims it with subList when evaluation starts past the head. Equality and
 * hashing follow the children list, so two lists with equal elements in the same order are equal.
 */
package com.ibm.pl1.pp.interp;

import com.ibm.pl1.parser.validator.Args;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DefaultListExpression implements ListExpression {
	List<Expression> children;

	public DefaultListExpression(Expression... children) {
		Args.argNotNull(children);
		// Arrays.asList wraps the caller's array without copying, so later writes to that array
		// show through in this list.
		init(Arrays.asList(children));
	}

	public DefaultListExpression(List<Expression> children) {
		Args.argNotNull(children);
		// Copies the caller's list, so later changes to it do not reach this node.
		init(new ArrayList<Expression>(children));
	}

	public DefaultListExpression(Expression expr, List<Expression> children) {
		Args.argNotNull(expr);
		Args.argNotNull(children);
		ArrayList<Expression> args = new ArrayList<Expression>();
		args.add(expr);
		args.addAll(children);
		init(args);
	}

	private void init(List<Expression> children) {
		Args.argNotNull(children);
		if (children.size() == 0) {
			// Empty input shares the immutable empty list instead of wrapping a new one.
			this.children = Collections.emptyList();
		} else {
			this.children = Collections.unmodifiableList(children);
		}
	}

	@Override
	public List<Expression> getChildren() {
		return children;
	}

	@Override
	public ListExpression subList(int startIndex) {
		// Copies the tail into a new node: children [op, a, b] with startIndex 1 give [a, b], and
		// a startIndex equal to size gives an empty list.
		return new DefaultListExpression(children.subList(startIndex, children.size()));
	}

	@Override
	public int size() {
		return children.size();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((children == null) ? 0 : children.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Requires an exact class match, so an instance of a subclass is never equal to a plain
		// DefaultListExpression.
		if (getClass() != obj.getClass()) {
			return false;
		}
		DefaultListExpression other = (DefaultListExpression) obj;
		if (children == null) {
			if (other.children != null) {
				return false;
			}
		} else if (!children.equals(other.children)) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "DefaultListExpression [children=" + children + "]";
	}

}
