/*
 * Wraps a MapReader with one directive of lookahead. The caller may push back the directive it
 * just read, and the next read returns that directive again without touching the wrapped reader.
 * Once the wrapped reader yields null, eof latches, and every later read returns null.
 */
package com.ibm.pl1.si;

import com.ibm.pl1.io.IoUtils;
import com.ibm.pl1.parser.validator.Args;

import java.io.IOException;

public final class PutbackMapReader implements MapReader {

    private final MapReader r;

    private MapDirective d;

    private MapDirective p;

    private boolean eof;

    public PutbackMapReader(MapReader r) {

        Args.argNotNull(r);

        this.r = r;
    }

    @Override
    public MapDirective read() throws IOException {

        MapDirective r = null;

        if (d != null) {
            r = d;
            p = d;
            d = null;
        }

        else if (!eof) {

            d = this.r.read();

            if (d == null) {
                eof = true;
                p = null;
            } else {
                r = d;
                p = d;
                d = null;
            }
        }

        return r;
    }

    public void putback(MapDirective d) {

        Args.argNotNull(d);

        // Only the exact object from the latest read may be put back, and only once; clearing p
        // makes a second putback throw.
        if (p == null || p != d)
            throw new IllegalStateException();

        this.d = d;
        p = null;
    }

    @Override
    public void close() {
        IoUtils.close(r);
    }
}
