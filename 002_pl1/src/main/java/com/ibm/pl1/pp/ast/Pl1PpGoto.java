/*
 * Records the target label of a GOTO; the label takes part in equality and hashing, so two GOTO
 * nodes compare by their base node state and the label.
 */
package com.ibm.pl1.pp.ast;

import com.ibm.pl1.parser.errors.Level;
import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.util.Code;

/**
 * GOTO node: the label jumped to.
 */
public class Pl1PpGoto extends Pl1PpBaseNode implements Pl1PpTerminalNode {

	private final Pl1Name label;

	public Pl1PpGoto(SourceInfo sourceInfo, Pl1PpNode parent, Pl1Name label, Level errorLevel) {
		super(sourceInfo, parent, null, null, errorLevel);
		// A GOTO must name a label; null is rejected.
		Args.argNotNull(label);
		this.label = label;
	}

	public Pl1Name getLabel() {
		return label;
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
		return 31 * super.hashCode() + label.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		// Pl1Name compares upper-cased keys, so a GOTO to loop equals one to LOOP when the base
		// parts match.
		return label.equals(((Pl1PpGoto) obj).label);
	}

	@Override
	public String toString() {
		return "Pl1PpGoto [label=" + label + "]";
	}

}
