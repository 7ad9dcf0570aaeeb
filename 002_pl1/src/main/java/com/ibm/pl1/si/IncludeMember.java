/*
 * Map directive tagged "im" recording its position, one or more included members, and a start and
 * end point in the source. Both constructors hold the members in a private LinkedList: a new one
 * holding the single member, or a copy of the given list. getMembers hands out a read-only view of
 * that list. write emits the tag, the position, the member list and the two points. equals and
 * hashCode cover the list and both points on top of the base class.
 */
package com.ibm.pl1.si;

import com.ibm.pl1.parser.validator.Args;

import java.io.IOException;
import java.io.Writer;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class IncludeMember extends BaseMapDirective {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n"
            + "5737-B16\n"
            + "\u00a9 Copyright Example Corp. 2003, 2017.\n"
            + "US Government Users Restricted Rights - Use, duplication or\n"
            + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n"
            + "\n";

    private LinkedList<MemberInfo> members;
    private SourcePoint sourceStart;
    private SourcePoint sourceEnd;

    /**
     * Unlike the list constructor, this one checks the single member for null before building a
     * one-element list.
     */
    public IncludeMember(SourcePoint position, MemberInfo member, SourcePoint sourceStart, SourcePoint sourceEnd) {
        super(position);
        Args.argNotNull(member);
        Args.argNotNull(sourceStart);
        Args.argNotNull(sourceEnd);
        this.members = new LinkedList<MemberInfo>();
        this.members.add(member);
        this.sourceStart = sourceStart;
        this.sourceEnd = sourceEnd;
    }

    public IncludeMember(SourcePoint position, List<MemberInfo> members, SourcePoint sourceStart, SourcePoint sourceEnd) {
        super(position);
        Args.argNotEmpty(members);
        Args.argNotNull(sourceStart);
        Args.argNotNull(sourceEnd);
        // Copying means later changes to the caller's list do not affect this directive.
        this.members = new LinkedList<MemberInfo>(members);
        this.sourceStart = sourceStart;
        this.sourceEnd = sourceEnd;
    }

    public List<MemberInfo> getMembers() {
        // The view reflects the internal list but rejects modification, so callers cannot change
        // the members.
        return Collections.unmodifiableList(members);
    }

    public SourcePoint getSourceStart() {
        return sourceStart;
    }

    public SourcePoint getSourceEnd() {
        return sourceEnd;
    }

    @Override
    public void accept(MapDirectiveVisitor v) {
        v.visit(this);
    }

    @Override
    public MapDirective clone(SourcePoint position) {
        // The list constructor copies members, so the clone has its own list but shares the member
        // objects and SourcePoints.
        return new IncludeMember(position, members, sourceStart, sourceEnd);
    }

    @Override
    public void write(Writer w) throws IOException {

        w.write("im");

        w.write(' ');

        write(position, w);

        w.write(' ');

        writeMembers(w);

        w.write(' ');

        write(sourceStart, w);

        w.write(' ');

        write(sourceEnd, w);
    }

    /**
     * Each member is written as its quoted resolved path, a space, an optional quoted library
     * followed by a colon, and the quoted member name. Members are separated by ", ". For example,
     * path p with library L and member M, followed by path q with no library and member N, gives
     * 'p' 'L':'M', 'q' 'N'.
     */
    private void writeMembers(Writer w) throws IOException {
        int i = 0;
        for (MemberInfo mi : members) {
            if (i++ > 0)
                w.write(", ");
            w.write('\'');
            w.write(mi.getResolvedPath());
            w.write('\'');
            w.write(' ');
            // When the library is null, both the library and its colon are left out, and the
            // member name follows the space directly.
            if (mi.getLibrary() != null) {
                w.write('\'');
                w.write(mi.getLibrary());
                w.write('\'');
                w.write(':');
            }
            w.write('\'');
            w.write(mi.getMember());
            w.write('\'');
        }
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // List hashCode depends on member order and on each MemberInfo's hashCode.
        result = prime * result + ((members == null) ? 0 : members.hashCode());
        result = prime * result + ((sourceEnd == null) ? 0 : sourceEnd.hashCode());
        result = prime * result + ((sourceStart == null) ? 0 : sourceStart.hashCode());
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
        IncludeMember other = (IncludeMember) obj;
        // LinkedList equals is order-sensitive, so the same members in a different order make the
        // directives unequal.
        if (members == null) {
            if (other.members != null)
                return false;
        } else if (!members.equals(other.members))
            return false;
        if (sourceEnd == null) {
            if (other.sourceEnd != null)
                return false;
        } else if (!sourceEnd.equals(other.sourceEnd))
            return false;
        if (sourceStart == null) {
            if (other.sourceStart != null)
                return false;
        } else if (!sourceStart.equals(other.sourceStart))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "IncludeMember [members=" + members + ", sourceStart=" + sourceStart + ", sourceEnd=" + sourceEnd + "]";
    }

}
