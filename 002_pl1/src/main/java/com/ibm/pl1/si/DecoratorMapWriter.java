/*
 * Forwards every write and close to a wrapped non-null MapWriter, so subclasses can override
 * single calls such as close and inherit the rest.
 */
package com.ibm.pl1.si;

import com.ibm.pl1.parser.validator.Args;

import java.io.IOException;

public class DecoratorMapWriter implements MapWriter {

    protected MapWriter w;

    public DecoratorMapWriter(MapWriter w) {
        Args.argNotNull(w);
        this.w = w;
    }

    @Override
    public void write(MapDirective d) throws IOException {
        w.write(d);
    }

    @Override
    public void close() throws IOException {
        w.close();
    }

}
