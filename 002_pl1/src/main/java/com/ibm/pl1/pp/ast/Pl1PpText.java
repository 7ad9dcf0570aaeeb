/*
 * Holds a stretch of plain source text as a leaf; its equality and hashing add the text to the
 * base node's, and visitors see it through beforeVisit and afterVisit.
 */
package com.ibm.pl1.pp.ast;

import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.util.Code;

/**
 * Source text between directives, copied to the output as is.
 */
public class Pl1PpText extends Pl1PpBaseNode implements Pl1PpTerminalNode {

	private final String text;

	public Pl1PpText(SourceInfo sourceInfo, Pl1PpNode parent, String text) {
		super(sourceInfo, parent, null, null, null);
		// Null text becomes the empty string, so getText, hashCode and equals never meet null.
		this.text = text == null ? "" : text;
	}

	public String getText() {
		return text;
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
		return 31 * super.hashCode() + text.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		return text.equals(((Pl1PpText) obj).text);
	}

	@Override
	public String toString() {
		return "Pl1PpText [text=" + text + "]";
	}

}
