/*
 * Adapts ready-made MapReader and MapWriter instances to BaseMapSource. The one-argument
 * constructors leave the other side null, so BaseMapSource rejects that direction with
 * UnsupportedOperationException.
 */
package com.ibm.pl1.si;

import com.ibm.pl1.parser.validator.Args;

public class DefaultMapSource extends BaseMapSource {

    private final MapReader r;
    private final MapWriter w;

    public DefaultMapSource(MapReader r, MapWriter w) {
        Args.argNotNull(r);
        Args.argNotNull(w);
        this.r = r;
        this.w = w;
    }

    public DefaultMapSource(MapReader r) {
        Args.argNotNull(r);
        this.r = r;
        this.w = null;
    }

    public DefaultMapSource(MapWriter w) {
        Args.argNotNull(w);
        this.r = null;
        this.w = w;
    }

    @Override
    protected MapReader getReader() {
        return r;
    }

    @Override
    protected MapWriter getWriter() {
        return w;
    }

}
