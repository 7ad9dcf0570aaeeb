/*
 * Map directive tagged "ei" that carries its own position and an original position. It is written
 * as the tag followed by both points, dispatches itself to visitors through accept, and can be
 * copied to a new position with clone.
 */
package com.ibm.pl1.si;

import com.ibm.pl1.parser.validator.Args;

import java.io.IOException;
import java.io.Writer;

public final class EndInclude extends BaseMapDirective {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n"
        + "5737-B16\n"
        + "\u00a9 Copyright Example Corp. 2003, 2017.\n"
        + "US Government Users Restricted Rights - Use, duplication or\n"
        + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n"
        + "\n";

    private final SourcePoint origPosition;

    public EndInclude(SourcePoint position, SourcePoint origPosition) {
        super(position);
        Args.argNotNull(origPosition);
        this.origPosition = origPosition;
    }

    @Override
    public void accept(MapDirectiveVisitor v) {
        v.visit(this);
    }

    /**
     * The output is "ei", the position and the original position, separated by spaces. A trailing
     * space follows the original position.
     */
    @Override
    public void write(Writer w) throws IOException {
        w.write("ei");
        w.write(" ");
        write(position, w);
        w.write(" ");
        write(origPosition, w);
        w.write(" ");
    }

    /**
     * Returns the second point passed to the constructor, which is always non-null.
     */
    public SourcePoint getOrigPosition() {
        return origPosition;
    }

    /**
     * Only position changes; the new directive holds the same origPosition reference.
     */
    @Override
    public MapDirective clone(SourcePoint position) {
        return new EndInclude(position, origPosition);
    }

    @Override
    public String toString() {
        return "EndInclude [position=" + position + ", origPosition=" + origPosition + "]";
    }

}
