package com.ibm.pl1.si;

import com.ibm.pl1.ex.InputOutputException;
import com.ibm.pl1.parser.validator.Args;

import java.io.IOException;
import java.io.PipedReader;
import java.io.PipedWriter;

public class PipedMapSource extends BaseMapSource {

    private final MapReader r;
    private final MapWriter w;

    public PipedMapSource(String sourceName) {

        Args.argNotNull(sourceName);

        // The writer is connected to the reader, so directives written become readable. Java pipes
        // expect the two ends on different threads.
        PipedReader pr = new PipedReader();
        PipedWriter pw;
        try {
            pw = new PipedWriter(pr);
        } catch (IOException e) {
            // Rethrown unchecked so the constructor declares no IOException.
            throw new InputOutputException(e);
        }

        r = new DefaultMapReader(pr, sourceName);
        w = new DefaultMapWriter(pw);
    }

    /**
     * The two ends of a pipe are open together, each on its own thread, so the pipe hands them out
     * as they are, without the one-open-end rule of BaseMapSource.
     */
    @Override
    public MapReader getInput() {
        return r;
    }

    @Override
    public MapWriter getOutput() {
        return w;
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
