/*
 * Checks that a map written through a MapSource comes back from the same source as equal
 * directives in the same order. A fixed list of eight directives, covering each kind the writer
 * emits, is written through getOutput and closed. It is then read through getInput until the
 * reader returns null, and each directive is collected by a visitor. The file-backed source is
 * also checked against the exact text it wrote. The piped source is checked twice: once by writing
 * the whole map before reading, and once with a writer thread running while the test reads.
 */
package com.ibm.pl1.si;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A map written through a MapSource's writer reads back, through the same source's reader, as the
 * same directives in the same order.
 */
class SourceMapRoundTripTest {

    private static SourcePoint p(int line, int col) {
        return new SourcePoint(line, col);
    }

    /** Include-file, include-member, macro-expansion and region directives with their ends. */
    private static List<MapDirective> map() {
        // Each call builds a new list, so the tests compare by equals, not identity. The names
        // hold characters that also appear in the written syntax: backslashes and spaces, a null
        // library, and ';', ',' and ':' in a region name.
        return Arrays.<MapDirective>asList(
                new IncludeFile(p(2, 0), Arrays.asList(new FileInfo("C:\\dir with space\\a.inc"), new FileInfo("b.inc")),
                        p(2, 0), p(2, 14)),
                new IncludeMember(p(3, 0), Arrays.asList(new MemberInfo("MEM", "LIB", "/p/lib/mem.inc"),
                        new MemberInfo("M2", null, "/p/m2")), p(1, 0), p(1, 20)),
                new EndInclude(p(5, 0), p(5, 0)),
                new EndInclude(p(6, 0), p(6, 0)),
                new ExpandMacro(p(7, 4), p(4, 4), p(4, 9), "a.inc", "FOO"),
                new EndExpand(p(7, 12), p(7, 4)),
                new IncludeRegion(p(8, 0), p(1, 0), "src; with, odd:chars.pli"),
                new EndRegion(p(9, 0), p(9, 0)));
    }

    /**
     * The writer is closed once every directive is written, so the reader can reach the end of the
     * map.
     */
    private static void write(MapSource ms, List<MapDirective> ds) throws IOException {
        MapWriter mw = ms.getOutput();
        for (MapDirective d : ds) {
            mw.write(d);
        }
        mw.close();
    }

    /** Reads to the end, handing each directive to a visitor, as RelativeSourceInfoMapper does. */
    private static List<MapDirective> read(MapSource ms) throws IOException {
        final List<MapDirective> seen = new ArrayList<>();
        // Every visit method adds to the same list, so the list keeps read order. Comment is
        // collected too; none is written, so an unexpected one shows up as an extra element and
        // fails the comparison.
        MapDirectiveVisitor v = new MapDirectiveVisitor() {
            public void visit(IncludeFile d) { seen.add(d); }
            public void visit(IncludeMember d) { seen.add(d); }
            public void visit(ExpandMacro d) { seen.add(d); }
            public void visit(EndExpand d) { seen.add(d); }
            public void visit(Comment d) { seen.add(d); }
            public void visit(EndInclude d) { seen.add(d); }
            public void visit(IncludeRegion d) { seen.add(d); }
            public void visit(EndRegion d) { seen.add(d); }
        };
        MapReader mr = ms.getInput();
        MapDirective d;
        while ((d = mr.read()) != null) {
            d.accept(v);
        }
        // End of map stays end of map.
        assertNull(mr.read());
        mr.close();
        return seen;
    }

    private static void assertSameDirectives(List<MapDirective> expected, List<MapDirective> actual) {
        // List equality compares element by element, so the count, order and kind of the
        // directives must all match.
        assertEquals(expected, actual);
        // toString also shows the fields that equals leaves out (end positions, member position).
        assertEquals(expected.toString(), actual.toString());
    }

    @Test
    void fileMapSourceReadsBackWhatItWrote(@TempDir Path dir) throws IOException {
        Path file = dir.resolve("main.map");
        FileMapSource ms = new FileMapSource(file.toString(), "UTF-8");

        write(ms, map());

        // One directive per line, each ending in ';', with no newline after the last. Names are in
        // single quotes, and a member is written as its path, then library:member, or the member
        // alone when the library is null.
        assertEquals("if 2:0 'C:\\dir with space\\a.inc', 'b.inc' 2:0 2:14;\n"
                + "im 3:0 '/p/lib/mem.inc' 'LIB':'MEM', '/p/m2' 'M2' 1:0 1:20;\n"
                + "ei 5:0 5:0 ;\n"
                + "ei 6:0 6:0 ;\n"
                + "em 7:4 4:4 4:9 'a.inc' 'FOO';\n"
                + "ee 7:12 7:4;\n"
                + "ir 8:0 1:0 'src; with, odd:chars.pli';\n"
                + "er 9:0 9:0;",
                new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
        assertSameDirectives(map(), read(ms));
    }

    @Test
    void pipedMapSourceReadsBackWhatItWrote() throws IOException {
        PipedMapSource ms = new PipedMapSource("piped.map");

        write(ms, map());

        assertSameDirectives(map(), read(ms));
    }

    /** The pipe is read while it is written, on another thread, past its buffer. */
    @Test
    void pipedMapSourceIsReadWhileItIsWritten() throws Exception {
        PipedMapSource ms = new PipedMapSource("piped.map");
        List<MapDirective> ds = new ArrayList<>();
        // Twenty copies make 160 directives.
        for (int i = 0; i < 20; i++) {
            ds.addAll(map());
        }
        // A Runnable cannot throw IOException, so it is wrapped; the failure then ends only the
        // writer thread.
        Thread writer = new Thread(() -> {
            try {
                write(ms, ds);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        // As a daemon, a writer still blocked on the pipe does not keep the JVM alive if the read
        // is aborted.
        writer.setDaemon(true);
        writer.start();

        assertSameDirectives(ds, assertTimeoutPreemptively(Duration.ofSeconds(20), () -> read(ms)));
    }

}
