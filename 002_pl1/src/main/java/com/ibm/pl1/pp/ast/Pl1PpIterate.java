/*
 * Preprocessor AST leaf node for an iterate statement, with source info and an error level only.
 * It starts with no children, so a visitor gets just the before and after callbacks.
 */
package com.ibm.pl1.pp.ast;

import com.ibm.pl1.parser.errors.Level;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.util.Code;

public class Pl1PpIterate extends Pl1PpBaseNode implements Pl1PpTerminalNode {
    public Pl1PpIterate(SourceInfo sourceInfo, Pl1PpNode parent) {
        this(sourceInfo, parent, null);
    }
    /**
     * A null error level is turned into Level.None by the base constructor.
     */
    public Pl1PpIterate(SourceInfo sourceInfo, Pl1PpNode parent, Level errorLevel) {
        super(sourceInfo, parent, null, null, errorLevel);
    }

    @Override
    public void accept(Pl1PpNodeVisitor v) {
        v.beforeVisit(this);
        Code.call(() -> {
            for (Pl1PpNode c: children) {
                c.accept(v);
            }
        }, () -> v.afterVisit(this));
    }

    @Override
    public String toString() {
        return "Pl1PpIterate []";
    }
}
