package com.ibm.pl1.si;

import com.ibm.pl1.parser.validator.Args;

import java.io.IOException;

/**
 * Forwards every call to the wrapped reader. Subclasses override only what they need, as the close
 * hooks in BaseMapSource do.
 */
public class DecoratorMapReader implements MapReader {

    protected MapReader r;

    public DecoratorMapReader(MapReader r) {
        Args.argNotNull(r);
        this.r = r;
    }

    @Override
    public MapDirective read() throws IOException {
        return r.read();
    }

    @Override
    public void close() throws IOException {
        r.close();
    }

}
