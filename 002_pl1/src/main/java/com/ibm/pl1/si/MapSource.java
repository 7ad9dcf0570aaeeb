/*
 * Supplies the reader end and the writer end for one directive map.
 */
package com.ibm.pl1.si;

public interface MapSource {

    public MapReader getInput();

    public MapWriter getOutput();
}
