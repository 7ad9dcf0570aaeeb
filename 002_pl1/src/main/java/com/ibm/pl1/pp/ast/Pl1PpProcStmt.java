/*
 * Holds a preprocessor PROCEDURE: its names, parameter names, return kind and a single body node,
 * which is also stored as the node's only child. accept walks that child between beforeVisit and
 * afterVisit, so visitors reach the body through normal traversal, while getBodyNode gives direct
 * access to it. Equality and hashing cover the base-node state, the body and the names.
 */
package com.ibm.pl1.pp.ast;

import com.ibm.pl1.parser.errors.Level;
import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.util.Code;

import java.util.Collections;
import java.util.List;

public class Pl1PpProcStmt extends Pl1PpBaseNode implements Pl1PpTerminalNode {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5737-B16\n\u00A9 Copyright Example Vendor 2003, 2017.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
	
	/**
	 * Same object as the sole entry of the base children list, which is built with
	 * Collections.singletonList.
	 */
	private final Pl1PpNode bodyChild;
	
	private final ProcReturnInfo returnInfo;
	
	private final List<Pl1Name> paramNames;
	
	private final List<Pl1Name> names;
	
	public Pl1PpProcStmt(SourceInfo sourceInfo, Pl1PpNode parent, List<Pl1Name> names, List<Pl1Name> paramNames, ProcReturnInfo returnInfo, Scope scope, Pl1PpNode bodyChild) {
		this(sourceInfo, parent, names, paramNames, returnInfo, scope, bodyChild, null);
	}

	public Pl1PpProcStmt(SourceInfo sourceInfo, Pl1PpNode parent, List<Pl1Name> names, List<Pl1Name> paramNames, ProcReturnInfo returnInfo, Scope scope, Pl1PpNode bodyChild, Level errorLevel) {	
		super(sourceInfo, parent, Collections.singletonList(bodyChild), scope, errorLevel );
		
		Args.argNotNull(names);
		Args.argNotNull(paramNames);
		Args.argNotNull(returnInfo);
		Args.argNotNull(bodyChild);

		// unmodifiableList returns read-only views, not copies, so later changes to the caller's
		// lists still show through the getters.
		this.names = Collections.unmodifiableList(names);
		this.paramNames = Collections.unmodifiableList(paramNames);

		this.returnInfo = returnInfo;
		this.bodyChild = bodyChild;
	}

	public Pl1PpNode getBodyNode() {
		return bodyChild;
	}

	
	public List<Pl1Name> getNames() {
		return names;
	}

	
	public List<Pl1Name> getParamNames() {
		return paramNames;
	}

	
	/**
	 * hasReturn on this value tells callers whether the procedure's return kind carries a value.
	 */
	public ProcReturnInfo getReturnInfo() {
		return returnInfo;
	}

	
	public void accept(Pl1PpNodeVisitor v) {
		
		v.beforeVisit(this);
		
		Code.call(
				
			() -> {
				
				for (Pl1PpNode c : children)
					c.accept(v);
				
			},
			() -> { v.afterVisit(this); }
			
		);
		
	}
	
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((bodyChild == null) ? 0 : bodyChild.hashCode());
		result = prime * result + ((names == null) ? 0 : names.hashCode());
		return result;
	}

	/**
	 * paramNames and returnInfo take no part in equality, so two procedures that differ only in
	 * parameters or return kind compare equal. hashCode leaves out the same fields, which keeps it
	 * consistent with equals.
	 */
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
		Pl1PpProcStmt other = (Pl1PpProcStmt) obj;
		if (bodyChild == null) {
			if (other.bodyChild != null) {
				return false;
			}
		} else if (!bodyChild.equals(other.bodyChild)) {
			return false;
		}
		if (names == null) {
			if (other.names != null) {
				return false;
			}
		} else if (!names.equals(other.names)) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "Pl1PpProcStmt [names=" + names + ", paramNames=" + paramNames + ", returnInfo=" + returnInfo
				+ ", bodyChild=" + bodyChild + "]";
	}
	

}
