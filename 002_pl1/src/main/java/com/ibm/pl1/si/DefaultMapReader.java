/*
 * Reads map directives one at a time from a character stream by running the generated ANTLR lexer
 * and parser over it. The parser is built lazily on the first read, which pulls the remaining
 * Reader content into a code point stream. Each read then parses one unit and returns that unit's
 * directive value. Lexer and parser errors go to SLF4J-backed listeners tagged with the source
 * name. After close, read throws IllegalStateException.
 */
package com.ibm.pl1.si;

import com.ibm.pl1.io.IoUtils;
import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.util.CustomDiagnosticListener;
import com.ibm.pl1.util.Slf4JErrorListener;
import com.ibm.pl1.util.Slf4JTraceListener;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CodePointCharStream;
import org.antlr.v4.runtime.CommonTokenStream;

public final class DefaultMapReader implements MapReader {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n"
        + "5737-B16\n"
        + "\u00a9 Copyright Example Corp. 2003, 2017.\n"
        + "US Government Users Restricted Rights - Use, duplication or\n"
        + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n"
        + "\n";

    private final Reader reader;
    private final String sourceName;

    /**
     * This is null until the first read. After that, every read continues on the same token
     * stream.
     */
    private Pl1SourceMapParser parser;
    private boolean closed;

    public DefaultMapReader(String content, String sourceName) {
        this(new StringReader(content), sourceName);
    }

    public DefaultMapReader(Reader reader, String sourceName) {

        Args.argNotNull(reader);
        Args.argNotNull(sourceName);

        this.reader = reader;
        this.sourceName = sourceName;
    }

    @Override
    public MapDirective read() throws IOException {
        checkClosed();
        MapDirective d = null;
        // This must run before doRead, because doRead dereferences parser.
        initialize();
        d = doRead();
        return d;
    }

    @Override
    public void close() {
        // The flag makes a second close a no-op, so the underlying Reader is closed only once.
        if (!closed) {
            IoUtils.close(reader);
            closed = true;
        }
    }

    private void initialize() throws IOException {
        if (parser == null) {
            createParser();
        }
    }

    private MapDirective doRead() {

        MapDirective d = null;

        // Each call consumes the next unit from the shared token stream. When the unit or its
        // directive is null, the result is null.
        Pl1SourceMapParser.UnitContext uc = parser.unit();

        if (uc != null) {
            Pl1SourceMapParser.DirectiveContext dc = uc.directive();
            if (dc != null) {
                d = dc.value;
            }
        }

        return d;
    }

    private void createParser() throws IOException {

        CodePointCharStream stream;
        try {
            // This reads all remaining characters from the Reader. The source name becomes the
            // stream's name in error positions.
            stream = CharStreams.fromReader(reader, sourceName);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        Pl1SourceMapLexer lexer = new Pl1SourceMapLexer(stream);

        CommonTokenStream tokens = new CommonTokenStream(lexer);
        parser = new Pl1SourceMapParser(tokens);

        // A single error listener instance is shared by the lexer and the parser.
        Slf4JErrorListener elistener = new Slf4JErrorListener(sourceName);

        // The default listeners are removed first, so diagnostics reach only the listeners added
        // here.
        lexer.removeErrorListeners();
        lexer.addErrorListener(elistener);
        lexer.addErrorListener(new CustomDiagnosticListener(new Slf4JTraceListener(sourceName)));

        parser.setSourceName(sourceName);
        parser.removeErrorListeners();
        parser.addErrorListener(elistener);
        parser.addErrorListener(new CustomDiagnosticListener(new Slf4JTraceListener(sourceName)));
    }

    private void checkClosed() {
        if (closed) {
            throw new IllegalStateException("Already closed.");
        }
    }

}
