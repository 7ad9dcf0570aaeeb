/*
 * Preprocessor AST leaf node that holds the NameAct list of an activate statement and lets a
 * visitor enter and leave it. The constructor rejects a null list and gives the base no children,
 * so the names live only in activateList and are not visited as child nodes. Equality and hashing
 * add that list to the base comparison of children and source info.
 */
package com.ibm.pl1.pp.ast;

import com.ibm.pl1.parser.errors.Level;
import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.util.Code;

import java.util.List;

public class Pl1PpActivate extends Pl1PpBaseNode implements Pl1PpTerminalNode {
	private final List<NameAct> activateList;
	public Pl1PpActivate(SourceInfo sourceInfo, Pl1PpNode parent, List<NameAct> activateList, Level errorLevel) {
		super(sourceInfo, parent, null, null, errorLevel);
		Args.argNotNull(activateList);
		this.activateList = activateList;
	}
	
	public List<NameAct> getActivateList() {
		return activateList;
	}
	
	@Override
	public void accept(Pl1PpNodeVisitor v) {
		v.beforeVisit(this);
		// beforeVisit runs first, then Code.call receives both the walk over the child list and
		// the afterVisit call.
		Code.call(() -> {
			for (Pl1PpNode c: children) {
				c.accept(v);
			}
		}, () -> v.afterVisit(this));
	}
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((activateList == null) ? 0 : activateList.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		Pl1PpActivate other = (Pl1PpActivate) obj;
		if (activateList == null) {
			if (other.activateList != null)
				return false;
		} else if (!activateList.equals(other.activateList))
			return false;
		return true;
	}
	
	@Override
	public String toString() {
		return "Pl1PpActivate [activateList=" + activateList + "]";
	}
}
