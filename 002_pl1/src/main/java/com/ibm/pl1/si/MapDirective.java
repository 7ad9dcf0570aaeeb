/*
 * Common contract for map directives: visitor dispatch, text serialization, position lookup and
 * copying to a new position.
 */
package com.ibm.pl1.si;

import java.io.IOException;
import java.io.Writer;

public interface MapDirective {

    public void accept(MapDirectiveVisitor v);

    public void write(Writer w) throws IOException;

    public SourcePoint getPosition();

    public MapDirective clone(SourcePoint position);
}
