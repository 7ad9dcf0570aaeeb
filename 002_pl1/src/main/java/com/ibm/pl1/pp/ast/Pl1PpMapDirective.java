/*
 * Wraps a source-mapping directive as a node of the preprocessor tree, optionally paired with the
 * name of the original source. Visitors see it only through a back-to-back beforeVisit/afterVisit
 * pair. Equality and hashing combine the base-node state with both fields.
 */
package com.ibm.pl1.pp.ast;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.MapDirective;

public class Pl1PpMapDirective extends Pl1PpBaseNode
implements Pl1PpTerminalNode {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5737-B16\n\u00A9 Copyright Example Vendor 2003, 2017.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
	
	private final MapDirective directive;
	
	/**
	 * Optional: the one-argument constructor leaves it null, and only equals, hashCode and
	 * toString read it.
	 */
	private final String origSourceName;

	public Pl1PpMapDirective(MapDirective directive) {
		this(directive, null);
	}
	
	public Pl1PpMapDirective(MapDirective directive, String origSourceName) {
		// Both base-node arguments are null here, unlike the other node types, which take
		// SourceInfo and parent from their caller.
		super(null, null);
		
		Args.argNotNull(directive);
		
		this.directive = directive;
		
		this.origSourceName = origSourceName;
	}


	public MapDirective getDirective() {
		return directive;
	}


	@Override
	public void accept(Pl1PpNodeVisitor v) {
		v.beforeVisit(this);
		v.afterVisit(this);
	}

	
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((directive == null) ? 0 : directive.hashCode());
		result = prime * result + ((origSourceName == null) ? 0 : origSourceName.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!super.equals(obj)) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		Pl1PpMapDirective other = (Pl1PpMapDirective) obj;
		if (directive == null) {
			if (other.directive != null) {
				return false;
			}
		} else if (!directive.equals(other.directive)) {
			return false;
		}
		if (origSourceName == null) {
			if (other.origSourceName != null) {
				return false;
			}
		} else if (!origSourceName.equals(other.origSourceName)) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "Pl1PpMapDirective [directive=" + directive + ", origSourceName=" + origSourceName + "]";
	}
	
	

}
