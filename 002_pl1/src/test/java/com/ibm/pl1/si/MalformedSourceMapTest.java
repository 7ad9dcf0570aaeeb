package com.ibm.pl1.si;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pl1.ex.Pl1Exception;

import java.io.IOException;

import org.junit.jupiter.api.Test;

/**
 * A map line the grammar cannot read stops the reader with an error naming the map and the line,
 * instead of being taken for the end of the map.
 */
class MalformedSourceMapTest {

    private static void assertReported(String badLine, String where) throws IOException {
        DefaultMapReader r = new DefaultMapReader("ir 1:0 1:0 'a.inc';\n" + badLine + "\ner 4:0 4:0;", "bad.map");

        assertEquals(new IncludeRegion(new SourcePoint(1, 0), new SourcePoint(1, 0), "a.inc"), r.read());
        Pl1Exception e = assertThrows(Pl1Exception.class, r::read);
        assertTrue(e.getMessage().startsWith("bad.map:" + where + ": malformed source map directive"),
                e.getMessage());
    }

    @Test
    void malformedLineIsReportedNotSwallowed() throws IOException {
        // the file list is missing
        assertReported("if 2:0 2:0 2:9;", "2:7");
        // a stray character
        assertReported("ee 2:0 2:0 x;", "2:11");
        // an unterminated name
        assertReported("ir 2:0 1:0 'a.inc;", "2:11");
        // an unknown directive
        assertReported("zz 2:0;", "2:0");
    }

}
