/*
 * Closeable directive stream; PutbackMapReader treats a null from read as the end.
 */
package com.ibm.pl1.si;

import java.io.Closeable;
import java.io.IOException;

public interface MapReader extends Closeable {

    public MapDirective read() throws IOException;
}
