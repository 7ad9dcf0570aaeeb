/*
 * Declares the contract every preprocessor tree node meets: parent and child links, source
 * position, error level, scope access, labels, and visitor dispatch through accept.
 */
package com.ibm.pl1.pp.ast;

import com.ibm.pl1.parser.errors.Level;
import com.ibm.pl1.si.SourceInfo;

import java.util.List;

public interface Pl1PpNode {

	List<Pl1PpNode> getChildren();

	SourceInfo getSourceInfo();

	void accept(Pl1PpNodeVisitor v);

	Level getErrorLevel();

	Scope getScope();

	Scope findScope();

	void addChild(Pl1PpNode child);
	
	void setParent(Pl1PpNode parent);
	
	Pl1PpNode getParent();
	
	List<Pl1Name> getLabels();
	
	void setLabels(List<Pl1Name> labels);

}
