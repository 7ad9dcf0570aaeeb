/*
 * Serializes map directives to a Writer as text. Each directive is followed by a semicolon and
 * separated from the previous one by a newline. Close closes the Writer once, and any write after
 * close throws IllegalStateException.
 */
package com.ibm.pl1.si;

import com.ibm.pl1.io.IoUtils;
import com.ibm.pl1.parser.validator.Args;

import java.io.IOException;
import java.io.Writer;

public final class DefaultMapWriter implements MapWriter {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n"
            + "5737-B16\n"
            + "\u00a9 Copyright Example Corp. 2003, 2017.\n"
            + "US Government Users Restricted Rights - Use, duplication or\n"
            + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n"
            + "\n";

    private final Writer w;
    /**
     * Counts the directives written so far. It is used only to decide whether a separator is
     * needed.
     */
    private int i = 0;
    private boolean closed;

    public DefaultMapWriter(Writer w) {
        Args.argNotNull(w);
        this.w = w;
    }

    @Override
    public void write(MapDirective d) throws IOException {

        checkClosed();

        // The post-increment means the first write sees 0 and emits no newline. For example, three
        // directives a, b and c produce a; newline b; newline c; with no leading or trailing
        // newline.
        if (i++ > 0) {
            w.write("\n");
        }

        d.write(w);
        w.write(";");
    }

    @Override
    public void close() {
        if (!closed) {
            IoUtils.close(w);
            closed = true;
        }
    }

    private void checkClosed() {
        if (closed) {
            throw new IllegalStateException("Already closed.");
        }
    }

}
