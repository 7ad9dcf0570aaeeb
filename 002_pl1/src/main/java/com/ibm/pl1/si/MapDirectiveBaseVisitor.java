/*
 * Does nothing in every MapDirectiveVisitor callback, one empty method per directive type, so a
 * subclass overrides only the directive kinds it handles and silently ignores the rest.
 */
package com.ibm.pl1.si;

public class MapDirectiveBaseVisitor implements MapDirectiveVisitor {

    @Override
    public void visit(IncludeFile d) {
    }

    @Override
    public void visit(IncludeMember d) {
    }

    @Override
    public void visit(ExpandMacro d) {
    }

    @Override
    public void visit(Comment d) {
    }

    @Override
    public void visit(EndInclude d) {
    }

    @Override
    public void visit(EndExpand d) {
    }

    @Override
    public void visit(IncludeRegion d) {
    }

    @Override
    public void visit(EndRegion d) {
    }
}
