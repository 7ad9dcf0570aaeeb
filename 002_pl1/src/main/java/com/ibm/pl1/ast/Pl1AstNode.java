/*
 * Interface every PL/I tree node implements: type, children, source info, visiting, child
 * insertion.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.si.SourceInfo;

import java.util.List;

public interface Pl1AstNode {
    AstNodeType getType();
    List<Pl1AstNode> getChildren();
    SourceInfo getNodeSourceInfo();
    void accept(AstNodeVisitor visitor);
    void insertChild(int index, Pl1AstNode child); 
}
