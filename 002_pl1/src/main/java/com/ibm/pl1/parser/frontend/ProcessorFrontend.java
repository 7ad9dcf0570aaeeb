package com.ibm.pl1.parser.frontend;

import com.ibm.pl1.opts.Pl1Options;
import com.ibm.pl1.si.MapReader;

import java.io.Reader;

/**
 * Defines an external front end for the pl1 processor.
 * 
 */
public interface ProcessorFrontend {

    /**
     * Returns the source unit name.
     * 
     * @return - the source unit name.
     */
    String getSourceName();

    /**
     * Returns a stream or {@link Reader} instance to read the source unit.
     * 
     * @return - a stream or {@link Reader} instance to read the source unit.
     */
    Reader getInput();

    /**
     * Returns an optional instance of {@link MapReader} for the given source
     * unit. The returned implementation provides a mapping between parsed lines
     * and their original copy from external includes. <code> null </code> can be
     * returned.
     * 
     * @return - an optional instance of {@link MapReader}.
     */
    MapReader getSourceMapInput();

    /**
     * Returns an instance of {@link Pl1Options} with the pl1 directive options
     * for the given source unit. Unless the input contains external directives,
     * the returned options will be the same as given for the main compilation
     * unit. For external includes the returned values can be different.
     * 
     */
    Pl1Options getOptions();
}
