/*
 * Double-dispatch target: each directive's accept calls the visit overload for its own type, as
 * IncludeRegion.accept does.
 */
package com.ibm.pl1.si;

public interface MapDirectiveVisitor {

    public void visit(IncludeFile d);

    public void visit(IncludeMember d);

    public void visit(ExpandMacro d);

    public void visit(EndExpand d);

    public void visit(Comment d);

    public void visit(EndInclude d);

    public void visit(IncludeRegion d);

    public void visit(EndRegion d);
}
