/*
 * Closeable sink that takes map directives one at a time.
 */
package com.ibm.pl1.si;

import java.io.Closeable;
import java.io.IOException;

public interface MapWriter extends Closeable {

    public void write(MapDirective d) throws IOException;
}
