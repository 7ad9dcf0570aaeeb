package com.ibm.pl1.pp.ast;

import com.ibm.pl1.parser.errors.Level;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.util.Code;

/**
 * A plain statement: its children are run in order. Every directive starts as one of these until a
 * specific node replaces it.
 */
public class Pl1PpGenericStmt extends Pl1PpBaseNode {

	private final Pl1PpAstType type;

	public Pl1PpGenericStmt(Pl1PpAstType type, SourceInfo sourceInfo, Pl1PpNode parent, Level errorLevel) {
		super(sourceInfo, parent, null, null, errorLevel);
		this.type = type != null ? type : Pl1PpAstType.GENERIC;
	}

	public Pl1PpGenericStmt(SourceInfo sourceInfo) {
		this(Pl1PpAstType.GENERIC, sourceInfo, null, null);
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
	public String toString() {
		return "Pl1PpGenericStmt [type=" + type + "]";
	}

}
