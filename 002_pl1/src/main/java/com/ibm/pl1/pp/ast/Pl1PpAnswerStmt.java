/*
 * Holds the parsed ANSWER statement as a tree node: the text expression and the SKIP option are
 * kept in fields for later stages to read through the getters, and accept lets a visitor see the
 * node before and after its children.
 */
package com.ibm.pl1.pp.ast;

import com.ibm.pl1.parser.errors.Level;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.util.Code;

/**
 * ANSWER node: the text expression (null when absent) and the SKIP option with its optional count.
 */
public class Pl1PpAnswerStmt extends Pl1PpBaseNode implements Pl1PpTerminalNode {

	private final Pl1PpExpression target;
	/**
	 * hasSkip separates SKIP written without a count (true, skip null) from no SKIP at all (false,
	 * skip null).
	 */
	private final boolean hasSkip;
	private final Pl1PpExpression skip;

	public Pl1PpAnswerStmt(SourceInfo sourceInfo, Pl1PpNode parent, Pl1PpExpression target, boolean hasSkip,
			Pl1PpExpression skip, Level errorLevel) {
		// target and skip are not passed to addChild here, so a visitor walking the children does
		// not reach them through this constructor.
		super(sourceInfo, parent, null, null, errorLevel);
		this.target = target;
		this.hasSkip = hasSkip;
		this.skip = skip;
	}

	public Pl1PpExpression getTarget() {
		return target;
	}

	public boolean hasSkip() {
		return hasSkip;
	}

	/**
	 * The SKIP count; null when SKIP has none or is absent.
	 */
	public Pl1PpExpression getSkip() {
		return skip;
	}

	@Override
	public void accept(Pl1PpNodeVisitor v) {
		v.beforeVisit(this);
		Code.call(() -> {
			for (Pl1PpNode c : children)
				c.accept(v);
		}, () -> v.afterVisit(this));
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((target == null) ? 0 : target.hashCode());
		// 1231 and 1237 are the values Boolean.hashCode uses for true and false.
		result = prime * result + (hasSkip ? 1231 : 1237);
		result = prime * result + ((skip == null) ? 0 : skip.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		Pl1PpAnswerStmt other = (Pl1PpAnswerStmt) obj;
		return hasSkip == other.hasSkip && (target == null ? other.target == null : target.equals(other.target))
				&& (skip == null ? other.skip == null : skip.equals(other.skip));
	}

	@Override
	public String toString() {
		return "Pl1PpAnswerStmt [target=" + target + ", hasSkip=" + hasSkip + ", skip=" + skip + "]";
	}

}
