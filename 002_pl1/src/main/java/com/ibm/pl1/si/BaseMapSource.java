/*
 * Hands out one wrapped reader or writer for a map at a time, and refuses a reader while a writer
 * is open or a writer while a reader is open. Subclasses supply the raw objects through getReader
 * and getWriter. getInput and getOutput wrap them in decorators whose close clears the cached
 * field, so another can be opened afterwards. Until close is called, repeated calls return the
 * same wrapper.
 */
package com.ibm.pl1.si;

import java.io.IOException;

public abstract class BaseMapSource implements MapSource {

    /**
     * To prevent multiple readers on the same map.
     */
    protected MapReader r;

    /**
     * To prevent multiple writers on the same map.
     */
    protected MapWriter w;

    @Override
    public MapReader getInput() {

        // This is checked before getReader runs, so no raw reader is obtained while a writer is
        // open.
        if (w != null) {
            throw new IllegalStateException("An output writer already open.");
        }

        MapReader impl = getReader();
        // A null from getReader means this source has no reading side, for example a
        // DefaultMapSource built with only a writer.
        if (impl == null) {
            throw new UnsupportedOperationException();
        }

        // While a wrapper is already open it is returned unchanged, and the reader just obtained
        // from getReader is not used.
        if (r == null) {
            r = new DecoratorMapReader(impl) {
                @Override
                public void close() throws IOException {
                    try {
                        super.close();
                    } finally {
                        // This is cleared in finally, so the slot is freed even when the
                        // underlying close throws.
                        BaseMapSource.this.r = null;
                    }
                }
            };
        }

        return r;
    }

    @Override
    public MapWriter getOutput() {

        if (r != null) {
            throw new IllegalStateException("An input reader already open.");
        }

        MapWriter impl = getWriter();
        if (impl == null) {
            throw new UnsupportedOperationException();
        }

        // This mirrors getInput: a new wrapper is made only when no writer is open, and its close
        // frees the slot.
        if (w == null) {
            w = new DecoratorMapWriter(impl) {
                @Override
                public void close() throws IOException {
                    try {
                        super.close();
                    } finally {
                        BaseMapSource.this.w = null;
                    }
                }
            };
        }

        return w;
    }

    protected abstract MapReader getReader();

    protected abstract MapWriter getWriter();

}
